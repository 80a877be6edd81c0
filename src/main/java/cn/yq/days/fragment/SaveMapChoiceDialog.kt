/*
 * A bottom-anchored dialog offering three choices: pick a photo, delete the photo, or cancel. The
 * delete choice is shown only when canDelete is true. Each choice forwards to the optional
 * callback and then dismisses the dialog.
 */
package cn.yq.days.fragment

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.FragmentSaveMapChoiceBinding
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.SaveMapChoiceCallback

class SaveMapChoiceDialog(val canDelete:Boolean = true): SupperDialogFragment<NoViewModel, FragmentSaveMapChoiceBinding>() {

    companion object{

        fun create(
            fragmentManager: FragmentManager,
             canDelete:Boolean = true
        ):SaveMapChoiceDialog{
            // The fragment manager is attached here, so the instance can be shown without passing
            // one again.
            return SaveMapChoiceDialog(canDelete).apply {
                setFragmentManager(fragmentManager)
            }
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * If callback is unset, the photo and delete choices only dismiss the dialog.
     */
    var callback:SaveMapChoiceCallback? = null

    override fun initView(rootView: View) {
        super.initView(rootView)
        // The delete view is only ever set to VISIBLE; when canDelete is false, it keeps the
        // visibility set in the layout.
        if(canDelete){
            mBinding.saveMapChoiceDeleteTv.visibility = View.VISIBLE
        }
        mBinding.saveMapChoiceCancelTv.setOnClickListener(this::onCancelClick)
        mBinding.saveMapChoicePhotoTv.setOnClickListener(this::onPhotoClick)
        mBinding.saveMapChoiceDeleteTv.setOnClickListener(this::onDeleteClick)
    }

    private fun onCancelClick(view:View){
        dismiss()
    }

    private fun onPhotoClick(view:View){
        callback?.onPickPhoto()
        dismiss()
    }

    private fun onDeleteClick(view:View){
        callback?.onDeletePhoto()
        dismiss()
    }
}
