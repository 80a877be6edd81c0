/*
 * Callback interface: one method reports a configuration change, the other hands over a widget id
 * with its event, size info and config.
 */
package cn.yq.days.widget;

import cn.yq.days.model.RemindEvent;
import cn.yq.days.model.WidgetConfig;
import cn.yq.days.model.WidgetSizeInfo;

import org.jetbrains.annotations.NotNull;

public interface WidgetEditContainerResponse {
    /**
     * 添加配置变化相应
     */
    void respConfigChange();

    /**
     * 挂载配置项信息
     */
    void attachConfigInfo(int appWidgetId, @NotNull RemindEvent itemEvent, @NotNull WidgetSizeInfo sizeInfo,@NotNull WidgetConfig config);
}
