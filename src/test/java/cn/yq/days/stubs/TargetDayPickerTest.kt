package cn.yq.days.stubs

import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.act.EventCreateActivity
import com.contrarywind.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The new-event screen's target-day picker (the pickerview stand-in) returns the chosen day to the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TargetDayPickerTest {

    @Test
    fun chosenDayShowsOnTheScreen() {
        val intent = EventCreateActivity.createCreateIntent(RuntimeEnvironment.getApplication())
        val act = Robolectric.buildActivity(EventCreateActivity::class.java, intent).setup().get()
        val targetDay = act.findViewById<TextView>(R.id.target_by_ymd)

        targetDay.performClick()
        val picker = EventCreateActivity.getCustomLunarPicker(act)
        picker.findViewById(R.id.year).let { it as WheelView }.currentItem = 2030 - 1900
        picker.findViewById(R.id.month).let { it as WheelView }.currentItem = 4
        picker.findViewById(R.id.day).let { it as WheelView }.currentItem = 19
        picker.findViewById(R.id.tv_finish).performClick()

        assertEquals("2030-05-20", targetDay.text.toString())
    }
}
