/*
 * Turns widget style items into preview images for a list adapter. For each item, a size-specific
 * wrapper layout is inflated and the subclass's content layout is added to it. The subclass binds
 * data into that tree, which is then measured, laid out and drawn into an ARGB_8888 bitmap shown
 * in the holder's image view. The page type and size fixed at construction choose both the holder
 * layout and the wrapper, so one provider serves one combination. convert clears a preview flag on
 * known template types, then renders on mainScope and writes the bitmap back when it is ready. A
 * companion helper loads a rounded widget background off the main thread, and the asConfBy helpers
 * give subclasses a typed template from either a specific template or a generic AwWidgetConfig.
 */
package com.umeng.analytics.util.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AbstractWidgetStyleHolder
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.aw.AwTemplateConfByCX
import cn.yq.days.model.aw.AwTemplateConfByClockIn
import cn.yq.days.model.aw.AwTemplateConfByJZ
import cn.yq.days.model.aw.AwTemplateConfByKCB
import cn.yq.days.model.aw.AwTemplateConfByMS
import cn.yq.days.model.aw.AwTemplateConfByMatter
import cn.yq.days.model.aw.AwTemplateConfByMood
import cn.yq.days.model.aw.AwTemplateConfByQrCode
import cn.yq.days.model.aw.AwTemplateConfByRL
import cn.yq.days.model.aw.AwTemplateConfByShortcut
import cn.yq.days.model.aw.AwTemplateConfByTimeClock
import cn.yq.days.model.aw.AwTemplateConfByX
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DeviceInfo
import com.umeng.analytics.util.s0.AwShortcutLayouts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 挂件样式列表项的视图基类。
 * 包含 2X2 尺寸、4X2 尺寸。
 */
abstract class BaseWidgetBinder<T>(val pageType: AwPageType, val awSize: AwWidgetSize) : BaseItemProvider<T>(), NetWordRequest {
    
