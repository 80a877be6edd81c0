package cn.yq.days.pay

import android.view.View
import android.widget.RadioButton
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.R
import cn.yq.days.act.VipOpenFragment
import cn.yq.days.act.VipOpenV2Activity
import cn.yq.days.event.VipV2PayFailEvent
import cn.yq.days.event.VipV2PaySucEvent
import cn.yq.days.fragment.DialogVipXyFragment
import cn.yq.days.settle
import cn.yq.days.util.MySharePrefUtil
import cn.yq.pay.order.Pay_Method
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.Server
import server.VipOrders

/**
 * The VIP page's purchase by QQ wallet, against the backend's replacement: the page's pay button creates the order,
 * hands it to its QQ-wallet pay, the wallet stand-in answers unpaid, the page posts a pay failure to its tab and the
 * user stays non-VIP.
 */
@RunWith(RobolectricTestRunner::class)
class VipPagePayTest : AgainstTheBackendReplacement() {

    class PageEvents {
        val fails = mutableListOf<VipV2PayFailEvent>()
        var sucs = 0

        @Subscribe
        fun onFail(evt: VipV2PayFailEvent) {
            fails += evt
        }

        @Subscribe
        fun onSuc(evt: VipV2PaySucEvent) {
            sucs++
        }
    }

    private val events = PageEvents()

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(events)
    }

    @Test
    fun anOrderPaidByQqWalletStaysUnpaid() {
        val intent = VipOpenV2Activity.buildIntent(RuntimeEnvironment.getApplication(), 0)
        val vip = Robolectric.buildActivity(VipOpenV2Activity::class.java, intent).setup().get()
        settle()
        EventBus.getDefault().register(events)
        val page = vip.supportFragmentManager.fragments.filterIsInstance<VipOpenFragment>().single()
        page.requireView().findViewById<RadioButton>(R.id.dialog_pay_type_by_qq).performClick()
        page.requireView().findViewById<View>(R.id.act_vip_open_btn_pay_layout).performClick()
        settle()
        page.childFragmentManager.fragments.filterIsInstance<DialogVipXyFragment>().single()
            .requireView().findViewById<View>(R.id.dg_vip_open_btn_ok_tv).performClick() // the agreement
        settle()

        val order = Server.part<VipOrders>().orders.single()
        assertEquals(Pay_Method.QQ, order.method)
        val fail = events.fails.single()
        assertEquals(0, fail.tabPos)
        assertEquals(order.id, fail.orderInfo.sxOrderId)
        assertFalse(fail.orderInfo.isStatus)
        assertEquals(0, events.sucs)
        assertFalse(MySharePrefUtil.isVip())
    }
}
