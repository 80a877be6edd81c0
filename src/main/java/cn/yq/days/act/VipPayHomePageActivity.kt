/*
 * A two-stage VIP purchase guide screen: a looping image pager plays first, and the close and next
 * buttons grow into view when the pager reports its first full loop. The first tap on the next
 * button stops the loop, slides the pager out to the left while the price layout slides in from
 * the right, and swaps the button icon. Every later tap starts a purchase with the payment method
 * picked in the radio group. Payment results arrive through the base class's success and fail
 * hooks, which log, toast and report events, and success also closes the screen. The priceShown
 * flag is what separates the two stages.
 */
package cn.yq.days.act

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityVipPayHomePageBinding
import cn.yq.days.model.OrderSource
import cn.yq.days.model.PayExtParam
import cn.yq.days.model.VipItemByRecharge
import cn.yq.days.widget.OnLooperViewPager2EventListener
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method

import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.events.FailStatReporter

import java.util.concurrent.atomic.AtomicBoolean

/**
 * VIP付费引导页
 */
class VipPayHomePageActivity : SupperActivity<NoViewModel, ActivityVipPayHomePageBinding>(), View.OnClickListener,
    OnLooperViewPager2EventListener {
    /**
     * Read when a purchase starts. The radio group listener overwrites it, and a checked id
     * matching neither button leaves the last value in place.
     */
    private var payMethod = Pay_Method.ZFB //默认支付宝支付
    /**
     * False while the pager stage is showing. It is set to true once, on the first next tap, and
     * never reset, so every later tap goes straight to purchase.
     */
    private val priceShown = AtomicBoolean(false)

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        handNotchWidget(mBinding.statusBarV)
        // Registered as an observer so the pager receives this activity's lifecycle events.
        lifecycle.addObserver(mBinding.guideVp)

        mBinding.closeIv.setOnClickListener(this)
        mBinding.nextIv.setOnClickListener(this)

        mBinding.guideVp.startLoop(3000, 3000)
        mBinding.payWayRg.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == mBinding.payForWxRb.id) {
                payMethod = Pay_Method.WX
            } else if (checkedId == mBinding.payForZfbRb.id) {
                payMethod = Pay_Method.ZFB
            }
        }
        // Hooks this activity into the pager's events; onOnceLooperComplete is where the hidden
        // buttons are revealed.
        mBinding.guideVp.mOnLooperViewPager2EventListener = (this)

        FailStatReporter.addEvent(pageEventPrefix, "321_guideVIP_view")
    }


    override fun onClick(v: View?) {
        if (v == mBinding.closeIv) {
            FailStatReporter.addEvent(pageEventPrefix, "321_guideVIP_close_click")
            finish()
        } else if (v == mBinding.nextIv) {
            onNextClick()
        }
    }

    private fun onPriceClick() {
        FailStatReporter.addEvent(pageEventPrefix, "321_guideVIP_price_click")
        startPurchase(payMethod)
    }

    /**
     * The loop is stopped before the transition so the pager does not keep paging while it
     * animates away.
     */
    private fun onNextClick() {
        if(!priceShown.get()){
            priceShown.set(true)
            mBinding.guideVp.stopLoop()
            playGuideTransition()
            FailStatReporter.addEvent(pageEventPrefix, "321_guideVIP_price_view")
        }else{
            onPriceClick()
        }
    }

    private fun scaleNextIconUp(valueAnimator: ValueAnimator){
        val value = valueAnimator.animatedValue as Float
        mBinding.nextIv.scaleX = value
        mBinding.nextIv.scaleY = value
    }

    private fun scaleNextIconDown(valueAnimator: ValueAnimator){
        val value = valueAnimator.animatedValue as Float
        mBinding.nextIv.scaleX = value
        mBinding.nextIv.scaleY = value
    }

    /**
     * Two groups run at once. The next button shrinks from 1 to 0 over 150 ms, swaps its icon,
     * then grows from 0 to 1 over another 150 ms, for 300 ms in total. Meanwhile the pager and
     * price layout move together over 500 ms with ease-in-out timing.
     */
    private fun playGuideTransition(){
        val scaleUpAnimator = ValueAnimator.ofFloat(0f,1.0f)
        scaleUpAnimator.addUpdateListener{
            scaleNextIconUp(it)
        }
        scaleUpAnimator.duration = 150

        val scaleDownAnimator = ValueAnimator.ofFloat(1.0f,0f)
        scaleDownAnimator.addUpdateListener {
            scaleNextIconDown(it)
        }
        scaleDownAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                // The icon is swapped here, at scale 0, so the change is never seen mid-size
                // before the grow animation starts.
                mBinding.nextIv.setImageResource(R.drawable.icon_vip_pay_pay_btn)
            }
            override fun onAnimationCancel(animator: Animator) {
            }
            override fun onAnimationRepeat(animator: Animator) {
            }
            override fun onAnimationStart(animator: Animator) {
            }

        })
        scaleDownAnimator.duration = 150

        val set = AnimatorSet()
        set.playSequentially(scaleDownAnimator,scaleUpAnimator)
        set.start()

        // The width is read at call time, so the view must already be laid out. With a width of
        // 1080, both pivots sit at (540, 0), the top centre. The pager moves from 0 to -1080 while
        // tilting 0 to 15 degrees, and the price layout moves from 1080 to 0 while tilting -15 to
        // 0 degrees.
        val vpWidth = mBinding.guideVp.width
        //轮播图像，向左移出并旋转15度消失
        mBinding.guideVp.pivotX = vpWidth.toFloat()/2
        mBinding.guideVp.pivotY = 0f
        val vp2LeftAnimator = ObjectAnimator.ofFloat(mBinding.guideVp,"translationX",0f,-1f*vpWidth)
        val vp2RightRotateAnimator = ObjectAnimator.ofFloat(mBinding.guideVp,"rotation",0f,15f)

        //价格图像，从右侧移入并回正出现
        mBinding.nextLayout.visibility = View.VISIBLE
        mBinding.nextLayout.pivotX = vpWidth.toFloat()/2
        mBinding.nextLayout.pivotY = 0f
        val nextViewLeftAnimator = ObjectAnimator.ofFloat(mBinding.nextLayout,"translationX",1f*vpWidth,0f)
        val nextViewRightRotateAnimator = ObjectAnimator.ofFloat(mBinding.nextLayout,"rotation",-15f,0f)

        val animSet = AnimatorSet()
        animSet.playTogether(vp2LeftAnimator,vp2RightRotateAnimator,nextViewLeftAnimator,nextViewRightRotateAnimator)
        animSet.interpolator = AccelerateDecelerateInterpolator()
        animSet.duration = 500
        animSet.start()
    }

    /**
     * Only success closes the screen.
     */
    override fun handOnPaySuc(orderInfo: OrderInfo, payMethod: Pay_Method) {
        DebugLog.info(TAG, "handOnPaySuc(),orderInfo=${orderInfo.sxOrderId},payMethod=${payMethod.name}")
        ToastHelper.showSuccessToast("")
        FailStatReporter.addEvent(pageEventPrefix, "321_guideVIP_price_pay_suc")
        finish()
    }

    /**
     * The screen stays open on failure, so the price stage remains and another tap retries the
     * purchase.
     */
    override fun handOnPayFail(orderInfo: OrderInfo, payMethod: Pay_Method) {
        DebugLog.error(TAG, "handOnPayFail(),orderInfo=${orderInfo.sxOrderId},payMethod=${payMethod.name}")
        ToastHelper.showFailToast("")
        FailStatReporter.addEvent(pageEventPrefix, "321_guideVIP_price_pay_fail")
    }


    /**
     * Both buttons are set to scale 0 before being made visible, so they grow in from nothing
     * instead of popping up. One 150 ms animator then drives all four scale values in step.
     */
    override fun onOnceLooperComplete() {
        mBinding.closeIv.scaleX = 0f
        mBinding.closeIv.scaleY = 0f
        mBinding.closeIv.visibility = View.VISIBLE

        mBinding.nextIv.scaleX = 0f
        mBinding.nextIv.scaleY = 0f
        mBinding.nextIv.visibility = View.VISIBLE

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            //设置view缩放
            val value = it.animatedValue as Float
            mBinding.nextIv.scaleX = value
            mBinding.nextIv.scaleY = value

            // 设置关闭按钮图像大小
            mBinding.closeIv.scaleX = value
            mBinding.closeIv.scaleY = value
        }
        animator.duration = 150
        animator.start()
    }

    /**
     * Builds the order's extra parameters from the forever VIP item. A configType of 1 gives a
     * one-off BUY order, and any other value gives SUBSCRIBE. WeChat goes to wap or in-app payment
     * depending on useWapForWx, and Alipay is called directly. Any other method starts nothing.
     */
    private fun startPurchase(payMethod: Pay_Method) {
        val tipPart = mutableMapOf<String, String>()
        val vipRecharge = VipItemByRecharge.createForeverItem()
        tipPart["TipPrize"] = "VIP"+vipRecharge.title+""
        tipPart["productType"] = "2"
        tipPart["OrderSource"] = OrderSource.NEW_USER_TO_VIP.value.toString()
        tipPart["Id"] = vipRecharge.id.toString()
        tipPart["OrderSourceDesc"] = ""

        val feedbackPart = mutableMapOf<String, Any>()
        feedbackPart["config_type"] = vipRecharge.configType.toString()
        val orderType = if (vipRecharge.configType == 1) {
            Order_Type.BUY
        } else {
            Order_Type.SUBSCRIBE
        }

        val payExtInfo = PayExtParam(tipPart, feedbackPart, orderType)

        val payPrize = vipRecharge.presentMoney
        if (payMethod == Pay_Method.WX) {
            if (vipRecharge.useWapForWx()) {
                startPayByWap(payPrize, payExtInfo)
            } else {
                startPayByWx(payPrize, payExtInfo)
            }
        } else if (payMethod == Pay_Method.ZFB) {
            startPayByZfb(payPrize, payExtInfo)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Shared first argument for every event this screen reports.
         */
        private val pageEventPrefix = "321_guideVIP"

        fun createIntent(context: Context): Intent {
            return Intent(context, VipPayHomePageActivity::class.java)
        }
    }

}
