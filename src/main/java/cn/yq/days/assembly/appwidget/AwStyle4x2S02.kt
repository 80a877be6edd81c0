/*
 * Produces the RemoteViews for a 4x2 shortcut widget style with six image slots. The layout is
 * inflated, and the six ids go to the shared binder in WidgetStyleHolderBy2x2S01 together with the
 * converted config. The root gets this widget's edit intent, and the background is applied at
 * MIDDLE size with the 4x2 guide image as the fallback resource.
 */
package cn.yq.days.assembly.appwidget

import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize


class AwStyle4x2S02 : AbstractWidgetStyleHolder() {

    override fun getLayoutId(): Int = R.layout.layout_style_4x2_s02

    override suspend fun buildRemoteViews(): RemoteViews {
        val views = RemoteViews(ctx.packageName, getLayoutId())
        val confByS = config?.toConfByS()
        val shortcutItems = listOf(
            R.id.aw_style_4x2_s_02_iv_a,
            R.id.aw_style_4x2_s_02_iv_b,
            R.id.aw_style_4x2_s_02_iv_c,
            R.id.aw_style_4x2_s_02_iv_d,
            R.id.aw_style_4x2_s_02_iv_e,
            R.id.aw_style_4x2_s_02_iv_f
        )
        WidgetStyleHolderBy2x2S01.bindShortcutItems(views, confByS, shortcutItems)
        views.setOnClickPendingIntent(
            R.id.layout_widget_4x2_s_02_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )
        // Without a config the background is transparent and the picture lookup uses id 0.
        val transparent = confByS?.bgIsTrans ?: true
        val imageUrl = confByS?.bgImgUrl
        val picItem = AwPicItem.findByItemId(confByS?.awPicItemId ?: 0)
        setContentBackground(
            views,
            R.mipmap.ic_widget_guide_4x2,
            imageUrl,
            transparent,
            AwWidgetSize.MIDDLE,
            picItem
        )
        return views
    }
}
