/*
 * Callback that receives the chosen KcbCourseTable, annotated as never null.
 */
package cn.yq.days.widget.aw;

import cn.yq.days.model.kcb.KcbCourseTable;

import org.jetbrains.annotations.NotNull;

public interface OnAwChoiceKcbTableVListener {
    public void onKcbTableChoice(@NotNull KcbCourseTable kcbCourseTable);
}
