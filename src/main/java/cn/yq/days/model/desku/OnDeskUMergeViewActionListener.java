/*
 * Callback that reports a change in the chosen merge mode.
 */
package cn.yq.days.model.desku;

import org.jetbrains.annotations.NotNull;

public interface OnDeskUMergeViewActionListener {

    /**
     * 拍摄角度联动
     */
    void onTakeLocChange(@NotNull DeskUMergePageMode newTakeLoc);
}
