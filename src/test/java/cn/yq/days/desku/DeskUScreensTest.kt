package cn.yq.days.desku

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.R
import cn.yq.days.act.DeskUHistoryActivity
import cn.yq.days.act.DeskUHomePageActivity
import cn.yq.days.act.DeskUSendActivity
import cn.yq.days.allFragments
import cn.yq.days.couple
import cn.yq.days.fragment.DeskUPhotoMergeFragment
import cn.yq.days.fragment.DeskUPhotoSingleFragment
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.VideoPlayDialogByDeskU
import cn.yq.days.pickedPng
import cn.yq.days.settle
import cn.yq.days.signIn
import cn.yq.days.texts
import cn.yq.days.toast
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** In the history's grid the first row is the photos' date title: 保存 there leaves the screen standing. */
    @Test
    fun saveInTheHistoryGridKeepsTheScreen() {
        couple("13500000005", "13500000006")
        shadowOf(app).grantPermissions(*DeskUHomePageActivity.permissions())
        val desk = Robolectric.buildActivity(DeskUHomePageActivity::class.java, DeskUHomePageActivity.createIntent(app, "美化")).setup().get()
        settle()
        val single = allFragments(desk).filterIsInstance<DeskUPhotoSingleFragment>().single()
        single.onResult(mutableListOf(pickedPng()))
        single.requireView().findViewById<View>(R.id.act_desk_u_btn_middle).performClick() // send
        settle()
        desk.findViewById<View>(R.id.act_desk_u_history_tv).performClick()
        val history = Robolectric.buildActivity(DeskUHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        history.findViewById<View>(R.id.layout_action_bar_right_iv).performClick() // the grid
        settle()
        history.findViewById<View>(R.id.act_desk_u_btn_download).performClick() // 保存
        settle()
        assertFalse(history.isFinishing)
    }

    /** 拍立传 → 合拍, the guide closed, a photo picked, 发送. */
    private fun sendAMergePhoto(photo: String) {
        val desk = Robolectric.buildActivity(DeskUHomePageActivity::class.java, DeskUHomePageActivity.createIntent(app, "美化")).setup().get()
        settle()
        desk.findViewById<TabLayout>(R.id.tab_v).getTabAt(1)!!.select()
        settle()
        val merge = allFragments(desk).filterIsInstance<DeskUPhotoMergeFragment>().single()
        merge.requireView().findViewById<View>(R.id.guide_v).performClick()
        merge.onResult(mutableListOf(pickedPng(photo)))
        merge.requireView().findViewById<View>(R.id.act_desk_u_btn_middle).performClick()
        settle()
        assertEquals("照片传送成功，记得提醒对方在桌面查看", toast())
    }

    @Test
    fun aMergedPhotoTheTwoTookShowsInTheHistory() {
        couple("13500000003", "13500000004")
        shadowOf(app).grantPermissions(*DeskUHomePageActivity.permissions())
        sendAMergePhoto("left.png") // A starts the merge with its half
        signIn("13500000004")
        sendAMergePhoto("right.png") // B adds the other half: the merged photo goes to A

        signIn("13500000003") // A's 拍立传 → 历史
        Robolectric.buildActivity(DeskUHomePageActivity::class.java, DeskUHomePageActivity.createIntent(app, "美化")).setup().get()
            .findViewById<View>(R.id.act_desk_u_history_tv).performClick()
        val history = Robolectric.buildActivity(DeskUHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        assertTrue(texts(history.window.decorView).contains("用户0004")) // B, who finished it
    }

    /** The camera refused for good, 去设置 tapped and the camera allowed there: back on the page the camera starts (its first-time video shows). */
    @Test
    fun theCameraAllowedInTheSettingsStartsOnReturn() {
        val send = Robolectric.buildActivity(DeskUSendActivity::class.java).setup().get()
        settle()
        allFragments(send).filterIsInstance<IpConfirmDialog>().single().requireView().findViewById<View>(R.id.dialog_ip_confirm_left_btn).performClick() // 去开启
        send.onRequestPermissionsResult(100001, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED)) // 不再询问
        shadowOf(Looper.getMainLooper()).idle()
        allFragments(send).filterIsInstance<IpConfirmDialog>().last().requireView().findViewById<View>(R.id.dialog_ip_confirm_right_btn).performClick() // 去设置
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(send).receiveResult(shadowOf(send).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null) // back
        settle()
        assertTrue(allFragments(send).any { it is VideoPlayDialogByDeskU })
    }
}
