/*
 * Pairs an app widget id with its AwWidgetSize as two read-only properties.
 */
package cn.yq.days.event

import cn.yq.days.assembly.aw.config.AwWidgetSize

data class MyWidgetBannerClickEvent(val appWidgetId: Int, val awSize: AwWidgetSize)
