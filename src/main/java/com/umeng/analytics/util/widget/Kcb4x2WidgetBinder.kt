/*
 * Renders a 4x2 home-screen widget that lists today's class periods from one course table.
 * bindContent turns the entity into a course-table config and passes it to convertBackground,
 * which first fills the text and rows through convertView and then sets the background image.
 * convertView reads the table name and today's rows on Dispatchers.IO, fills the header, and
 * inflates one child row per period into the LinearLayout. When no rows are found it shows the
 * fgiv view instead. loadCourseItems in the companion does the blocking queries in order: the
 * table, the current teaching week, the weekday, that day's time intervals, and the course for
 * each interval.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.db.KcbCourseDao
import cn.yq.days.db.KcbCourseTableDao
import cn.yq.days.db.KcbCourseTimeIntervalDao
import cn.yq.days.model.aw.AwTemplateConfByKCB
import cn.yq.days.model.kcb.KcbQueryItemInfo
import cn.yq.days.model.kcb.KcbWeek

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.kj.core.ext.dpInt

import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DebugLog

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * - [pt] 页面类型
 * - [awSize] 显示尺寸
 */
class Kcb4x2WidgetBinder(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    override val itemViewType: Int get() = WidgetStyleType.STYLE_4X2_K_01.viewType

    override fun getContentLayoutId(): Int = R.layout.layout_style_4x2_k01_app

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // asConfByKCB can yield null, and then nothing on the view is changed.
        asConfByKCB(entity)?.also { conf ->
            convertBackground(view, conf)
        }
    }

    /**
     * The data step runs before the background step. An early return inside convertView, when the
     * table id is not positive, still falls through to loading the background.
     */
    suspend fun convertBackground(view: View, conf: AwTemplateConfByKCB) {

        //1. 加载数据显示
        convertView(view, conf)

        //2. 加载背景图片
        //2.1 处理挂件背景
        val bgImgUrl = conf.bgImgUrl
        val bgIv = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
        BaseWidgetBinder.setContentBg2(
            view.context,
            conf.bgIsTrans,
            bgIv,
            bgImgUrl,
            R.drawable.sh_4x2_k_01_bg_content,
            AwWidgetSize.fromDbValue(conf.sizeStyle),
            AwPicItem.findByItemId(conf.awPicItemId),
            conf.tempPreviewFlag
        )

    }

    /**
     * Runs on the caller's dispatcher and switches to Dispatchers.IO only for the database reads,
     * so every view change happens back on the calling context.
     */
    suspend fun convertView(view: View, conf: AwTemplateConfByKCB) {
        //此处加载的是课程表的数据,根据ID查询
        val kcbTableId = conf.getKcbReferTableId()
        // A table id of zero or below means no table is bound. The method returns before touching
        // any view, so the header, list and placeholder stay as they were.
        if (kcbTableId<=0){
            DebugLog.error(className,"convertView_start(),kcbTableId=${kcbTableId}")
            return
        }

        DebugLog.debug(className,"convertView_start(),kcbTableId=${kcbTableId}")

        val nowTime = System.currentTimeMillis()
        //顶部文本显示数据
        var tv = view.findViewById<TextView>(R.id.layout_widget_4x2_k_01_kcb_week)
        // The weekday label is set before the table lookup, so it shows even when the table is
        // missing.
        tv.text = DateUtil.getChineseWeekday(nowTime)

        val kcbTable = withContext(Dispatchers.IO) {
            KcbCourseTableDao.get().getKcbCourseTable(kcbTableId)
        }

        tv = view.findViewById<TextView>(R.id.layout_widget_4x2_k_01_kcb_title)
        // kcbTable is null when the id has no row. The title then becomes empty, and
        // loadCourseItems, which reads the table again, returns no rows.
        tv.text = kcbTable?.name
        val textColor = conf.textColor
        // A value of 0 means no custom colour, so the layout's own colours stay. As a result,
        // fully transparent black (0x00000000) can never be applied.
        if (textColor != 0) {
            view.findViewById<TextView>(R.id.layout_widget_4x2_k_01_kcb_week).setTextColor(textColor)
            view.findViewById<TextView>(R.id.layout_widget_4x2_k_01_kcb_title).setTextColor(textColor)
        }

        //查询数据
        val dataResult = withContext(Dispatchers.IO) {
            val result = mutableListOf<KcbQueryItemInfo>()

            // Any exception from the queries is caught and logged, leaving result empty so that
            // the placeholder is shown rather than the binding failing.
            try {
                val temp = loadCourseItems(kcbTableId)
                if (temp.isNotEmpty()) {
                    result.addAll(temp)
                }
            } catch (ex: Exception) {
                DebugLog.error(TAG3, "convertView(),数据准备出错~")
            }

            return@withContext result
        }

        val mLayout =
            view.findViewById<LinearLayout>(R.id.layout_widget_4x2_k_01_layout)
        val fgiv = view.findViewById<View>(R.id.layout_widget_4x2_k_01_fgiv)
        // fgiv and the list swap visibility: with rows present the list is shown, with none fgiv
        // is shown. INVISIBLE, rather than GONE, keeps the space of the hidden view in the layout.
        if (dataResult.isNotEmpty()) {
            fgiv.visibility = View.INVISIBLE
            mLayout.visibility = View.VISIBLE
        } else {
            fgiv.visibility = View.VISIBLE
            mLayout.visibility = View.INVISIBLE
        }

        // Each row is inflated with a null parent, so its root layout params are dropped and
        // replaced by lp below: full width and 33dp tall. For example, 5 periods add 165dp of
        // rows.
        for (data in dataResult) {
            //1. 遍历添加内容
            val contentView = LayoutInflater.from(AppConstants.context)
                .inflate(R.layout.layout_style_4x2_k01_child, null)
            //1.1 节点时间
            tv =  contentView.findViewById(R.id.item_4x2_k01_node_time_tv)
            tv.text = data.nodeIndexDesc
            if (textColor != 0) tv.setTextColor(textColor)
            //1.2 课程节点名称
            val timeItem = data.timeInterval
            // timeInterval and kc are nullable. When either is null, the matching TextViews keep
            // the text and colour from the child layout.
            if (timeItem != null) {
                tv =  contentView.findViewById(R.id.item_4x2_k01_node_title_tv)
                tv.text = timeItem.descByIndex()
                if (textColor != 0) tv.setTextColor(textColor)
            }

            //1.3 课程信息
            val kc = data.kc
            // loadCourseItems leaves kc unset when the referenced course id is not found, so such
            // a period shows only its time and index texts.
            if (kc != null) {
                //1.3.1 课程名称
                tv =  contentView.findViewById(R.id.item_4x2_k01_kc_title_tv)
                tv.text =kc.name
                if (textColor != 0) tv.setTextColor(textColor)
                //1.3.2 老师
                tv =  contentView.findViewById(R.id.item_4x2_k01_teacher_tv)
                tv.text = kc.teacher.toString()
                if (textColor != 0) tv.setTextColor(textColor)
                //1.3.3 教室
                tv =  contentView.findViewById(R.id.item_4x2_k01_room_tv)
                tv.text =kc.room.toString()
                if (textColor != 0) tv.setTextColor(textColor)
            }

            //分割线颜色
            val sepLineTv = contentView.findViewById<TextView>(R.id.item_4x2_k01_sep_line_tv)
            // The separator is a TextView used as a line, so the text colour is applied as its
            // background colour.
            if (textColor != 0) sepLineTv.setBackgroundColor(textColor)

            //添加item视图到容器
            val lp =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 33F.dpInt)
            mLayout.addView(contentView, lp)
        }

        //重新测量和布局
        val widthMeasure =
            View.MeasureSpec.makeMeasureSpec(mLayout.getMeasuredWidth(), View.MeasureSpec.EXACTLY)
        val heightMeasure = View.MeasureSpec.makeMeasureSpec(
            mLayout.getMeasuredHeight(), View.MeasureSpec.EXACTLY
        )
        // Measures the container again at its current measured size with EXACTLY specs and lays it
        // out at its current bounds. The newly added children get sizes and positions straight
        // away, while the container's own size stays the same.
        mLayout.measure(widthMeasure, heightMeasure)
        mLayout.layout(
            mLayout.left,
            mLayout.top,
            mLayout.right,
            mLayout.bottom
        )

        DebugLog.debug(className,"convertView_end(),kcbTableId=${kcbTableId},dataResult.size=${dataResult.size},mLayout.measuredHeight=${mLayout.measuredHeight}")
    }

    companion object {

        /**
         * 加载数据源<br/>
         * - [kcbTableId] 课程表ID
         */
        fun loadCourseItems(kcbTableId: Long) :List<KcbQueryItemInfo> {
            // Makes blocking database calls, and convertView runs it inside
            // withContext(Dispatchers.IO). Every early exit returns an empty list, which
            // convertView shows as the placeholder.
            val result = mutableListOf<KcbQueryItemInfo>()
            val kcbTable = KcbCourseTableDao.get().getKcbCourseTable(kcbTableId)
            if (kcbTable == null) {
                DebugLog.error(TAG3, "startLoadData(),kcbTable is null")
                return result
            }

            DebugLog.debug(TAG3, "startLoadData_1(),kcbTable.name=${kcbTable.name}")

            //查询当前时间点的课程表信息，首先确定是属于第几周
            val weekIndex = KcbWeek.getWeekIndexByTime(
                kcbTable.schoolStartDate,
                kcbTable.totalWeekCount,
                System.currentTimeMillis()
            )
            // A negative week index is treated as having no current week, so an empty list is
            // returned.
            if (weekIndex < 0) {
                DebugLog.error(TAG3, "startLoadData(),weekIndex=$weekIndex")
                return result
            }

            //查询当天的课程信息
            val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            // dayOfWeek uses Calendar's numbering, Sunday = 1 through Saturday = 7, and is passed
            // to the DAO unchanged, so a Wednesday query uses 4.
            DebugLog.debug(TAG3, "startLoadData_2(),weekIndex=$weekIndex,dayOfWeek=$dayOfWeek")

            // The rows keep the order in which the DAO returns the intervals, and the widget lists
            // them top to bottom in that order.
            val kcbTimeIntervalLst = KcbCourseTimeIntervalDao.get()
                .getTimeIntervalLstByParam3(
                    weekIndex,
                    dayOfWeek,
                    kcbTableId,
                )
            if (kcbTimeIntervalLst.isEmpty()) {
                DebugLog.error(TAG3, "startLoadData(),kcbTimeIntervalLst is empty")
                return result
            }

            // One row is added per interval whether or not its course exists. The course lookup
            // runs once per interval, so a day with 6 intervals makes 6 course queries.
            for (item in kcbTimeIntervalLst) {
                val queryItemInfo = KcbQueryItemInfo()
                queryItemInfo.timeInterval = item
                val kc = KcbCourseDao.get().getById(item.referCourseRrId)
                if (kc != null) {
                    queryItemInfo.kc = kc
                }
                queryItemInfo.nodeIndexDesc = item.descByTime(kcbTable)
                result.add(queryItemInfo)
            }

            DebugLog.debug(TAG3, "startLoadData_3(),result.size=${result.size}")
            return result
        }

        /**
         * Used for logs from the companion's static context, where the instance's className is not
         * available.
         */
        private val TAG3: String = Kcb4x2WidgetBinder::class.java.simpleName
    }
}
