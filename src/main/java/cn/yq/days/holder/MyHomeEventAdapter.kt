/*
 * Binds each RemindEvent to a home-screen cell, either a list row or, when styleMode is 2, a grid
 * tile. convert first picks text and icon colors from showMode (0 gives dark text, any other value
 * gives white). It then sets the size and background from styleMode and works out the day-count
 * text from the event's date style. For the DHMS style it may swap in an animated HTextView and
 * starts a one-second countdown timer. Timers are kept in timerMap, keyed by the hash of the view
 * they update, and are cancelled on every rebind before new ones start. showMode can change at
 * runtime through setNewTopShowMode2, but it only takes effect when rows are bound again.
 */
package cn.yq.days.holder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.dm.AnimType
import cn.yq.days.dm.DateShowStyle
import cn.yq.days.model.DifferDateDirection
import cn.yq.days.model.DifferDayResult
import cn.yq.days.model.RemindEvent
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hanks.htextview.base.HTextView
import com.hanks.htextview.evaporate.EvaporateTextView
import com.hanks.htextview.fall.FallTextView
import com.hanks.htextview.rainbow.RainbowTextView
import com.hanks.htextview.scale.ScaleTextView
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.timer.RemindCountDownTimer
import com.umeng.analytics.util.ext.getDayColor
import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 首页事件列表
 *
 */
