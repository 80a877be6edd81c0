package cn.yq.days.act

import android.os.Looper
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

/** MainActivity opens with its five tabs over the pager, the home tab showing HomeFragment. */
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
}
