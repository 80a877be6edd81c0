/*
 * Shows one event's detail inside a frame: a title, a main countdown text, repeat info and a
 * remark, all coloured black or white from the background setting. attachRemindEvent must run
 * first, because it stores the event and the setting and caches the day and year-month-day texts.
 * display() from EventDetailDisplayUI then refreshes each area through the notify methods. Tapping
 * the main text cycles the show style D → DHMS → YMD → D, writes the new style back to the event
 * and tells the listener. In DHMS mode a weakly held runnable redraws the text every second while
 * the view is visible.
 */
package cn.yq.days.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.databinding.LayoutEventDetailDisplayModel2Binding
import cn.yq.days.dm.DateShowStyle
import cn.yq.days.model.DifferDateDirection
import cn.yq.days.model.EventBackgroundSettingInfo
import cn.yq.days.model.RemindEvent

import com.kj.core.ext.dpInt
import com.umeng.analytics.util.notch.StringHelper

import java.lang.ref.WeakReference
import com.umeng.analytics.util.ext.getTitleWithStatus

class EventDetailDisplayModel2 @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), EventDetailDisplayUI {
    companion object {
        val TAG: String = EventDetailDisplayModel2::class.java.name

        /**
         * Converted from dp to integer pixels once, when the companion object is first loaded.
         */
        val boxWidthB = 184f.dpInt

        val boxHeightB = 326f.dpInt
    }
    private val mBinding: LayoutEventDetailDisplayModel2Binding
    private lateinit var backGroundSettingModel: EventBackgroundSettingInfo
    private lateinit var mRemindEvent: RemindEvent
    // Cached by attachRemindEvent; onClick compares this with differByYMDTipMsg to decide whether
    // YMD can be shown.
    private var differByDTipMsg = ""

    private var differByYMDTipMsg = ""

    // Set from the event's stored style in notifyMasterTv and advanced by onClick;
    // handMasterDisplay draws according to it.
    private var countDownType :DateShowStyle= DateShowStyle.D
    // Lazy single instance, so the same object is posted and removed each time; removeCallbacks
    // only cancels that identical runnable.
    private val mRunnable: UpdateRunnableByHMS2 by lazy { UpdateRunnableByHMS2(WeakReference(this)) }
    var mOnEventDetailDisplayViewEventListener: OnEventDetailDisplayViewEventListener? = null

    init {
        // Inflated without a parent, then added with MATCH_PARENT so the layout fills this frame.
        mBinding = LayoutEventDetailDisplayModel2Binding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // Both taps go to this view's onClick, which branches on which view was clicked.
        mBinding.eventMasterDayTv.setOnClickListener(this)
        mBinding.eventMarkTv.setOnClickListener(this)
    }

