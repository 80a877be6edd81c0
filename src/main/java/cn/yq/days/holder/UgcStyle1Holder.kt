/*
 * Binds one card row holding a horizontally scrolling strip of UgcRawSource items and records a
 * view event the first time each item scrolls into sight. convert builds a new BaseBinderAdapter
 * whose items are drawn by UgcStyle6Binder. It then attaches a scroll listener and adds a 15dp
 * leading header and the card's items. The listener is kept in the RecyclerView's tag so the next
 * bind of a recycled row can detach it first. Which events are sent depends on the style passed to
 * the constructor.
 */
package cn.yq.days.holder

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.model.UgcRawSourceStyle1Lst
import cn.yq.days.model.ugc.UgcRawSource
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.UgcStyle6Binder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.RecyclerScroller

/**
 * style is fixed for each instance, and only the value 1 makes the scroll listener send events.
 */
class UgcStyle1Holder(private val style: Int) :
    QuickItemBinder<UgcRawSourceStyle1Lst>() {

    override fun convert(holder: BaseViewHolder, data: UgcRawSourceStyle1Lst) {
        // Each bind gets a new adapter, so the inner list never carries data over from another
        // card, and the listener below captures this instance.
        val adapter = BaseBinderAdapter()
        adapter.addItemBinder(UgcRawSource::class.java, UgcStyle6Binder(data.cardTitle,style), null)
        var cardUserName = data.cardTitle
        var rv = holder.getView<RecyclerView>(R.id.ugc_style_parent_rv)
        var linearLayoutManager = LinearLayoutManager(rv.context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = linearLayoutManager
        rv.adapter = adapter
        (rv.getTag(R.id.ugc_style_parent_rv) as? RecyclerView.OnScrollListener)?.let {
            rv.removeOnScrollListener(it)
        }
        // tjMap lives inside this listener, so the record of reported scIds starts empty on every
        // bind of the row.
        val scrollListener = object : RecyclerView.OnScrollListener() {
            // scIds already reported as viewed
            val tjMap = mutableMapOf<String, String>()

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Positions include the header. With one header and visible range 0..3, index 0 is
                // skipped and indices 1..3 become data positions 0..2. When nothing is laid out,
                // findFirstVisibleItemPosition gives -1, which the loop skips.
                val tVisibleItemIndex = linearLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemIndex = linearLayoutManager.findLastVisibleItemPosition()
                val headerSize = adapter.headerLayoutCount
                val dataLstSize = adapter.data.size
                val itemCount = adapter.itemCount
                if (dataLstSize <= 0) {
                    return
                }
                for (findItemIndex in tVisibleItemIndex..lastVisibleItemIndex) {
                    if (findItemIndex >= itemCount) {
                        break
                    }
                    if (findItemIndex < 0) {
                        continue
                    }
                    if (headerSize > 0 && findItemIndex <= (headerSize - 1)) {
                        //header
                        continue
                    }
                    val realPos = findItemIndex - headerSize
                    if (realPos >= dataLstSize) {
                        //data 数组越界
                        break
                    }
                    try {
                        val item = adapter.getItem(realPos)
                            ?: continue
                        val realItem = item as? UgcRawSource
                        realItem ?: continue

                        // Each scId is reported at most once per listener. Items whose type sends
                        // no event are still recorded, so they are not checked again.
                        if (tjMap.containsKey(realItem.scId)) {
                            continue
                        }
                        // With style 1, scType 4 and scType 3 map to separate events, and any
                        // other type sends nothing.
                        if (getStyle() == 1) {
                            if (realItem.scType == 4) {
                                FailStatReporter.addEvent(
                                    "321_Featured", "321_Featured_recommend_item_view",
                                    realItem.scId
                                )
                            } else if (realItem.scType == 3) {
                                FailStatReporter.addEvent(
                                    "321_Featured", "321_Featured_img_item_view",
                                    realItem.scId
                                )
                            }
                        } else if (getStyle() == 2) {

                        }

                        tjMap.put(realItem.scId, realItem.scId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        rv.addOnScrollListener(scrollListener)
        // The tag key reuses the RecyclerView's own id, and the next bind reads it back to detach
        // this listener.
        rv.setTag(R.id.ugc_style_parent_rv, scrollListener)
        if (AppConstants.isDebug) {
            DebugLog.info(
                tag,
                "convert(),this.hashCode=" + hashCode() + ",rv.hashCode=" + rv.hashCode() + ",cardTitle=" + cardUserName
            )
        }

        //headerView as leading spacer
        var headerView = LayoutInflater.from(AppConstants.context)
            .inflate(R.layout.layout_header_by_row_item_splash, null)
        headerView.layoutParams = LinearLayout.LayoutParams(15f.dpInt, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The header takes adapter position 0, which is why onScrolled subtracts headerLayoutCount
        // before reading data.
        adapter.addHeaderView(headerView, 0, LinearLayout.HORIZONTAL)
        // The adapter is reset to an empty mutable list, and addData then appends this card's
        // items after the header.
        adapter.setNewInstance(arrayListOf())
        adapter.addData(data.dataLst)

        // Requests a move to position 0, the header, through RecyclerScroller.
        RecyclerScroller.scrollToPositionSmoothly(rv,0)
    }

    /**
     * Although declared after convert, it is initialised at construction, so it is set before any
     * bind logs.
     */
    private val tag = "UgcStyle1Holder"
    override fun getLayoutId(): Int {
        return R.layout.ugc_style_parent
    }

    fun getStyle(): Int {
        return this.style
    }

}
