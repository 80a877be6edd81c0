package cn.yq.days.act

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.R
import com.umeng.analytics.util.widget2.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** On a phone-sized screen a user sets a new event's target day by tapping the picker's 完成 where it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class PickerTapTest : AgainstTheBackendReplacement() {

    @Test
    fun tappingTheTargetDayPickersFinishSetsTheDay() {
        val create = Robolectric.buildActivity(EventCreateActivity::class.java,
            EventCreateActivity.createCreateIntent(RuntimeEnvironment.getApplication())).setup().get()
        create.findViewById<View>(R.id.target_by_ymd).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val content = create.findViewById<ViewGroup>(android.R.id.content)
        val finish = content.getChildAt(content.childCount - 1).findViewById<View>(R.id.tv_finish)
        val at = IntArray(2).also { finish.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) // a tap at the middle of 完成
            create.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + finish.width / 2f, at[1] + finish.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle() // the click runs after the touch
        assertEquals(DateUtil.formatDate(System.currentTimeMillis()), create.findViewById<TextView>(R.id.target_by_ymd).text.toString())
    }
}
