/*
 * Robolectric tests of MainActivity's tab bar and ViewPager: the tab count and titles, the home
 * page rebuilt after the pager drops it, the 我的 menu list after repeat visits, and the nav bar
 * laid out below the pager. select changes tabs and then steps the looper and the pager's scroll
 * by hand in 16 ms frames, because the test has no real frame clock. page returns the single
 * attached fragment of a type.
 */
package cn.yq.days.act

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.fragment.HomeFragment
import cn.yq.days.fragment.MenuFragment
import cn.yq.days.model.MenuInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** MainActivity opens with its five tabs below the pager, the home tab showing HomeFragment over its background. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Test
    fun mainActivityShowsItsTabs() {
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = act.findViewById<TabLayout>(R.id.act_main_tab_layout)
        val pager = act.findViewById<ViewPager>(R.id.act_main_view_pager)
        // The first tab's text must come from the pager adapter's title for page 0, so the tabs
        // are bound to the pager.
        assertEquals(5, tabs.tabCount)
        assertEquals(pager.adapter!!.getPageTitle(0), tabs.getTabAt(0)!!.text)
        assertTrue(act.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed })
    }

    /** Selects tab [index] and lets the pager's scroll run to its end, as the screen's frames would. */
    private fun MainActivity.select(index: Int) {
        findViewById<TabLayout>(R.id.act_main_tab_layout).getTabAt(index)!!.select()
        val pager = findViewById<ViewPager>(R.id.act_main_view_pager)
        // 60 frames of 16 ms give the smooth scroll about 960 ms to settle; computeScroll advances
        // the pager's scroller once per frame.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); pager.computeScroll() }
    }

    /**
     * single() throws if no fragment of T is attached, or if more than one is, so a duplicated
     * page also fails the test.
     */
    private inline fun <reified T> MainActivity.page(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun homeIsBuiltAgainAfterMine() {
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        act.select(4)
        // 我的 is four pages away: the pager dropped the home page's view, and 首页 builds it again
        act.select(0)
        assertNotNull(act.page<HomeFragment>().view?.findViewById(R.id.fg_home_srv))
    }

    @Suppress("UNCHECKED_CAST")
    private fun MenuFragment.list() =
        MenuFragment::class.java.getDeclaredField("mainAdapter").apply { isAccessible = true }.get(this) as BaseQuickAdapter<Any, *>

    @Test
    fun mineListsItsMenuItemsUnderOneSetOfHeaders() {
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Visiting 我的 twice with home in between checks that a second visit adds no menu items or
        // headers: exactly four MenuInfo titles and two header views must remain.
        act.select(4)
        act.select(0)
        act.select(4)
        val list = act.page<MenuFragment>().list()
        assertEquals(listOf("显示已经还有", "自动排序", "桌面小组件教程", "关于我们"),
            list.data.filterIsInstance<MenuInfo>().map { it.itemTitle })
        assertEquals(2, list.headerLayout!!.childCount)
    }

    @Test
    fun tabBarAndHomeListAreNotCovered() {
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = act.findViewById<View>(R.id.act_main_view_pager)
        val nav = act.findViewById<View>(R.id.act_main_nav_layout)
        // pager.bottom <= nav.top means the pager ends where the nav bar starts, so no pager
        // content lies under the tabs.
        assertTrue(nav.isShown && nav.height > 0 && pager.bottom <= nav.top)
        // the home background is drawn first, under the list and the top card
        val home = act.findViewById<View>(R.id.fragment_home_bg_v)
        // Index 0 is drawn first, so every sibling is drawn over the background.
        assertEquals(0, (home.parent as ViewGroup).indexOfChild(home))
    }
}
