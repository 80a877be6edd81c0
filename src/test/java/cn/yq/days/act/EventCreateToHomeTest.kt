package cn.yq.days.act

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.yq.days.MainActivity
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.R
import cn.yq.days.base.EvtRemarkDialog
import cn.yq.days.db.EventManager
import cn.yq.days.fragment.HomeFragment
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.model.RemindEvent
import cn.yq.days.listed
import cn.yq.days.onWorker
import cn.yq.days.pickTargetDayAYearOn
import cn.yq.days.pressRowMenu
import cn.yq.days.start.AppStart
import cn.yq.days.start.AppStart.Companion.texts
import cn.yq.days.startedActivity
import cn.yq.days.waitFor
import com.contrarywind.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * A new user's first start lists the app's default events on the home, each once (the backend replacement answers the sync).
 * An event made on the create screen (title typed, target day picked, saved) shows on the home list; the list's
 * swipe menu pins it to the top card or opens its edit screen, whose 删除 (after the confirm dialog) deletes it and
 * whose target day of a lunar event stays lunar. For a target day of today the reminder picker offers 第100天提醒.
 * A remark typed and then cancelled is not taken.
 */
@RunWith(RobolectricTestRunner::class)
class EventCreateToHomeTest : AgainstTheBackendReplacement() {

    /** The app's store outlives a test: each starts from an empty one. */
    @Before
    fun emptyStore() = onWorker { EventManager.get().getAll().forEach { EventManager.get().remove(it) } }

