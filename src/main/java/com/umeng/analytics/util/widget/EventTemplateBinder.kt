/*
 * Fills one grid cell with an event template: its title, target-day text, author and status text,
 * a template image sized from the screen width, and a check box or an "already added" note. Each
 * bind converts the template into an event once, and the target-day and status texts come from
 * that event. The constructor's style value chooses which of two sets of default images is used. A
 * map owned by the binder is shared by every bound cell and filled by a listener whenever a
 * template's image finishes loading.
 */
package com.umeng.analytics.util.widget

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.EventTemplate

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.ext.getStatusText
import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog

import kotlin.math.roundToInt

/**
 * A style of 0 selects the "a" default images, and any other value selects the "b" set.
 */
class EventTemplateBinder(val style: Int): QuickItemBinder<EventTemplate>() {

    private val tag = EventTemplateBinder::class.java.simpleName

    private val screenWidth = ScreenUtils.getScreenWidth()
    private val minItemHeight = (60f).dpInt

    /**
     * This map is keyed by template tid, and its value is always an empty string. Only
     * TemplateImageListener writes to it, and all cells of one binder instance write to the same
     * map.
     */
    private val shownTids = mutableMapOf<String, String>()

    override fun getLayoutId(): Int {
        return R.layout.item_event_template_gridview
    }

    override fun convert(holder: BaseViewHolder, data: EventTemplate) {

        val e = data.toRemindEvent()

        val titleTv = holder.getView<TextView>(R.id.item_evt_title)
        val title = data.title
        titleTv.text = title
        // Both branches set a size because cells are recycled. Without the 13dip branch, a reused
        // cell would keep the 9dip size left by a long title.
        if (StringHelper.displayLength(title) > 10) {
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        }else {
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
        holder.setText(R.id.item_evt_target_day, e.getTargetDayText(e.targetDayShowType))
        // A template with no user shows "未知" in place of the "来自@nickname" text.
        data.user?.let { holder.setText(R.id.item_evt_author, "来自@${it.nickName}") }
            ?: holder.setText(R.id.item_evt_author, "未知")
        holder.setText(R.id.item_evt_differ_day_count_tips, e.getStatusText())


        // 展示类型 2 为小图
        val img = if (data.tmpShowType == 2) {
            data.smallImg
        }else {
            data.bigImg
        }

        val imageView = holder.getView<ImageView>(R.id.item_evt_template_iv)

        // The same resource serves as the error, placeholder and fallback drawable for the Glide
        // request below.
        var dpDefault: Int = 0
        // For example, on a 1080px-wide screen at density 3, 60dp is 180px, so the height is (1080
        // - 180) / 2 = 450px.
        var itemHeight: Int = (screenWidth - minItemHeight) / 2
        if (data.tmpShowType == 2) {
            if (style == 0) {
                dpDefault = R.mipmap.item_template_a_small
            }else {
                dpDefault = R.mipmap.item_template_b_small
            }
        }else {
            if (style == 0) {
                dpDefault = R.mipmap.item_template_a_big
            }else {
                dpDefault = R.mipmap.item_template_b_big
            }
            // Big images use a 150:267 width-to-height ratio. Continuing the example, 450 * 267 /
            // 150 gives a height of 801px.
            itemHeight = (itemHeight * 267f / 150).roundToInt()
        }
        DebugLog.debug(tag, "convert(),itemHeight=$itemHeight")
        // A width of -1 is MATCH_PARENT, so only the height is fixed in pixels.
        MyViewUtils.setLayoutParamsByPX(imageView, -1, itemHeight)

        GlideApp.with(AppConstants.context)
            .load(img)
            .error(dpDefault)
            .placeholder(dpDefault)
            .fallback(dpDefault)
            .addListener(TemplateImageListener(data, shownTids))
            .into(imageView)


        val checkBox = holder.getView<ImageView>(R.id.item_evt_status_check_box)
        // This branch must run after the status text is set earlier, because it overwrites that
        // text for templates already added.
        if (data.tmpIsAddToDB) {
            checkBox.setImageResource(R.mipmap.item_template_un_checked)
            checkBox.visibility = View.GONE
            holder.setText(R.id.item_evt_differ_day_count_tips, "已添加该事件")
        }else {
            checkBox.setImageResource(if (data.tmpChecked) R.mipmap.item_template_checked else R.mipmap.item_template_un_checked)
            checkBox.visibility = View.VISIBLE
        }


    }

    private class TemplateImageListener(val template: EventTemplate, val tidMap: MutableMap<String, String>) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide go on and show the error drawable.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Templates with a null tid are not recorded, and a repeated tid only overwrites the
            // same entry.
            template.tid?.let { tidMap.put(it, "") }
            return false
        }
    }


}
