/*
 * Renders an event's main day text as one centered, bold child view. `attachRemindEvent` chooses
 * either a plain `TextView` or an animated `HTextView` subclass from the event's date style and
 * animation type, and replaces any earlier child. The setters act on that child afterwards and do
 * nothing before `attachRemindEvent` has run.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import cn.yq.days.dm.AnimType
import cn.yq.days.dm.DateShowStyle
import cn.yq.days.model.RemindEvent
import com.hanks.htextview.base.HTextView
import com.hanks.htextview.evaporate.EvaporateTextView
import com.hanks.htextview.fall.FallTextView
import com.hanks.htextview.rainbow.RainbowTextView
import com.hanks.htextview.scale.ScaleTextView

class EventDetailMasterDayV @JvmOverloads constructor(
    context: Context, a: AttributeSet? = null, d: Int = -1
) : FrameLayout(context, a, d) {

    /**
     * This stays null until `attachRemindEvent` runs, so `setText`, `setTextColor` and
     * `setTextSize` are silent no-ops until then.
     */
    private var masterTv: TextView? = null

    /**
     * flexibility 不为 null 时作为文字颜色
     */
    fun attachRemindEvent(
        mRemindEvent: RemindEvent,
        flexibility: Int? = null,
    ) {
        // Rebuilding clears the old child first, so the frame never holds more than one text view.
        if (masterTv != null) {
            removeAllViews()
        }
        masterTv = makeMasterTvByRemindEvent(mRemindEvent).also {
            if (flexibility != null) {
                it.setTextColor(flexibility)
            }
            it.gravity = Gravity.CENTER
            it.typeface = Typeface.DEFAULT_BOLD
            addView(it, LayoutParams(-1, -1))
        }


    }

    /**
     * `D` and `YMD` styles always get a plain `TextView`, whatever `animationType` is. Otherwise
     * `animationType` is compared with `AnimType` ordinals, so an event whose `animationType`
     * equals `FALL.ordinal` gets a `FallTextView`. Unmatched values fall back to a plain
     * `TextView`.
     */
    private fun makeMasterTvByRemindEvent(remindEvent: RemindEvent): TextView {
        val dateShowStyle = DateShowStyle.fromValue(remindEvent.dateShowStyle)
        return if (dateShowStyle == DateShowStyle.D || dateShowStyle == DateShowStyle.YMD) {
            TextView(context)
        } else {
            when (remindEvent.animationType) {
                AnimType.EVAPORATE.ordinal -> EvaporateTextView(context)
                AnimType.FALL.ordinal -> FallTextView(context)
                AnimType.SCALE.ordinal -> ScaleTextView(context)
                AnimType.RAINBOW.ordinal -> RainbowTextView(context)
                else -> TextView(context)
            }
        }
    }

    fun setText(text:String){
        masterTv?.let {
            // `HTextView` subclasses animate from their current text to the new text. A plain
            // `TextView` just replaces it.
            if (it is HTextView) {
                it.animateText(text)
            } else {
                it.setText(text)
            }
        }

    }

    fun setTextColor(color: Int) {
        masterTv?.setTextColor(color)
    }

    fun setTextSize(fl: Float) {
        // The single-argument `TextView.setTextSize` treats the value as sp.
        masterTv?.setTextSize(fl)
    }
}
