package cn.yq.days.act

import android.os.Looper
import android.widget.FrameLayout
import cn.yq.days.AgainstAMockWebServer
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.fragment.IpConfirmDialogDeskUCodeBind
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.model.MenuInfo
import cn.yq.days.texts
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What MainActivity's start hands on: the picture 分享APP shares, and the check of a partner's invite code. */
@RunWith(RobolectricTestRunner::class)
class MainStartJobsTest : AgainstAMockWebServer() {

    companion object {
        /** The server: a partner 小王 behind invite code 20240521; everything else is unknown to it. */
        @BeforeClass
        @JvmStatic
        fun answerAsThePartnersServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = when (request.path) {
                    "/api/g0" -> MockResponse().setBody("""{"status":200,"data":null}""")
                    "/api/n" -> MockResponse().setBody("""{"status":200,"data":{"nickName":"小王"}}""")
                    "/api/i0" -> MockResponse().setBody("""{"status":200,"data":true}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    private fun runBackgroundWork() = repeat(20) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun shareAppSharesThePictureSavedAtStart() {
        File(AppConstants.getShareImageFilePath()!!).delete()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        runBackgroundWork()

        val about = Robolectric.buildActivity(AboutUSActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val menu = AboutUSActivity::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(about) as BaseQuickAdapter<Any, *>
        val share = menu.data.indexOfFirst { (it as MenuInfo).leftRes == R.mipmap.icon_menu_share_app }
        menu.getOnItemClickListener()!!.onItemClick(menu, FrameLayout(about), share)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(about.supportFragmentManager.fragments.any { it is ShareFragment })
    }

    @Test
    fun partnersInviteCodeOnTheClipboardIsBound() {
        ClipboardUtils.copyText("复制这段话打开App #20240521# 和我绑定")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runBackgroundWork()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<IpConfirmDialogDeskUCodeBind>().single()
        assertTrue(texts(dialog.requireView()).any { it.startsWith("你已经和【小王】成功绑定") })
    }
}
