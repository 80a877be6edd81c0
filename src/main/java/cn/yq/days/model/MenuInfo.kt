package cn.yq.days.model

import androidx.annotation.DrawableRes
import com.umeng.analytics.util.P0.SkinTheme
import com.umeng.analytics.util.theme.ThemeFactory

/**
 * 菜单
 */
open class MenuInfo(

    //id
    val itemId: Int,
    //标题
    val itemTitle: String,
    //左边资源
    @DrawableRes val leftRes: Int,
    //显示模式
    var showMode: Int = 0,
    //皮肤主题
    var skinTheme: SkinTheme = ThemeFactory.INSTANCE.createDefaultTheme(),
    //分割线
    var showDivider: Boolean = true,
    //红点
    var showReadPoint: Boolean = false,

    //左边资源url
    var leftResUrl: String? = null,

    //扩展
    var extObj: Any?=null,
)
