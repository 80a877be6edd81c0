/*
 * Binds a section row that holds a title and a nested RecyclerView of background choices. The
 * nested list always uses the single BaseBinderAdapter built in init, which has one child binder
 * each for user options, built-in backgrounds and built-in images. On each bind, convert sets the
 * title and either rebuilds the nested list after a post or only refreshes it, then installs a
 * click handler. Picking a built-in background or image updates the check marks and reports a
 * TempBgSelect to actionListener. The picture option opens the system media picker, and its result
 * reaches the listener either through forViewResult or through this object's onResult, both keyed
 * "widget_background".
 */
package com.umeng.analytics.util.widgetbg

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.editer.BgActionListener
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.ImageItem
import cn.yq.days.model.WidgetBgAndStickerBgItem
import cn.yq.days.model.WidgetEditBgOptionItem
import cn.yq.days.model.extIsPhoto
import cn.yq.days.model.extWidgetSize

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

import java.io.File

/**
 * des: 选择背景 item Binder
 */
class WidgetBgSelectBinder(val actionListener: BgActionListener) :
    QuickItemBinder<AwBgSelectItem>(),
    OnResultCallbackListener<LocalMedia> {

    /**
     * 背景选项列表的适配器
     */
    val binderAdapter: BaseBinderAdapter

    /**
     * One adapter instance serves every bind, so the identity check in convert only stays true
     * while it is reused.
     */
    init {
        binderAdapter = BaseBinderAdapter()
        binderAdapter.addItemBinder(WidgetEditBgOptionItem::class.java, WidgetEditBgOptionBinder())
        binderAdapter.addItemBinder(WidgetBgAndStickerBgItem::class.java, WidgetBgItemBinder())
        binderAdapter.addItemBinder(ImageItem::class.java, ImageItemBinder())
    }

    /**
     * 内置图片item
     */
    inner class ImageItemBinder : QuickItemBinder<ImageItem>() {

        override fun getLayoutId(): Int = R.layout.item_aw_widget_edit_bg_option

        override fun convert(holder: BaseViewHolder, data: ImageItem) {
            val rivOption = holder.getView<RoundImageView>(R.id.item_widget_edit_container_bg_option_iv)
            GlideApp.with(context)
                .load(data.imgRes)
                .centerCrop()
                .into(rivOption)
            // Both branches set the stroke colour and width, so a recycled cell never keeps a
            // stroke from an earlier item; only PIC_1 and PIC_1b get the 1px light-grey border.
            if (data.itemId == AwPicItem.PIC_1.itemId || data.itemId == AwPicItem.PIC_1b.itemId) {
                rivOption.strokeColor = Color.parseColor("#EDEDED")
                rivOption.strokeWidth = 1F
            } else {
                rivOption.strokeWidth = 0F
                rivOption.strokeColor = Color.TRANSPARENT
            }
            // Option cells use this view as a coloured overlay, so it is hidden here to stop a
            // recycled option cell's overlay showing on an image.
            holder.getView<ImageView>(R.id.item_widget_edit_container_bg_top_layer_riv).visibility =
                View.GONE
            holder.setVisible(
                R.id.item_widget_edit_container_bg_option_checked_iv,
                data.checkState
            )
        }
    }

    /**
     * 内置背景item
     */
    inner class WidgetBgItemBinder : QuickItemBinder<WidgetBgAndStickerBgItem>() {

        override fun getLayoutId(): Int = R.layout.item_aw_widget_edit_bg_option

        override fun convert(holder: BaseViewHolder, data: WidgetBgAndStickerBgItem) {
            val rivOption = holder.getView<RoundImageView>(R.id.item_widget_edit_container_bg_option_iv)
            // With no imgUrl the pending Glide load is cleared, so a recycled cell does not keep
            // the previous image or finish a stale request.
            data.imgUrl?.let {
                GlideApp.with(context)
                    .load(it)
                    .transform(RoundedCorners(5.0f.dpInt))
                    .into(rivOption)
            } ?: GlideApp.with(context).clear(rivOption)
            holder.setVisible(
                R.id.item_widget_edit_container_bg_option_checked_iv,
                data.checkState
            )
        }
    }

    /**
     * 用户自定义item
     */
    inner class WidgetEditBgOptionBinder : QuickItemBinder<WidgetEditBgOptionItem>() {
        override fun getLayoutId(): Int = R.layout.item_aw_widget_edit_bg_option

        /**
         * Unlike the other two binders, this one sets no checked marker and no stroke.
         */
        override fun convert(holder: BaseViewHolder, data: WidgetEditBgOptionItem) {
            holder.setImageResource(
                R.id.item_widget_edit_container_bg_option_iv,
                data.iconResId
            )

            val rivTopLayer = holder.getView<ImageView>(R.id.item_widget_edit_container_bg_top_layer_riv)
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = 5f.dp
            // A topLayerColor of 0 means no overlay, giving a transparent fill and stroke. Any
            // other value fills with that colour and adds a 5dp white stroke; for example, opaque
            // red gives a red tile with a white border.
            gradientDrawable.setColor(if (data.topLayerColor == 0) Color.TRANSPARENT else data.topLayerColor)
            val strokeColor = if (data.topLayerColor == 0) Color.TRANSPARENT else Color.WHITE
            gradientDrawable.setStroke(5f.dpInt, strokeColor)
            rivTopLayer.background = gradientDrawable
        }
    }

    override fun convert(holder: BaseViewHolder, data: AwBgSelectItem) {
        val titleTv = holder.getView<TextView>(R.id.title_tv)
        // A null config or a false extIsPhoto both fall through to the background-template title.
        if (data.awConfig?.extIsPhoto() == true) {
            titleTv.text = "照片模版"
        } else {
            titleTv.text = "背景模版"
        }
        val ugcRV = holder.getView<RecyclerView>(R.id.ugc_style_parent_rv)
        // Turning off change animations stops the cells flashing on the notify calls below; any
        // failure here is only printed.
        try {
            (ugcRV.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The list is rebuilt only when the adapter is not attached yet or the items differ.
        // The same items only refresh the cells already there.
        if (ugcRV.adapter != binderAdapter
            || binderAdapter.data != (data.bgItems ?: emptyList<Any>())
        ) {
            ugcRV.adapter = binderAdapter
            // The post defers filling the list until after the current bind returns.
            ugcRV.post {
                populateItems(data)
            }
        } else {
            // Every existing cell is rebound, so changed check states and overlay colours show
            // without rebuilding the list.
            binderAdapter.notifyItemRangeChanged(0, binderAdapter.data.size)
        }
        // Set again on each bind so clicks use the latest data.
        binderAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(data, adapter, view, position)
        }
    }

    private fun populateItems(data: AwBgSelectItem) {
        // A fresh ArrayList is installed and then filled, so the adapter does not hold the
        // caller's bgItems list; convert's equality check then compares contents.
        binderAdapter.setNewInstance(ArrayList<Any>())
        val ugcList: List<Any> = data.bgItems ?: emptyList()
        binderAdapter.addData(ugcList)
    }

    private fun onItemClick(
        data: AwBgSelectItem,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val itemData = adapter.getItem(position)
        when (itemData) {
            is WidgetBgAndStickerBgItem -> {
                // Check marks are updated before the listener is told, so the list already shows
                // the new selection.
                updateCheckState(adapter, position)
                actionListener.onBgSelectChange(
                    TempBgSelect(
                        "",
                        itemData,
                        0
                    )
                )
            }

            is WidgetEditBgOptionItem -> {
                // Only ids 1000 (pick a picture) and 1001 (custom colour) do anything; any other
                // option id is ignored.
                when (itemData.itemId) {
                    // 选择图片作为背景
                    1000 -> {
                        // Without awConfig the picker is not opened, because the crop size comes
                        // from the config's widget size.
                        data.awConfig?.let { showMediaPicker(it.extWidgetSize()) }
                    }

                    // 自定义颜色背景
                    1001 -> {
                        actionListener.onCustomColorBgClick()
                    }
                }
            }

            is ImageItem -> {
                // An image selection carries only imgItemId, leaving localImageUrl empty and
                // widgetBgItem null.
                updateCheckState(adapter, position)
                actionListener.onBgSelectChange(
                    TempBgSelect(
                        imgItemId = itemData.itemId
                    )
                )
            }

            else -> {

            }
        }
    }

    /**
     * 呼起图片选择器
     * */
    private fun showMediaPicker(size: Size) {
        // If the context does not resolve to an activity, the picker is silently skipped.
        val activity = ActivityUtils.getActivityByContext(context) ?: return
        // Every pick is written to this one fixed file, replacing the previous one.
        val cropOutputPath = File(AppConstants.baseDirPath, "widgetEditTempBg.png").absolutePath
        // The crop is fixed to the widget's width and height and its aspect ratio; for example, a
        // 400x200 size forces a 2:1 crop output at 400x200.
        val picker = SystemMediaPicker.open(
            activity, PictureMimeType.ofImage()
        )
            .isCompress(true)
            .minimumCompressSize(300)
            .isEnableCrop(true)
            .cropImageWideHigh(
                size.width,
                size.height
            )
            .withAspectRatio(size.width, size.height)
            .compressSavePath(cropOutputPath)
        // The result goes through the view-result route only if the host activity implements Host
        // and the listener is a View with an id. Otherwise this binder receives it in onResult.
        if (activity is SystemMediaPicker.Host && actionListener is View && actionListener.id != View.NO_ID) {
            picker.forViewResult(
                actionListener, "widget_background", Bundle.EMPTY
            )
        } else {
            picker.forResult(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateCheckState(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Of the two selectable types, only the clicked index becomes checked and all others are
        // unchecked. Every option item also loses its overlay colour, so a custom-colour highlight
        // is cleared. For example, clicking index 3 in [option, option, bg, bg] checks index 3,
        // unchecks index 2 and clears both options.
        adapter.data.forEachIndexed { index, any ->
            when (any) {
                is WidgetBgAndStickerBgItem -> {
                    any.checkState = position == index
                }

                is ImageItem -> {
                    any.checkState = position == index
                }

                else -> {}
            }

            if (any is WidgetEditBgOptionItem) {
                any.topLayerColor = Color.TRANSPARENT
            }
        }
        // Check marks can change at any index, so the whole list is rebound.
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = R.layout.aw_bg_select_item

    override fun onCancel() {

    }

    /**
     * A null result becomes an empty list, so the listener is called on every non-cancelled pick,
     * with the same key and empty bundle as the view-result route.
     */
    override fun onResult(result: MutableList<LocalMedia>?) {
        actionListener.onMediaPickerResult(
            "widget_background",
            Bundle.EMPTY,
            result ?: emptyList()
        )
    }
}