    companion object {
        
        /**
         * Picks the first matching background source in this order: transparent flag, picture
         * item, non-empty local path, then drawable resource. Each branch builds a bitmap of the
         * factory's widget size, rounded by the factory corner radius, on Dispatchers.IO, and then
         * sets it on the view back in the caller's context. Any exception from loading or decoding
         * is logged and swallowed; if it happens before setImageBitmap, the view keeps its
         * previous image.
         */
        suspend fun setContentBg2(context: Context, bgIsTrans: Boolean, view: ImageView,
                                  localBgPath: String?, @DrawableRes bgResId: Int,
                                  awSize: AwWidgetSize, item: AwPicItem? = null, pageTypeCreateAW: Boolean) {
            
            // Size comes from the style holder factory for this widget size, not from the
            // ImageView's own measured size.
            val imgW = AbstractWidgetStyleHolder.FACTORY.getWidgetWidth(awSize)
            val imgH = AbstractWidgetStyleHolder.FACTORY.getWidgetHeight(awSize)
            
            val roundRadius = AbstractWidgetStyleHolder.FACTORY.getCornerRadius().toFloat()
            //透明占位图片
            val transBgResId =
                if (awSize === AwWidgetSize.SMALL) R.drawable.ic_aw_2x2_bg_trans else R.drawable.ic_aw_4x2_bg_trans
            
            // The log line records the chosen inputs, so the later numbered log calls show which
            // branch ran.
            DebugLog.info(TAG,
                    "setContentBg(),bgIsTrans=$bgIsTrans,bgUrl=$localBgPath,awSize=${awSize.name},imgW=$imgW,imgH=$imgH,roundRadius=$roundRadius")
            
            try {
                
                // A transparent background takes priority over every other source, even when item
                // or localBgPath is also set.
                if (bgIsTrans) {
                    DebugLog.info(TAG, "setContentBg_1()")
                    
                    val saveBgBitmap = withContext(Dispatchers.IO) {
                        // On the create-widget page the block yields null, which clears the
                        // ImageView instead of drawing the transparent placeholder.
                        if (pageTypeCreateAW) {
                            return@withContext null
                        }
                        DeviceInfo.createRoundedBitmapFromResource(transBgResId, imgW, imgH, roundRadius)
                    }
                    
                    view.setImageBitmap(saveBgBitmap)
                    return
                }
                
                if (item != null) {
                    
                    val saveBgBitmap = withContext(Dispatchers.IO) {
                        // submit(imgW, imgH).get() blocks until Glide finishes, which is why it
                        // stays inside the IO context. centerCrop fills the full size before the
                        // corners are rounded with the radius truncated to Int, for example 12.7
                        // becomes 12.
                        val tempBitmap = GlideApp.with(context).asBitmap()
                                .load(item.resId)
                                .centerCrop()
                                .transform(RoundedCorners(roundRadius.toInt()))
                                .submit(imgW, imgH).get()
                        
                        if (tempBitmap != null) {
                            // The rounded bitmap is also handed to saveBitmapToFile2 under a key
                            // built from size name and item id, such as C_SMALL_12 for a SMALL
                            // widget with item 12.
                            DeviceInfo.saveBitmapToFile2(TAG, tempBitmap, "C_${awSize.name}_${item.itemId}")
                        }
                        tempBitmap
                    }
                    
                    view.setImageBitmap(saveBgBitmap)
                    return
                }
                
                if (!localBgPath.isNullOrEmpty()) {
                    DebugLog.info(TAG, "setContentBg_3a()")
                    // The local file is cropped by Glide, and its corners are rounded afterwards
                    // by toRoundCorner rather than by a Glide transform.
                    val saveBgBitmap = withContext(Dispatchers.IO) {
                        val originalBitmap =
                                GlideApp.with(context).asBitmap().load(localBgPath).centerCrop()
                                        .submit(imgW, imgH).get()
                        DeviceInfo.toRoundCorner(originalBitmap, roundRadius)
                    }
                    
                    // If rounding yields null, the caller's drawable resource is used as the
                    // fallback rather than the transparent placeholder.
                    if (saveBgBitmap != null) {
                        
                        DebugLog.info(TAG, "setContentBg_3b()")
                        
                        view.setImageBitmap(saveBgBitmap)
                        return
                    }
                    
                    DebugLog.info(TAG, "setContentBg_3c()")
                    
                    val saveBg3cBitmap = withContext(Dispatchers.IO) {
                        DeviceInfo.createRoundedBitmapFromResource(bgResId, imgW, imgH, roundRadius)
                    }
                    
                    view.setImageBitmap(saveBg3cBitmap)
                    return
                    
                } else if (bgResId == 0 || bgResId == R.mipmap.ic_widget_guide_2x2 || bgResId == R.mipmap.ic_widget_guide_4x2) {
                    
                    // Reached only with no local path. A zero id or either guide image is replaced
                    // by the rounded transparent placeholder of the current size.
                    DebugLog.info(TAG, "setContentBg_2a()")
                    
                    //切换为圆角矩形占位图片
                    val saveBg2aBitmap = withContext(Dispatchers.IO) {
                        DeviceInfo.createRoundedBitmapFromResource(transBgResId, imgW, imgH, roundRadius)
                    }
                    
                    view.setImageBitmap(saveBg2aBitmap)
                    
                } else {
                    
                    DebugLog.info(TAG, "setContentBg_2b()")
                    
                    val saveBg2aBitmap = withContext(Dispatchers.IO) {
                        DeviceInfo.createRoundedBitmapFromResource(bgResId, imgW, imgH, roundRadius)
                    }
                    
                    // Unlike the other branches, a null bitmap here leaves the view's current
                    // image unchanged rather than clearing it.
                    if (saveBg2aBitmap != null) {
                        view.setImageBitmap(saveBg2aBitmap)
                    }
                }
                
            } catch (e: Exception) {
                DebugLog.error(TAG, "errMsg=${e.message}")
            }
        }
        
        private const val TAG = "WidgetStyleHolderBase"
    }
    
    /**
     * Runtime simple name of the concrete subclass, used as the log tag while rendering.
     */
    val className = this.javaClass.simpleName
    
    /**
     * As an expression without else, this when must cover every AwPageType value, so a new page
     * type needs a branch here and in convert.
     */
    override val layoutId: Int get() {
        
        return when (pageType) {
            AwPageType.WIDGET_MY -> {
                if (awSize == AwWidgetSize.SMALL) R.layout.layout_style_2x2_pub_holder_my else R.layout.layout_style_4x2_pub_holder_my
            }
            
            AwPageType.WIDGET_EDIT -> {
                if (awSize == AwWidgetSize.SMALL) R.layout.layout_style_2x2_pub_holder_edit else R.layout.layout_style_4x2_pub_holder_edit
            }
        }
    }
    
    /**
     * Inflated by renderToBitmap and added to the wrapper at full widget size.
     */
    abstract fun getContentLayoutId(): Int
    
    /**
     * 初始化布局视图数据
     * @param view 视图
     * @param item 数据模型
     */
    abstract suspend fun bindContent(view: View, item: T)

