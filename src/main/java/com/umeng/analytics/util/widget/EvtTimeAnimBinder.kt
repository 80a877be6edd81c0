/*
 * Shows each event-time animation option as a list row: it builds a fresh text view of the chosen
 * animation kind, styles it, and puts it alone in the row's rounded container. A black stroke
 * marks the checked item, and a flag icon marks any non-default animation. The binder keeps a map
 * from each text view's hash-code string to the countdown timer that drives it. On every bind,
 * convert first cancels the timers of the container's old children, then removes those children,
 * adds the new view and starts its timer, so no timer outlives its view.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.dm.AnimType
import cn.yq.days.model.EvtTimeAnimMode

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundRelativeLayout
import com.hanks.htextview.evaporate.EvaporateTextView
import com.hanks.htextview.fall.FallTextView
import com.hanks.htextview.rainbow.RainbowTextView
import com.hanks.htextview.scale.ScaleTextView
import com.umeng.analytics.util.timer.ClockCountDownTimer
import com.umeng.analytics.util.widget2.DebugLog

class EvtTimeAnimBinder : QuickItemBinder<EvtTimeAnimMode>() {
    private val tag = EvtTimeAnimBinder::class.java.simpleName

    private fun startAnimTimer4(view: TextView) {
        DebugLog.info(tag, "startAnimTimer()")
        // A new timer is stored under the view's key, so any old timer under that key is cancelled
        // first rather than overwritten while it still runs.
        cancelAnimTimer(view)
        view.bringToFront()
        //设置定时器
        val timer = ClockCountDownTimer(millisInFuture = 24 * 60 * 60 * 1000, countDownInterval = 1000, view)
        timer.start()
        val hashcode = view.hashCode().toString()
        timers[hashcode] = timer
    }

    /**
     * Owned by this binder instance; an entry lives from startAnimTimer4 until cancelAnimTimer
     * removes it.
     */
    private val timers = mutableMapOf<String, ClockCountDownTimer>()

    /**
     * A view with no entry, such as a freshly built one, is a no-op.
     */
    private fun cancelAnimTimer(view: View) {
        val hashcode = view.hashCode().toString()
        timers[hashcode]?.let {
            it.stop3()
            it.cancel()
            timers.remove(hashcode)
        }
    }


    override fun convert(holder: BaseViewHolder, data: EvtTimeAnimMode) {
        // The flag is shown for every type except DEFAULT.
        holder.setVisible(R.id.item_anim_type_flag_iv, (data.animType != AnimType.DEFAULT))
        //文本容器
        val timeTxtContainer = holder.getView<RoundRelativeLayout>(R.id.item_anim_type_layout)
        if (data.checked) {
            timeTxtContainer.setStrokeColor(Color.BLACK)
        } else {
            timeTxtContainer.setStrokeColor(Color.TRANSPARENT)
        }
        //文本视图
        val txtView: TextView = when (data.animType) {
            AnimType.EVAPORATE -> EvaporateTextView(timeTxtContainer.context)
            AnimType.FALL -> FallTextView(timeTxtContainer.context)
            AnimType.SCALE -> ScaleTextView(timeTxtContainer.context)
            AnimType.RAINBOW -> RainbowTextView(timeTxtContainer.context)
            else -> TextView(timeTxtContainer.context)
        }
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        txtView.setTextColor(Color.BLACK)
        txtView.gravity = android.view.Gravity.CENTER
        txtView.paint?.isFakeBoldText = true
        // Old children's timers are stopped and the children removed, so a recycled holder holds
        // only the new text view.
        for (i in 0 until timeTxtContainer.childCount) cancelAnimTimer(timeTxtContainer.getChildAt(i))
        timeTxtContainer.removeAllViews()
        // MATCH_PARENT on both axes makes the text view fill the rounded container.
        timeTxtContainer.addView(txtView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        //时间动画
        startAnimTimer4(txtView)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_evt_time_anim
    }
}
