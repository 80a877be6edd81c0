/*
 * Provides an Android editor panel for a picture-type widget: a RecyclerView of edit rows
 * (background picker, stickers, text content, alignment, size, colour and photo frame) kept in
 * step with one widget config and its attribute info. applyData is the entry point. It stores both
 * values, rebuilds the row list for the layout style, pushes the current values into the matching
 * rows, then starts two background loads through launchStart. Those loads keep their results in
 * fields, so later calls reuse them. Row events come back through EditorCallbacks and are mostly
 * relayed to the listener set by registerActionListener. On ON_DESTROY, mainScope is cancelled and
 * that listener is cleared.
 */
package cn.yq.days.assembly.editer

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwPictureLayoutStyle
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.WidgetBgAndStickerBgItem
import cn.yq.days.model.WidgetBgAndStickerResult
import cn.yq.days.model.WidgetBgAndStickerTagItem
import cn.yq.days.model.WidgetEditBgOptionItem
import cn.yq.days.model.aw.WidgetPhotoFrameItem
import cn.yq.days.model.aw.WidgetPhotoFrameResult
import cn.yq.days.model.extPictureLayoutStyle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.kj.core.base.NetWordRequest
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Implements EditorCallbacks itself, and createListener and createAdapter hand out this instance,
 * so row events reach this view before being relayed outward.
 */
class AwTypePicLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AwTypeBaseLayout<AwTypePicAdapter, EditorCallbacks>(context, attrs, defStyleAttr), EditorCallbacks, NetWordRequest,
    LifecycleObserver {

    /**
     * Set only by applyData, and only to non-null values; checkArgumentIsValid treats null as "not
     * ready yet".
     */
    private var currentAwConfig: AwWidgetConfig? = null
    private var currentAttrInfo: AwWidgetAttributeInfo? = null
    /**
     * The relaying callbacks use a safe call on this field, so events are silently dropped before
     * registration or after destroy.
     */
    private var mAwTypePicActionListener: EditorCallbacks? = null
    /**
     * Once non-null, loadPhotoFrameData reuses this instead of requesting the list again.
     */
    private var photoFrameResult: WidgetPhotoFrameResult? = null

    /**
     * Cached background and sticker response, reused on later loads after its selection flags are
     * reset.
     */
    private var bgAndStickerResult: WidgetBgAndStickerResult? = null
    /**
     * Two fixed options placed ahead of the fetched backgrounds. The custom-colour entry is read
     * by index 1 in notifyWidgetStepBgSize, so the order must stay as it is. The same objects are
     * put into the background row, so changing them here changes what that row shows.
     */
    private val defaultBgOptionData = mutableListOf(
        WidgetEditBgOptionItem(
            itemIdCustom, R.mipmap.icon_widget_edit_container_bg_option_custom, false
        ), WidgetEditBgOptionItem(
            itemIdCustomColor, R.mipmap.icon_widget_edit_container_bg_option_custom_color, false
        )
    )

    override fun createListener(): EditorCallbacks {
        return this
    }

    override fun createAdapter(): AwTypePicAdapter {
        return AwTypePicAdapter(this)
    }

    /**
     * Copies txtAlignment into the first PicTxtAlignmentItem and refreshes only that row; nothing
     * happens when the list has no such row, as in ONLY_PIC.
     */
    private fun applyTxtAlignment() {
        if (checkArgumentIsValid() == null) return
        val position = mAdapter.data.indexOfFirst { it is com.umeng.analytics.util.widgetitem.PicTxtAlignmentItem }
        if (position != RecyclerView.NO_POSITION) {
            val mPItem = mAdapter.getItem(position) as com.umeng.analytics.util.widgetitem.PicTxtAlignmentItem
            currentAttrInfo!!.txtAlignment.let {
                mPItem.currentAlign = it
            }
            mAdapter.notifyItemChanged(position)
        }
    }

    /**
     * A null txtContent is shown as an empty string.
     */
    private fun applyTxtContent() {
        if (checkArgumentIsValid() == null) return
        val position = mAdapter.data.indexOfFirst { it is com.umeng.analytics.util.widgetitem.PicTxtContentItem }
        if (position != RecyclerView.NO_POSITION) {
            val mPItem = mAdapter.getItem(position) as com.umeng.analytics.util.widgetitem.PicTxtContentItem
            currentAttrInfo!!.txtContent.let {
                mPItem.currentContent = it ?: ""
            }
            mAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Copies txtSizeSpeed into the size row's currentSize.
     */
    private fun applyTxtSize() {
        if (checkArgumentIsValid() == null) return
        val position = mAdapter.data.indexOfFirst { it is com.umeng.analytics.util.editor.TxtSizeItem }
        if (position != RecyclerView.NO_POSITION) {
            val mPItem = mAdapter.getItem(position) as com.umeng.analytics.util.editor.TxtSizeItem
            currentAttrInfo!!.txtSizeSpeed.let {
                mPItem.currentSize = it
            }
            mAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Returns null, not false, when either value is missing; callers only compare with null, so
     * true is the only other result.
     */
    private fun checkArgumentIsValid(): Boolean? {
        if (currentAwConfig == null) {
            return null
        }
        if (currentAttrInfo == null) {
            return null
        }
        return true
    }

    /**
     * Cancelling mainScope stops pending loads from running their success or complete callbacks
     * against a destroyed view.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    private fun handOnDestroy() {
        mainScope.cancel()

        unRegisterActionListener()
    }

    /**
     * The block either reuses the cache or fetches. The error callback is empty, so a failed
     * request only hides the loading state. Empty background or sticker lists leave their rows
     * untouched.
     */
    private fun loadBgAndStickerData() {
        launchStart({
            // Clears checkState on every cached background so no earlier selection shows as
            // checked.
            if (bgAndStickerResult != null) {
                bgAndStickerResult?.bgItems?.forEach { it.checkState = false }
                bgAndStickerResult
            } else {
                HttpService.loadWidgetBgAndStickers2()
            }
        }, success = {
            it?.let {
                bgAndStickerResult = it
                val bgItems: List<WidgetBgAndStickerBgItem> = it.bgItems ?: listOf()
                if (bgItems.isNotEmpty()) {
                    val position = mAdapter.data.indexOfFirst { item -> item is com.umeng.analytics.util.widgetbg.AwBgSelectItem }
                    if (position != RecyclerView.NO_POSITION) {
                        // The row gets the two default options followed by the fetched items; for
                        // example, 5 fetched backgrounds give 7 entries, with custom at 0 and
                        // custom colour at 1.
                        val bgList = mutableListOf<Any>()
                        bgList.addAll(defaultBgOptionData)
                        bgList.addAll(bgItems)
                        (mAdapter.getItem(position) as com.umeng.analytics.util.widgetbg.AwBgSelectItem).bgItems = bgList
                        mAdapter.notifyItemChanged(position)
                    }
                }
                val stickerItems: List<WidgetBgAndStickerTagItem> = it.tagItems ?: listOf()
                if (stickerItems.isNotEmpty()) {
                    val position = mAdapter.data.indexOfFirst { item -> item is com.umeng.analytics.util.editor.StickerItem }
                    if (position != RecyclerView.NO_POSITION) {
                        val mPItem = mAdapter.getItem(position) as com.umeng.analytics.util.editor.StickerItem
                        mPItem.stickerList = stickerItems
                        mAdapter.notifyItemChanged(position)
                    }
                }

            }
        }, error = {

        }, pre = {
            showLoading()
        }, complete = {
            loadingComplete()
            //操作完成滚动到列表头部
            mBinding.awTypeBaseRv.postDelayed(
                { mBinding.awTypeBaseRv.smoothScrollToPosition(0) }, 200L
            )
        })

    }

    /**
     * The photo frame list is built in complete rather than success, so it is rebuilt even when
     * the request fails. In that case it uses the cache if one exists; otherwise it holds only the
     * none item.
     */
    private fun loadPhotoFrameData() {
        if (checkArgumentIsValid() == null) return
        launchStart({
            photoFrameResult ?: HttpService.loadAwPhotoFrameList2()
        }, success = {
            if (it != null) {
                photoFrameResult = it //缓存数据
            }
        }, complete = {
            val position = mAdapter.data.indexOfFirst { it is com.umeng.analytics.util.widgetitem.PhotoFrameItem }
            if (position != RecyclerView.NO_POSITION) {
                // The none item always comes first, ahead of any fetched frames.
                val frameList = mutableListOf<WidgetPhotoFrameItem>()
                val resp: List<WidgetPhotoFrameItem> = photoFrameResult?.lists ?: listOf()
                //加入默认项
                frameList.add(WidgetPhotoFrameItem.createNoneItem())

                if (resp.isNotEmpty()) {
                    // The `!!` holds because the guard above passed and these fields are never set
                    // back to null. Only frames whose templateType equals the current widget
                    // size's dbValue are kept.
                    val currentWidgetSize = currentAwConfig!!.toAwWidgetSize()
                    frameList.addAll(resp.filter { it.templateType == currentWidgetSize.dbValue })
                }

                // With no photoFrame set, the id of a freshly created none item is the one
                // compared.
                val currentPhotoFrame = currentAttrInfo?.photoFrame ?: WidgetPhotoFrameItem.createNoneItem()
                // Marks an item checked exactly when its id equals the current frame's id; items
                // sharing that id would all be checked.
                frameList.forEach { it.checkState = it.id == currentPhotoFrame.id }

                (mAdapter.getItem(position) as com.umeng.analytics.util.widgetitem.PhotoFrameItem).frameList = frameList
                mAdapter.notifyItemChanged(position)
            }
        })
    }

    /**
     * The background and frame rows are refreshed for every style. The text rows are refreshed
     * only for PIC_AND_TXT, since ONLY_PIC has already removed them.
     */
    private fun notifyWidgetByDataChanged() {
        if (checkArgumentIsValid() == null) return
        notifyWidgetStepBgSize()
        notifyWidgetStepPhotoFrame()
        if (currentAwConfig!!.extPictureLayoutStyle() == AwPictureLayoutStyle.PIC_AND_TXT) {
            applyTxtAlignment()
            applyTxtSize()
            notifyTxtColorItem(currentAttrInfo!!.txtColor)
            applyTxtContent()
        }
    }


    /**
     * Gives the config to bgTemplateV and to the background row. It then sets the custom-colour
     * option's topLayerColor to bgColor, or to 0 when bgColor is null.
     */
    private fun notifyWidgetStepBgSize() {
        if (checkArgumentIsValid() == null) return
        mAdapter.data.indexOfFirst { it is com.umeng.analytics.util.widgetbg.AwBgSelectItem }.let {
            if (-1 != it) {

                mBinding.bgTemplateV.attachAwWidgetConfig(currentAwConfig!!)
                (mAdapter.getItem(it) as com.umeng.analytics.util.widgetbg.AwBgSelectItem).awConfig = currentAwConfig

                //item默认参数配置
                defaultBgOptionData[1].topLayerColor = currentAttrInfo?.bgColor ?: 0

                mAdapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * Gives the frame row the size derived from the current config.
     */
    private fun notifyWidgetStepPhotoFrame() {
        if (checkArgumentIsValid() == null) return
        mAdapter.data.indexOfFirst { it is com.umeng.analytics.util.widgetitem.PhotoFrameItem }.let {
            if (-1 != it) {
                (mAdapter.getItem(it) as com.umeng.analytics.util.widgetitem.PhotoFrameItem).awWidgetSize = currentAwConfig!!.toAwWidgetSize()
                mAdapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * 由于当前组件类型可能已更换，需要刷新列表
     */
    private fun reFillAdapterByAwConfig() {
        if (checkArgumentIsValid() == null) return

        // ONLY_PIC keeps only the AwBgSelectItem, StickerItem and PhotoFrameItem items, in their current
        // order. The other items are dropped from the list.
        if (currentAwConfig!!.extPictureLayoutStyle() == AwPictureLayoutStyle.ONLY_PIC) {
            val sourceData = (mAdapter.data).filter {
                it is com.umeng.analytics.util.widgetbg.AwBgSelectItem || it is com.umeng.analytics.util.editor.StickerItem || it is com.umeng.analytics.util.widgetitem.PhotoFrameItem
            }
            mAdapter.setNewInstance(mutableListOf())
            mAdapter.addData(sourceData)
        } else if (mAdapter.data.none { it is com.umeng.analytics.util.widgetitem.PicTxtContentItem }) {
            // For any style other than ONLY_PIC, the full list is rebuilt only when
            // PicTxtContentItem is missing, as after an ONLY_PIC pass. The new rows start without
            // fetched backgrounds or stickers until the loads in applyData fill them.
            mAdapter.setNewInstance(buildItemLst().toMutableList())
        }
    }

    private fun unRegisterActionListener() {
        mAwTypePicActionListener = null
    }

    /**
     * The order matters. The list is rebuilt first, so the notify steps and the load callbacks
     * find rows in the list actually shown.
     */
    fun applyData(awConfig: AwWidgetConfig, attrInfo: AwWidgetAttributeInfo) {
        this.currentAwConfig = awConfig
        this.currentAttrInfo = attrInfo

        reFillAdapterByAwConfig()

        notifyWidgetByDataChanged()

        loadBgAndStickerData()

        loadPhotoFrameData()
    }

    /**
     * Ids of the two fixed background options held in defaultBgOptionData.
     */
    companion object {
        /**
         * 自定义
         */
        const val itemIdCustom = 1000

        /**
         * 自定义颜色
         */
        const val itemIdCustomColor = 1001
    }

    /**
     * Only the "more" view in the background row reports child clicks, which handOnItemChildClick
     * handles.
     */
    override fun buildChildClickViewIds(): List<Int> {
        return arrayListOf(R.id.aw_bg_select_more_tv)
    }

    /**
     * Builds the rows in this order: background, sticker, text content, alignment, size, colour,
     * frame. ONLY_PIC keeps the first two and the last.
     */
    override fun buildItemLst(): List<Any> {
        val result = mutableListOf<Any>()
        result.add(com.umeng.analytics.util.widgetbg.AwBgSelectItem(defaultBgOptionData))
        result.add(com.umeng.analytics.util.editor.StickerItem())
        result.add(com.umeng.analytics.util.widgetitem.PicTxtContentItem())
        result.add(com.umeng.analytics.util.widgetitem.PicTxtAlignmentItem())
        result.add(com.umeng.analytics.util.editor.TxtSizeItem())
        result.add(com.umeng.analytics.util.widgetbg.AwTextColorItem())
        result.add(com.umeng.analytics.util.widgetitem.PhotoFrameItem())
        return result
    }

    override fun checkCurAbilityOpenVip(): Boolean {
        return super.checkCurAbilityOpenVip()
    }

    override val mainScope: CoroutineScope
        get() = super.mainScope

    /**
     * Opens the background template view with its animation.
     */
    override fun handOnItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.aw_bg_select_more_tv) {
            mBinding.bgTemplateV.showAnim()
        }
    }

    override fun handResetClick() {
    }

    override fun handSaveClick() {
    }

    override fun <T> launchStart(
        block: suspend CoroutineScope.() -> T,
        success: (T) -> Unit,
        error: (Exception) -> Unit,
        pre: () -> Unit,
        complete: () -> Unit
    ) {
        super.launchStart(block, success, error, pre, complete)
    }

    /**
     * The text, background, frame and sticker callbacks below are relayed unchanged to the
     * registered listener.
     */
    override fun onTextColorChange(color: Int) {
        mAwTypePicActionListener?.onTextColorChange(color)
    }

    override fun onAlignmentChange(alignment: Int) {
        mAwTypePicActionListener?.onAlignmentChange(alignment)
    }

    override fun onTxtContentChange(content: String) {
        mAwTypePicActionListener?.onTxtContentChange(content)
    }

    override fun onTxtSizeChange(size: Float) {
        mAwTypePicActionListener?.onTxtSizeChange(size)
    }

    override fun onBgCustomColor(position: Int) {
        mAwTypePicActionListener?.onBgCustomColor(position)
    }

    /**
     * Left to the base class.
     */
    override fun onBgCustomColorCancelClick(position: Int, customColor: String?) {
        super.onBgCustomColorCancelClick(position, customColor)
    }

    override fun onPhotoFrameChoice(photoFrameItem: WidgetPhotoFrameItem) {
        mAwTypePicActionListener?.onPhotoFrameChoice(photoFrameItem)
    }

    /**
     * Opens the text colour picker preset with the current txtColor.
     */
    override fun onCustomColorTxtClick() {
        if (checkArgumentIsValid() == null) return
        currentAttrInfo!!.txtColor.let { showTxtColorV(it) }
    }

    /**
     * Opens the background colour picker with the current bgColor and bgUrl.
     */
    override fun onCustomColorBgClick() {
        if (checkArgumentIsValid() == null) return
        currentAttrInfo!!.bgColor.let {
            showBgColorV(it, currentAttrInfo!!.bgUrl)
        }
    }

    override fun onMediaPickerResult(requestCode: String, extras: Bundle, localMedias: List<LocalMedia>) {
        super.onMediaPickerResult(requestCode, extras, localMedias)
    }

    override fun onStickerChanged(stickerItem: WidgetBgAndStickerTagItem) {
        mAwTypePicActionListener?.onStickerChanged(stickerItem)
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        // notifyBgItem(0) runs before the listener is told, and only when localImageUrl is not blank.
        if (bgItem.localImageUrl.isNotBlank()) {
            notifyBgItem(0)
        }
        mAwTypePicActionListener?.onBgSelectChange(bgItem)
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
        //do nothing
    }

    /**
     * Also assigns the listener to mListener, which createListener had filled with this view.
     */
    fun registerActionListener(mAwTypePicActionListener: EditorCallbacks) {
        this.mAwTypePicActionListener = mAwTypePicActionListener
        mListener = mAwTypePicActionListener
    }
}
