package cn.yq.days.model

import androidx.annotation.DrawableRes

/**
 * 图片item
 */
data class ImageItem (val itemId: Int, @DrawableRes val imgRes: Int, var topLayerColor: Int = 0, var checkState: Boolean = false)
