/*
 * Shows a small dimmed popup pinned near the top-right corner with two actions for one UGC item:
 * open its info dialog, or open feedback for it. The item is handed in through newInstance before
 * the popup is shown, and both click handlers read it from the ugcSource field. setAttributes
 * writes the size, gravity and dim amount from the getters into the dialog window.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.act.FeedbackActivity
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogUgcRowMoreBinding
import cn.yq.days.model.ugc.UgcRawSource
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter

class UgcRowDialogMore : SupperDialogFragment<NoViewModel, DialogUgcRowMoreBinding>(),
    View.OnClickListener {
    /**
     * Set only by newInstance. While it is null, neither option reacts to clicks and the popup
     * stays open.
     */
    private var ugcSource: UgcRawSource? = null

    override fun getStyle(): Int {
        return R.style.SideFromBottomDialog
    }

    override fun getWidth(): Int {
        return 135f.dpInt
    }

    override fun getHeight(): Int {
        return 101f.dpInt
    }

    override fun getGravity(): Int {
        return Gravity.TOP or Gravity.RIGHT
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.dialogUgcMoreLayoutA.setOnClickListener(this)
        mBinding.dialogUgcMoreLayoutB.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        if (v == mBinding.dialogUgcMoreLayoutA) {
            (activity as? SupperActivity<*, *>)?.let { nActivity ->
                ugcSource?.let { nUgcSource ->
                    nActivity.showUgcInfoDialog(nUgcSource)
                    dismiss()
                }
            }
        }
        else if (v == mBinding.dialogUgcMoreLayoutB) {
            activity?.let {  nActivity ->
                ugcSource?.let { nUgcSource ->
                    startActivity(FeedbackActivity.createIntent(nActivity, nUgcSource))
                    // Records the feedback click as a stat event, tagged with the item's type
                    // string.
                    FailStatReporter.addEvent("321_Featured_detail", "321_Featured_detail_report_click", nUgcSource.scTypeStr())
                    dismiss()
                }
            }
        }
    }

    override fun setAttributes() {
        val params = dialog?.window?.attributes
        params?.dimAmount = getDimAmount()
        params?.width = getWidth()
        params?.height = getHeight()
        params?.gravity = getGravity()
        // With TOP|RIGHT gravity, these offsets count inward from the top and right edges. They
        // place the 135x101 dp box 68 dp down and 25 dp in from the corner.
        params?.y = 68f.dpInt
        params?.x = 25f.dpInt
        dialog?.window?.attributes = params
    }

    companion object {
        fun newInstance(manager: FragmentManager, ugc: UgcRawSource): UgcRowDialogMore {
            val more = UgcRowDialogMore()
            more.setFragmentManager(manager)
            more.ugcSource = ugc
            return more
        }
    }
}
