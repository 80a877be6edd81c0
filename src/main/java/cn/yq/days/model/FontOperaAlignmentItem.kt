package cn.yq.days.model

import androidx.annotation.DrawableRes

/**
 * 字体对齐方式操作项
 */
data class FontOperaAlignmentItem(
    // 对齐方式ID
    val itemId: Int,
    // 对齐方式图标资源
    @DrawableRes
    val itemRes: Int,
    var checkState: Boolean = false,// 是否被选中状态
) {
}
