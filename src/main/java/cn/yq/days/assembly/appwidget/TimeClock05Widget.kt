/*
 * Builds the RemoteViews for a 2x2 clock widget from the stored widget config. buildRemoteViews
 * inflates the layout and converts config to a time-clock config. It then draws a clock bitmap
 * into the center image, wires the root click to the edit intent and applies the content
 * background, all at the SMALL widget size.
 */
package cn.yq.days.assembly.appwidget

import android.graphics.Color
import android.util.Size
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByTimeClock
import cn.yq.days.assembly.appwidget.AwWidgetBase
import com.umeng.analytics.util.widget.Clock2x2Binder
import com.umeng.analytics.util.widget2.DebugLog

/**
 * 2x2 时钟
 */
class TimeClock05Widget : AbstractWidgetStyleHolder() {
	override fun getLayoutId(): Int {
		return R.layout.layout_style_2x2_time_clock_05_launcher
	}
	
	/**
	 * 设置时钟中心图
	 */
	private suspend fun setClockCenterView(view: RemoteViews, confByX: AwTemplateConfByTimeClock?, appWidgetId:Int) {
		// Without a config the center image stays as the layout defines it, but buildRemoteViews
		// still sets the click intent and background afterwards.
		if (confByX == null) {
			DebugLog.error(TAG, "setAttrForRemoveViews(),confByX is null,appWidgetId=${appWidgetId}")
			return
		}
		val contentSize = Size(AbstractWidgetStyleHolder.FACTORY.getWidgetWidth(AwWidgetSize.SMALL), AbstractWidgetStyleHolder.FACTORY.getWidgetHeight(AwWidgetSize.SMALL))
		// A stored color of 0 means unset, so 0 falls back to Color.WHITE while any non-zero ARGB
		// value is used as is.
		val textColor = if(confByX.textColor != 0) confByX.textColor else Color.WHITE
		//渲染到中心
		view.setImageViewBitmap(R.id.time_clock_center_iv, Clock2x2Binder.createClockBitmap(contentSize,textColor))
		confByX.textColor
	}
	
	override suspend fun buildRemoteViews(): RemoteViews {
		val rv = RemoteViews(ctx.packageName, getLayoutId())
		
		val confByTimeClock = config?.toConfByTimeClock()
		setClockCenterView(rv,confByTimeClock,widgetId)
		
		rv.setOnClickPendingIntent(R.id.layout_widget_2x2_time_clock_05_root_layout,
			AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config))
		
		val widgetSize = AwWidgetSize.SMALL
		// With no config the background gets a null URL, a non-transparent flag and picture item
		// id 0.
		setContentBackground(rv, R.drawable.sh_2x2_time_clock_02_bg_content, confByTimeClock?.bgImgUrl, confByTimeClock?.bgIsTrans ?: false, widgetSize, AwPicItem.findByItemId(confByTimeClock?.awPicItemId ?:0))
		
		return rv
	}
	
}
