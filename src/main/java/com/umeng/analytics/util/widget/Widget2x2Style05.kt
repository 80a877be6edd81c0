/*
 * Style 05 reuses all of style 04's binding, including its render and bindStatus, and only swaps
 * in its own content layout and view type.
 */
package com.umeng.analytics.util.widget

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize

/**
 * @Desc: 2x2-x样式05: 状态栏+电量、蓝牙、WIFI、飞行模式、音量 控件样式
 *
 */
class Widget2x2Style05(pt: AwPageType, awSize: AwWidgetSize): Widget2x2Style04(pt, awSize) {
    private val tag = Widget2x2Style05::class.java.simpleName
    override val itemViewType: Int get() = WidgetStyleType.STYLE_2X2_X_05.viewType

    override fun getContentLayoutId() = R.layout.layout_style_2x2_x05
}
