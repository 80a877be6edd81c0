/*
 * Opens MainActivity and jumps its pager to the last page, which the test treats as the 我的 tab. It
 * then taps an entry of that page's top menu list and checks which activity was started.
 */
package cn.yq.days.fragment

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.ClockInHomePageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The 我的 tab's 习惯打卡 entry opens the habit screen. */
@RunWith(RobolectricTestRunner::class)
class MenuTabTest {

    private fun openMineTab(): MainActivity {
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = act.findViewById<ViewPager>(R.id.act_main_view_pager)
        // Jumps without animation, so the page is current at once.
        pager.setCurrentItem(pager.adapter!!.count - 1, false)
        // Runs posted work so the page's views are attached before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return act
    }

    @Test
    fun habitEntryOpensClockIn() {
        val top = openMineTab().findViewById<RecyclerView>(R.id.layout_menu_vip_1_rv)
        // Child 1 is the second laid-out row of the list.
        top.getChildAt(1).performClick() // 习惯打卡
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ClockInHomePageActivity::class.java.name, next.component!!.className)
    }
}
