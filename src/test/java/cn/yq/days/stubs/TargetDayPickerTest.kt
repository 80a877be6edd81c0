package cn.yq.days.stubs

import android.os.Looper
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.act.EventCreateActivity
import cn.yq.days.model.RemindEvent
import com.contrarywind.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** The event screen's target-day picker (the pickerview stand-in) returns the chosen day to the screen. */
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

    /** An edited lunar-calendar event (targetDayShowType 1) opens the picker in lunar mode and stays lunar. */
    @Test
    fun lunarEventStaysLunarWhenRepicked() {
        val day = Calendar.getInstance().apply { set(2024, 1, 10, 0, 0, 0) }.timeInMillis
        val evt = RemindEvent.createInstance("t", day, 0, 0).apply { targetDayShowType = 1 }
        val intent = EventCreateActivity.createEditIntent(RuntimeEnvironment.getApplication(), "e1", evt)
        val act = Robolectric.buildActivity(EventCreateActivity::class.java, intent).setup().get()
        val targetDay = act.findViewById<TextView>(R.id.target_by_ymd)
        val lunarText = RemindEvent.getLunarDate(day)
        // the event is bound once the star list has loaded (off the main thread)
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (targetDay.text.toString() == lunarText) break
            Thread.sleep(100)
        }
        assertEquals(lunarText, targetDay.text.toString())

        targetDay.performClick()
        EventCreateActivity.getCustomLunarPicker(act).findViewById(R.id.tv_finish).performClick()

        assertEquals(lunarText, targetDay.text.toString())
    }
}
