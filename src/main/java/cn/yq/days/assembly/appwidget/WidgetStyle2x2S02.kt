/*
 * Builds the RemoteViews for a 2x2 shortcut style. Shortcut entries are bound to three image views
 * through WidgetStyleHolderBy2x2S01.bindShortcutItems, the root opens the edit screen, and
 * setContentBackground applies the SMALL-size background. A missing shortcut config still yields
 * views, because every later step receives null or a default.
 */
package cn.yq.days.assembly.appwidget

import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByShortcut

class WidgetStyle2x2S02 : AbstractWidgetStyleHolder() {
    override fun getLayoutId(): Int = R.layout.layout_style_2x2_s02
    override suspend fun buildRemoteViews(): RemoteViews {
        val views = RemoteViews(ctx.packageName, getLayoutId())

        val confByS: AwTemplateConfByShortcut? = config?.toConfByS()
        // 绑定捷径项
        val shortcutViewIds = listOf(
            R.id.aw_style_2x2_s_02_iv_a,
            R.id.aw_style_2x2_s_02_iv_b,
            R.id.aw_style_2x2_s_02_iv_c,
        )
        // The ids are passed in the order a, b, c, and confByS may be null here.
        WidgetStyleHolderBy2x2S01.bindShortcutItems(views, confByS, shortcutViewIds)
        val rootIntent = AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        views.setOnClickPendingIntent(
            R.id.layout_widget_2x2_s_02_root_layout,
            rootIntent
        )
        // 绑定背景（2x2 size）
        val isTransBg = confByS?.bgIsTrans ?: true
        val bgImgUrl = confByS?.bgImgUrl
        // With no config or no pic id, the lookup is made with 0.
        val picItem = AwPicItem.findByItemId(confByS?.awPicItemId ?: 0)
        // With no config, isTransBg is true and bgImgUrl is null, alongside ic_widget_guide_2x2.
        setContentBackground(
            views,
            R.mipmap.ic_widget_guide_2x2,
            bgImgUrl,
            isTransBg,
            AwWidgetSize.SMALL,
            picItem
        )
        return views
    }
}
