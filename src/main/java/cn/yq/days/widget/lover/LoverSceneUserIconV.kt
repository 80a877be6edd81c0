/*
 * Shows the user's own avatar plus either the partner's avatar or an add button, chosen by the
 * model, and reports taps on them. applyWidgetByHomePageModel styles each avatar's border by
 * isMan(). It then loads the image with Glide, using a gender default as both placeholder and
 * error image. onClick maps the three views to listener calls.
 */
package cn.yq.days.widget.lover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutLvSceneUserIconBinding
import cn.yq.days.model.lover.LvHomePageModel
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.kj.core.ext.dp

class LoverSceneUserIconV @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Inflated without a parent, then added in init to fill this view.
     */
    private val mBinding = LayoutLvSceneUserIconBinding.inflate(LayoutInflater.from(context))

    init {
        this.addView(mBinding.root, LayoutParams(-1, -1))

        mBinding.addIconRiv.setOnClickListener(this)
        mBinding.loverIconRiv.setOnClickListener(this)
        mBinding.oneselfRiv.setOnClickListener(this)
    }

    var mOnLvHomePageSceneEventListener: OnLvHomePageSceneEventListener? = null

    /**
     * A null model changes nothing, and a null oneSelf leaves the user's own avatar as it was.
     * When hasLover() is true but lover is null, the partner view is shown but not restyled or
     * reloaded.
     */
    fun applyWidgetByHomePageModel(model: LvHomePageModel?) {
        if (model == null) return
        val oneselfUser = model.oneSelf
        if (oneselfUser != null) {
            val oneselfDef = if (oneselfUser.isMan()) R.mipmap.lv_user_default_man
            else R.mipmap.lv_user_default_wm

            // The colour is one of two ARGB values chosen by isMan(). The own avatar gets a 2 dp
            // border with radius 25 dp, and the partner's gets 1.4 dp and 17.5 dp with the same
            // colour rule.
            val boundColor = if (oneselfUser.isMan()) {
                0xFF97CCFF.toInt()
            } else {
                0xFFFFB4D2.toInt()
            }
            mBinding.oneselfRiv.setBorderColor(boundColor)
            mBinding.oneselfRiv.setBorderWidthDP(2.0f)
            mBinding.oneselfRiv.setBorderRadius(25.0f.dp)

            // Glide runs only while the context is valid and the view is attached. Otherwise the
            // border is still updated, but the image keeps whatever it showed before.
            if (AppConstants.checkContextIsValid(context) && isAttachedToWindow) {
                GlideApp.with(context)
                    .load(oneselfUser.userIcon)
                    .error(oneselfDef)
                    .placeholder(oneselfDef)
                    .transform(CircleCrop())
                    .into(mBinding.oneselfRiv)
            }
        }
        // The partner avatar and the add button exclude each other: after each call with a
        // non-null model exactly one of them is visible.
        if (model.hasLover()) {
            mBinding.loverIconRiv.visibility = VISIBLE
            mBinding.addIconRiv.visibility = GONE
            val loverUser = model.lover
            if (loverUser != null) {
                val loverDef = if (loverUser.isMan()) R.mipmap.lv_user_default_man
                else R.mipmap.lv_user_default_wm
                val boundColor = if (loverUser.isMan()) {
                    0xFF97CCFF.toInt()
                } else {
                    0xFFFFB4D2.toInt()
                }
                mBinding.loverIconRiv.setBorderColor(boundColor)
                mBinding.loverIconRiv.setBorderWidthDP(1.4f)
                mBinding.loverIconRiv.setBorderRadius(17.5f.dp)

                if (AppConstants.checkContextIsValid(context) && isAttachedToWindow) {
                    GlideApp.with(context)
                        .load(loverUser.userIcon)
                        .error(loverDef)
                        .placeholder(loverDef)
                        .transform(CircleCrop())
                        .into(mBinding.loverIconRiv)
                }
            }
        } else {
            mBinding.loverIconRiv.visibility = GONE
            mBinding.addIconRiv.visibility = VISIBLE
        }
    }

    /**
     * Matches the tapped view against the bound views. The Boolean tells the listener whether the
     * partner's icon (true) or the user's own icon (false) was tapped.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.addIconRiv -> {
                mOnLvHomePageSceneEventListener?.onSceneAddClick()
            }

            mBinding.loverIconRiv -> {
                mOnLvHomePageSceneEventListener?.onSceneIconClick(true)
            }

            mBinding.oneselfRiv -> {
                mOnLvHomePageSceneEventListener?.onSceneIconClick(false)
            }
        }
    }
}
