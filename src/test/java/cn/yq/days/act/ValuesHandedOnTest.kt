package cn.yq.days.act

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import cn.yq.days.AgainstAMockWebServer
import cn.yq.days.R
import cn.yq.days.fragment.NicknameEditDialog
import cn.yq.days.fragment.PayFragmentDialog
import cn.yq.days.fragment.PaySucFragmentDialog
import cn.yq.days.fragment.RewardFragment
import cn.yq.days.model.EventTemplate
import cn.yq.days.model.IPForm
import cn.yq.days.model.OnAppStatusChangedWatcher
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.model.UserInfo
import cn.yq.days.model.UserType
import cn.yq.days.util.MySharePrefUtil
import cn.yq.pay.OnPaySucEvent
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method
import com.kj.core.base.BusUtil
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/** A value written under one name is read under the same name: each job ends with the value it was given. */
@RunWith(RobolectricTestRunner::class)
class ValuesHandedOnTest : AgainstAMockWebServer() {

    companion object {
        /** Each request the app made: its path and decoded form body. The server answers with an error. */
        private val requests = CopyOnWriteArrayList<String>()

        @BeforeClass
        @JvmStatic
        fun recordRequests() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    requests += request.path + " " + URLDecoder.decode(request.body.readUtf8(), "UTF-8")
                    return MockResponse().setBody("""{"status":0,"code":1001,"msg":"服务器忙"}""")
                }
            }
        }
    }

    private fun settle() = repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    @Before
    fun signedIn() {
        MySharePrefUtil.saveUserInfo(UserInfo(userId = "u1", nickName = "小明"))
        requests.clear()
    }

    @Test
    fun paidTipShowsTheThanks() {
        val act = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        settle()
        val page = act.supportFragmentManager.fragments.filterIsInstance<RewardFragment>().first { it.userVisibleHint }
        page.requireView().findViewById<View>(R.id.fg_reward_layout_1).performClick()
        settle()
        assertTrue(page.childFragmentManager.fragments.any { it is PayFragmentDialog })
        // what the pay module posts when the order is paid
        BusUtil.get().postEvent(OnPaySucEvent(OrderInfo("w1", "s1", "打赏", 6f, Order_Type.REWARD, Pay_Method.WX).apply { isStatus = true }))
        settle()
        assertTrue(page.childFragmentManager.fragments.any { it is PaySucFragmentDialog })
    }

    @Test
    fun chosenIconIsAppliedWhenTheAppGoesToTheBackground() {
        MySharePrefUtil.setAppIconNameTmp(IPForm.BEAR)
        OnAppStatusChangedWatcher().onBackground(null)
        assertEquals(IPForm.BEAR, MySharePrefUtil.getAppIconName())
        OnAppStatusChangedWatcher().onBackground(null)
        assertEquals(IPForm.BEAR, MySharePrefUtil.getAppIconName())
    }

    @Test
    fun iconChangeShowsTheAppsOwnIconsPage() {
        val act = Robolectric.buildActivity(AppIconChangeActivity::class.java).setup().get()
        settle()
        val pager = act.findViewById<ViewPager>(R.id.act_view_pager)
        assertEquals(listOf("其它应用", "本应用"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
    }

    @Test
    fun bindingQqFromTheProfileStartsItsLogin() {
        val act = Robolectric.buildActivity(LoginActivity::class.java,
            LoginActivity.createIntent(RuntimeEnvironment.getApplication(), UserType.QQ)).setup().get()
        assertTrue(act.findViewById<CheckBox>(R.id.act_login_user_agreement_switch).isChecked)
    }

    @Test
    fun templateKeepsItsReminderTime() {
        val event = EventTemplate(title = "生日", remindAtHour = 20, remindAtMinute = 30, user = null).toRemindEvent()
        assertEquals(20 to 30, event.remindAtHour to event.remindAtMinute)
    }

    @Test
    fun nicknameCancelSavesNothingAndSubmitSaves() {
        val act = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        settle()
        requests.clear()
        for (button in listOf(R.id.btnCancel, R.id.btnSubmit)) {
            act.handEditUserName(act.window.decorView)
            settle()
            val dialog = act.supportFragmentManager.fragments.filterIsInstance<NicknameEditDialog>().single()
            dialog.requireView().findViewById<EditText>(R.id.evt_create_et).setText("大明")
            dialog.requireView().findViewById<View>(button).performClick()
            settle()
        }
        assertEquals(1, requests.size)
        assertTrue(requests.single().contains("userNickName=大明"))
    }

    @Test
    fun finishedWishesTabAsksForTheFinishedWishes() {
        val act = Robolectric.buildActivity(LvWishLstActivity::class.java).setup().get()
        settle()
        requests.clear()
        act.findViewById<View>(R.id.act_lv_wish_radio_btn_complete).performClick()
        settle()
        assertEquals(listOf("/api/s0"), requests.map { it.substringBefore(' ') })
    }

    @Test
    fun searchRetrySearchesTheQuery() {
        val act = Robolectric.buildActivity(UgcSearchActivity::class.java).setup().get()
        act.findViewById<EditText>(R.id.act_search_edit_text).setText("壁纸")
        settle()
        requests.clear()
        act.findViewById<View>(R.id.item_empty_view_retry_btn_layout).performClick()
        settle()
        assertEquals(listOf("/api/h0 keyWord=壁纸"), requests)
    }

    @Test
    fun removedPictureIsNotSentWithTheReport() {
        val act = Robolectric.buildActivity(FeedbackActivity::class.java,
            FeedbackActivity.createIntent(RuntimeEnvironment.getApplication(), UgcRawSource(scId = "s9"))).setup().get()
        val picture = File.createTempFile("pic", ".jpg")
        act.onResult(mutableListOf(LocalMedia().apply { androidQToPath = picture.path }))
        act.findViewById<View>(R.id.act_feed_back_desc_iv_remove).performClick()
        act.findViewById<EditText>(R.id.act_feed_back_tel_et).setText("13800000000")
        act.findViewById<EditText>(R.id.act_feed_back_desc_et).setText("盗用了我的图片")
        act.findViewById<View>(R.id.act_feed_back_submit_tv).performClick()
        settle()
        assertEquals(1, requests.size)
        assertTrue(requests.single().startsWith("/api/W1") && "ImgUrl" !in requests.single())
    }
}
