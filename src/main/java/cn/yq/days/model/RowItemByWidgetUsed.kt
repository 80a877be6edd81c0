package cn.yq.days.model

import cn.yq.days.widget.WidgetAllInfo

/**
 * 自定义小组件放置管理项
 **/
data class RowItemByWidgetUsed(
    var widgetInfoLst: List<WidgetAllInfo> // 组件列表
)
