package cn.yq.days.desku

import android.view.View
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.R
import cn.yq.days.act.DeskUHistoryActivity
import cn.yq.days.act.DeskUHomePageActivity
import cn.yq.days.couple
import cn.yq.days.fragment.DeskUPhotoSingleFragment
import cn.yq.days.pickedPng
import cn.yq.days.settle
import cn.yq.days.texts
import cn.yq.days.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** DeskU (拍立传) between two bound users, against the backend's replacement. The photo sent is drawn from its view: native graphics. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeskUScreensTest : AgainstTheBackendReplacement() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aPhotoSentToThePartnerShowsInTheHistory() {
        couple("13500000001", "13500000002") // 用户0001 binds with B's invite code
        shadowOf(app).grantPermissions(*DeskUHomePageActivity.permissions())

        val desk = Robolectric.buildActivity(DeskUHomePageActivity::class.java, DeskUHomePageActivity.createIntent(app, "美化")).setup().get()
        settle()
        val single = desk.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DeskUPhotoSingleFragment>().single()
        single.onResult(mutableListOf(pickedPng())) // from the album
        single.requireView().findViewById<View>(R.id.act_desk_u_btn_middle).performClick() // send
        settle()
        assertEquals("照片传送成功，记得提醒对方在桌面查看", toast())

        desk.findViewById<View>(R.id.act_desk_u_history_tv).performClick()
        val history = Robolectric.buildActivity(DeskUHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        assertTrue(texts(history.window.decorView).contains("用户0001")) // the sender of the photo shown
    }
}
