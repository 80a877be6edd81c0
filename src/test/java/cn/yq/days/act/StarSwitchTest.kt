package cn.yq.days.act

import android.os.Looper
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.star.SecretHomePageFragment
import cn.yq.days.settle
import cn.yq.days.startedActivity
import cn.yq.days.touch
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The star chosen in the star list becomes the fourth tab's page. A class of its own: MainActivity instances of other tests would take the choice first. */
@RunWith(RobolectricTestRunner::class)
class StarSwitchTest : AgainstTheBackendReplacement() {

    /** Touches the fourth tab and lets the pager's scroll run to its end, as the screen's frames would. */
    private fun MainActivity.touchStarTab() {
        touch(window.decorView, findViewById<TabLayout>(R.id.act_main_tab_layout).getTabAt(3)!!.view)
        val pager = findViewById<ViewPager>(R.id.act_main_view_pager)
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); pager.computeScroll() }
        settle()
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun theSecretStarChosenIsTheFourthTabsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val act = main.get()
        act.touchStarTab()
        // 恋爱星's back icon opens the star list; 下一个 shows 私密星 (star 2) and 选择 chooses it
        val lover = act.supportFragmentManager.fragments.filterIsInstance<LvHomePageFragment>().single()
        touch(act.window.decorView, lover.requireView().findViewById(R.id.scene_back_iv))
        main.pause().stop()
        val list = startedActivity()
        settle()
        touch(list.window.decorView, list.findViewById(R.id.next_star_iv))
        settle()
        touch(list.window.decorView, list.findViewById(R.id.entry_star_tv))
        main.restart().resume()
        act.touchStarTab()
        assertEquals("私密星", act.findViewById<TabLayout>(R.id.act_main_tab_layout).getTabAt(3)!!.text)
        val pager = act.findViewById<ViewPager>(R.id.act_main_view_pager)
        // the page shown: the pager's current one (the adapter leaves the others' menus hidden)
        assertEquals(SecretHomePageFragment::class.java, act.supportFragmentManager.fragments.single { it.isMenuVisible && it.view?.parent == pager }.javaClass)
    }
}