    // Redraws the title and main text for countDownType; it reads lateinit fields, so
    // attachRemindEvent must have run first.
    private fun handMasterDisplay() {
        //event_title_tv
        val titleMsg = mRemindEvent.getTitleWithStatus(countDownType)
        mBinding.eventTitleTv.text = titleMsg
        // Titles whose display length is over 24 shrink from 17sp to 13sp.
        if (StringHelper.displayLength(titleMsg) > 24) {
            mBinding.eventTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else {
            mBinding.eventTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        }
        // Cancels any pending tick first, so leaving DHMS stops the updates and re-entering it
        // does not start a second loop.
        removeCallbacks(mRunnable)
        //设置显示模式
        when (countDownType) {
            DateShowStyle.D -> {
                mBinding.eventMasterDayTv.setText(differByDTipMsg)
                mBinding.eventMasterDayTv.setTextSize(49f)
            }
            DateShowStyle.DHMS -> {
                notifyMasterHMS()
                postDelayed(mRunnable, 1000)
            }
            DateShowStyle.YMD -> {
                mBinding.eventMasterDayTv.setText(differByYMDTipMsg)
                // A YMD text containing the year character "年" gets 31sp, and a shorter day-only
                // text gets 41sp.
                val textSize = if (differByYMDTipMsg.contains("年")) 31f else 41f
                mBinding.eventMasterDayTv.setTextSize(textSize)
            }
        }
    }

    // Holds the view weakly so a pending post does not keep it alive; the loop ends once the view
    // is collected or not visible, and only handMasterDisplay starts it again.
    class UpdateRunnableByHMS2(
        private val wrModel1: WeakReference<EventDetailDisplayModel2>
    ) : Runnable {
        override fun run() {
            val model = wrModel1.get()
            if (model != null && model.isVisible) {
                model.notifyMasterHMS()
                // Removing before re-posting keeps at most one pending copy of this runnable.
                model.removeCallbacks(this)
                model.postDelayed(this, 1000)
            }
        }
    }

    // Reads the event's DHMS text on every tick and sizes it from the day count before "天". For
    // example, "120天…" parses 120, which is over 99, so it gets 20sp; "5天…" keeps 21sp. A prefix
    // that is not a number throws, the exception is caught, and the size stays 21sp.
    private fun notifyMasterHMS() {
        val hmsTimeMsg = mRemindEvent.differByDHMS.tipMsg
        var textSize = 21f
        try {
            if (hmsTimeMsg!!.contains("天")) {
                val differByDStr = hmsTimeMsg.substring(0, hmsTimeMsg.indexOf("天"))
                val dayInt = differByDStr.toInt()
                if (dayInt > 99) {
                    textSize = 20f
                }
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

        mBinding.eventMasterDayTv.setText(hmsTimeMsg!!)
        mBinding.eventMasterDayTv.setTextSize(textSize)
    }

    /*** 统一控制背景色 */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun notifyTextColor() {
        // Only the exact value "BLACK" selects black text with the white remark background; any
        // other value gives white text with the black remark background.
        if (backGroundSettingModel.textColor == "BLACK") {
            mBinding.eventTitleTv.setTextColor(Color.BLACK)
            mBinding.eventMasterDayTv.setTextColor(Color.BLACK)
            mBinding.eventTargetRepeatV.notifyWidgetColor(Color.BLACK)
            mBinding.eventMarkTv.setTextColor(Color.BLACK)
            mBinding.eventMarkTv.background =
                resources.getDrawable(R.drawable.sh_remark_bg_white_b, null)
        } else {
            mBinding.eventTitleTv.setTextColor(Color.WHITE)
            mBinding.eventMasterDayTv.setTextColor(Color.WHITE)
            mBinding.eventTargetRepeatV.notifyWidgetColor(Color.WHITE)
            mBinding.eventMarkTv.setTextColor(Color.WHITE)
            mBinding.eventMarkTv.background =
                resources.getDrawable(R.drawable.sh_remark_bg_black_b, null)
        }
    }

    // Replaces the setting and redraws every area so the text colours follow the new setting.
    override fun applyResetSettingModel(resetSettingInfo: EventBackgroundSettingInfo) {
        backGroundSettingModel = resetSettingInfo
        //主动显示是为了，刷新文字颜色
        display()
    }

    override fun attachRemindEvent(
        mRemindEvent: RemindEvent,
        backGroundSettingModel: EventBackgroundSettingInfo, isReset: Boolean
    ) {
        AppConstants.checkRunOnMainThread("attachRemindEvent_2(),请不要在子线程执行UI更新操作~")
        this.mRemindEvent = mRemindEvent
        this.backGroundSettingModel = backGroundSettingModel
        //提前缓存下显示信息
        differByDTipMsg = mRemindEvent.differByD.tipMsg
        differByYMDTipMsg = mRemindEvent.differByYMD.tipMsg

    }

    /*** 主天数显示区域 */
    override fun notifyMasterTv() {
        AppConstants.checkRunOnMainThread("notifyMasterTv_2(),请不要在子线程执行UI更新操作~")
        // Events with direction gong are forced to style D, and onClick ignores taps on them, so
        // they always stay in D.
        if (mRemindEvent.endDayInfo.direction == DifferDateDirection.gong) {
            mRemindEvent.dateShowStyle = DateShowStyle.D.value
        }
        countDownType = DateShowStyle.fromValue(mRemindEvent.dateShowStyle)
        // The main text view gets the event before handMasterDisplay sets its text and size.
        mBinding.eventMasterDayTv.attachRemindEvent(mRemindEvent)
        handMasterDisplay()
    }

    /*** 日期重复数据显示 */
    override fun notifyRepeatUI() {
        AppConstants.checkRunOnMainThread("notifyRepeatUI_2(),请不要在子线程执行UI更新操作~")
        mBinding.eventTargetRepeatV.displayByRemindEvent(mRemindEvent)
    }

    override fun notifyRemindUI() {
    }

    /*** 备注显示区域 */
    override fun notifyRemarkUI(remarkMsg: String?) {
        if (remarkMsg.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the remark's space in the layout.
            mBinding.eventMarkTv.setVisibility(View.INVISIBLE)
        } else {
            mBinding.eventMarkTv.setVisibility(View.VISIBLE)
            mBinding.eventMarkTv.text = remarkMsg
        }
    }

    override fun notifyBGSettingModelUI() {
        AppConstants.checkRunOnMainThread("notifyBGSettingModelUI_2(),请不要在子线程执行UI更新操作~")
        notifyTextColor()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.eventMasterDayTv -> {
                if (mRemindEvent.endDayInfo.direction == DifferDateDirection.gong) {
                    return
                }
                // Stays null only for a style not handled below, in which case nothing changes.
                var tempCountType: DateShowStyle ?=null
                when (countDownType) {
                    //周期-日期
                    DateShowStyle.D -> {
                        tempCountType = DateShowStyle.DHMS
                    }
                    //时分秒-时间
                    DateShowStyle.DHMS -> {
                        //过期、公历，没有年月日，也就不会执行切换到年月日
                        tempCountType = if (differByDTipMsg == differByYMDTipMsg) {
                            DateShowStyle.D
                        } else {
                            DateShowStyle.YMD
                        }
                        // Stops the per-second tick on leaving DHMS; handMasterDisplay also
                        // removes it before redrawing.
                        removeCallbacks(mRunnable)
                    }
                    //年月日-周期
                    DateShowStyle.YMD -> {
                        tempCountType = DateShowStyle.D
                    }
                    else -> {
                    }
                }
                if (tempCountType != null) {
                    countDownType = tempCountType
                    // Written back to the event so that a later notifyMasterTv reads the same
                    // style again.
                    mRemindEvent.dateShowStyle = tempCountType.value
                    mOnEventDetailDisplayViewEventListener?.onMasterTvClick(countDownType)
                    val colorValue =
                        if (backGroundSettingModel.textColor == "BLACK") Color.BLACK else Color.WHITE
                    mBinding.eventMasterDayTv.attachRemindEvent(mRemindEvent, colorValue)
                    handMasterDisplay()
                }
            }
            mBinding.eventMarkTv -> {
                mOnEventDetailDisplayViewEventListener?.onRemarkClick()
            }
        }
    }
}
