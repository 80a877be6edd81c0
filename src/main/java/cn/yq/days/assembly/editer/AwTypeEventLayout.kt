/*
 * Builds an editor panel for an event-style app widget, filling a list adapter with editing items
 * and forwarding the user's edits to a listener that callers register. applyData stores the widget
 * config, attribute info and event, then rebuilds the item list, then pushes the current values
 * into the items, then applies the backgrounds and stickers. Background and sticker data is
 * fetched once over the network and cached for later calls. Any layout style other than NORMAL
 * skips every step except the event one. An AwChoiceEventV overlay, added at construction, opens
 * when the event item is clicked and reports the chosen event back to onEventChoice. When an
 * observed lifecycle reaches ON_DESTROY, the coroutine scope is cancelled and the listener is
 * dropped.
 */
package cn.yq.days.assembly.editer

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwEventLayoutStyle
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.WidgetBgAndStickerResult
import cn.yq.days.model.WidgetBgAndStickerTagItem
import cn.yq.days.model.WidgetEditBgOptionItem
import cn.yq.days.model.extEventLayoutStyle
import cn.yq.days.widget.aw.AwChoiceEventV
import cn.yq.days.widget.aw.OnAwChoiceEventVEventListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.kj.core.base.NetWordRequest
import com.kj.core.ext.dpInt
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * createListener returns this, so the adapter calls back here, and most callbacks just pass on to
 * mAwTypeEventEventActionListener; while no listener is registered they do nothing.
 */
class AwTypeEventLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AwTypeBaseLayout<AwTypeEventAdapter, RemindEventListener>(context, attrs, defStyleAttr),
    RemindEventListener, NetWordRequest, LifecycleObserver, OnAwChoiceEventVEventListener {
    /**
     * applyData sets this field and the next two together; checkArgumentIsValid needs only this
     * one and currentAttrInfo to be non-null.
     */
    private var currentAwConfig: AwWidgetConfig? = null
    private var currentRemindEvent: RemindEvent? = null
    private var currentAttrInfo: AwWidgetAttributeInfo? = null
    /**
     * Set by registerActionListener and cleared on destroy, so edits made before registration or
     * after destroy go nowhere.
     */
    private var mAwTypeEventEventActionListener: RemindEventListener? = null

    /**
     * Index 0 is the custom image option and index 1 the custom colour option;
     * notifyWidgetStepBgSize writes the colour into index 1. This same list object is handed to
     * each AwBgSelectItem that buildItemLst creates.
     */
    private val defaultBgOptionData = mutableListOf(
        WidgetEditBgOptionItem(
            itemIdCustom,
            R.mipmap.icon_widget_edit_container_bg_option_custom
        ),
        WidgetEditBgOptionItem(
            itemIdCustomColor,
            R.mipmap.icon_widget_edit_container_bg_option_custom_color
        ),
    )
    /**
     * Holds the first non-null server response, so a later applyData reapplies it without another
     * request.
     */
    private var bgAndStickerResult: WidgetBgAndStickerResult? = null
    private var eventChoiceV: AwChoiceEventV? = null

    init {
        addEventChoiceV()
    }

    /**
     * The overlay starts GONE and fully transparent and stays that way until handOnItemClick calls
     * showAnim on it.
     */
    private fun addEventChoiceV() {
        eventChoiceV = AwChoiceEventV(context)
        eventChoiceV?.visibility = View.GONE
        eventChoiceV?.alpha = 0f
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.topMargin = 5f.dpInt
        // Added to the binding root with full width and height and a 5dp top margin; its listener
        // is this layout, so a chosen event comes back through onEventChoice.
        mBinding.root.addView(eventChoiceV, layoutParams)
        eventChoiceV?.mOnAwChoiceEventVEventListener = this
    }

    /**
     * Every background item is unchecked first. The background list then becomes the two default
     * options followed by the results, so 3 server items give 5 entries. A null or empty bgItems
     * or tagItems leaves its adapter item as it was.
     */
    private fun applyBgItemAndStickerItemByResult(result: WidgetBgAndStickerResult) {
        //背景图片
        val resultBgItems = result.bgItems ?: emptyList()
        if (resultBgItems.isNotEmpty()) {
            resultBgItems.forEach {
                it.checkState = false
            }
            var bgItemIndex = mAdapter.data.indexOfFirst {
                it is com.umeng.analytics.util.widgetbg.AwBgSelectItem
            }
            if (bgItemIndex != -1) {
                val bgItem = mAdapter.getItem(bgItemIndex) as com.umeng.analytics.util.widgetbg.AwBgSelectItem
                val dataLst = mutableListOf<Any>()
                dataLst.addAll(
                    defaultBgOptionData
                )
                dataLst.addAll(resultBgItems)
                bgItem.bgItems = dataLst
                mAdapter.notifyItemChanged(bgItemIndex)
            }
        }
        //贴纸
        val resultTagItems = result.tagItems ?: emptyList()
        if (resultTagItems.isNotEmpty()) {
            val tagItemIndex = mAdapter.data.indexOfFirst {
                it is com.umeng.analytics.util.editor.StickerItem
            }
            if (tagItemIndex != -1) {
                val tagItem = mAdapter.getItem(tagItemIndex) as com.umeng.analytics.util.editor.StickerItem
                tagItem.stickerList = resultTagItems
                mAdapter.notifyItemChanged(tagItemIndex)
            }
        }
    }

    /**
     * Returns null, never false, so callers compare the result with null and then use !! on the
     * two fields it checked.
     */
    private fun checkArgumentIsValid(): Boolean? {
        if (currentAwConfig == null) return null
        if (currentAttrInfo == null) return null
        return true
    }

    companion object {
        const val itemIdCustom = 1000
        const val itemIdCustomColor = 1001
        const val itemIdLocalPic = 1002
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun handOnDestroy() {
        // After cancel, mainScope can't start new coroutines, so this view should not be reused
        // after ON_DESTROY.
        mainScope.cancel()
        unRegisterActionListener()
    }

    /**
     * The guards run in order: arguments present, then NORMAL style, then the cached result. Only
     * when there is no cached result does a request go out, with showLoading before it and
     * loadingComplete after.
     */
    private fun loadBgAndStickerData() {
        if (checkArgumentIsValid() == null) return
        if (currentAwConfig!!.extEventLayoutStyle() != AwEventLayoutStyle.NORMAL) return
        bgAndStickerResult?.let {
            applyBgItemAndStickerItemByResult(it)
            return
        }
        launchStart(block = {
            HttpService.loadWidgetBgAndStickers2()
        }, success = {
            it?.let {
                this.bgAndStickerResult = it
                applyBgItemAndStickerItemByResult(it)
            }
        }, error = {
        }, pre = {
            showLoading()
        }, complete = {
            loadingComplete()
        })
    }

    /**
     * The event step runs for every style; background size, text colour and text size are
     * refreshed only for NORMAL.
     */
    private fun notifyWidgetByDataChanged() {
        if (checkArgumentIsValid() == null) return
        notifyWidgetStepRemindEvent()
        if (currentAwConfig!!.extEventLayoutStyle() != AwEventLayoutStyle.NORMAL) return
        notifyWidgetStepBgSize()
        notifyTxtColorItem(currentAttrInfo!!.txtColor)
        notifyWidgetTxtSize(currentAttrInfo!!.txtSizeSpeed)
    }

    /**
     * The config goes to both the background template view and the adapter item. The custom colour
     * option then shows the current background colour, with 0 as the fallback.
     */
    private fun notifyWidgetStepBgSize() {
        val bgItemIndex = mAdapter.data.indexOfFirst {
            it is com.umeng.analytics.util.widgetbg.AwBgSelectItem
        }
        if (bgItemIndex != -1) {
            mBinding.bgTemplateV.attachAwWidgetConfig(currentAwConfig!!)
            val bgItem = mAdapter.getItem(bgItemIndex) as com.umeng.analytics.util.widgetbg.AwBgSelectItem
            bgItem.awConfig = currentAwConfig
            val bgColor = currentAttrInfo?.bgColor ?: 0
            defaultBgOptionData[1].topLayerColor = bgColor
            mAdapter.notifyItemChanged(bgItemIndex)
        }
    }

    private fun notifyWidgetStepRemindEvent() {
        val eventChoiceItemIndex = mAdapter.data.indexOfFirst {
            it is com.umeng.analytics.util.eventchoice.EventChoiceItem
        }
        if (eventChoiceItemIndex != -1) {
            val eventChoiceItem = mAdapter.getItem(eventChoiceItemIndex) as com.umeng.analytics.util.eventchoice.EventChoiceItem
            eventChoiceItem.remindEvent = currentRemindEvent
            mAdapter.notifyItemChanged(eventChoiceItemIndex)
        }
    }

    private fun notifyWidgetTxtSize(txtSize: Float) {
        // If no TxtSizeItem is in the list, as with non-NORMAL styles, the size is not applied.
        val txtSizeItemIndex = mAdapter.data.indexOfFirst { it is com.umeng.analytics.util.editor.TxtSizeItem }
        if (txtSizeItemIndex != -1) {
            val txtSizeItem = mAdapter.getItem(txtSizeItemIndex) as com.umeng.analytics.util.editor.TxtSizeItem
            txtSizeItem.currentSize = txtSize
            mAdapter.notifyItemChanged(txtSizeItemIndex)
        }
    }

    private fun reFillAdapterByAwConfig() {
        if (checkArgumentIsValid() == null) return
        // Any style other than NORMAL keeps only the EventChoiceItem, so the later lookups for other
        // item types find nothing and leave the list alone.
        val dataLst = if (currentAwConfig!!.extEventLayoutStyle() != AwEventLayoutStyle.NORMAL) {
            val onlyEventChoiceItems = buildItemLst().filter {
                it is com.umeng.analytics.util.eventchoice.EventChoiceItem
            }
            onlyEventChoiceItems
        } else buildItemLst()
        // Clearing with an empty instance before addData means the list never keeps items from an
        // earlier config.
        mAdapter.setNewInstance(mutableListOf())
        mAdapter.addData(dataLst)
    }

    private fun unRegisterActionListener() {
        mAwTypeEventEventActionListener = null
    }

    /**
     * Order matters: the list is rebuilt first so that the notify steps and the background load
     * write into the new items and not the old ones.
     */
    fun applyData(
        awConfig: AwWidgetConfig,
        attrInfo: AwWidgetAttributeInfo,
        remindEvent: RemindEvent
    ) {
        this.currentAwConfig = awConfig
        this.currentAttrInfo = attrInfo
        this.currentRemindEvent = remindEvent
        reFillAdapterByAwConfig()
        notifyWidgetByDataChanged()
        loadBgAndStickerData()
    }

    override fun createAdapter() = AwTypeEventAdapter(this)

    override fun createListener() = this

    override fun buildChildClickViewIds() = arrayListOf(R.id.aw_bg_select_more_tv)

    /**
     * Each call makes new item objects, so state held in earlier items is lost. For non-NORMAL
     * styles the caller keeps only the EventChoiceItem.
     */
    override fun buildItemLst() = mutableListOf<Any>().apply {
        add(com.umeng.analytics.util.eventchoice.EventChoiceItem())
        add(com.umeng.analytics.util.widgetbg.AwBgSelectItem(defaultBgOptionData))
        add(com.umeng.analytics.util.widgetbg.AwTextColorItem())
        add(com.umeng.analytics.util.editor.TxtSizeItem())
        add(com.umeng.analytics.util.editor.StickerItem())
    }

    /**
     * The super qualifier is required because more than one supertype supplies this method.
     */
    override fun checkCurAbilityOpenVip() =
        super<RemindEventListener>.checkCurAbilityOpenVip()

    override val mainScope: CoroutineScope = MainScope()

    /**
     * Only aw_bg_select_more_tv is registered as a child click id, so this is the one case that
     * needs handling.
     */
    override fun handOnItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.aw_bg_select_more_tv) {
            mBinding.bgTemplateV.showAnim()
        }
    }

    override fun handOnItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.handOnItemClick(adapter, view, position)
        // The overlay opens with the current event's uuid selected, which may be null if no event
        // has been applied yet.
        if (mAdapter.getItem(position) is com.umeng.analytics.util.eventchoice.EventChoiceItem) {
            eventChoiceV?.applyChoiceEventId(currentRemindEvent?.uuid)
            eventChoiceV?.showAnim()
        }
    }

    override fun handResetClick() {
    }

    override fun handSaveClick() {

    }

    /**
     * Runs NetWordRequest's launchStart, since more than one supertype declares it.
     */
    override fun <T> launchStart(
        block: suspend CoroutineScope.() -> T,
        success: (t: T) -> Unit,
        error: (e: Exception) -> Unit,
        pre: () -> Unit,
        complete: () -> Unit
    ) {
        super<NetWordRequest>.launchStart(block, success, error, pre, complete)
    }

    override fun onBgCustomColor(color: Int) {
        mAwTypeEventEventActionListener?.onBgCustomColor(color)
    }

    override fun onBgCustomColorCancelClick(color: Int, urlStr: String?) {
        mAwTypeEventEventActionListener?.onBgCustomColorCancelClick(color, urlStr)
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        // notifyBgItem(0) runs only when the selection has a non-blank local image URL; the
        // listener is told either way.
        if (bgItem.localImageUrl.isNotBlank()) {
            notifyBgItem(0)
        }
        mAwTypeEventEventActionListener?.onBgSelectChange(bgItem)
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
    }

    override fun onCustomColorBgClick() {
        // Ignored until applyData has run, because the picker is seeded from the current attribute
        // info.
        if (checkArgumentIsValid() == null) return
        showBgColorV(currentAttrInfo!!.bgColor, currentAttrInfo!!.bgUrl)
    }

    override fun onCustomColorTxtClick() {
        if (checkArgumentIsValid() == null) return
        showTxtColorV(currentAttrInfo!!.txtColor)
    }

    /**
     * Only the event item is refreshed, not the whole list; the choice is then passed on as
     * onRemindEventChoice.
     */
    override fun onEventChoice(choiceRemindEvent: RemindEvent) {
        this.currentRemindEvent = choiceRemindEvent
        notifyWidgetStepRemindEvent()
        mAwTypeEventEventActionListener?.onRemindEventChoice(choiceRemindEvent)
    }

    override fun onMediaPickerResult(
        requestKey: String,
        bundle: Bundle,
        mediaList: List<LocalMedia>
    ) {
        super<RemindEventListener>.onMediaPickerResult(requestKey, bundle, mediaList)
    }

    override fun onRemindEventChoice(event: RemindEvent) {
        super<RemindEventListener>.onRemindEventChoice(event)
    }

    override fun onStickerChanged(stickerItem: WidgetBgAndStickerTagItem) {
        mAwTypeEventEventActionListener?.onStickerChanged(stickerItem)
    }

    override fun onTextColorChange(color: Int) {
        mAwTypeEventEventActionListener?.onTextColorChange(color)
    }

    override fun onTxtColorSave(color: Int) {
        // Saving a text colour is reported through the same onTextColorChange as a live change.
        mAwTypeEventEventActionListener?.onTextColorChange(color)
    }

    override fun onTxtSizeChange(size: Float) {
        mAwTypeEventEventActionListener?.onTxtSizeChange(size)
    }

    /**
     * The listener is also stored as the base class's mListener, so callbacks the base class
     * raises reach it too.
     */
    fun registerActionListener(mAwTypeEventEventActionListener: RemindEventListener) {
        this.mAwTypeEventEventActionListener = mAwTypeEventEventActionListener
        mListener = mAwTypeEventEventActionListener
    }
}
