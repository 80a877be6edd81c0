/*
 * Builds and updates the camera preview screen for the TB_B merge page from
 * DeskUMergePreviewTbbBinding, which is inflated lazily on first use. absRootView attaches the
 * change-location click before it resets the overlay from mUMergeInfo. TAKE_PHOTO repeats that
 * reset. SEND hides the change-location text and shows the captured result in the effect image.
 * Caption and city styling follow each attribute change, and whRatio returns 2.0, the reverse of
 * the left-right builder's 0.5.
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
import cn.yq.days.databinding.DeskUMergePreviewTbbBinding
import cn.yq.days.model.DeskUMergeAttribute
import cn.yq.days.model.TakePhotoStatus

class DeskUMergeViewBuilderByTBB(
    var mUMergeInfo: DeskUMergeInfo?,
    val actionListener: OnDeskUMergeViewActionListener
) : DeskUMergeBaseImpl {

    /**
     * Fixed at construction from getCtx(); both the lazy inflation and every Glide request use it.
     */
    private val ctx: Context = getCtx()

    private val mBinding by lazy {
        DeskUMergePreviewTbbBinding.inflate(LayoutInflater.from(ctx))
    }

    override fun absPreviewLayout(): View {
        return mBinding.viewFinderLayout
    }

    override fun absPreviewV(): PreviewView {
        return mBinding.viewFinder
    }

    override fun absRootView(): View {
        // The click is wired here, and the views are set from the merge info before the root is
        // returned.
        mBinding.changePhotoLocTv.setOnClickListener {
            // Reports TB_T rather than this builder's own TB_B. Because it is set before the
            // reset, the text keeps this listener even when valid info hides it.
            actionListener.onTakeLocChange(DeskUMergePageMode.TB_T)
        }
        resetUiStateByMergeInfo()
        return mBinding.root
    }

    override fun absAttributeChange(attribute: DeskUMergeAttribute) {
        mBinding.viewFinderLocationTv.text = attribute.cityName
        if (attribute.cityName.isBlank()) {
            mBinding.viewFinderLocationTv.visibility = View.GONE
        } else {
            mBinding.viewFinderLocationTv.visibility = View.VISIBLE
        }

        // Base text size of 26dp scaled by the attribute's size proportion
        val desSize = attribute.txtSizePro * 26f
        // For example, a proportion of 0.5 gives 13dp.
        mBinding.viewFinderTxtTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, desSize)
        mBinding.viewFinderTxtTv.setTextColor(attribute.txtColor)
        mBinding.viewFinderTxtTv.typeface = if (attribute.txtIsBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mBinding.viewFinderTxtTv.text = attribute.txtDesc

        if (attribute.txtDesc.isBlank()) {
            mBinding.viewFinderTxtTv.visibility = View.GONE
        } else {
            mBinding.viewFinderTxtTv.visibility = View.VISIBLE
        }
    }

    override fun absPhotoStatusChange(photoStatus: TakePhotoStatus, data: String?) {
        when (photoStatus) {
            TakePhotoStatus.TAKE_PHOTO -> resetUiStateByMergeInfo()
            TakePhotoStatus.SEND -> {
                mBinding.changePhotoLocTv.visibility = View.INVISIBLE
                mBinding.viewFinderEffectIv.visibility = View.VISIBLE
                // The change-location text is made invisible first, so the result image is not
                // covered by a tappable prompt.
                GlideApp.with(ctx).load(data).into(mBinding.viewFinderEffectIv)
            }
        }
    }

    override fun whRatio(): Float {
        return 2.0f
    }

    private fun resetUiStateByMergeInfo() {
        // Validity here comes from isValid, not from a blank imgUrl check.
        if (mUMergeInfo == null || !mUMergeInfo!!.isValid) {
            // In this branch the reset attaches the same TB_T listener again, so the text's click
            // action matches the one set in absRootView.
            mBinding.viewFinderEffectIv.visibility = View.INVISIBLE
            mBinding.changePhotoLocTv.visibility = View.VISIBLE
            mBinding.mergePhotoIv.setImageResource(R.mipmap.desk_u_merge_default_tb)
            mBinding.changePhotoLocTv.setOnClickListener {
                actionListener.onTakeLocChange(DeskUMergePageMode.TB_T)
            }
        } else {
            // mUMergeInfo is a var, so it is read again with ?. and !! instead of being smart-cast
            // after the null check.
            val imgUrl = mUMergeInfo?.imgUrl ?: ""
            mBinding.changePhotoLocTv.visibility = View.INVISIBLE
            // Own merges show the image over the preview; otherwise it fills the merge photo view,
            // with default artwork on load failure.
            if (mUMergeInfo!!.isOwnStartMerge) {
                mBinding.viewFinderEffectIv.visibility = View.VISIBLE
                GlideApp.with(ctx).load(imgUrl).into(mBinding.viewFinderEffectIv)
            } else {
                mBinding.viewFinderEffectIv.visibility = View.INVISIBLE
                GlideApp.with(ctx).load(imgUrl).error(R.mipmap.desk_u_merge_default_tb).into(mBinding.mergePhotoIv)
            }
        }
    }
}
