/*
 * Checks that the calendar home page heads this month's list with 本月重要日子 when the store holds one
 * event for today. The test empties the event store, adds that event, and only then builds the
 * activity.
 */
package cn.yq.days.act

import android.os.Looper
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.db.EventManager
import cn.yq.days.model.RemindEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** The calendar's event page heads this month's list by whether it holds an important day. */
@RunWith(RobolectricTestRunner::class)
class CalendarHomeTest {

    @Test
    fun monthWithAnEventIsHeadedAsHavingImportantDays() {
        // The store calls run on a separate thread. get() blocks until they finish and rethrows
        // any failure, so the event is stored before the activity starts.
        Executors.newSingleThreadExecutor().submit {
            EventManager.get().getAll().forEach { EventManager.get().remove(it) }
            EventManager.get().add(RemindEvent.createInstance("妈妈生日", System.currentTimeMillis(), 0, 0))
        }.get()
        val act = Robolectric.buildActivity(CalendarHomePageActivity::class.java,
            CalendarHomePageActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Ten rounds of a 200 ms sleep plus a main-looper idle, about two seconds in all, let the
        // page's posted UI work land before the header is read.
        repeat(10) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("本月重要日子", act.findViewById<TextView>(R.id.add_event_title_tv).text.toString())
    }
}