class MyHomeEventAdapter(var showMode: Int = 0,
                         val styleMode: Int,
                         val layoutResId: Int) :
        BaseQuickAdapter<RemindEvent, BaseViewHolder>(layoutResId) {
    private val tag = MyHomeEventAdapter::class.java.simpleName

    /**
     * Holds one countdown timer per displaying view, keyed by that view's hashCode as a string.
     * startAnimTimer3 and cancelAnimTimer must build the key the same way, or old timers can't be
     * found and stopped.
     */
    private val timerMap = mutableMapOf<String, RemindCountDownTimer?>()

    companion object{
        // Lives in the companion, so one flag is shared by every adapter instance in the process;
        // getGuideFlag hands out this same object.
        private val guideShown = AtomicBoolean(false)
        fun getGuideFlag():AtomicBoolean{
            return guideShown
        }
    }

    //开始立即更新指定viewHolder的时间数字
    private fun startAnimTimer3(viewHolder: TextView, evt: RemindEvent) {
        DebugLog.info(tag, "startAnimTimer(),evt.title=${evt.title}")
        // 先取消上一个timer
        cancelAnimTimer(viewHolder)
        // Moves the view to the end of its parent's child order so it draws above any siblings in
        // the day-count container.
        viewHolder.bringToFront()
        //立即开始下一个周期的计时器
        val cycleMillisInFuture = 24 * 60 * 60 * 1000L    //单位：毫秒
        val countDownInterval = 1000L
        val newTimer = RemindCountDownTimer(cycleMillisInFuture, countDownInterval, viewHolder, evt)
        newTimer.start()
        val key = viewHolder.hashCode().toString()
        timerMap[key] = newTimer
    }

    //停止指定viewHolder的倒数定时器并从集合中移除
    private fun cancelAnimTimer(viewHolder: View) {
        val key = viewHolder.hashCode().toString()
        val timer = timerMap[key]
        if (timer != null) {
            // 停止并取消该计时器
            timer.stop2()
            timer.cancel()
            // Dropping the entry keeps the map from holding timers, and through them views, that
            // no longer run.
            val removeTimer = timerMap.remove(key)
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RemindEvent) {
        val rootLay = holder.getView<ViewGroup>(R.id.item_home_event_adapter_root_layout)                   //根容器布局
        val tipTv = holder.getView<TextView>(R.id.item_home_event_days_master_desc_tv)                 //左下提示
        // Holders are reused, so both branches set every color; clearing colorFilter undoes a
        // white tint left by an earlier showMode-1 bind.
        if (showMode == 0) {
            holder.setTextColor(R.id.item_home_event_title_tv, 0xFF000000.toInt())
            holder.setTextColor(R.id.item_home_event_days_master_tv, 0xFF000000.toInt()) //描述-例如：剩余10天
            holder.setTextColor(R.id.item_home_event_remind_tv, 0xFFA1A5AD.toInt())
            holder.setTextColor(R.id.item_home_event_target_day_tv, 0xFFA1A5AD.toInt())
            tipTv.setTextColor(0xFFA1A5AD.toInt())
            holder.getView<ImageView>(R.id.item_home_event_repeat_flag_iv).colorFilter = null
            holder.getView<ImageView>(R.id.item_home_event_remind_flag_iv).colorFilter = null
        } else {
            holder.setTextColor(R.id.item_home_event_title_tv, 0xFFFFFFFF.toInt())
            holder.setTextColor(R.id.item_home_event_days_master_tv, 0xFFFFFFFF.toInt()) //描述
            holder.setTextColor(R.id.item_home_event_remind_tv, 0xFFFFFFFF.toInt())
            holder.setTextColor(R.id.item_home_event_target_day_tv, 0xFFFFFFFF.toInt())
            tipTv.setTextColor(0xFFFFFFFF.toInt())
            holder.getView<ImageView>(R.id.item_home_event_repeat_flag_iv).setColorFilter(0xFFFFFFFF.toInt())
            holder.getView<ImageView>(R.id.item_home_event_remind_flag_iv).setColorFilter(0xFFFFFFFF.toInt())
        }
        val resources = AppConstants.context.resources
        val dateShowStyle = DateShowStyle.fromValue(item.dateShowStyle)
        if (styleMode == 2) { //网格
            // Grid tiles take half of (screen width − 90dp) and keep a 135:142 shape, e.g. 1080px
            // at density 3: (1080 − 270) / 2 = 405 wide, 405 × 142 / 135 = 426 high.
            val lstWidth = (ScreenUtils.getScreenWidth() - 90f.dpInt) / 2
            MyViewUtils.setLayoutParamsByPX(rootLay, lstWidth, (lstWidth * 142f / 135).toInt())
            //是否显示背景
            val bgResId = when (item.tempPos % 8) {
                1 -> R.drawable.sh_home_grid_1
                2 -> R.drawable.sh_home_grid_2
                3 -> R.drawable.sh_home_grid_3
                4 -> R.drawable.sh_home_grid_4
                5 -> R.drawable.sh_home_grid_5
                6 -> R.drawable.sh_home_grid_6
                7 -> R.drawable.sh_home_grid_7
                else -> R.drawable.sh_home_grid_8
            }
            if (showMode == 0) {
                val bg = resources.getDrawable(bgResId, null)
                rootLay.background = bg
                // setGone(id, false) shows the shadow only for the light theme with its colored
                // backgrounds.
                holder.setGone(R.id.item_home_event_shadow_iv, false)
            } else {
                rootLay.background = resources.getDrawable(R.drawable.sh_home_grid_0, null)
                holder.setGone(R.id.item_home_event_shadow_iv, true)
            }
            tipTv.visibility = View.GONE
        } else {
            if (showMode == 0) { //列表
                rootLay.background = resources.getDrawable(R.drawable.sh_home_item_bg, null)
            } else {
                rootLay.background = resources.getDrawable(R.drawable.sh_home_item_bg_b, null)
            }
            if (dateShowStyle == DateShowStyle.D) {
                // In list mode with the D style, the hint under the number is hidden on the event
                // day itself (differDayCount 0).
                tipTv.visibility = if (item.differDayCount == 0) View.GONE else View.VISIBLE
            } else {
                tipTv.visibility = View.GONE
            }
        }
        //转换后的标题标注
        val title = "" + item.getTitleWithStatus()
        val titleTV = holder.getView<TextView>(R.id.item_home_event_title_tv)
        titleTV.text = title
        if (styleMode == 2) {
            titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        } else {
            // List titles longer than 24 display units shrink from 15dp to 12dp; grid titles are
            // always 11dp.
            if (StringHelper.displayLength(title) > 24) { //标题、桌面长标题
                titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            } else {
                titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            }
        }
        // Each style reads its own precomputed difference, and any style other than DHMS and YMD
        // falls back to the plain day count.
        val tempDiffer: DifferDayResult = when (dateShowStyle) {
            DateShowStyle.DHMS -> item.differByDHMS
            DateShowStyle.YMD -> item.differByYMD
            else -> item.differByD
        }
        val daysMasterTV = holder.getView<TextView>(R.id.item_home_event_days_master_tv)
        // tipMsg 具体显示的时间值
        var tipMsg = tempDiffer.tipMsg!!
        if (tipMsg.isNotEmpty()) {
            // For the D style, every "天" is stripped unless the text is exactly "今天", so "10天"
            // becomes "10".
            if (dateShowStyle == DateShowStyle.D && !tipMsg.equals("今天", ignoreCase = true)) {
                // 去掉后面的天字
                tipMsg = tipMsg.replace("天", "") // 只显示天数
            }
        }

        // Sizes in dp: grid uses 11/15/21 for DHMS/YMD/other; list uses 13/15 and, for other
        // styles, 18 when the date is today or else 25.
        var textSize = 15  //字体大小
        if (styleMode == 2) { //首页-网格更改内容
            textSize = when (dateShowStyle) {
                DateShowStyle.DHMS -> 11
                DateShowStyle.YMD -> 15
                else -> 21
            }
            daysMasterTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
        } else { //首页-列表更改内容
            textSize = when (dateShowStyle) {
                DateShowStyle.DHMS -> 13
                DateShowStyle.YMD -> 15
                else ->
                    if (tempDiffer.direction == DifferDateDirection.now)  //今天
                        18
                    else 25
            }
            daysMasterTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
        }
        // In showMode 1 the number is always white. Otherwise its color comes from item.getDayColor().
        val dscColor = if (showMode == 1) {
            0xFFFFFFFF.toInt()
        } else {
            item.getDayColor()
        }
        val animType = AnimType.fromOrdinal(item.animationType)
        DebugLog.info(
            tag,
            "convert(),title=${item.title},styleMode=${styleMode},dateShowStyle=${dateShowStyle.name},animType=${animType.name},textSize=$textSize"
        )
        val context = daysMasterTV.context

        // Picks the view that shows the number. An animated type with DHMS builds a brand-new
        // HTextView on every bind; any other case reuses the layout's own TextView.
        val daysMasterTV2 = if (dateShowStyle != DateShowStyle.DHMS) {
            daysMasterTV  //天数
        } else when (animType) { //时分秒框架
            AnimType.EVAPORATE -> EvaporateTextView(context)
            AnimType.FALL      -> FallTextView(context)
            AnimType.SCALE     -> ScaleTextView(context)
            AnimType.RAINBOW   -> RainbowTextView(context)
            else               -> daysMasterTV //不带动画的文本
        }
        // For the reused TextView, this stops a timer left by the holder's previous event, which
        // would otherwise keep writing that event's time; a freshly built HTextView has no entry
        // yet.
        cancelAnimTimer(daysMasterTV2) //此处必须先取消TextView

        //daysMasterTVLay 动画显示主容器内容
        val daysMasterTVLay = holder.getView<ViewGroup>(R.id.item_home_event_days_master_layout)
        //先按播放时间类型，别名键取消内存timer，再移除动画框架，最后再设置参数再加入
        for (i in 0 until daysMasterTVLay.childCount) {
            val tempChild = daysMasterTVLay.getChildAt(i)
            if (tempChild is HTextView) {
                cancelAnimTimer(tempChild)
                daysMasterTVLay.removeView(tempChild)
            }
        }
        // Color, size and text go to whichever view was picked, so the static and animated paths
        // look alike.
        daysMasterTV2.setTextColor(dscColor)
        daysMasterTV2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
        daysMasterTV2.text = tipMsg
        if (daysMasterTV2 is HTextView) {    //换上动画框架
            val hTV = daysMasterTV2 as HTextView
            hTV.typeface = Typeface.DEFAULT_BOLD
            if (styleMode == 2) {
                hTV.gravity = Gravity.CENTER
                // Grid fills the container (-1 = MATCH_PARENT); list wraps its width (-2 =
                // WRAP_CONTENT) and hugs the right edge.
                daysMasterTVLay.addView(hTV, RelativeLayout.LayoutParams(-1, -1))
            } else {
                hTV.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                daysMasterTVLay.addView(hTV, FrameLayout.LayoutParams(-2, -1))
            }
            // The static TextView hides while an animated one shows, and the else branch makes it
            // visible again when a recycled holder returns to static text.
            daysMasterTV.visibility = View.GONE
        } else { //不带动画的文本
            daysMasterTV.visibility = View.VISIBLE
        }
        // DHMS always gets a per-second timer, even when the number is shown by the plain
        // TextView.
        if (dateShowStyle == DateShowStyle.DHMS) {
            //固定开启秒数计时器
            startAnimTimer3(daysMasterTV2, item)
        }
        // The repeat flag is hidden for non-repeating events (repeatCycle 0), and the remind block
        // is hidden when remindType is 0.
        holder.setGone(R.id.item_home_event_repeat_flag_iv, item.repeatCycle == 0)          //重复标记
        holder.setText(R.id.item_home_event_target_day_tv, item.getTargetDayText(0)) //转换后日期
        holder.setText(R.id.item_home_event_remind_tv, item.getRemindTypeStr()) //提醒样式标注
        val remindLay = holder.getView<View>(R.id.item_home_event_remind_layout)  //提醒样式容器
        remindLay.visibility = if (item.remindType == 0) View.GONE else View.VISIBLE
        // Grid tiles never touch the look-more layout, so its visibility there comes from the
        // layout file.
        if (styleMode != 2) { //首页-网格不支持个性化显示
            //提示类事件且未打开过时显示
            val showWhichLookMorePic =
                if (item.isTipsEvent && !MySharePrefUtil.isLookMoreStyleOpened()) {
                    // The stat event is sent only once per process, because guideShown is shared
                    // and never cleared here.
                    if (!guideShown.get()) {
                        FailStatReporter.addEvent("321_home", "321_home_dynamic_guide_view")
                        guideShown.set(true)
                    }
                    true
                } else false
            holder.getView<View>(R.id.item_home_event_look_more_style_layout).visibility =
                if (showWhichLookMorePic) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only stores the mode and triggers no refresh; rows already on screen keep their old colors
     * until they are bound again.
     */
    fun setNewTopShowMode2(showMode: Int,from:String){
        DebugLog.info(tag, "setNewTopShowMode(),showMode=${showMode},from=${from}")
        this.showMode = showMode
    }
}