    /**
     * 将内容布局绘制为位图
     */
    suspend fun renderToBitmap(item: T): Bitmap? {
        // The wrapper layout matches the widget size, e.g. the 2x2 child layout for SMALL.
        val layoutRes =
            if (awSize == AwWidgetSize.SMALL) R.layout.layout_style_2x2_pub_holder_child else R.layout.layout_style_4x2_pub_holder_child
        
        // Both trees are inflated without a parent and never attached to a window; they exist only
        // to be drawn into the bitmap.
        val childView = LayoutInflater.from(context).inflate(layoutRes, null) as ViewGroup

        val contentView = LayoutInflater.from(context).inflate(getContentLayoutId(), null)
        
        // Pixel size here comes from dimension resources, not from the factory used by
        // setContentBg2, so the two may differ.
        val w2 =
            if (awSize == AwWidgetSize.SMALL) context.resources.getDimensionPixelSize(R.dimen.aw_2x2_widget_width) else context.resources.getDimensionPixelSize(
                R.dimen.aw_4x2_widget_width
            )
        val h2 =
            if (awSize == AwWidgetSize.SMALL) context.resources.getDimensionPixelSize(R.dimen.aw_2x2_widget_height) else context.resources.getDimensionPixelSize(
                R.dimen.aw_4x2_widget_height
            )
        
        val lp = LinearLayout.LayoutParams(w2, h2)
        
        childView.addView(contentView, lp)

        // 关键：必须 measure 才能 draw
        childView.measure(
            View.MeasureSpec.makeMeasureSpec(w2, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h2, View.MeasureSpec.EXACTLY)
        )
        // The first pass fixes the bitmap size: EXACTLY specs make the measured size equal w2×h2,
        // e.g. 300×150 px if the dimens resolve to that.
        childView.layout(0, 0, childView.measuredWidth, childView.measuredHeight)
        
        DebugLog.info(className, "viewToBitmap_1(),width=${childView.measuredWidth},height=${childView.measuredHeight}")
        
        // Allocated before binding, so changes made by bindContent never resize the bitmap.
        val bitmap = Bitmap.createBitmap(childView.measuredWidth, childView.measuredHeight, Bitmap.Config.ARGB_8888)
        
        try {
            DebugLog.info(className, "viewToBitmap_2(),draw before")
            // bindContent receives the wrapper rather than the bare content view, so subclasses
            // find their views through it. A failure is logged, and the partly bound tree is still
            // drawn.
            bindContent(childView,item)
            
            try {
                DebugLog.info(className, "viewToBitmap_3(),draw after")
            } catch (e: Exception) {
                DebugLog.error(className, "viewToBitmap_err(),errMsg=${e.message}")
            }
        } catch (e: Exception) {
            DebugLog.error(className, "viewToBitmap_err(),errMsg=${e.message}")
        }

        // Measured and laid out again because binding can change text, images or visibility, and
        // draw uses the latest layout.
        childView.measure(
                View.MeasureSpec.makeMeasureSpec(w2, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h2, View.MeasureSpec.EXACTLY)
        )
        childView.layout(0, 0, childView.measuredWidth, childView.measuredHeight)

        // draw paints straight into the bitmap. No path in this method returns null, but
        // exceptions from inflating or measuring propagate to the caller.
        val canvas = Canvas(bitmap)
        childView.draw(canvas)
        
        return bitmap
    }
    
