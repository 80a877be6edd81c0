/*
 * Signs a user in before each test, then opens one profile-area screen and checks where the value
 * it is given ends up: in the next activity's intent, on the server's stored user info, or in a
 * report held by the server's Accounts part. Each step that starts work off the main thread is
 * followed by settle() before the result is read.
 */
package cn.yq.days.act

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.R
import cn.yq.days.fragment.AppIconChangeBySelfFragment
import cn.yq.days.fragment.NicknameEditDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.signIn
import cn.yq.days.startedActivity
import cn.yq.days.util.MySharePrefUtil
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Accounts
import server.Server
import java.io.File

/** A value written under one name is read under the same name: each job ends with the value it was given (the backend replacement answers). */
@RunWith(RobolectricTestRunner::class)
class ValuesHandedOnTest : AgainstTheBackendReplacement() {

    /**
     * Each round sleeps 100 ms so work on other threads can finish and post back, then runs what
     * the main looper holds; ten rounds allow about one second in total.
     */
    private fun settle() = repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Runs before every test, so each test starts signed in as the same account.
     */
    @Before
    fun signedIn() = signIn("13700005555")

    @Test
    fun theAppsOwnIconsPageSendsANonVipUserToTheVipPage() {
        val act = Robolectric.buildActivity(AppIconChangeActivity::class.java).setup().get()
        settle()
        act.findViewById<TabLayout>(R.id.act_tab_layout).getTabAt(1)!!.select() // 本应用
        settle()
        val page = act.supportFragmentManager.fragments.filterIsInstance<AppIconChangeBySelfFragment>().single().requireView()
        // Picks the third icon in the list before pressing the change button.
        page.findViewById<RecyclerView>(R.id.act_icon_change_rv).getChildAt(2).performClick()
        page.findViewById<View>(R.id.act_icon_change_btn).performClick() // 更换
        // The started intent is checked without launching it: the signed-in user is not VIP, so
        // the change leads to the VIP page.
        assertEquals(VipOpenV2Activity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    @Test
    fun bindingQqFromTheProfileStartsItsLogin() {
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        settle()
        profile.findViewById<View>(R.id.act_user_info_qq_bind_status).performClick()
        val login = startedActivity()
        // The login screen opens with its agreement checkbox already checked.
        assertTrue(login is LoginActivity && login.findViewById<CheckBox>(R.id.act_login_user_agreement_switch).isChecked)
    }

    @Test
    fun nicknameCancelSavesNothing() {
        // The nickname is read from the stored user info before the dialog opens; the server's
        // value must still equal it after the cancel.
        val before = MySharePrefUtil.getUserInfo()!!.nickName
        val act = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        settle()
        act.findViewById<View>(R.id.act_user_info_nick_name).performClick()
        settle()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<NicknameEditDialog>().single()
        dialog.requireView().findViewById<EditText>(R.id.evt_create_et).setText("大明")
        dialog.requireView().findViewById<View>(R.id.btnCancel).performClick()
        settle()
        assertEquals(before, HttpService.loadUserInfo3()!!.nickName)
    }

    @Test
    fun removedPictureIsNotSentWithTheReport() {
        val act = Robolectric.buildActivity(FeedbackActivity::class.java,
            FeedbackActivity.createIntent(RuntimeEnvironment.getApplication(), UgcRawSource(scId = "s9"))).setup().get()
        val picture = File.createTempFile("pic", ".jpg")
        // The temporary file is handed in as if picked from the gallery, then removed before
        // submitting.
        act.onResult(mutableListOf(LocalMedia().apply { androidQToPath = picture.path }))
        act.findViewById<View>(R.id.act_feed_back_desc_iv_remove).performClick()
        act.findViewById<EditText>(R.id.act_feed_back_tel_et).setText("13800000000")
        act.findViewById<EditText>(R.id.act_feed_back_desc_et).setText("盗用了我的图片")
        act.findViewById<View>(R.id.act_feed_back_submit_tv).performClick()
        settle()
        val report = Server.part<Accounts>().reports.single()
        assertEquals("盗用了我的图片", report["Content"])
        // The report carries the text but no image field at all, since the picture was removed.
        assertFalse("ImgUrl" in report)
    }
}
