/*
 * A small dimmed popup pinned to the top-right corner that edits list settings: one switch for
 * hiding finished matters and a radio group with three sort types. It starts from the
 * OnMatterSettingChangedEvent given to newInstance and copies that state into the controls. Only
 * then does it register itself as the listener, so the initial state is not posted. Each later
 * change mutates that same event object and posts it on the bus. While shown, it sets a flag on a
 * MatterListActivity host and clears the flag again on dismiss.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.act.MatterListActivity
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogMatterMoreBinding
import cn.yq.days.event.OnMatterSettingChangedEvent
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt

class MatterDialogMore : SupperDialogFragment<NoViewModel, DialogMatterMoreBinding>(),
    CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    companion object {
        fun newInstance(
            manager: FragmentManager,
            setting: OnMatterSettingChangedEvent
        ): MatterDialogMore {
            val fragment = MatterDialogMore()
            fragment.setFragmentManager(manager)
            fragment.setting = setting
            return fragment
        }
    }

    private var setting: OnMatterSettingChangedEvent? = null

    /**
     * Sort buttons A, B and C map to 0, 1 and 2. With no setting, a sort change is ignored. An
     * unmatched id still posts the unchanged setting.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (setting == null) {
            return
        }
        when (checkedId) {
            mBinding.itemMenuSortTypeA.id -> setting?.sortType = 0
            mBinding.itemMenuSortTypeB.id -> setting?.sortType = 1
            mBinding.itemMenuSortTypeC.id -> setting?.sortType = 2
        }
        setting?.let {
            BusUtil.get().postEvent(it)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == null) {
            return
        }
        // Unlike the sort listener, the switch listener creates a default setting when none was
        // given. After that first toggle, sort changes post as well.
        if (setting == null) {
            setting = OnMatterSettingChangedEvent()
        }
        if (buttonView == mBinding.itemMenuSwitchView) {
            setting?.hideFinish = isChecked
        }
        BusUtil.get().postEvent(setting!!)
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun getGravity(): Int {
        return Gravity.TOP or Gravity.RIGHT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getStyle(): Int {
        return R.style.SideFromBottomDialog
    }

    override fun getWidth(): Int {
        return 185.0f.dpInt
    }

    /**
     * Any exception from the host call is only printed, so the dismissal still goes through.
     */
    override fun onDismiss(dialog: DialogInterface) {
        try {
            (activity as? MatterListActivity)?.setMoreDialogShowing(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDismiss(dialog)
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setting?.let {
            mBinding.itemMenuSwitchView.isChecked = it.hideFinish
            // Any sortType other than 0 or 1 checks option C. The stored value stays unchanged
            // until the user picks an option.
            when (it.sortType) {
                0 -> mBinding.itemMenuSortTypeA.isChecked = true
                1 -> mBinding.itemMenuSortTypeB.isChecked = true
                else -> mBinding.itemMenuSortTypeC.isChecked = true
            }
        }
        // The listeners are attached after the isChecked assignments above, so restoring the state
        // does not fire the listeners or post events.
        mBinding.itemMenuSwitchView.setOnCheckedChangeListener(this)
        mBinding.itemMenuSortTypeGroup.setOnCheckedChangeListener(this)
        (activity as? MatterListActivity)?.let {
            it.setMoreDialogShowing(true)
            // The sort options are not offered in this list mode
            if (it.getCurrentTabIndex() == 1) {
                mBinding.dialogMatterSortTypeLayout.visibility = View.GONE
            }
        }
    }

    override fun setAttributes() {
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.dimAmount = getDimAmount()
            attributes.width = getWidth()
            attributes.height = getHeight()
            attributes.gravity = getGravity()
            // Because gravity is TOP|RIGHT, x and y count from the right and top edges. The popup
            // therefore sits 20dp in from the right and 59dp down from the top.
            attributes.y = 59.0f.dpInt
            attributes.x = 20.0f.dpInt
            window.attributes = attributes
        }
    }
}