    /**
     * Final, so every subclass shares this flow: reset the flag, then render on mainScope.
     */
    final override fun convert(helper: BaseViewHolder, item: T) {
        
        // Each listed template type has tempPreviewFlag set to false before rendering. Types not
        // listed are left as they are.
        if (item is AwTemplateConfByX) {
            item.tempPreviewFlag = false
        } else if (item is AwTemplateConfByShortcut) {
            item.tempPreviewFlag = false
        } else if (item is AwTemplateConfByQrCode) {
            item.tempPreviewFlag = false
        } else if (item is AwTemplateConfByKCB) {
            item.tempPreviewFlag = false
        } else if (item is AwTemplateConfByMatter) {
            item.tempPreviewFlag = false
        } else if (item is AwTemplateConfByRL) {
            item.tempPreviewFlag = false
        } else if (item is AwTemplateConfByCX) {
            item.tempPreviewFlag = false
        } else if (item is AwTemplateConfByJZ) {
            item.tempPreviewFlag = false
        } else if (item is AwTemplateConfByClockIn) {
            item.tempPreviewFlag = false
        } else if (item is AwTemplateConfByMood) {
            item.tempPreviewFlag = false
        } else if (item is AwTemplateConfByTimeClock) {
            item.tempPreviewFlag = false
        } else if (item is AwTemplateConfByMS) {
            item.tempPreviewFlag = false
        }

        when (pageType) {
            AwPageType.WIDGET_MY -> {
                // Rendering runs on mainScope, and the holder's image is set only when a non-null
                // bitmap comes back and the holder is still bound to this item.
                helper.itemView.setTag(R.id.tmp_include_child_iv, item)
                mainScope.launch {
                    val bitmap = renderToBitmap(item)
                    // Identity comparison with the tag detects recycling. If the holder was
                    // rebound to another item while this render ran, that later bind owns the
                    // image, and this result is dropped.
                    if (helper.itemView.getTag(R.id.tmp_include_child_iv) !== item) return@launch
                    bitmap?.let { helper.setImageBitmap(R.id.tmp_include_child_iv, it) }
                }
            }

            AwPageType.WIDGET_EDIT -> {

                // This branch does not check the holder's tag, so the image is set whenever
                // rendering finishes.
                mainScope.launch {
                    val bitmap = renderToBitmap(item)
                    bitmap?.let {
                        helper.setImageBitmap(R.id.tmp_include_child_iv, it)

                        if (item is AwTemplateConfByShortcut) {
                            // For shortcut templates, each shortcut image view id for this size is
                            // looked up after the bitmap is shown. getViewOrNull skips ids that
                            // are absent from this holder's layout.
                            val tempList = AwShortcutLayouts.getViewIds2(awSize)
                            tempList.let { existList ->

                                existList.forEach {
                                    helper.getViewOrNull<ImageView>(it)?.let { subImgView ->
                                        subImgView.background = null
                                        subImgView.setImageBitmap(null)
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }
    
    /**
     * Detaching a holder cancels mainScope, which stops any render still running in it before its
     * bitmap is set.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        mainScope.cancel()
    }

    /**
     * Each asConfBy helper returns the item itself when it already has the target type. It
     * converts a generic AwWidgetConfig through the matching to method, and returns null for
     * anything else.
     */
    fun asConfByMatter(item: T): AwTemplateConfByMatter? {
        return if (item is AwTemplateConfByMatter) item
        else if (item is AwWidgetConfig)  item.toConfByMatter()
        else null
    }

    fun asConfByX(item: T): AwTemplateConfByX? {
        return if (item is AwTemplateConfByX) item
        else if (item is AwWidgetConfig)  item.toConfByX()
        else null
    }

    /**
     * The shortcut conversion is named toConfByS rather than following the long type name.
     */
    fun asConfByShortcut(item: T): AwTemplateConfByShortcut? {
        return if (item is AwTemplateConfByShortcut) item
        else if (item is AwWidgetConfig)  item.toConfByS()
        else null
    }

    fun asConfByKCB(item: T): AwTemplateConfByKCB? {
        return if (item is AwTemplateConfByKCB) item
        else if (item is AwWidgetConfig)  item.toConfByKCB()
        else null
    }

    fun asConfByQrCode(item: T): AwTemplateConfByQrCode? {
        return if (item is AwTemplateConfByQrCode) item
        else if (item is AwWidgetConfig)  item.toConfByQrCode()
        else null
    }

    fun asConfByRL(item: T): AwTemplateConfByRL? {
        return if (item is AwTemplateConfByRL) item
        else if (item is AwWidgetConfig)  item.toConfByRL()
        else null
    }

    fun asConfByJZ(item: T): AwTemplateConfByJZ? {
        return if (item is AwTemplateConfByJZ) item
        else if (item is AwWidgetConfig)  item.toConfByJZ()
        else null
    }

    fun asConfByCX(item: T): AwTemplateConfByCX? {
        return if (item is AwTemplateConfByCX) item
        else if (item is AwWidgetConfig)  item.toConfByCX()
        else null
    }

    fun asConfByClockIn(item: T): AwTemplateConfByClockIn? {
        return if (item is AwTemplateConfByClockIn) item
        else if (item is AwWidgetConfig)  item.toConfByClockIn()
        else null
    }

    fun asConfByMood(item: T): AwTemplateConfByMood? {
        return if (item is AwTemplateConfByMood) item
        else if (item is AwWidgetConfig)  item.toConfByMood()
        else null
    }

    fun asConfByTimeClock(item: T): AwTemplateConfByTimeClock? {
        return if (item is AwTemplateConfByTimeClock) item
        else if (item is AwWidgetConfig)  item.toConfByTimeClock()
        else null
    }

    /**
     * Callers must handle null, which comes back whenever the item is neither the typed template
     * nor an AwWidgetConfig.
     */
    fun asConfByMS(item: T): AwTemplateConfByMS? {
        return if (item is AwTemplateConfByMS) item
        else if (item is AwWidgetConfig)  item.toConfByMS()
        else null
    }
}
