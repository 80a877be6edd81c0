/*
 * Drives the sign-in, profile and about-us screens through Robolectric against the backend's
 * replacement, which the base class starts before the class runs. Each test builds its activity,
 * acts on views or calls the screen directly, runs settle() so background requests and posted
 * results finish, and then checks the toast, the stored user info or what the server returns. The
 * expected values come from the server's Accounts part and its seeds, not from constants.
 */
package cn.yq.days.act

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.fragment.AppUpdateFragmentDialog
import cn.yq.days.fragment.NicknameEditDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.AppUpdateInfo
import cn.yq.days.model.MenuInfo
import cn.yq.days.model.OnlineArgModel
import cn.yq.days.pickedPng
import cn.yq.days.settle
import cn.yq.days.signIn
import cn.yq.days.startedActivity
import cn.yq.days.tapRow
import cn.yq.days.toast
import cn.yq.days.util.MySharePrefUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Accounts
import server.Server
import java.io.File
import java.net.URL

/** Sign-in, the profile and the update check through the app's screens, against the backend's replacement. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest : AgainstTheBackendReplacement() {

    @Test
    fun theSmsCodeSignsInAndAWrongCodeIsRefused() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.act_login_other_phone_btn).performClick()
        login.findViewById<CompoundButton>(R.id.act_login_user_agreement_switch).isChecked = true
        login.findViewById<EditText>(R.id.act_login_phone_et).setText("13912345678")
        login.findViewById<View>(R.id.act_login_get_code_btn).performClick()
        settle()
        // The code exists only if the request reached the server during settle(); the !! fails the
        // test otherwise.
        val code = Server.part<Accounts>().codeSentTo("13912345678")!!
        val codeEt = login.findViewById<EditText>(R.id.act_login_code_et)

        // The wrong code always differs from the real one: a real 000000 gives 111111, any other
        // code gives 000000.
        codeEt.setText(if (code == "000000") "111111" else "000000")
        login.findViewById<View>(R.id.act_login_phone_login_btn).performClick()
        settle()
        assertEquals("验证码错误，请重新输入", toast())
        // A refused code must leave the login screen open, so the same EditText can be reused for
        // the right code.
        assertFalse(login.isFinishing)

        codeEt.setText(code)
        login.findViewById<View>(R.id.act_login_phone_login_btn).performClick()
        settle()
        // Success finishes the activity and stores a user whose phone is bound and equals the
        // number typed.
        assertTrue(login.isFinishing)
        val user = MySharePrefUtil.getUserInfo()!!
        assertTrue(user.isBindTel())
        assertEquals("13912345678", user.tel)
    }

    @Test
    fun theNicknameEditIsStoredAndShownAgain() {
        signIn("13700001111")
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.act_user_info_nick_name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the nickname dialog was shown zero times or more than once.
        val dialog = profile.supportFragmentManager.fragments.filterIsInstance<NicknameEditDialog>().single().requireView()
        dialog.findViewById<EditText>(R.id.evt_create_et).setText("小明同学")
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        settle()
        profile.finish()

        // A new activity shows that the nickname is loaded again, and loadUserInfo3 shows that the
        // server holds it too.
        val again = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertEquals("小明同学", again.findViewById<TextView>(R.id.act_user_info_nick_name).text.toString())
        assertEquals("小明同学", HttpService.loadUserInfo3()!!.nickName)
    }

    @Test
    fun anUploadedAvatarIsServedBack() {
        signIn("13700002222")
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val picture = pickedPng("avatar.png")
        // The picker is bypassed: the picked PNG goes straight to onResult as a picker result
        // would.
        profile.onResult(listOf(picture))
        settle()

        val url = MySharePrefUtil.getUserInfo()!!.userIconUrl!!
        assertTrue(url.startsWith(Server.baseUrl))
        // The served bytes must equal the file's bytes exactly, so the server stores the upload
        // unchanged.
        assertArrayEquals(File(picture.path).readBytes(), URL(url).readBytes())
    }

    @Test
    fun aboutUsShowsTheUpdateFromTheSeed() {
        val about = Robolectric.buildActivity(AboutUSActivity::class.java).setup().get()
        settle()
        // The tip icon shows only after the update check, which settle() lets finish.
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.act_about_us_version_tips_iv).visibility)
        about.findViewById<View>(R.id.act_about_us_version_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = about.supportFragmentManager.fragments.filterIsInstance<AppUpdateFragmentDialog>().single().requireView()
        assertEquals(Server.seed<AppUpdateInfo>("config", "appUpdate").title,
            dialog.findViewById<TextView>(R.id.dialog_app_update_title_tv).text.toString())
    }

    @Test
    fun aboutUsPersonalInfoListOpensTheLinkOfTheOnlineArguments() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 4 is the "我的" tab.
        main.findViewById<TabLayout>(R.id.act_main_tab_layout).getTabAt(4)!!.select() // 我的
        settle()
        // Finds the row by its MenuInfo title in the adapter data; tapRow adds the header count.
        fun tap(rv: RecyclerView, title: String) = tapRow(rv, (rv.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as? MenuInfo)?.itemTitle == title })
        tap(main.findViewById(R.id.fragment_menu_rv), "关于我们")
        val about = startedActivity()
        tap(about.findViewById(R.id.act_about_us_rv), "个人信息收集清单")
        // The link screen is checked by the "url" extra of the next started activity, compared
        // with the seeded value.
        assertEquals(Server.seed<OnlineArgModel>("config", "onlineArgument").urlByUserCollect, shadowOf(about).nextStartedActivity.getStringExtra("url"))
    }
}
