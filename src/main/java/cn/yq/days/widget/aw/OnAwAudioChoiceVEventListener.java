/*
 * Callback that receives the chosen online audio file item.
 */
package cn.yq.days.widget.aw;

import cn.yq.days.model.aw.WidgetAudioFileItem;

import org.jetbrains.annotations.NotNull;

public interface OnAwAudioChoiceVEventListener {

    public void onOnLineAudioChoice(@NotNull WidgetAudioFileItem fileItem);

}
