/*
 * Configures a widget by overriding the hooks of AwBaseDaysAppWidget. It reports the empty 4x2
 * style, MIDDLE size, its own provider component and log tag, and inflates layout_widget_3x2. It
 * also hands back the container and image view ids the base class works with.
 */
package cn.yq.days.assembly

import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize

class DaysAppWidget4x2Oppo3 : AwBaseDaysAppWidget() {

    override fun getStyleType(): WidgetStyleType = WidgetStyleType.STYLE_4X2_EMPTY

    override fun getProviderComponent(context: Context): ComponentName {
        // Built from this class, so the component names only this provider's widget instances.
        return ComponentName(context, DaysAppWidget4x2Oppo3::class.java)
    }

    override fun createRemoteViews(context: Context): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_widget_3x2)
    }

    override fun getLogTag(): String {
        return "DaysAppWidget4x2Oppo3"
    }

    override fun getWidgetSize(): AwWidgetSize {
        return AwWidgetSize.MIDDLE
    }

    override fun getContainerViewId(): Int {
        return R.id.layout_widget_4x2_container_layout
    }

    override fun getImageViewId(): Int {
        return R.id.layout_widget_3x2_iv
    }

}