    private fun openCreateScreen(main: MainActivity, title: String) =
        Robolectric.buildActivity(EventCreateActivity::class.java, EventCreateActivity.createCreateIntent(main)).setup()
            .also { it.get().findViewById<TextView>(R.id.evt_title).setText(title) }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi") // 完成 is tapped where it shows
    fun savedEventShowsOnHomeList() {
        // an earlier event takes the top card, so the new one goes into the list below it (its title reads "期末考试还有")
        onWorker { EventManager.get().add(RemindEvent.createInstance("春节", System.currentTimeMillis(), 0, 0)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        main.pause()

        val create = openCreateScreen(main.get(), "期末考试")
        val act = create.get()
        pickTargetDayAYearOn(act)
        act.findViewById<View>(R.id.save_tv).performClick()

        assertTrue("the create screen closes", waitFor { act.isFinishing })
        create.pause().stop().destroy()
        main.resume()
        val list = home.requireView().findViewById<View>(R.id.fg_home_srv)
        val days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.now().plusYears(1)).toString()
        assertTrue("home lists the event", waitFor { texts(list).any { it.startsWith("期末考试") } })
        assertTrue("with its day count", days in texts(list))
    }

    @Test
    fun firstStartListsTheDefaultEvents() {
        // a new user: the launcher screen, 同意 on the privacy dialog, then the screens the app opens by itself
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var act: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        repeat(4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (shadowOf(app).peekNextStartedActivity() == null) AppStart.find(act.window.decorView, AppStart.AGREE)?.performClick()
            val next = shadowOf(app).nextStartedActivity ?: return@repeat
            act = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        val home = (act as MainActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(waitFor { listed(home).map { it.title }.containsAll(listOf("情人节", "点击查看事件详情", "长按可手动排序")) })
        // the first sync's loads overlap: let them all end, then each default is listed once
        repeat(10) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() }
        val titles = listed(home).map { it.title }
        assertEquals(titles.distinct(), titles)
    }

    @Test
    fun saveWithoutTargetDayIsRefused() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val act = openCreateScreen(main, "没有日期").get()
        act.findViewById<View>(R.id.save_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(act.isFinishing)
        assertTrue(onWorker { EventManager.get().getAll() }.none { it.title == "没有日期" })
    }

    @Test
    fun aTargetOfTodayTakesTheHundredthDayReminder() {
        val act = Robolectric.buildActivity(EventCreateActivity::class.java,
            EventCreateActivity.createCreateIntent(RuntimeEnvironment.getApplication())).setup().get()
        val content = act.findViewById<ViewGroup>(android.R.id.content)
        fun picker() = content.getChildAt(content.childCount - 1)
        act.findViewById<View>(R.id.target_by_ymd).performClick()
        picker().findViewById<View>(R.id.tv_finish).performClick() // the day picker opens on today
        val remind = act.findViewById<TextView>(R.id.remind_type)
        remind.performClick() // one wheel: 不提醒 / 第100天提醒 / 第520天提醒 / 自定义
        picker().findViewById<WheelView>(R.id.options1).currentItem = 1
        picker().findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("第100天提醒", remind.text.toString())
    }

    @Test
    fun aRemarkTypedThenCancelledIsNotTaken() {
        val act = Robolectric.buildActivity(EventCreateActivity::class.java,
            EventCreateActivity.createCreateIntent(RuntimeEnvironment.getApplication())).setup().get()
        val remarks = act.findViewById<TextView>(R.id.remarks)
        remarks.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<EvtRemarkDialog>().single().requireView()
        dialog.findViewById<EditText>(R.id.evt_create_et).setText("记得带伞")
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(act.supportFragmentManager.fragments.none { it is EvtRemarkDialog })
        assertEquals("", remarks.text.toString())
    }

    /** Home with a top event and [event] listed below it; returns the fragment. */
    private fun homeWithListedEvent(event: RemindEvent): HomeFragment {
        val day = 24L * 3600 * 1000
        onWorker {
            EventManager.get().add(RemindEvent.createInstance("春节", System.currentTimeMillis() + 8 * day, 0, 0))
            EventManager.get().add(event)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(waitFor { listed(home).any { it.title == event.title } })
        return home
    }

    private fun in30Days(title: String) = RemindEvent.createInstance(title, System.currentTimeMillis() + 30L * 24 * 3600 * 1000, 0, 0)

    @Test
    fun anEventDeletedOnItsEditScreenLeavesListAndStore() {
        val home = homeWithListedEvent(in30Days("周年纪念"))
        pressRowMenu(home, "周年纪念", 1) // 编辑
        val edit = startedActivity() as FragmentActivity
        edit.findViewById<View>(R.id.remove_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        edit.supportFragmentManager.fragments.filterIsInstance<IpConfirmDialog>().single()
            .requireView().findViewById<View>(R.id.dialog_ip_confirm_right_btn).performClick() // 确认删除

        assertTrue("gone from the list", waitFor { listed(home).none { it.title == "周年纪念" } })
        assertTrue("gone from the store", onWorker { EventManager.get().getAll() }.none { it.title == "周年纪念" })
    }

    /** An edited lunar event opens the target-day picker in lunar mode and stays lunar when re-picked. */
    @Test
    fun aLunarEventStaysLunarWhenItsDayIsPickedAgain() {
        val event = in30Days("外婆生日").apply { targetDayShowType = 1 }
        pressRowMenu(homeWithListedEvent(event), "外婆生日", 1) // 编辑
        val edit = startedActivity()
        val targetDay = edit.findViewById<TextView>(R.id.target_by_ymd)
        val lunar = RemindEvent.getLunarDate(event.targetDay)
        assertTrue(waitFor { targetDay.text.toString() == lunar })
        targetDay.performClick()
        val content = edit.findViewById<ViewGroup>(android.R.id.content)
        content.getChildAt(content.childCount - 1).findViewById<View>(R.id.tv_finish).performClick()
        assertEquals(lunar, targetDay.text.toString())
    }

    /** An edited event that reminds on its 200th day keeps that day when the reminder picker is confirmed unchanged and saved. */
    @Test
    fun aCustomReminderDayStaysWhenThePickerIsConfirmed() {
        val event = RemindEvent.createInstance("恋爱纪念", System.currentTimeMillis() - 30L * 24 * 3600 * 1000, 0, 8).apply { customDays = 200 }
        pressRowMenu(homeWithListedEvent(event), "恋爱纪念", 1) // 编辑
        val edit = startedActivity()
        val remind = edit.findViewById<TextView>(R.id.remind_type)
        assertTrue(waitFor { remind.text.toString() == "第200天提醒" })
        remind.performClick() // the picker opens on 自定义
        val content = edit.findViewById<ViewGroup>(android.R.id.content)
        content.getChildAt(content.childCount - 1).findViewById<View>(R.id.btnSubmit).performClick()
        edit.findViewById<View>(R.id.save_tv).performClick()
        assertTrue(waitFor { edit.isFinishing })
        assertEquals(200, onWorker { EventManager.get().getByID(event.uuid) }.customDays)
    }

    @Test
    fun pinnedEventTakesTheTopCard() {
        val home = homeWithListedEvent(in30Days("毕业旅行"))
        pressRowMenu(home, "毕业旅行", 0) // 置顶
        val top = home.requireView().findViewById<View>(R.id.fg_home_tev)
        assertTrue("the top card shows it", waitFor { texts(top).any { it.startsWith("毕业旅行") } })
    }
}
