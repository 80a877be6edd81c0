package cn.yq.days.util

import cn.yq.days.dm.DateShowStyle
import cn.yq.days.model.RemindEvent
import com.umeng.analytics.util.widget2.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone

/** How many days an event is away (DateUtil.daysBetween), and the next day of a repeating event, solar and lunar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DayCountRulesTest {

    private fun day(y: Int, m: Int, d: Int): Calendar = Calendar.getInstance().apply { clear(); set(y, m - 1, d, 9, 30) }

    private fun event(target: Calendar, repeat: Int, lunar: Boolean = false) = RemindEvent().apply {
        targetDay = target.timeInMillis
        repeatCycle = repeat
        targetDayShowType = if (lunar) 1 else 0
    }

    /** The next remind day of [e] seen from [today], as yyyy-MM-dd. */
    private fun next(e: RemindEvent, today: Calendar) = DateUtil.formatDate(e.getNextRemindDate2(today))

    private fun inDays(n: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, n) }

    @Test
    fun dayCountIsNegativeBeforeTheDayAndPositiveAfter() {
        assertEquals(-3, event(inDays(3), 0).differDayCount)
        assertEquals(400, event(inDays(-400), 0).differDayCount)
        // A yearly event counts down to its next day, never past it.
        assertEquals(-2, event(inDays(2).apply { add(Calendar.YEAR, -1) }, 4).differDayCount)
        // With an end day: "还有" before the start, "共" (start to end) once the end is reached.
        val coming = event(inDays(5), 0).apply { endDay = inDays(10).timeInMillis }
        assertEquals("还有5天", coming.getEndDayPrefix(DateShowStyle.D) + coming.endDayInfo.getExtDayCountDesc(DateShowStyle.D))
        val over = event(inDays(-10), 0).apply { endDay = inDays(-2).timeInMillis }
        assertEquals("共8天", over.getEndDayPrefix(DateShowStyle.D) + over.endDayInfo.getExtDayCountDesc(DateShowStyle.D))
    }

    @Test
    fun countAcrossTheYearEndKeepsWholeDaysOverAClockChange() {
        val saved = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
            // 2025-03-09 has 23 hours there.
            assertEquals(91, DateUtil.daysBetween(day(2024, 12, 31).timeInMillis, day(2025, 4, 1).timeInMillis))
            assertEquals(-91, DateUtil.daysBetween(day(2025, 4, 1).timeInMillis, day(2024, 12, 31).timeInMillis))
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun solarRepeatsMoveToTheNextDayOfTheirCycle() {
        // monthly on the 31st: the last day of a shorter month; a passed day moves to the next month
        assertEquals("2025-02-28", next(event(day(2024, 1, 31), 3), day(2025, 2, 10)))
        assertEquals("2025-03-05", next(event(day(2024, 1, 5), 3), day(2025, 2, 10)))
        // weekly: the target's weekday (2024-01-05 was a Friday; 2025-02-10 is a Monday)
        assertEquals("2025-02-14", next(event(day(2024, 1, 5), 2), day(2025, 2, 10)))
        // yearly on Feb 29: Feb 28 in a common year, today itself when it is the day
        assertEquals("2026-02-28", next(event(day(2020, 2, 29), 4), day(2025, 3, 1)))
        assertEquals("2025-03-01", next(event(day(2020, 3, 1), 4), day(2025, 3, 1)))
    }

    @Test
    fun lunarRepeatsFollowTheLunarDate() {
        // Mid-Autumn 2024 (lunar 8/15) repeated monthly: 5/15 seen from 5/5, 9/15 once 8/15 has passed
        val midAutumn = day(2024, 9, 17)
        assertEquals("2025-06-10", next(event(midAutumn, 3, true), day(2025, 5, 31)))
        assertEquals("2025-11-04", next(event(midAutumn, 3, true), day(2025, 10, 7)))
        // 2025 has a leap sixth month (from 07-25): its 15th follows both the sixth month's and its own start.
        assertEquals("2025-08-08", next(event(midAutumn, 3, true), day(2025, 7, 10)))
        assertEquals("2025-08-08", next(event(midAutumn, 3, true), day(2025, 7, 26)))
        // Lunar New Year 2000 repeated yearly: the next New Year
        assertEquals("2026-02-17", next(event(day(2000, 2, 5), 4, true), day(2025, 3, 1)))
        // 2027's new moon falls minutes before midnight in Beijing: New Year is Feb 6, not 7
        assertEquals("2027-02-06", next(event(day(2000, 2, 5), 4, true), day(2026, 3, 1)))
    }
}
