/*
 * Lets the user pick one of two sex values, kept as the strings "1" and "2". The caller may preset
 * sex and listener before the dialog shows. initView routes all four views to the one onClick and
 * paints the current choice. Tapping an option changes sex and repaints the views. Save reports
 * the value to the listener and dismisses, while cancel dismisses without reporting.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogLvUserSexBinding

import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.U0.SexChoiceCallback

class LvUserDataSexDialog : SupperDialogFragment<NoViewModel, DialogLvUserSexBinding>(),
    View.OnClickListener {
    /**
     * Defaults to "1"; any value other than "2" is painted as the man option chosen.
     */
    var sex="1"
    var listener: SexChoiceCallback?=null
    override fun initView(rootView: View) {
        super.initView(rootView)
        mBinding.sexSaveTv.setOnClickListener(this)
        mBinding.sexCancelTv.setOnClickListener(this)
        mBinding.sexManTv.setOnClickListener(this)
        mBinding.sexWomanTv.setOnClickListener(this)
        setSexDrawable()
    }

    /**
     * Each call builds new drawables. The chosen option gets a rounded filled background and black
     * text; the other gets a transparent background and grey text.
     */
    private fun setSexDrawable(){
        val boyBg=GradientDrawable().apply {
            cornerRadius=13f.dp
            setColor(0xFFF5F7F9.toInt())
        }
        val girlBg=ColorDrawable(Color.TRANSPARENT)
        // For example, sex "2" highlights sexWomanTv, while "1" or any other string highlights
        // sexManTv.
        if(sex=="2"){
            mBinding.sexWomanTv.background=boyBg
            mBinding.sexWomanTv.setTextColor(Color.BLACK)
            mBinding.sexManTv.background=girlBg
            mBinding.sexManTv.setTextColor(0xFF9F9F9F.toInt())
        }else{
            mBinding.sexWomanTv.background=girlBg
            mBinding.sexWomanTv.setTextColor(0xFF9F9F9F.toInt())
            mBinding.sexManTv.background=boyBg
            mBinding.sexManTv.setTextColor(Color.BLACK)
        }
    }

    /**
     * Views are matched against the bound views by equality; clicks from any other view do
     * nothing.
     */
    override fun onClick(v: View?) {
        if(v==mBinding.sexSaveTv){
            // With no listener the choice is dropped, but the dialog still dismisses.
            listener?.onSexChosen(sex)
            dismiss()
        }else if(v==mBinding.sexManTv){
            sex="1"
            setSexDrawable()
        }else if(v==mBinding.sexWomanTv){
            sex="2"
            setSexDrawable()
        }else if(v==mBinding.sexCancelTv){
            dismiss()
        }
    }
    companion object{
        fun newInstance(manager: FragmentManager) : LvUserDataSexDialog{
            return LvUserDataSexDialog().also {
                it.setFragmentManager(manager)
            }
        }
    }
}
