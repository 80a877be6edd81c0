package cn.yq.days.model

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * 小部件编辑按钮类型
 */
data class WidgetEditBgOptionItem(// 菜单项ID、路由ID
    val itemId: Int,// 图标
    @DrawableRes val iconResId: Int, // 是否被选中
    var checked: Boolean = false,// 上层要覆盖的颜色
    @ColorInt var topLayerColor: Int = Color.TRANSPARENT
)
