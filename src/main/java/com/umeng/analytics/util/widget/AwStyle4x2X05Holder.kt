/*
 * Binds the 4x2 X05 widget style. It takes all binding from AwStyle4x2XBinder and only provides
 * its own view type and content layout resource.
 */
package com.umeng.analytics.util.widget

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize

class AwStyle4x2X05Holder(
    pt: AwPageType, awSize: AwWidgetSize,
) : AwStyle4x2XBinder(pt, awSize) {

    private val simpleTag = AwStyle4x2X05Holder::class.java.simpleName

    override val itemViewType: Int
        get() {
            return WidgetStyleType.STYLE_4X2_X_05.viewType;
        }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_x05;
    }



}
