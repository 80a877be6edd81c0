package cn.yq.days.pay

import android.os.Looper
import cn.yq.days.act.VipOpenV2Activity
import cn.yq.days.base.SupperActivity
import cn.yq.days.event.VipV2PayFailEvent
import cn.yq.days.event.VipV2PaySucEvent
import cn.yq.days.util.MySharePrefUtil
import cn.yq.pay.OrderRespResult
import cn.yq.pay.SXPay
import cn.yq.pay.order.Order_Type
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The VIP page's purchase from the step after the backend has created the order (order creation needs the server):
 * the page hands the order to its QQ-wallet pay, the wallet stand-in answers unpaid, the page posts a pay failure
 * to its tab and the user stays non-VIP.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VipPagePayTest {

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
    fun createdOrderReachesWalletAndStaysUnpaid() {
        val intent = VipOpenV2Activity.buildIntent(RuntimeEnvironment.getApplication(), 0)
        val page = Robolectric.buildActivity(VipOpenV2Activity::class.java, intent).setup().get()
        EventBus.getDefault().register(events)
        val order = OrderRespResult(orderId = "order-7", prepayId = "qq-token-7")

        // the step SupperActivity.startPay takes once HttpService.createOrder2 has answered
        SupperActivity::class.java.getDeclaredMethod("onOrderResult", Pay_Method::class.java, Order_Type::class.java,
            Float::class.javaPrimitiveType, SXPay::class.java, OrderRespResult::class.java)
            .apply { isAccessible = true }
            .invoke(page, Pay_Method.QQ, Order_Type.BUY, 28f, page.getQQPay(), order)
        shadowOf(Looper.getMainLooper()).idle()

        val fail = events.fails.single()
        assertEquals(0, fail.tabPos)
        assertEquals("order-7", fail.orderInfo.sxOrderId)
        assertFalse(fail.orderInfo.isStatus)
        assertEquals(0, events.sucs)
        assertFalse(MySharePrefUtil.isVip())
    }
}
