package cn.yq.days.pay

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import cn.yq.pay.OnPaySucEvent
import cn.yq.pay.PayUtil
import cn.yq.pay.order.OrderInfo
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A created QQ-wallet order goes to the wallet; the wallet stand-in answers unpaid, and the pay screen hears "not paid". */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QQWalletPayTest {

    class PayEvents {
        val events = mutableListOf<OnPaySucEvent>()

        @Subscribe
        fun onPay(evt: OnPaySucEvent) {
            events += evt
        }
    }

    private val payEvents = PayEvents()

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(payEvents)
    }

    @Test
    fun walletAnswersUnpaid() {
        EventBus.getDefault().register(payEvents)
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderInfo.addOrderToMap(OrderInfo("qq-token-1", "order-1", "vip", 28f, Order_Type.BUY, Pay_Method.QQ))

        PayUtil.getSXPayByQQ(act)!!.startPay(Bundle().apply { putString("tokenId", "qq-token-1") })
        shadowOf(Looper.getMainLooper()).idle()

        val order = payEvents.events.single().orderInfo
        assertEquals("order-1", order.sxOrderId)
        assertEquals(Pay_Method.QQ.name, order.payMethod)
        assertFalse(order.isStatus)
    }
}
