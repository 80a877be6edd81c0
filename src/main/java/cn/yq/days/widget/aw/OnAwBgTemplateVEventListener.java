/*
 * Callback that receives the chosen background template as a string.
 */
package cn.yq.days.widget.aw;

import org.jetbrains.annotations.NotNull;

public interface OnAwBgTemplateVEventListener {

    public void onBgTemplateChoice(@NotNull String template);

}
