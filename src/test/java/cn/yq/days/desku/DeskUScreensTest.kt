package cn.yq.days.desku

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.act.DeskUHistoryActivity
import cn.yq.days.act.DeskUHomePageActivity
import cn.yq.days.fragment.DeskUPhotoSingleFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.UserBindParam
import cn.yq.days.model.UserType
import cn.yq.days.util.MySharePrefUtil
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.Accounts
import server.Server
import java.io.File
import java.time.Duration

/** DeskU (拍立传) between two bound users, against the backend's replacement. The photo sent is drawn from its view: native graphics. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeskUScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Server.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The requests run on background threads and post back to the main looper. */
    private fun settle() = repeat(4) {
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun signIn(phone: String) {
        HttpService.sendSmsCode2(phone)
        HttpService.registerUser2(UserBindParam(unionId = phone, platform = UserType.Tel.value,
            openId = Server.part<Accounts>().codeSentTo(phone)))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPhotoSentToThePartnerShowsInTheHistory() {
        signIn("13500000002")
        val codeB = MySharePrefUtil.getUserInfo()!!.userNum!!
        signIn("13500000001") // 用户0001 binds with B's invite code
        HttpService.bindLover2(codeB)
        HttpService.loadLoveHomePage2()
        shadowOf(app).grantPermissions(*DeskUHomePageActivity.permissions())

        val desk = Robolectric.buildActivity(DeskUHomePageActivity::class.java, DeskUHomePageActivity.createIntent(app, "美化")).setup().get()
        settle()
        val single = desk.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DeskUPhotoSingleFragment>().single()
        val png = File(app.cacheDir, "picked.png")
        png.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        single.onResult(mutableListOf(LocalMedia().apply { path = png.path; isCompressed = true; compressPath = png.path })) // from the album
        single.requireView().findViewById<View>(R.id.act_desk_u_btn_middle).performClick() // send
        settle()
        assertEquals("照片传送成功，记得提醒对方在桌面查看", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.item_custom_toast_tv).text.toString())

        desk.findViewById<View>(R.id.act_desk_u_history_tv).performClick()
        val history = Robolectric.buildActivity(DeskUHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        assertTrue(texts(history.window.decorView).contains("用户0001")) // the sender of the photo shown
    }
}
