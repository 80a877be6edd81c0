/*
 * Callback that receives the chosen AwCityItem, annotated as never null.
 */
package cn.yq.days.widget.aw;

import cn.yq.days.model.aw.AwCityItem;

import org.jetbrains.annotations.NotNull;

public interface OnAwCityChoiceVEventListener {

    public void onCityChoice(@NotNull AwCityItem city);

}
