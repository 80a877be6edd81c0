package cn.yq.days.act

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.fragment.DialogVipFlipFragment
import cn.yq.days.model.IPForm
import cn.yq.days.settle
import cn.yq.days.start.AppStart
import cn.yq.days.util.MySharePrefUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the app's process does from its start to the user leaving it, against the backend's replacement. One test in
 * a class of its own, so in a JVM of its own: the app's process-wide state (the started SDKs, the dialog queue, the
 * count of activities in the foreground) starts fresh, as on a phone.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest : AgainstTheBackendReplacement() {

    @Test
    fun theHomeOffersTheVipFlipCardsAndLeavingTheAppAppliesTheChosenIcon() {
        val app = RuntimeEnvironment.getApplication()
        val guide = Robolectric.buildActivity(NewUserGuideActivity::class.java).setup()
        AppStart.find(guide.get().window.decorView, AppStart.AGREE)!!.performClick() // the app starts its SDKs, then the home
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        guide.pause().stop().destroy()
        settle()
        val flip = home.get().supportFragmentManager.fragments.filterIsInstance<DialogVipFlipFragment>().single().requireView()
        flip.findViewById<View>(R.id.dg_flip_item_a).performClick()
        settle(2)
        assertEquals(1f, flip.findViewById<View>(R.id.dg_flip_item_back_layout).alpha)
        assertEquals("58", flip.findViewById<TextView>(R.id.dg_flip_item_back_price_tv).text.toString())

        MySharePrefUtil.setAppIconNameTmp(IPForm.BEAR) // what the icons page stages for a VIP user
        home.pause().stop() // the user leaves the app
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            app.packageManager.getComponentEnabledSetting(ComponentName(app, "cn.yq.days.act.GuideActivityByBEAR")))
    }
}
