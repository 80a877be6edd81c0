/*
 * Builds a centered, full-width dialog from the VipHelpAInfo and style that create puts into
 * fields, and setupViews reads both in onViewCreated. setupViews seeds a random count from the
 * style, fills the price and discount texts, and starts a 30-second DismissCountdownTimer. Each
 * one-second tick calls back into updateTimerText, which lowers the count every third second and
 * rewrites the countdown text. When the timer finishes it dismisses the dialog. onDestroyView
 * cancels the timer so no tick reaches the binding after the view is gone.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogVipHelpABinding
import cn.yq.days.model.VipHelpAInfo
import cn.yq.days.util.MySharePrefUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.events.FailStatReporter
import java.lang.ref.WeakReference
import java.util.Random

class VipHelpADialog : SupperDialogFragment<NoViewModel, DialogVipHelpABinding>() {
    companion object {
        fun create(manager: FragmentManager, info: VipHelpAInfo, style: Int): VipHelpADialog {
            val dialog = VipHelpADialog()
            dialog.setFragmentManager(manager)
            dialog.info = info
            dialog.style = style
            return dialog
        }
    }

    private var info: VipHelpAInfo?=null
    /** 决定初始人数的范围 */
    private var style: Int = 0
    /** 显示的剩余人数，倒计时每 3 秒减少 1 或 2 */
    private var freeCount: Int =0
    private var countdownTimer: DismissCountdownTimer? = null

    /**
     * remainingTime is whole seconds from onTick, truncated, so the first tick at about 29999 ms
     * gives 29; the count drops on 27, 24 and so on down to 3, and on 0 if a tick lands there.
     */
    private fun updateTimerText(remainingTime: Long) {
        // 更新TextView显示剩余时间
        if(remainingTime % 3 == 0L){
            // nextInt(100) + 1 spans 1..100 with 50 even values, so a drop of 2 or 1 is equally
            // likely.
            if ((Random().nextInt(100) + 1) % 2 == 0) {
                freeCount -= 2
            }else{
                freeCount -= 1
            }
            //递减数字
            mBinding.dialogVipNumFreeTv.animateText(freeCount.toString())
        }

        //有立减优惠券时显示失效倒计时，否则显示自动关闭倒计时
        val countDownStr: String = if (mBinding.dialogVipCouponTv.visibility == View.VISIBLE) {
            // setupViews sets the coupon's visibility before it starts the timer, so this branch
            // follows reduceMoney > 0.
            String.format(DateUtil.getLocale(), "(%ds后失效)", remainingTime)
        } else {
            String.format(DateUtil.getLocale(), "%ds后自动关闭", remainingTime)
        }
        mBinding.dialogVipTimerTv.text = countDownStr
    }

    private fun clearPrefs(){
        // Runs on every onViewCreated; the result callback is intentionally empty.
        launchStart({
            MySharePrefUtil.clearRecords()
        },{
            //do nothing
        })
    }


    /** 设置界面数据 */
    @SuppressLint("SetTextI18n")
    private fun setupViews(){
        info?.let {
            // nextInt(20) returns 0..19, so style 0 starts at 130..149, style 1 at 80..99 and any
            // other style at 31..50.
            freeCount = when (style) {
                0 -> Random().nextInt(20) + 130
                1 -> Random().nextInt(20) + 80
                else -> Random().nextInt(20) + 31
            }
            //递减数字
            mBinding.dialogVipNumFreeTv.animateText(freeCount.toString())

            // Without a config, the buy button keeps its layout text.
            it.config?.let {config->
                mBinding.dialogVipBuyNowTv.text = "${config.presentMoney}元特惠购买"
            }

            //是否使用优惠券
            if (it.reduceMoney > 0) {
                mBinding.dialogVipCouponTv.text = "本次下单，立减${it.reduceMoney}元"
                mBinding.dialogVipCouponTv.visibility = View.VISIBLE
            } else {
                mBinding.dialogVipCouponTv.visibility = View.GONE
            }

            // Cancelling the old timer first means two timers never lower freeCount together if
            // setupViews runs again.
            countdownTimer?.cancel()
            // 30000 ms total with 1000 ms ticks; the nested timer can call the private
            // updateTimerText.
            countdownTimer = DismissCountdownTimer(30000, 1000,this)
            countdownTimer?.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FailStatReporter.addEvent("321_membership", "321_membership_back_pop-ups_view")

        // Buy reports the event, dismisses, and then passes an empty map to mChangeListener; the
        // cancel button only reports and dismisses.
        mBinding.dialogVipBuyNowTv.setOnClickListener { _->
            FailStatReporter.addEvent("321_membership", "321_membership_back_pop-ups_pay_click")
            dismiss()
            mChangeListener?.onExtraDataUpdated(LinkedHashMap())
        }
        mBinding.dialogVipBuyAfterTv.setOnClickListener { _->
            FailStatReporter.addEvent("321_membership", "321_membership_back_pop-ups_cancel_click")
            dismiss()
        }
        setupViews()
        clearPrefs()
    }

    override fun onDestroyView() {
        // Cancelled before super so a pending tick does not touch mBinding once the view is
        // destroyed.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
    }


    override fun getGravity(): Int = Gravity.CENTER

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    class DismissCountdownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        dialog: VipHelpADialog
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Held weakly so a timer that is still running does not keep a dismissed dialog in memory.
         */
        private val dialogRef: WeakReference<VipHelpADialog> = WeakReference(dialog)

        override fun onFinish() {
            val dialog = dialogRef.get()
            try {
                // A cleared, detached, removing or hidden dialog stops the timer instead of being
                // dismissed a second time.
                if (dialog == null || dialog.isDetached || dialog.isRemoving || dialog.isHidden) {
                    //防止弹窗已经关闭
                    cancel()
                } else {
                    // 当计时完成时关闭DialogFragment
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            val dialog = dialogRef.get()
            try {
                if (dialog == null || dialog.isDetached || dialog.isRemoving || dialog.isHidden) {
                    //防止弹窗已经关闭
                    cancel()
                } else {
                    dialog.updateTimerText(millisUntilFinished / 1000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
