/*
 * Builds the left-right layout of the combined camera page from a bound layout. absRootView resets
 * the UI from mUMergeInfo before returning the root. absPhotoStatusChange reacts to shooting and
 * sending, and absAttributeChange copies the location and text styling onto the viewfinder labels.
 */
package cn.yq.days.model.desku

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.camera.view.PreviewView

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DeskUMergePreviewLrlBinding
import cn.yq.days.model.DeskUMergeAttribute
import cn.yq.days.model.TakePhotoStatus

/**
 * 互桌：图文合一之左右拍摄
 * @param mUMergeInfo 合一信息
 */
class DeskUMergeViewBuilderByLRL(
    var mUMergeInfo: DeskUMergeInfo?,
    val actionListener: OnDeskUMergeViewActionListener
) : DeskUMergeBaseImpl {

    /**
     * Inflated once on first use. Every method works on this same binding, so absRootView always
     * returns the same view instance.
     */
    private val mBinding: DeskUMergePreviewLrlBinding by lazy {
        DeskUMergePreviewLrlBinding.inflate(LayoutInflater.from(getCtx()))
    }

    /**
     * 根据合一信息重置其相应UI对应的状态
     */
    private fun resetUiStateByMergeInfo() {
        if (mUMergeInfo != null && mUMergeInfo!!.isValid) {
            val imgUrl = mUMergeInfo!!.imgUrl ?: ""
            mBinding.changePhotoLocTv.visibility = View.INVISIBLE
            // The starter sees their own photo over the viewfinder. A partner sees the starter's
            // photo in the merge area, which falls back to the default image if loading fails.
            if (mUMergeInfo!!.isOwnStartMerge) {
                mBinding.viewFinderEffectIv.visibility = View.VISIBLE
                GlideApp.with(getCtx()).load(imgUrl).into(mBinding.viewFinderEffectIv)
            } else {
                mBinding.viewFinderEffectIv.visibility = View.INVISIBLE
                GlideApp.with(getCtx()).load(imgUrl).error(R.mipmap.desk_u_merge_default_lrr).into(mBinding.mergePhotoIv)
            }
        } else {
            // Without valid info there is no partner photo yet, so a placeholder is shown and the
            // user may switch to the right-hand side.
            mBinding.viewFinderEffectIv.visibility = View.INVISIBLE
            mBinding.changePhotoLocTv.visibility = View.VISIBLE
            mBinding.mergePhotoIv.setImageResource(R.mipmap.desk_u_merge_default_lrr)
            mBinding.changePhotoLocTv.setOnClickListener {
                actionListener.onTakeLocChange(DeskUMergePageMode.LR_R)
            }
        }
    }

    override fun absRootView(): View {
        resetUiStateByMergeInfo()
        return mBinding.root
    }

    override fun whRatio(): Float {
        // Width-to-height ratio of the preview, so a preview 540 wide is 1080 tall.
        return 0.5f
    }

    override fun absPreviewLayout(): View {
        return mBinding.viewFinderLayout
    }

    override fun absPreviewV(): PreviewView {
        return mBinding.viewFinder
    }

    override fun absPhotoStatusChange(photoStatus: TakePhotoStatus, imgUrl: String?) {
        // Taking a photo restores the state from mUMergeInfo. Sending shows the sent image over
        // the viewfinder and hides the side switch. Any other status leaves the UI unchanged.
        when(photoStatus) {
            TakePhotoStatus.TAKE_PHOTO -> resetUiStateByMergeInfo()
            TakePhotoStatus.SEND -> {
                mBinding.changePhotoLocTv.visibility = View.INVISIBLE
                mBinding.viewFinderEffectIv.visibility = View.VISIBLE
                GlideApp.with(getCtx()).load(imgUrl).into(mBinding.viewFinderEffectIv)
            }
        }
    }

    override fun absAttributeChange(attribute: DeskUMergeAttribute) {
        mBinding.viewFinderLocationTv.text = attribute.cityName
        // Blank labels are collapsed with GONE so they take up no space.
        if (attribute.cityName.isBlank()) {
            mBinding.viewFinderLocationTv.visibility = View.GONE
        } else {
            mBinding.viewFinderLocationTv.visibility = View.VISIBLE
        }
        // Base size is 26sp scaled by txtSizePro; for example, 1.5 gives 39sp.
        mBinding.viewFinderTxtTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,26f*attribute.txtSizePro)
        mBinding.viewFinderTxtTv.setTextColor(attribute.txtColor)
        mBinding.viewFinderTxtTv.setTypeface(if (attribute.txtIsBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        mBinding.viewFinderTxtTv.text = attribute.txtDesc
        if (attribute.txtDesc.isBlank()) {
            mBinding.viewFinderTxtTv.visibility = View.GONE
        } else {
            mBinding.viewFinderTxtTv.visibility = View.VISIBLE
        }
    }
}
