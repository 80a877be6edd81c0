/*
 * Robolectric tests that start MainActivity against the backend replacement and check what its
 * startup leaves behind: the share image file, which AboutUSActivity's share row then opens in a
 * ShareFragment, and the handling of an invite code found on the clipboard. Each test builds
 * MainActivity and then calls runBackgroundWork, so the startup's background jobs can finish and
 * post their results before anything is asserted.
 */
package cn.yq.days.act

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.fragment.IpConfirmDialogDeskUCodeBind
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.signIn
import cn.yq.days.texts
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.ClipboardUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What MainActivity's start hands on, against the backend's replacement: the picture 分享APP shares, and the bind with a partner's invite code. */
@RunWith(RobolectricTestRunner::class)
class MainStartJobsTest : AgainstTheBackendReplacement() {

    /**
     * Waits up to about four seconds in 20 rounds of a 200 ms sleep, idling the main looper after
     * each round so that results posted back to the main thread run; it waits on no job directly.
     */
    private fun runBackgroundWork() = repeat(20) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun shareAppSharesThePictureSavedAtStart() {
        // The file is removed first, so the assertion can only pass if this start writes the image
        // again.
        File(AppConstants.getShareImageFilePath()!!).delete()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        runBackgroundWork()

        val about = Robolectric.buildActivity(AboutUSActivity::class.java).setup().get()
        about.findViewById<RecyclerView>(R.id.act_about_us_rv).getChildAt(1).performClick() // 分享APP
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(about.supportFragmentManager.fragments.any { it is ShareFragment })
    }

    @Test
    fun partnersInviteCodeOnTheClipboardIsBound() {
        // The partner account signs in only so its stored user info can be read; the second
        // sign-in makes 13600000201 the account whose start reads the clipboard.
        signIn("13600000202")
        val partner = MySharePrefUtil.getUserInfo()!!
        signIn("13600000201")
        // The partner's userNum sits between the two # signs, the form the startup looks for.
        ClipboardUtils.copyText("复制这段话打开App #${partner.userNum}# 和我绑定")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runBackgroundWork()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<IpConfirmDialogDeskUCodeBind>().single()
        assertTrue(texts(dialog.requireView()).any { it.startsWith("你已经和【${partner.nickName}】成功绑定") })
        // The bind is checked on the backend side too: the lover on the love home page must be the
        // partner.
        assertEquals(partner.userId, HttpService.loadLoveHomePage2()!!.lover!!.userId)
    }

    @Test
    fun clipboardWithoutAnInviteCodeIsKept() {
        signIn("13600000203")
        ClipboardUtils.copyText("明天下午三点开会")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        runBackgroundWork()
        // Text with no #...# code must be left on the clipboard as it was.
        assertEquals("明天下午三点开会", ClipboardUtils.getText().toString())
    }
}
