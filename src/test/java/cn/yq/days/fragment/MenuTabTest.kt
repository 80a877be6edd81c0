package cn.yq.days.fragment

import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.ClockInHomePageActivity
import cn.yq.days.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The 我的 tab lists its menus, and its 习惯打卡 entry opens the habit screen. */
@RunWith(RobolectricTestRunner::class)
class MenuTabTest {

    private fun openMineTab(): MainActivity {
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = act.findViewById<ViewPager>(R.id.act_main_view_pager)
        pager.setCurrentItem(pager.adapter!!.count - 1, false)
        shadowOf(Looper.getMainLooper()).idle()
        return act
    }

    @Test
    fun mineTabShowsItsMenuRows() {
        val act = openMineTab()
        val top = act.findViewById<RecyclerView>(R.id.layout_menu_vip_1_rv)
        assertEquals(listOf("待办事项", "习惯打卡", "课程表", "小决定", "记账"), texts(top))
        assertEquals(3, act.findViewById<RecyclerView>(R.id.operate_rv).childCount)
    }

    @Test
    fun habitEntryOpensClockIn() {
        val top = openMineTab().findViewById<RecyclerView>(R.id.layout_menu_vip_1_rv)
        top.getChildAt(1).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val clockIn = Robolectric.buildActivity(ClockInHomePageActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clockIn.findViewById<RecyclerView>(R.id.clock_in_today_rv).layoutManager is GridLayoutManager)
    }
}
