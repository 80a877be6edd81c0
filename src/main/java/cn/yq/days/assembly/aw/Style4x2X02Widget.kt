/*
 * Builds the RemoteViews for a 4x2 widget style on its own layout, reusing the text filling of
 * Style2x2X02Widget. buildRemoteViews converts the config and fills the texts through
 * Style2x2X02Widget.fillTexts. It then attaches the edit click intent to the root and sets the
 * content background at MIDDLE size.
 */
package cn.yq.days.assembly.aw

import cn.yq.days.assembly.appwidget.AbstractWidgetStyleHolder
import cn.yq.days.assembly.appwidget.Style2x2X02Widget
import cn.yq.days.assembly.appwidget.AwPicItem
import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize

class Style4x2X02Widget: AbstractWidgetStyleHolder() {

    override fun getLayoutId(): Int {
        return R.layout.layout_style_4x2_x02
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        val context = ctx
        val remoteViews = RemoteViews(context.packageName, getLayoutId())

        val config = config
        val configX = config?.toConfByX()
        val bgurl = configX?.bgImgUrl

        Style2x2X02Widget.fillTexts(remoteViews, configX)


        remoteViews.setOnClickPendingIntent(
            R.id.layout_widget_4x2_x_02_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )

        // With a null configX, the URL is null, the background is not transparent and the picture
        // item id is 0.
        setContentBackground(
            remoteViews,
            R.drawable.sh_4x2_x_02_bg_content,
            bgurl,
            configX?.bgIsTrans ?: false,
            AwWidgetSize.MIDDLE,
            AwPicItem.findByItemId(configX?.awPicItemId ?: 0)
        )
        return remoteViews
    }

}
