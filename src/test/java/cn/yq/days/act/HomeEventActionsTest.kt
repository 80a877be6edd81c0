package cn.yq.days.act

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.db.EventManager
import cn.yq.days.fragment.HomeFragment
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.model.RemindEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** The home list's swipe-menu / long-press actions: delete (after the confirm dialog) and pin to the top card. */
@RunWith(RobolectricTestRunner::class)
class HomeEventActionsTest {

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(100)
        }
        return false
    }

    private fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().run {
        try { submit<T> { block() }.get() } finally { shutdown() }
    }

    /** Home with a top event and [title] listed below it (the app's store outlives a test); returns the fragment and that event. */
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

    @Suppress("UNCHECKED_CAST")
    private fun listed(home: HomeFragment): List<RemindEvent> =
        (HomeFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(home) as BaseQuickAdapter<RemindEvent, *>).data

    private fun HomeFragment.call(name: String, vararg args: Any) =
        HomeFragment::class.java.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(this, *args)

    @Test
    fun confirmedDeleteLeavesListAndStore() {
        val (home, event) = homeWithListedEvent("期末考试")
        home.call("confirmRemoveEvent", event, listed(home).indexOf(event))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.childFragmentManager.fragments.filterIsInstance<IpConfirmDialog>().single()
        dialog.requireView().findViewById<View>(R.id.dialog_ip_confirm_right_btn).performClick()

        assertTrue("gone from the list", waitFor { listed(home).none { it.title == "期末考试" } })
        assertTrue("gone from the store", onWorker { EventManager.get().getAll() }.none { it.title == "期末考试" })
    }

    @Test
    fun pinnedEventTakesTheTopCard() {
        val (home, event) = homeWithListedEvent("毕业旅行")
        home.call("setAsTopEvent", event)
        val top = home.requireView().findViewById<View>(R.id.fg_home_tev)
        assertTrue("the top card shows it", waitFor { texts(top).any { it.startsWith("毕业旅行") } })
    }
}
