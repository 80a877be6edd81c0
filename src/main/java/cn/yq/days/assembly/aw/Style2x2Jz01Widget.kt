/*
 * Builds the home-screen RemoteViews for a 2x2 JZ widget style by drawing its content into a
 * bitmap and placing that bitmap in an image view. buildRemoteViews attaches the edit click intent
 * before it checks the config, so a widget whose config has no JZ form still opens the editor when
 * tapped. With a JZ config it asks viewToBitmap for a SMALL-size bitmap. onViewBound forwards
 * AwTemplateConfByJZ data to Jz2x2Style01Binder for drawing.
 */
package cn.yq.days.assembly.aw

import cn.yq.days.assembly.appwidget.AbstractWidgetStyleHolder
import android.view.View
import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByJZ

import com.umeng.analytics.util.X0.Jz2x2Style01Binder
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer
import com.umeng.analytics.util.widget2.DebugLog

class Style2x2Jz01Widget: WidgetBitmapRenderer() {

    override fun getLayoutId(): Int {
        return R.layout.layout_style_2x2_jz_01_launcher
    }

    override fun getWidgetType(): Int {
        return R.layout.layout_style_2x2_jz_01
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        DebugLog.info(TAG, "buildRemoteViews_1()")
        val remoteViews = RemoteViews(ctx.packageName, getLayoutId())
        val configJZ = config?.toConfByJZ()

        remoteViews.setOnClickPendingIntent(
            R.id.layout_widget_2x2_jz_01_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )

        if(configJZ == null) {
            return remoteViews
        }

        DebugLog.info(TAG, "buildRemoteViews_2(),it.bgImgUrl=${configJZ.bgImgUrl}")
        // If viewToBitmap returns null, the background keeps its layout default and the foreground
        // view stays visible.
        val bitmap = viewToBitmap(AwWidgetSize.SMALL, configJZ)
        if(bitmap !=null ) {
            remoteViews.setImageViewBitmap(
                R.id.aw_widget_pub_content_bg,
                bitmap
            )
            // The foreground view is hidden only once the rendered bitmap has replaced the
            // background.
            remoteViews.setViewVisibility(R.id.aw_widget_pub_content_fg, View.GONE)
        }
        return remoteViews
    }


    override suspend fun onViewBound(view: View, data: Any) {
        DebugLog.info(TAG, "convertMy_1()")
        // Data of any other type is ignored, and the view is left as it was.
        val conf = (data as? AwTemplateConfByJZ) ?: return
        // The preview flag is set on the passed conf before Jz2x2Style01Binder.renderWidget sees it.
        conf.tempPreviewFlag = true
        DebugLog.info(TAG, "convertMy_2()")
         Jz2x2Style01Binder.renderWidget(view, conf)
        DebugLog.info(TAG, "convertMy_3()")
    }
}
