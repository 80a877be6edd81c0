/*
 * Shows a dialog, styled to slide in from the right, with a star's name, outward image, slogan,
 * basic info and description, all looked up by starId. The factory only attaches the
 * FragmentManager. starId must be set before initView runs, because the lookup happens there once.
 */
package cn.yq.days.fragment.star

import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogStarIntroDetailBinding
import cn.yq.days.model.star.StarIntroDetailItem
import com.kj.core.base.vm.NoViewModel

class DayMasterStarIntroDetailFragment : SupperDialogFragment<NoViewModel, DialogStarIntroDetailBinding>() {

    /** 星星介绍Fragment工厂类 */
    companion object IntroDetailFragmentFactory {

        fun createFragment(fManager: FragmentManager): DayMasterStarIntroDetailFragment {
            return DayMasterStarIntroDetailFragment().also { fragment ->
                fragment.setFragmentManager(fManager)
            }
        }
    }

    /**
     * An id with no match gives a null lookup result, and the views keep their layout defaults.
     */
    var starId: String = ""


    override fun getStyle(): Int {
        return R.style.SideFromRightDialog
    }


    override fun initView(rootView: View) {
        super.initView(rootView)
        StarIntroDetailItem.createIntroDetailByStarId(starId)?.let { item: StarIntroDetailItem ->
            mBinding.starTitleTv.setText(item.starName)
            mBinding.starOutWardIv.setImageResource(item.starOutwardRes)
            mBinding.starSloganTv.setText(item.starSlogan)
            mBinding.starBasicInfoTv.setText(item.starBasicInfo)
            mBinding.starDescInfoTv.setText(item.starDesc)
        }

        mBinding.backIv.setOnClickListener {
            dismiss()
        }
    }
}
