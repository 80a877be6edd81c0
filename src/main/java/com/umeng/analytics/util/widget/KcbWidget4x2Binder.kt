/*
 * Fills a 4x2 course-table app widget view from a course-table template config. bindContent
 * converts the entity to that config and, only when that yields one, calls loadBackground, which
 * binds the courses first and then sets the content background. bindCourses reads the table name
 * and the course items on the IO dispatcher. Back on the calling context, it shows either the
 * course strip or the empty view, toggles the previous/next arrows and inflates one card per
 * course, with styles cycling through three looks. It then forces a measure and layout of the
 * strip.
 */
package com.umeng.analytics.util.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.db.KcbCourseTableDao
import cn.yq.days.model.aw.AwTemplateConfByKCB
import cn.yq.days.model.kcb.KcbQueryItemInfo

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DebugLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 课程表4x2ITEM
 */
class KcbWidget4x2Binder(pt: AwPageType,awSize: AwWidgetSize): BaseWidgetBinder<MultiItemEntity>(pt,awSize) {

    override val itemViewType: Int get() = WidgetStyleType.STYLE_4X2_K_02.viewType

    override fun getContentLayoutId(): Int = R.layout.layout_style_4x2_k02_app

    override suspend fun bindContent(
        view: View,
        entity: MultiItemEntity
    ) {
        // Entities that do not convert to a course-table config are left unbound.
        asConfByKCB(entity)?.apply {
            loadBackground(view,this)
        }
    }

    /**
     * Courses are bound before the background call, so the background helper runs only after both
     * IO reads in bindCourses have finished.
     */
    suspend fun loadBackground(view: View, conf: AwTemplateConfByKCB) {
        bindCourses(view,conf)
        val bgImgUrl = conf.bgImgUrl
        val bgIv = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
        // The shared helper receives the transparency flag, the image URL, the size decoded from
        // the stored sizeStyle value, the picture item looked up by id and the preview flag, with
        // sh_4x2_k_02_bg_content passed alongside them.
        BaseWidgetBinder.setContentBg2(
            view.context,
            conf.bgIsTrans,
            bgIv,
            bgImgUrl,
            R.drawable.sh_4x2_k_02_bg_content,
            AwWidgetSize.fromDbValue(conf.sizeStyle),
            AwPicItem.findByItemId(conf.awPicItemId),
            conf.tempPreviewFlag
        )
    }

