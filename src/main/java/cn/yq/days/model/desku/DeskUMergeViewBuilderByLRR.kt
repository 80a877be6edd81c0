/*
 * Builds and updates the camera preview screen for the LR_R merge page, inflating
 * DeskUMergePreviewLrrBinding on first use and handing its root, preview container and PreviewView
 * to the caller. Requesting the root view and a TAKE_PHOTO status both rebuild the overlay from
 * the merge info. A SEND status instead shows the captured result in the effect image. Attribute
 * changes restyle the city and caption text separately from photo state, and whRatio returns 0.5.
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
import cn.yq.days.databinding.DeskUMergePreviewLrrBinding
import cn.yq.days.model.DeskUMergeAttribute
import cn.yq.days.model.TakePhotoStatus

class DeskUMergeViewBuilderByLRR(
    val mDeskUMergeInfo: DeskUMergeInfo?,
    val actionListener: OnDeskUMergeViewActionListener
) : DeskUMergeBaseImpl {

    /**
     * Resolved once at construction through getCtx(), then used both to inflate the binding and as
     * the Glide request context.
     */
    private val ctx: Context = getCtx()

    /**
     * Inflated on first access, so whichever abs method runs first creates the views, and every
     * later call works on that same instance.
     */
    private val mBinding by lazy {
        DeskUMergePreviewLrrBinding.inflate(LayoutInflater.from(ctx))
    }

    override fun absPreviewLayout(): View {
        return mBinding.viewFinderLayout
    }

    override fun absPreviewV(): PreviewView {
        return mBinding.viewFinder
    }

    override fun absRootView(): View {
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
        // For example, a proportion of 1.5 gives 39dp and 0.5 gives 13dp.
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
                // The change-location text is hidden so it takes no taps while the result image
                // from data is on screen.
                GlideApp.with(ctx).load(data).into(mBinding.viewFinderEffectIv)
            }
        }
    }

    override fun whRatio(): Float {
        return 0.5f
    }

    private fun resetUiStateByMergeInfo() {
        // A null info or a null, empty or whitespace-only imgUrl means there is no partner image,
        // so the default artwork is shown and the change-location click reports LR_L, not this
        // builder's own LR_R mode.
        if (mDeskUMergeInfo == null || mDeskUMergeInfo.imgUrl.isNullOrBlank()) {
            mBinding.viewFinderEffectIv.visibility = View.INVISIBLE
            mBinding.changePhotoLocTv.visibility = View.VISIBLE
            mBinding.mergePhotoIv.setImageResource(R.mipmap.desk_u_merge_default_lrl)
            mBinding.changePhotoLocTv.setOnClickListener {
                actionListener.onTakeLocChange(DeskUMergePageMode.LR_L)
            }
        } else {
            // imgUrl is already known to be non-blank here, so the fallback only satisfies its
            // nullable type.
            val imgUrl = mDeskUMergeInfo.imgUrl ?: ""
            mBinding.changePhotoLocTv.visibility = View.INVISIBLE
            // If this user started the merge, the image is laid over the preview in the effect
            // view; otherwise it fills the merge photo view, and the default artwork appears if
            // loading fails.
            if (mDeskUMergeInfo.isOwnStartMerge) {
                mBinding.viewFinderEffectIv.visibility = View.VISIBLE
                GlideApp.with(ctx).load(imgUrl).into(mBinding.viewFinderEffectIv)
            } else {
                mBinding.viewFinderEffectIv.visibility = View.INVISIBLE
                GlideApp.with(ctx).load(imgUrl).error(R.mipmap.desk_u_merge_default_lrl).into(mBinding.mergePhotoIv)
            }
        }
    }
}
