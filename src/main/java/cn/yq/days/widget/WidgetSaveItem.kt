package cn.yq.days.widget

/**
 * <p>
 *     desc   : 持久化信息
 * <p>
 */
data class WidgetSaveItem(
    var vipSaveKey: String,
    var configSaveKey: String
)
