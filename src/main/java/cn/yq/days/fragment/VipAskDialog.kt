/*
 * Shows a survey dialog that cannot be cancelled. The user ticks reasons, each ticked reason is
 * reported as an analytics event, and the dialog then closes. The prompt and four option labels
 * come from MySharePrefUtil's online arguments, with built-in fallbacks. A sticky event-bus event
 * also closes the dialog, but only while the fragment is between onResume and onSaveInstanceState.
 * An event that arrives outside that window is parked in mPedingObj and acted on at the next
 * onResume.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogVipAskBinding
import cn.yq.days.event.UgcAdWatchSucEvent
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.events.FailStatReporter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipAskDialog : SupperDialogFragment<NoViewModel, DialogVipAskBinding>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    companion object Factory {
        fun newInstance(fm: FragmentManager): VipAskDialog {
            val fragment = VipAskDialog()
            fragment.setFragmentManager(fm)
            // With this false, back presses and outside taps do not close the dialog; only a
            // successful submit or the event-bus event does.
            fragment.isCancelable = false
            return fragment
        }
    }

    /**
     * True after onResume and false after onSaveInstanceState. It starts false, so an event
     * delivered before the first resume is parked instead of dismissing.
     */
    private var isSaved = false

    /**
     * Only whether this is null matters; a later event overwrites an earlier one.
     */
    private var mPedingObj: Any? = null


    private fun initViews2() {
        DebugLog.info(TAG, "initViews()")
        mBinding.dialogIpConfirmRightBtn.setOnClickListener(this)
        mBinding.askCbLayout1.setOnClickListener(this)
        mBinding.askCbLayout2.setOnClickListener(this)
        mBinding.askCbLayout3.setOnClickListener(this)
        mBinding.askCbLayout4.setOnClickListener(this)
        mBinding.askCbLayout5.setOnClickListener(this)
        mBinding.askCbBtn5.setOnCheckedChangeListener(this)

        val sp = MySharePrefUtil
        val repote = sp.getOnlineArgument()

        val reason = repote.vipOpenFailReason
        // Falls back to the built-in prompt when the online reason is null or empty.
        var title = if (reason.isNullOrEmpty()) {
            "笨蛋熊起摸摸自己秃秃的头顶，实在想不出你取消订单的原因，请主人明示~"
        } else {
            reason!!
        }
        mBinding.dialogIpConfirmDescTv.setText(title)

        val sugString = repote.vipOpenFailAnswer
        val suggestTitle = if (sugString.isNullOrEmpty()) {
            "价格不合适#点错了#随便点点看看#价格或支付方式选错了"
        } else {
            sugString!!
        }

        // Labels are replaced only when the string splits into exactly four parts. For example,
        // "a#b#c" gives three parts and leaves all four layout labels unchanged.
        val suggestArray = suggestTitle.split("#")
        if (suggestArray.size == 4) {
            val views = arrayOf(
                mBinding.askCbTv1,
                mBinding.askCbTv2,
                mBinding.askCbTv3,
                mBinding.askCbTv4
            )
            for (i in suggestArray.indices) {
                views[i].setText(suggestArray[i])
            }
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun submitFailReasons() {
        val reasons = ArrayList<String>()
        // Each ticked box adds the text of its own label, in box order 1 to 4.
        if (mBinding.askCbBtn1.isChecked) {
            reasons.add(mBinding.askCbTv1.text.toString())
        }
        if (mBinding.askCbBtn2.isChecked) {
            reasons.add(mBinding.askCbTv2.text.toString())
        }
        if (mBinding.askCbBtn3.isChecked) {
            reasons.add(mBinding.askCbTv3.text.toString())
        }
        if (mBinding.askCbBtn4.isChecked) {
            reasons.add(mBinding.askCbTv4.text.toString())
        }
        // The fifth option needs non-blank input; otherwise a toast is shown and the method
        // returns before anything is reported, even for the other ticked boxes.
        if (mBinding.askCbBtn5.isChecked) {
            //其他
            val rsTag = mBinding.askCbTv5.text.toString()
            val input = mBinding.askCbInput5.text.toString()
            if (input.isNullOrEmpty() || input?.isBlank() == true) {
                ToastHelper.showInfoToastWithDuration("")
                return
            }

            // Reported as the label, a dash, then the input; label "X" with input "y" gives "X-y".
            var mergeInput = rsTag.plus("-").plus(input)
            reasons.add(mergeInput)
        }
        // With nothing ticked, a toast is shown and the dialog stays open.
        if (reasons.isNullOrEmpty()) {
            ToastHelper.showInfoToastWithDuration("")
            return
        }
        // One analytics event is sent per reason, all under the same event keys, and the dialog is
        // dismissed only after all have been sent.
        for (r in reasons) {
            FailStatReporter.addEvent("321_membership", "321_membership_pay_fail_reason", r)
        }
        dismissDialog()
    }


    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Because the subscription is sticky, an event posted before this dialog registered is still
     * delivered when it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handUgcAdWatchSucEvent(event: UgcAdWatchSucEvent) {
        DebugLog.info(TAG, "handOnAppIconSelectedEvent(),mIsSaved=$isSaved")
        if (!isSaved) {
            mPedingObj = event
        } else {
            dismissDialog()
        }
    }

    /**
     * Only askCbBtn5 carries this listener. INVISIBLE keeps the input's space in the layout, so
     * rows do not shift when the input appears.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        mBinding.askCbInput5.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        if (isChecked) {
            KeyboardUtils.showSoftInput(mBinding.askCbInput5)
        }
    }

    /**
     * Each row layout toggles its own checkbox so the whole row is tappable; toggling box 5 also
     * fires onCheckedChanged, which shows or hides the input.
     */
    override fun onClick(v: View?) {

        if (v == mBinding.dialogIpConfirmRightBtn) {
            submitFailReasons()
        } else if (v == mBinding.askCbLayout1) {
            mBinding.askCbBtn1.toggle()
        } else if (v == mBinding.askCbLayout2) {
            mBinding.askCbBtn2.toggle()
        } else if (v == mBinding.askCbLayout3) {
            mBinding.askCbBtn3.toggle()
        } else if (v == mBinding.askCbLayout4) {
            mBinding.askCbBtn4.toggle()
        } else if (v == mBinding.askCbLayout5) {
            mBinding.askCbBtn5.toggle()
        }
    }

    override fun onResume() {
        super.onResume()
        DebugLog.info(TAG, "onResume(),mIsSaved=$isSaved")
        // The flag is set before the parked event is checked, so events arriving from here on
        // dismiss directly.
        isSaved = true
        if (mPedingObj != null) {
            dismissDialog()
        }
        // Cleared on every resume, so a parked event causes at most one dismiss.
        mPedingObj = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        DebugLog.info(TAG, "onSaveInstanceState()")
        isSaved = false
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLog.info(TAG, "onViewCreated()")
        // Views are wired and labelled before the shown-marker is written, each time the view is
        // created.
        initViews2()
        MySharePrefUtil.markVipAskDialogShown()
    }
}
