/*
 * Defines the 2x2 S01 shortcut widget style and the routine that fills the content of the S01, S02
 * and S03 styles. bindShortcuts first sets the content background, then walks the given icon view
 * ids in order. The id at index i is paired with appItem i of the config. On the edit page it
 * marks which icon is selected, then loads each icon's foreground image off the main thread and
 * sets it. Icons are fetched one after another, because each load is awaited before the next
 * starts. The binder itself only picks layouts by page type and supplies its own icon ids.
 */
package com.umeng.analytics.util.X0

import com.umeng.analytics.util.widget.BaseWidgetBinder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AbstractWidgetStyleHolder
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.aw.AwShortcutItem
import cn.yq.days.model.aw.AwTemplateConfByShortcut
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 类描述: 样式2x2\S01
 */
class Shortcut2x2Style01Binder(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = Shortcut2x2Style01Binder::class.java.simpleName
    /**
     * Only two ids are listed, so only appItem0 and appItem1 of the config are ever shown by this
     * style.
     */
    private val iconViewIds = listOf(R.id.aw_style_2x2_s_01_iv_a, R.id.aw_style_2x2_s_01_iv_b,
     )

    /**
     * Shared by Shortcut2x2Style01Binder, Shortcut2x2Style02Binder and Shortcut2x2Style03Binder.
     * Each passes its own icon id list, in binding order.
     */
    companion object {
        /**
         * 绑定背景与快捷图标（S01/S02/S03 共用）
         */
        suspend fun bindShortcuts(view: View, item: AwTemplateConfByShortcut, viewIds: List<Int>, pageType: AwPageType) {
            val context = view.context
            val bgView = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            val bgImgUrl = item.bgImgUrl
            DebugLog.info("WidgetStyleHolderBy2x2S01", "bindViewForMy_1(),item.bgIsTrans=" + item.bgIsTrans + ",bgUrl=" + bgImgUrl)
            // The stored sizeStyle value is converted to an AwWidgetSize and passed to
            // setContentBg2, together with sh_2x2_s_01_bg_content, the picture item and the
            // preview flag.
            val size = AwWidgetSize.fromDbValue(item.sizeStyle)
            BaseWidgetBinder.setContentBg2(context, item.bgIsTrans, bgView, item.bgImgUrl, R.drawable.sh_2x2_s_01_bg_content, size,
                AwPicItem.findByItemId(item.awPicItemId), item.tempPreviewFlag)
            // At most min(viewIds.size, 6) icons are bound. Shortcut2x2Style01Binder passes two ids, so
            // only appItem0 and appItem1 are read.
            val count = viewIds.size
            var index = 0
            // 最多绑定 6 个快捷图标
            while (index < count && index < 6) {
                // The else branch only makes the when exhaustive, because the loop bound keeps
                // index within 0..5.
                val shortcut: AwShortcutItem? = when (index) {
                    0 -> item.appItem0
                    1 -> item.appItem1
                    2 -> item.appItem2
                    3 -> item.appItem3
                    4 -> item.appItem4
                    5 -> item.appItem5
                    else -> null
                }
                // A null shortcut leaves the icon view as the layout or a previous bind left it,
                // and no selection background is set for it.
                if (shortcut != null) {
                    val iconView = view.findViewById<ImageView>(viewIds[index])
                    // resourceName is used only in the log messages below.
                    val resourceName = AppConstants.context.resources.getResourceName(iconView.id)
                    // 编辑页中，图标父布局的第 2 个子 View 显示选中/未选中背景
                    if (pageType == AwPageType.WIDGET_EDIT && !item.tempPreviewFlag) {
                        // The safe casts mean that a parent which is not a ViewGroup, or a second
                        // child which is not an ImageView, quietly skips the background update.
                        val group = iconView.parent as? ViewGroup
                        if (group != null && group.childCount >= 2) {
                            val iconBgView = group.getChildAt(1) as? ImageView
                            val selectedViewId = item.tempSelectedViewId
                            // A tempSelectedViewId of 0 means nothing is selected, so every icon
                            // gets the normal background. For example, if iv_b is selected, iv_a
                            // gets the normal background and iv_b gets the selected one.
                            if (selectedViewId != 0) {
                                DebugLog.info("WidgetStyleHolderBy2x2S01", "bindViewForMy_2(),selectViewIdStr="
                                        + AppConstants.context.resources.getResourceName(selectedViewId)
                                        + ",curViewIdStr=" + resourceName)
                                if (iconView.id == selectedViewId) {
                                    iconBgView?.setBackgroundResource(R.drawable.aw_short_icon_bg_selected)
                                    DebugLog.info("WidgetStyleHolderBy2x2S01", "bindViewForMy_3(),相等，curViewIdStr=$resourceName")
                                } else {
                                    DebugLog.info("WidgetStyleHolderBy2x2S01", "bindViewForMy_4(),不等，curViewIdStr=$resourceName")
                                    iconBgView?.setBackgroundResource(R.drawable.aw_short_icon_bg_normal)
                                }
                            } else {
                                DebugLog.info("WidgetStyleHolderBy2x2S01", "bindViewForMy_5(),selectViewId=0")
                                iconBgView?.setBackgroundResource(R.drawable.aw_short_icon_bg_normal)
                            }
                        }
                    }
                    val iconFgUrl = shortcut.iconFgUrl
                    if (!iconFgUrl.isNullOrEmpty()) {
                        DebugLog.info("WidgetStyleHolderBy2x2S01", "bindViewForMy_6(),fgUrl=$iconFgUrl")
                        // Glide's submit().get() blocks, so it runs on Dispatchers.IO. withContext
                        // then resumes in the caller's context, where setImageBitmap runs. Any
                        // exception during the load becomes null.
                        val bitmap = withContext(Dispatchers.IO) {
                            try {
                                GlideApp.with(context).asBitmap().load(iconFgUrl)
                                    .transform(RoundedCorners(AbstractWidgetStyleHolder.FACTORY.getCornerRadius())).submit().get()
                            } catch (e: Exception) {
                                null
                            }
                        }
                        // On a failed load, the icon view keeps whatever image it already had.
                        if (bitmap != null) {
                            iconView.setImageBitmap(bitmap)
                        }
                    }
                }
                index++
            }
        }
    }

    /**
     * The view type comes from WidgetStyleType.STYLE_2X2_S_01, which marks items of this style
     * apart from those of other styles.
     */
    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_S_01.viewType
    }

    override val layoutId: Int get() {
        // The edit page uses an S01-specific holder layout. Every other page uses the pub holder
        // layout that S02 and S03 also use.
        return if(pageType == AwPageType.WIDGET_EDIT){
            R.layout.layout_style_2x2_s01_holder
        }else{
            R.layout.layout_style_2x2_pub_holder_my
        }
    }

    /**
     * This content layout must contain aw_widget_pub_content_bg and both ids in iconViewIds,
     * because bindShortcuts looks each one up and uses it without a null check.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_s01
    }

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // If asConfByShortcut returns no shortcut config for the entity, nothing is bound.
        asConfByShortcut(entity)?.let {
            Shortcut2x2Style01Binder.bindShortcuts(view, it, iconViewIds, pageType)
        }
    }

    /**
     * Returns the same icon id list that bindContent passes to bindShortcuts().
     */
    fun getIconViewIds(): List<Int> {
        return iconViewIds
    }
}
