/*
 * Shows a remind event's target-day text, a repeat icon and a reminder label in a layout with two
 * alternative rows, a normal row and an end-day row. displayByRemindEvent chooses which row is
 * visible and fills it from the RemindEvent. notifyWidgetColor tints the icons and text of both
 * rows at once, so the two calls can come in any order and a row shown later already has the
 * color. The view can be rebound repeatedly, because every branch sets the visibility of both row
 * roots.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import cn.yq.days.databinding.LayoutEventTargetRepeatBinding
import cn.yq.days.model.RemindEvent
import com.umeng.analytics.util.ext.getTargetDayText

class EventTargetRepeatV @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle) {
    /**
     * Inflated without a parent, so the XML root's layout params are not applied; the init block
     * supplies full width and wrap-content height instead.
     */
    private val mBinding: LayoutEventTargetRepeatBinding = LayoutEventTargetRepeatBinding.inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * With isDayOnly true, the normal row shows only the text from getTargetDayText(0). Otherwise
     * the end-day row is used only when hasEndDay() is true and targetDayShowType is 1. In either
     * row the repeat icon shows for any non-zero repeatCycle, and the remind label and icon show
     * for any non-zero remindType.
     */
    fun displayByRemindEvent(mRemindEvent: RemindEvent, isDayOnly: Boolean = false) {
        if (isDayOnly) {

            val daysAgoCount = mRemindEvent.getTargetDayText(0)
            mBinding.eventTargetDayTv.text = daysAgoCount

            mBinding.eventNormalLayout.visibility = View.VISIBLE
            mBinding.eventHasEndRootLayout.visibility = View.GONE

            mBinding.eventRepeatIv.visibility = View.GONE
            mBinding.eventRemindTv.visibility = View.GONE
            mBinding.eventRemindIv.visibility = View.GONE

            // Returning here keeps the repeat and remind checks below from showing those views
            // again.
            return
        }

        val daysAgoStr: String = mRemindEvent.getTargetDayText()
        val isEndDayEnable: Boolean = mRemindEvent.hasEndDay() && mRemindEvent.targetDayShowType == 1
        val remindType: Int = mRemindEvent.remindType
        val remindTypeStr: String = mRemindEvent.remindTypeStr
        val repeatCycle: Int = mRemindEvent.repeatCycle

        if (isEndDayEnable) {
            mBinding.eventNormalLayout.visibility = View.GONE
            mBinding.eventHasEndRootLayout.visibility = View.VISIBLE
            if (repeatCycle == 0) {
                mBinding.eventHasEndRepeatIv.visibility = View.GONE
            } else {
                mBinding.eventHasEndRepeatIv.visibility = View.VISIBLE
            }
            mBinding.eventHasEndTargetDayTv.text = daysAgoStr
            if (remindType == 0) {
                mBinding.eventHasEndRemindTv.visibility = View.GONE
                mBinding.eventHasEndRemindIv.visibility = View.GONE
            } else {
                mBinding.eventHasEndRemindTv.visibility = View.VISIBLE
                mBinding.eventHasEndRemindIv.visibility = View.VISIBLE
                mBinding.eventHasEndRemindTv.text = remindTypeStr
            }
        } else {
            mBinding.eventNormalLayout.visibility = View.VISIBLE
            mBinding.eventHasEndRootLayout.visibility = View.GONE
            if (mRemindEvent.repeatCycle == 0) {
                mBinding.eventRepeatIv.visibility = View.GONE
            } else {
                mBinding.eventRepeatIv.visibility = View.VISIBLE
            }
            mBinding.eventTargetDayTv.text = daysAgoStr
            if (remindType == 0) {
                mBinding.eventRemindTv.visibility = View.GONE
                mBinding.eventRemindIv.visibility = View.GONE
            } else {
                mBinding.eventRemindTv.visibility = View.VISIBLE
                mBinding.eventRemindIv.visibility = View.VISIBLE
                mBinding.eventRemindTv.text = remindTypeStr
            }
        }
    }

    fun notifyWidgetColor(@ColorInt color: Int) {
        mBinding.eventRepeatIv.setColorFilter(color)
        mBinding.eventTargetDayTv.setTextColor(color)
        mBinding.eventRemindTv.setTextColor(color)
        mBinding.eventRemindIv.setColorFilter(color)

        mBinding.eventHasEndRepeatIv.setColorFilter(color)
        mBinding.eventHasEndTargetDayTv.setTextColor(color)
        mBinding.eventHasEndRemindTv.setTextColor(color)
        mBinding.eventHasEndRemindIv.setColorFilter(color)
    }
}
