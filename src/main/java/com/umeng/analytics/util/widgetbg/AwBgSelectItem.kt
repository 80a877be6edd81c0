/*
 * Holds one background-select section: its candidate items, widget config and title.
 */
package com.umeng.analytics.util.widgetbg

import cn.yq.days.model.AwWidgetConfig

data class AwBgSelectItem(
    var bgItems: List<Any>? = null,
    var awConfig: AwWidgetConfig? = null,
    var title: String = ""
)
