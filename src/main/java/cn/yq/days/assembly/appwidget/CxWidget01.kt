/*
 * Renders a 2x2 widget style from an AwTemplateConfByCX config. onViewBound marks the config as a
 * preview and fills a preview view through CxWidget.renderWidget. buildRemoteViews attaches the
 * edit tap target, then puts the bitmap from viewToBitmap into the background image and hides the
 * foreground view.
 */
package cn.yq.days.assembly.appwidget

import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByCX
import com.umeng.analytics.util.widget.CxWidget
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

class CxWidget01 : WidgetBitmapRenderer() {

    override fun getLayoutId(): Int = R.layout.layout_style_2x2_cx_01

    override suspend fun onViewBound(previewView: View, config: Any) {
        // Any other config type is ignored and previewView is left untouched.
        val confByCX = config as? AwTemplateConfByCX ?: return
        // The flag is set on the passed object itself, so the caller's config stays marked after
        // this call.
        confByCX.tempPreviewFlag = true
        CxWidget.renderWidget(previewView, confByCX)
    }

    override suspend fun buildRemoteViews():RemoteViews{
        val views = RemoteViews(ctx.packageName, getLayoutId())
        val confByX = config?.toConfByCX()
        views.setOnClickPendingIntent(R.id.layout_widget_2x2_cx_01_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId,config)
        )
        // The tap target is attached before this check, so a widget with no usable config still
        // gets the edit pending intent.
        if (confByX == null) {
            return views
        }

        val bitmap: Bitmap? = viewToBitmap(AwWidgetSize.SMALL,confByX)
        // With no bitmap, both the background and foreground views keep the layout's own state.
        if(bitmap!=null){
            views.setImageViewBitmap(R.id.aw_widget_pub_content_bg,bitmap)
            views.setViewVisibility(R.id.aw_widget_pub_content_fg,View.GONE)
        }
        return views
    }
}
