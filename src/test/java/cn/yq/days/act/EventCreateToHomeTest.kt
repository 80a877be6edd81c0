package cn.yq.days.act

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.yq.days.MainActivity
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.R
import cn.yq.days.db.EventManager
import cn.yq.days.fragment.HomeFragment
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.model.RemindEvent
import cn.yq.days.listed
import cn.yq.days.onWorker
import cn.yq.days.pickTargetDayAYearOn
import cn.yq.days.start.AppStart
import cn.yq.days.start.AppStart.Companion.texts
import cn.yq.days.waitFor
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
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * A new user's first start lists the app's default events on the home, each once (the backend replacement answers the sync).
 * An event made on the create screen (title typed, target day picked, saved) shows on the home list; the list's
 * swipe-menu / long-press actions delete it (after the confirm dialog) or pin it to the top card.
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

    /** Home with a top event and [title] listed below it; returns the fragment and that event. */
    private fun homeWithListedEvent(title: String): Pair<HomeFragment, RemindEvent> {
        val day = 24L * 3600 * 1000
        onWorker {
            EventManager.get().add(RemindEvent.createInstance("春节", System.currentTimeMillis() + 8 * day, 0, 0))
            EventManager.get().add(RemindEvent.createInstance(title, System.currentTimeMillis() + 30 * day, 0, 0))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // the list's own data: Robolectric lays out only the rows that fit its window
        assertTrue(waitFor { listed(home).any { it.title == title } })
        return home to listed(home).first { it.title == title }
    }

    private fun HomeFragment.call(name: String, vararg args: Any) =
        HomeFragment::class.java.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(this, *args)

    @Test
    fun confirmedDeleteLeavesListAndStore() {
        val (home, event) = homeWithListedEvent("周年纪念")
        home.call("confirmRemoveEvent", event, listed(home).indexOf(event))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.childFragmentManager.fragments.filterIsInstance<IpConfirmDialog>().single()
        dialog.requireView().findViewById<View>(R.id.dialog_ip_confirm_right_btn).performClick()

        assertTrue("gone from the list", waitFor { listed(home).none { it.title == "周年纪念" } })
        assertTrue("gone from the store", onWorker { EventManager.get().getAll() }.none { it.title == "周年纪念" })
    }

    @Test
    fun pinnedEventTakesTheTopCard() {
        val (home, event) = homeWithListedEvent("毕业旅行")
        home.call("setAsTopEvent", event)
        val top = home.requireView().findViewById<View>(R.id.fg_home_tev)
        assertTrue("the top card shows it", waitFor { texts(top).any { it.startsWith("毕业旅行") } })
    }
}
