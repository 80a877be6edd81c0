/*
 * Supplies the rows of a home-screen widget's collection view from the matter items that
 * KcbRemoteService holds for this widget id. getCount and getViewAt read that list again on every
 * call, so the row count and row contents follow whatever the service currently stores.
 * onDataSetChanged only logs and reloads nothing. Each row takes its text and tint colour from the
 * widget's matter config, which comes from KcbRemoteService or is rebuilt from the database
 * mapping when the service has none. onDestroy cancels mainScope.
 */
package cn.yq.days.assembly

import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.aw.AwTemplateConfByMatter
import cn.yq.days.util.MyGsonUtil
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.cancel

/**
 * style picks the row layout and check image: 2 and 3 have their own layouts, and any other value
 * uses the 01 layout.
 */
class MatterRemoteViewsFactory(val appWidgetId: Int, val style: Int) :
    RemoteViewsService.RemoteViewsFactory, NetWordRequest {

    private val tag = MatterRemoteViewsFactory::class.java.simpleName

    override fun onCreate() {
        DebugLog.info(tag, "onCreate()")
    }

    override fun onDataSetChanged() {
        DebugLog.info(tag, "onDataSetChanged(),appWidgetId=$appWidgetId")
    }

    override fun onDestroy() {
        DebugLog.info(tag, "onDestroy()")
        mainScope.cancel()
    }

    override fun getCount(): Int {
        DebugLog.info(tag, "getCount()")
        return KcbRemoteService.getMatterItems(appWidgetId).size
    }

    /**
     * Ids are row positions, so an item's id follows its index in the list.
     */
    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewAt(pos: Int): RemoteViews? {
        DebugLog.info(tag, "getViewAt(),pos=$pos")
        val matterList = KcbRemoteService.getMatterItems(appWidgetId)
        // An empty list or an index past the end yields no row, for example pos 5 when the list
        // now holds 3 items.
        if (matterList.isEmpty()) return null
        val count = matterList.size
        if (pos < 0 || pos >= count) return null
        var confByMatter: AwTemplateConfByMatter? = KcbRemoteService.getMatterConfig(appWidgetId)
        if (null == confByMatter) {
            //try read from db again, falling back to an empty AwWidgetSize.MIDDLE config
            try {
                // Starting from an empty MIDDLE config means that a missing mapping or a missing
                // stored config still produces a conf object instead of null.
                var config: AwWidgetConfig = AwWidgetConfig.createEmptyWidgetConfig(AwWidgetSize.MIDDLE)
                val mapping = AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)
                if (null != mapping) {
                    val tmpConfig = AwWidgetConfigDao.getInstance().queryConfigById(mapping.configId)
                    if (null != tmpConfig) {
                        config = tmpConfig
                    }
                }
                confByMatter = config.toConfByMatter()
            } catch (e: Exception) {
                // keep null, the text color falls back to black
            }
        }
        val itemData = matterList[pos]
        // A null config or a colour of 0 (not set) falls back to black text and tint.
        val textColor = confByMatter?.textColor?.takeIf { it != 0 } ?: Color.BLACK
        val layoutId = when (style) {
            2 -> R.layout.layout_style_2x2_matter_02_child
            3 -> R.layout.layout_style_4x2_matter_03_child_lv
            else -> R.layout.layout_style_2x2_matter_01_child
        }
        val views = RemoteViews(AppConstants.pkgName, layoutId)
        // Style 3 uses the B check image and every other style uses the A image.
        val imgResId = if (style == 3) itemData.getCheckImageResByB() else itemData.getCheckImageResByA()
        //set image color
        if (style == 1 || style == 2) {
            if (itemData.isFinish()) {
                views.setInt(R.id.matter_pub_check_iv, "setColorFilter", 0)
            } else {
                views.setInt(R.id.matter_pub_check_iv, "setColorFilter", textColor)
            }
        }
        views.setImageViewResource(R.id.matter_pub_check_iv, imgResId)
        views.setTextViewText(R.id.matter_pub_title_tv, itemData.title)
        views.setTextColor(R.id.matter_pub_title_tv, textColor)
        val intent = Intent()
        // The fill-in intent carries the item as JSON and the widget id, and is merged into the
        // click template set on the collection view.
        intent.putExtra("_on_item_click_data_", MyGsonUtil.getGson().toJson(itemData))
        intent.putExtra("appWidgetId", appWidgetId)
        views.setOnClickFillInIntent(R.id.item_2x2_matter_pub_root_layout, intent)
        return views
    }
}
