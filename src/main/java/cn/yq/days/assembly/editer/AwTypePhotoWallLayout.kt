/*
 * Editor panel for a photo-wall widget. applyData stores the widget config and fills the adapter
 * with one PhotoWallImageItem per photo slot. Tapping a slot opens the system media picker, with a
 * crop size taken from the widget size and layout style. The picked path comes back through
 * onMediaPickerResult and is held in pendingPhoto. It is applied only once both a config and a
 * registered listener exist; then the slot's URL is updated in place and the listener gets
 * onPicChange. On destroy the coroutine scope is cancelled and the listener is dropped.
 */
package cn.yq.days.assembly.editer

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.assembly.appwidget.AwPhotoLayoutStyle
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.extPhotoLayoutStyle
import cn.yq.days.model.extWidgetSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kj.core.base.NetWordRequest
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.getPreferredPath
import com.umeng.analytics.util.editlistener.PicChangeListener
import com.umeng.analytics.util.photowall.PhotoWallImageItem
import java.util.Locale
import kotlinx.coroutines.cancel

class AwTypePhotoWallLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AwTypeBaseLayout<AwTypePhotoWallAdapter, PicChangeListener>
    (context, attrs, defStyleAttr),
    PicChangeListener, NetWordRequest, LifecycleObserver {

    companion object {
        /**
         * The slot id is stored in the Bundle under this key when the picker opens, and read back
         * from the result's arguments.
         */
        private const val KEY_PHOTO_ITEM = "photo_item"
        /**
         * This action tag separates this picker's results from others, which go to the base class.
         */
        private const val MEDIA_WALL_PHOTO = "wall_photo"
    }

    /**
     * This is null until applyData runs; the picker paths return early while it is null.
     */
    private var currentAwConfig: AwWidgetConfig? = null
    /**
     * This listener receives onPicChange for an applied photo. registerActionListener sets it and
     * handOnDestroy clears it.
     */
    private var mAwTypePhotoWallActionListener: PicChangeListener? = null
    /**
     * This holds the slot id and picked path until both a config and a listener are present.
     */
    private var pendingPhoto: Pair<Int, String>? = null

    override fun createAdapter(): AwTypePhotoWallAdapter {
        return AwTypePhotoWallAdapter(this)
    }

    override fun createListener(): PicChangeListener {
        // The layout serves as the adapter's callback, so its own PicChangeListener methods do
        // nothing; outside notification goes through mAwTypePhotoWallActionListener.
        return this
    }

    /**
     * Returns null when no config is set and true otherwise; callers only test it against null.
     */
    private fun checkArgumentIsValid(): Boolean? {
        if (this.currentAwConfig == null) {
            return null
        }
        return true
    }

    /**
     * 构建子view的监听
     */
    override fun buildChildClickViewIds(): List<Int> {
        return mutableListOf()
    }

    override fun buildItemLst(): MutableList<Any> {
        //无任务数据构建，所以为空
        return arrayListOf()
    }

    override fun handOnItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        super.handOnItemClick(adapter, view, position)
        // Only photo slots open the picker; other item types stop after the base handling.
        val itemData = mAdapter.getItem(position)
        if (itemData !is PhotoWallImageItem) return
        handPicChoice(itemData.itemId)
    }

    override fun handOnItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

    }

    override fun handSaveClick() {

    }

    override fun handResetClick() {

    }

    fun applyData(awConfig: AwWidgetConfig) {
        // The config must be set before reFillAdapter, which dereferences it with !!, and before
        // applyPendingPhoto, so an earlier result lands on the freshly built items.
        this.currentAwConfig = awConfig

        //先通知组件重新刷新
        notifyWidgetByDataChanged()
        //刷新组件下面的内容列表
        reFillAdapter()
        applyPendingPhoto()
    }

    private fun applyPendingPhoto() {
        // If either is missing, pendingPhoto is kept for a later applyData or picker result.
        if (this.currentAwConfig == null || this.mAwTypePhotoWallActionListener == null) return
        val pending = pendingPhoto ?: return
        val (id, url) = pending
        // Matches on the item's id rather than the adapter position.
        val index = mAdapter.data.indexOfFirst { it is PhotoWallImageItem && it.itemId == id }
        // The pending photo is cleared before the lookup. A result whose id matches no slot, such
        // as the -1 default for a missing key, is therefore discarded rather than retried.
        pendingPhoto = null
        if (index < 0) return
        val item = mAdapter.getItem(index) as PhotoWallImageItem
        // The item is changed in place and only its row is redrawn.
        item.imgUrl = url
        mAdapter.notifyItemChanged(index)
        mAwTypePhotoWallActionListener?.onPicChange(id, url)
    }

    /**
     * 图片选择
     */
    private fun handPicChoice(photoItem: Int) {
        val args = checkArgumentIsValid()
        if (args == null) return
        val context = context
        if (context !is Activity) return

        val wallSize = currentAwConfig!!.extWidgetSize()
        // Both dimensions start from the widget width, so styles other than STYLE3 and STYLE4 get
        // a square crop.
        var width = wallSize.width
        var height = wallSize.width

        val style = currentAwConfig!!.extPhotoLayoutStyle()
        if (style == AwPhotoLayoutStyle.STYLE3) {
            // For width 300, slot 0 gives 300 / 0.5913978 ≈ 507.27, which is truncated to 507. All
            // slot ids from 2 upward share the last ratio.
            val ratio = when (photoItem) {
                0 -> 0.5913978f
                1 -> 0.8358209f
                else -> 1.2054795f
            }
            height = (width / ratio).toInt()
        } else if (style == AwPhotoLayoutStyle.STYLE4) {
            height = (width / 0.7912088f).toInt()
        }
        // The crop is locked to the computed size and aspect, and the slot id travels in the
        // Bundle so the result can be matched back to its slot.
        SystemMediaPicker
            .open(context, PictureMimeType.ofImage())
            .isEnableCrop(true)
            .cropImageWideHigh(width, height)
            .withAspectRatio(width, height)
            .forViewResult(
                this,
                MEDIA_WALL_PHOTO,
                Bundle().apply { putInt(KEY_PHOTO_ITEM, photoItem) }
            )
    }

    override fun onMediaPickerResult(
        action: String,
        arguments: Bundle,
        media: List<LocalMedia>
    ) {
        if (action != MEDIA_WALL_PHOTO) {
            super.onMediaPickerResult(action, arguments, media)
            return
        }
        // An empty selection returns here and leaves pendingPhoto unchanged.
        val path = media.firstOrNull()?.let { it.getPreferredPath() } ?: return
        pendingPhoto = arguments.getInt(KEY_PHOTO_ITEM, -1) to path
        applyPendingPhoto()
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {

    }

    override fun onPicChange(position: Int, imgUrl: String) {

    }

    /**
     * 主题或小组件属性调整后，通知刷新
     */
    private fun notifyWidgetByDataChanged() {
        // This currently only checks that a config is present.
        val args = checkArgumentIsValid()
        if (args == null) return
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun handOnDestroy() {
        mainScope.cancel()
        unRegisterActionListener()
    }

    private fun unRegisterActionListener() {
        this.mAwTypePhotoWallActionListener = null
    }

    fun registerActionListener(mAwTypeEventEventActionListener: PicChangeListener) {
        this.mAwTypePhotoWallActionListener = mAwTypeEventEventActionListener
        // The same listener also becomes the base class's mListener.
        this.mListener = mAwTypeEventEventActionListener
    }


    private fun reFillAdapter() {
        checkArgumentIsValid()
        // A null photo list counts as empty. The adapter is cleared before rebuilding, so slots
        // from an earlier config do not remain.
        val wallImgList = this.currentAwConfig!!.toConfByPhotoWall() ?: listOf()
        mAdapter.setNewInstance(mutableListOf())

        val imgItemList = mutableListOf<Any>()
        // A MIDDLE widget gets 3 slots; otherwise S_STYLE3 gets 1 and every other style gets 2.
        val maxPhotoCount =
            if (this.currentAwConfig!!.toAwWidgetSize() == AwWidgetSize.MIDDLE) 3 else {
                if (this.currentAwConfig!!.extPhotoLayoutStyle() == AwPhotoLayoutStyle.S_STYLE3) 1 else 2
            }
        for (index in 0 until maxPhotoCount){
            // The label is numbered from 1. Slots beyond the stored list get an empty URL, so with
            // 2 slots and one stored URL, slot 1 shows no photo.
            imgItemList.add(
                PhotoWallImageItem(
                    index,
                    String.format(Locale.getDefault(), "更换照片%d", index + 1),
                    if (index >= wallImgList.size) "" else wallImgList[index]
                )
            )
        }
        mAdapter.addData(imgItemList)
    }

}
