/*
 * Shows a grid of sticker choices inside the widget editor and reports what the user sees and
 * taps. The inflated layout hosts a RecyclerView fed by StickerAdapter. attachStickerList either
 * replaces the adapter's data or, for an empty list, installs an empty view whose retry icon calls
 * onStickerRetry on the listener. Taps reach onItemClick, which forwards the item to
 * onStickerChange and logs a click event. Scrolling logs a view event for each sticker id the
 * first time that id is seen by this view; attachConfigInfo and respConfigChange have empty
 * bodies.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.EmptyWidgetEditStickerBinding
import cn.yq.days.databinding.LayoutWidgetEditContainerStickerBinding
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.WidgetBgAndStickerTagItem
import cn.yq.days.model.WidgetConfig
import cn.yq.days.model.WidgetSizeInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.events.FailStatReporter

class WidgetEditContainerStickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), WidgetEditContainerResponse, OnItemClickListener {

    companion object {
        private const val TAG = "WidgetEditContainerStickerView"
    }

    /**
     * While this is null, taps still log a click event and retries do nothing.
     */
    var mOnWidgetEditContainerEventListener: OnWidgetEditContainerEventListener? = null
    private val stickerAdapter = StickerAdapter()
    private val mBinding: LayoutWidgetEditContainerStickerBinding =
        LayoutWidgetEditContainerStickerBinding.inflate(LayoutInflater.from(context))
    /**
     * Inflated once and reused by every setEmptyView call, so its retry listener is simply
     * replaced each time.
     */
    private val emptyBinding: EmptyWidgetEditStickerBinding = EmptyWidgetEditStickerBinding.inflate(
        LayoutInflater.from(context))

    init {
        // The layouts are inflated without a parent, so the root is added here with explicit
        // match-parent params.
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        mBinding.stickerRv.adapter = stickerAdapter
        stickerAdapter.setOnItemClickListener(this)

        // Ids whose view event was already reported, so each sticker is reported once
        val mStickerSet = mutableMapOf<String, Any?>()
        mBinding.stickerRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skips the scan when data is null or empty, where there is nothing to report.
                if (stickerAdapter.data?.isNotEmpty() == true) {
                    val layoutManager = mBinding.stickerRv.layoutManager as GridLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // The range ends at the last completely visible item, so a sticker cut off at
                    // the edge is reported only once it is fully shown; if this returns -1 the
                    // range is empty.
                    val lastVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                        try {
                            // Adapter positions include headers; with one header, positions 0..7
                            // become indices -1..6, and -1 fails the bounds check below.
                            val index = position - stickerAdapter.headerLayoutCount
                            if (index > -1 && index < stickerAdapter.data.size) {
                                val item = stickerAdapter.getItem(index)
                                val id = item.id
                                if (id != null && !mStickerSet.containsKey(id)) {
                                    // Only the key matters; the null value marks the id as seen.
                                    mStickerSet[id] = null
                                    FailStatReporter.addEvent(
                                        "321_mywidget_edit",
                                        "321_mywidget_edit_paster_item_view",
                                        id
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // One failing item is logged and the loop moves on to the next
                            // position.
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    private fun setEmptyView() {
        if (stickerAdapter.hasEmptyView()) {
            stickerAdapter.removeEmptyView()
        }
        stickerAdapter.setEmptyView(emptyBinding.root)
        emptyBinding.emptyWidgetEditStickerRetryIv.setOnClickListener {
            mOnWidgetEditContainerEventListener?.onStickerRetry()
        }
    }

    override fun attachConfigInfo(
        widgetId: Int,
        remindEvent: RemindEvent,
        widgetSizeInfo: WidgetSizeInfo,
        widgetConfig: WidgetConfig
    ) {

    }

    /**
     * An empty list only sets the empty view and leaves the current data in place; otherwise the
     * data is cleared and refilled with the new list.
     */
    fun attachStickerList(stickerList: List<WidgetBgAndStickerTagItem>) {
        if (stickerList.isEmpty()) {
            setEmptyView()
            return
        }
        stickerAdapter.setNewInstance(mutableListOf())
        stickerAdapter.addData(stickerList)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = stickerAdapter.getItem(position)
        mOnWidgetEditContainerEventListener?.onStickerChange(item)
        FailStatReporter.addEvent("321_mywidget_edit", "321_mywidget_edit_paster_item_click", item.id)
    }

    override fun respConfigChange() {

    }

    inner class StickerAdapter :
        BaseQuickAdapter<WidgetBgAndStickerTagItem, BaseViewHolder>(R.layout.item_widget_edit_container_sticker_layout) {
        override fun convert(holder: BaseViewHolder, item: WidgetBgAndStickerTagItem) {

            holder.getView<ImageView>(R.id.item_widget_edit_container_sticker_icon_iv).apply {
                // A null showUrl clears the target, so a recycled cell does not keep an earlier
                // sticker's image.
                item.showUrl?.let {
                    GlideApp.with(this@StickerAdapter.context)
                        .load(it)
                        .into(this)
                } ?: GlideApp.with(this@StickerAdapter.context).clear(this)
            }
        }
    }
}
