package cn.yq.days.act

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.fragment.HomeFragment
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.MenuFragment
import cn.yq.days.fragment.star.SecretHomePageFragment
import cn.yq.days.model.MenuInfo
import cn.yq.days.settle
import cn.yq.days.startedActivity
import cn.yq.days.touch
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** MainActivity opens with its five tabs below the pager, the home tab showing HomeFragment over its background; the fourth tab shows the star chosen. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : AgainstTheBackendReplacement() {

    @Test
    fun mainActivityShowsItsTabs() {
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = act.findViewById<TabLayout>(R.id.act_main_tab_layout)
        val pager = act.findViewById<ViewPager>(R.id.act_main_view_pager)
        assertEquals(5, tabs.tabCount)
        assertEquals(pager.adapter!!.getPageTitle(0), tabs.getTabAt(0)!!.text)
        assertTrue(act.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed })
    }

    /** Selects tab [index] (by a touch, when [touched]) and lets the pager's scroll run to its end, as the screen's frames would. */
    private fun MainActivity.select(index: Int, touched: Boolean = false) {
        val tab = findViewById<TabLayout>(R.id.act_main_tab_layout).getTabAt(index)!!
        if (touched) touch(window.decorView, tab.view) else tab.select()
        val pager = findViewById<ViewPager>(R.id.act_main_view_pager)
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); pager.computeScroll() }
    }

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
        assertTrue(nav.isShown && nav.height > 0 && pager.bottom <= nav.top)
        // the home background is drawn first, under the list and the top card
        val home = act.findViewById<View>(R.id.fragment_home_bg_v)
        assertEquals(0, (home.parent as ViewGroup).indexOfChild(home))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun theSecretStarChosenIsTheFourthTabsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val act = main.get()
        act.select(3, touched = true)
        settle()
        // 恋爱星's back icon opens the star list; 下一个 shows 私密星 (star 2) and 选择 chooses it
        touch(act.window.decorView, act.page<LvHomePageFragment>().requireView().findViewById(R.id.scene_back_iv))
        main.pause().stop()
        val list = startedActivity()
        settle()
        touch(list.window.decorView, list.findViewById(R.id.next_star_iv))
        settle()
        touch(list.window.decorView, list.findViewById(R.id.entry_star_tv))
        main.restart().resume()
        act.select(3, touched = true)
        settle()
        assertEquals("私密星", act.findViewById<TabLayout>(R.id.act_main_tab_layout).getTabAt(3)!!.text)
        val pager = act.findViewById<ViewPager>(R.id.act_main_view_pager)
        // the page shown: the pager's current one (the adapter leaves the others' menus hidden)
        assertEquals(SecretHomePageFragment::class.java, act.supportFragmentManager.fragments.single { it.isMenuVisible && it.view?.parent == pager }.javaClass)
    }
}
