package cn.yq.days.assembly.appwidget

import cn.yq.days.R

/**
 * 2x2-x样式05: Style2x2X04 on its own layout, which holds the same views (Widget2x2Style05 binds
 * it the same way in the editor).
 */
class Style2x2X05 : Style2x2X04() {
    override fun getLayoutId(): Int = R.layout.layout_style_2x2_x05
}
