package cn.yq.days.assembly.appwidget

import cn.yq.days.R

/**
 * 4x2-x样式05: Style4x2X04Provider on its own layout, which holds the same views
 * (AwStyle4x2X05Holder binds it the same way in the editor).
 */
class Style4x2X05Provider : Style4x2X04Provider() {
    override fun getLayoutId(): Int = R.layout.layout_style_4x2_x05
}