    suspend fun bindCourses(view: View,conf: AwTemplateConfByKCB) {
        val kcbTableId = conf.getKcbReferTableId()
        // A table id of zero or below means no table is referenced. The method logs and returns
        // before touching any view, so the week, title and course cards keep whatever they showed
        // before.
        if (kcbTableId<=0){
            DebugLog.error(className,"convertView_start(),kcbTableId=${kcbTableId}")
            return
        }
        DebugLog.info(className,"convertView_start(),kcbTableId=${kcbTableId}")
        val current = System.currentTimeMillis()
        val mWeekTv = view.findViewById<TextView>(R.id.layout_widget_4x2_k_02_kcb_week)
        // The weekday comes from the current clock time, not from the table.
        mWeekTv.text = DateUtil.getChineseWeekday(current)
        // The table is read on the IO dispatcher. A deleted table leaves the title empty.
        val kcbTable = withContext(Dispatchers.IO){ KcbCourseTableDao.get().getKcbCourseTable(kcbTableId)}
        val mTitleTv = view.findViewById<TextView>(R.id.layout_widget_4x2_k_02_kcb_title)
        mTitleTv.text = kcbTable?.name
        val textColor = conf.textColor
        // A textColor of 0 means no override, so the layout's own colours stay. The same check
        // guards every text view below.
        if (textColor != 0) {
            mWeekTv.setTextColor(textColor)
            mTitleTv.setTextColor(textColor)
        }

        val dataResult = withContext(Dispatchers.IO){
            val dataList = mutableListOf<KcbQueryItemInfo>()
            val queryItemInfoList = Kcb4x2WidgetBinder.loadCourseItems(kcbTableId)
            // A null result and an empty result from loadCourseItems both end as an empty list, so
            // later code never handles null.
            if (queryItemInfoList !=null && queryItemInfoList.isNotEmpty()){
                dataList.addAll(queryItemInfoList)
            }
            dataList
        }

        val mLayout = view.findViewById<LinearLayout>(R.id.layout_widget_4x2_k_02_layout)
        var emptyView = view.findViewById<View>(R.id.layout_widget_4x2_k_02_fgiv)

        // INVISIBLE rather than GONE keeps the space of both views reserved while one of them is
        // hidden.
        if (dataResult.isNotEmpty()){
            emptyView.visibility = View.INVISIBLE
            mLayout.visibility = View.VISIBLE
        }else{
            emptyView.visibility = View.VISIBLE
            mLayout.visibility = View.INVISIBLE
        }
        // The arrows show only with more than three courses. For example, 4 courses show them and
        // 3 hide them.
        val navVisibility = if (dataResult.size>3) View.VISIBLE else View.INVISIBLE
        val preView = view.findViewById<View>(R.id.layout_widget_4x2_k_02_pre)
        val nextView = view.findViewById<View>(R.id.layout_widget_4x2_k_02_next)
        preView.visibility = navVisibility
        nextView.visibility = navVisibility

        // The two lists are indexed together by itemIndex % 3, so each must hold at least three
        // entries.
        val bgResList = listOf(R.drawable.ic_4x2_k02_item_bg_yellow,R.drawable.ic_4x2_k02_item_bg_blue,R.drawable.ic_4x2_k02_item_bg_green)
        val fgResList = listOf(R.drawable.ic_4x2_k02_item_fg_blue,R.drawable.ic_4x2_k02_item_fg_zhi,R.drawable.ic_4x2_k02_item_fg_green)
        var itemIndex = 0
        // Old cards are cleared first, so rebinding the same view does not stack duplicate cards.
        mLayout.removeAllViews()
        dataResult.forEach {
            // The style cycles per card. The fifth course (itemIndex 4) gets 4 % 3 = 1, which
            // picks the blue background and the zhi title image.
            val childIndex = itemIndex %3
            // The card is inflated with the app context and no parent. Its size comes from the
            // LayoutParams given when it is added.
            val childView = LayoutInflater.from(AppConstants.context).inflate(R.layout.layout_style_4x2_k02_app_child,null)
            val bgIv = childView.findViewById<ImageView?>(R.id.item_4x2_k02_bg_iv)
            bgIv?.setImageResource(bgResList[childIndex])
            val fgIv = childView.findViewById<ImageView?>(R.id.item_4x2_k02_kc_title_bg_iv)
            fgIv?.setImageResource(fgResList[childIndex])

            itemIndex++
            val indexTv = childView.findViewById<TextView>(R.id.item_4x2_k02_node_time_tv)
            indexTv.text = it.nodeIndexDesc
            if (textColor != 0) indexTv.setTextColor(textColor)

            val nodeTimeTv = childView.findViewById<TextView>(R.id.item_4x2_k02_node_title_tv)
            // Without a time interval, this text view keeps the text from the inflated layout.
            it.timeInterval?.apply {
                nodeTimeTv.text = this.descByIndex()
                if (textColor != 0) nodeTimeTv.setTextColor(textColor)
            }

            //课程
            it.kc?.apply {
                val courseTitle = childView.findViewById<TextView>(R.id.item_4x2_k02_kc_title_tv)
                courseTitle.text = this.name
                if (textColor != 0) courseTitle.setTextColor(textColor)

                val teacherTv = childView.findViewById<TextView>(R.id.item_4x2_k02_teacher_tv)
                teacherTv.text = this.teacher.toString()
                if (textColor != 0) teacherTv.setTextColor(textColor)

                val roomTv = childView.findViewById<TextView>(R.id.item_4x2_k02_room_tv)
                roomTv.text = this.room.toString()
                if (textColor != 0) roomTv.setTextColor(textColor)
            }
            // Each card is 106 dp wide and takes the strip's current height.
            mLayout.addView(childView, LinearLayout.LayoutParams(106f.dpInt, mLayout.height))
        }

        // 测量
        mLayout.measure(
            View.MeasureSpec.makeMeasureSpec(mLayout.measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(mLayout.measuredHeight, View.MeasureSpec.EXACTLY)
        )

        // 布局
        mLayout.layout(mLayout.left, mLayout.top, mLayout.right, mLayout.bottom)
        // Logs the course count and the strip's measured height after the forced measure and
        // layout.
        DebugLog.info(className,"convertView_end(),kcbTableId=${kcbTableId},dataResult.size=${dataResult.size},mLayout.measuredHeight=${mLayout.measuredHeight}")
    }
}
