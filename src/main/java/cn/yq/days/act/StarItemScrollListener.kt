/*
 * Reports view statistics for guardian-star items as they scroll into view in the category list.
 * On each scroll it walks the visible adapter positions, skips invalid and header positions, maps
 * the rest to data indices, and reports each star whose starId is not a key in tjMap. The stat id
 * depends on whether the activity is creating or editing an event.
 */
package cn.yq.days.act

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.model.star.StarDescribeItem
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog

internal class StarItemScrollListener(
    private val manager: LinearLayoutManager,
    private val activity: EventCreateActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // This is a var because the loop advances it from the first visible position to the last.
        var firstCategoryItem: Int = manager.findFirstVisibleItemPosition()
        val lastCategoryItem: Int = manager.findLastVisibleItemPosition()

        val headerCount = EventCreateActivity.getCategoryAdapter(activity).headerLayoutCount
        val dataCount = EventCreateActivity.getCategoryAdapter(activity).data.size
        val totalCount = EventCreateActivity.getCategoryAdapter(activity).itemCount

        // An empty data list means there is nothing to report.
        if (dataCount <= 0) {
            return
        }
        while (firstCategoryItem <= lastCategoryItem) {
            // Positions outside 0 until totalCount are skipped, such as the -1 that the layout
            // manager returns when nothing is visible.
            if (firstCategoryItem >= totalCount || firstCategoryItem < 0) {
                firstCategoryItem++
                continue
            }
            // Header rows come before the data: with headerCount 1, position 0 is skipped and
            // position 3 maps to dataIndex 2.
            if (headerCount > 0 && firstCategoryItem <= headerCount - 1) {
                //头部区域，跳过
                firstCategoryItem++
                continue
            }

            val dataIndex = firstCategoryItem - headerCount
            // A position past the data, such as a footer, ends the walk, because every later
            // position is past the data too.
            if (dataIndex >= dataCount) {
                break
            }
            // A getItem failure or a failed cast is logged, and the remaining visible items are
            // still checked.
            try {
                val item = EventCreateActivity.getCategoryAdapter(activity).getItem(dataIndex) as StarDescribeItem
                val starId = item.starId
                // Items with a null starId, or whose starId is already a key in tjMap, are not
                // reported.
                if (starId != null && !tjMap.containsKey(starId)) {
                    //未保存的item数据，开始上报相关统计
                    val paramId =
                        if (EventCreateActivity.isCreateFrom(activity)) "321_add_event_guardianStar_item_view" else "321_edit_event_guardianStar_item_view"
                    DebugLog.info(activity.TAG, "onScrolled(),paramId=$paramId")
                    FailStatReporter.addEvent(
                        EventCreateActivity.getStatPagePrefixOf(activity),
                        paramId,
                        item.starMode.zhName
                    )
                }
            } catch (e: java.lang.Exception) {
                DebugLog.errorWithThrowable(activity.TAG, "errMsg=", e)
            }
            if (firstCategoryItem >= lastCategoryItem) {
                break
            }
            firstCategoryItem++
        }
    }

    /**
     * Keyed by starId; this listener only reads it, to decide which stars to skip.
     */
    val tjMap: MutableMap<String, String> = LinkedHashMap()
}
