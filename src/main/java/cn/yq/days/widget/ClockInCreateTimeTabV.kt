/*
 * A rounded two-option tab that switches between weekly and monthly clock-in cycles. Tapping a
 * radio button or assigning choiceCycleMode both end in onCheckedChanged, which stores the mode
 * and notifies the listener. The listener is dropped on ON_DESTROY, once this view is registered
 * as a lifecycle observer.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import cn.yq.days.databinding.LayoutClockInCreateTimeBinding
import cn.yq.days.model.ClockInCycleMode

import com.kj.core.ext.dp

class ClockInCreateTimeTabV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RadioGroup.OnCheckedChangeListener, LifecycleObserver {

    private val mBinding = LayoutClockInCreateTimeBinding.inflate(LayoutInflater.from(context))

    var mOnClockInCreateTimeTabChangeListener: OnClockInCreateTimeTabChangeListener? = null

    /**
     * The initial WEEK is assigned without running the setter, so the radio group's first checked
     * button comes from the layout.
     */
    var choiceCycleMode = ClockInCycleMode.WEEK
        set(value) {
            field = value
            if (field == ClockInCycleMode.WEEK) {
                mBinding.timeModeRg.check(mBinding.timeModeWeek.id)
            } else {
                mBinding.timeModeRg.check(mBinding.timeModeMonth.id)
            }
        }

    init {
        addView(mBinding.root, LayoutParams(-1, -1))
        mBinding.timeModeRg.setOnCheckedChangeListener(this)
        this.background = GradientDrawable().apply {
            setColor(Color.parseColor("#ECECEC"))
            cornerRadius = 7f.dp
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun handOnDestroy() {
        mOnClockInCreateTimeTabChangeListener = null
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val mode = if (checkedId == mBinding.timeModeWeek.id) {
            ClockInCycleMode.WEEK
        } else {
            ClockInCycleMode.MONTH
        }
        // Re-enters the setter, whose check call targets the button that is already checked;
        // RadioGroup ignores that, so the loop ends here. Any id other than the week button,
        // including -1 from a cleared group, maps to MONTH.
        choiceCycleMode = mode
        mOnClockInCreateTimeTabChangeListener?.onClockCycleChanged(mode)
    }
}
