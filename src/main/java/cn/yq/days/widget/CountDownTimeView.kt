/*
 * Shows a live countdown to a target wall-clock time, redrawing once per second. attachTimeConfig
 * stores the target and starts the ticking. applyTimeChange formats the remaining time and posts
 * UpdateRunnable to run itself again a second later; the runnable reaches the view only through a
 * weak reference. abRunStatus holds the run state: setZero sets it to 2 so later ticks only show
 * zeros, and attachTimeConfig sets it back to 1.
 */
package cn.yq.days.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

class CountDownTimeView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context,attrs,defStyleAttr) {

    /**
     * DHMS adds a day count in front once at least a full day remains; HMS puts the days into the
     * hour field instead.
     */
    enum class DatePattern{
        DHMS,HMS
    }

    private var targetTimeMillis:Long = 0

    private val delayMills:Long = 1000

    var mOnCountDownTimeViewEventListener: OnCountDownTimeViewEventListener? = null

    /**
     * The runnable holds the view through a WeakReference, so a queued post does not keep a strong
     * reference to the view.
     */
    private val mRunnable:UpdateRunnable by lazy {
        UpdateRunnable(WeakReference(this))
    }

    class UpdateRunnable(private val wrTimeView: WeakReference<CountDownTimeView>):Runnable{

        override fun run() {
            val timeView = wrTimeView.get()
            if (timeView != null) {
                timeView.applyTimeChange()
            }
        }
    }



    var datePattern:DatePattern = DatePattern.DHMS

    /**
     * The value is 0 before any target is set, 1 while counting, and 2 after setZero.
     */
    private val abRunStatus = AtomicInteger(0)

    companion object {
        private const val ONE_DAY_MILLIS = 24*60*60*1000L
    }

    private fun  applyTimeChange(){
        // Any queued tick is cleared first, so calling attach or resume during a running countdown
        // never leaves two posts pending.
        removeCallbacks(mRunnable)

        if(abRunStatus.get() == 2){
            text = "00:00:00"
            return
        }

        val cur = System.currentTimeMillis()
        val diffTimeMillis = (targetTimeMillis - cur)
        // At one second or less left, the listener is told the countdown ended and no further tick
        // is posted, so the last shown text stays.
        if(diffTimeMillis <= 1000L){
            mOnCountDownTimeViewEventListener?.onTimeFinish()
            return
        }
        val builder = StringBuilder()
        // For example, 90,061,000 ms left gives day 1, hour 1, min 1 and second 1, shown as "1天
        // 01:01:01" in DHMS; HMS shows "25:01:01".
        val dateInfo = if (datePattern == DatePattern.DHMS) {
            val cuDayMills = diffTimeMillis % ONE_DAY_MILLIS
            val cuHoursMills = cuDayMills % (60 * 60 * 1000)
            val cuMinMills = cuHoursMills % (60 * 1000)
            val day = diffTimeMillis / ONE_DAY_MILLIS
            val hour = cuDayMills / (60 * 60 * 1000)
            val min = cuHoursMills / (60 * 1000)
            val second = cuMinMills / 1000

            if (day > 0) {
                builder.append(day)
                builder.append("天 ")
            }
            Triple(hour, min, second)
        }else{
            val cuHoursMills = diffTimeMillis % ( 60 * 60 * 1000 )
            val cuMinMills = cuHoursMills % ( 60 * 1000 )
            val hour = diffTimeMillis / ( 60 * 60 * 1000 )
            val min = cuHoursMills / (60 * 1000)
            val second = cuMinMills / 1000
            Triple(hour, min, second)
        }

        //小时
        if(dateInfo.first < 10L){
            builder.append(0)
        }
        builder.append(dateInfo.first)

        builder.append(":")

        //分钟
        if(dateInfo.second < 10L){
            builder.append(0)
        }
        builder.append(dateInfo.second)

        builder.append(":")

        //秒
        if(dateInfo.third < 10L){
            builder.append(0)
        }
        builder.append(dateInfo.third)

        text = builder.toString()
        postDelayed(mRunnable,delayMills)
    }



    fun attachTimeConfig(targetTimeMillis: Long){
        this.targetTimeMillis = targetTimeMillis
        abRunStatus.set(1)
        applyTimeChange()
    }


    fun handOnDestroy(){
        removeCallbacks(mRunnable)
    }

    fun handOnResume(){
        // A zero target means attachTimeConfig was never called, so there is no countdown to
        // restart.
        if(targetTimeMillis == 0L){
            return
        }
        applyTimeChange()
    }

    fun handOnStop(){
        removeCallbacks(mRunnable)
    }

    @SuppressLint("SetTextI18n")
    fun setZero(){
        abRunStatus.set(2)
        //标记停止
        removeCallbacks(mRunnable)

        text = "00:00:00"
    }
}
