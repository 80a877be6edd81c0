/*
 * Callback that receives a chosen RemindEvent, annotated as never null.
 */
package cn.yq.days.widget.aw;

import cn.yq.days.model.RemindEvent;

import org.jetbrains.annotations.NotNull;

public interface OnAwChoiceEventVEventListener {
    public void onEventChoice(@NotNull RemindEvent event);
}
