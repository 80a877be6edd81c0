package cn.yq.days.act

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.fragment.HomeFragment
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity opens with its five tabs below the pager, the home tab showing HomeFragment over its background. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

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
}
