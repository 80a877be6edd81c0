/*
 * A FrameLayout widget that holds two avatar layouts, each showing the user and the lover, with a
 * white border on one avatar per layout. The constructor inflates the binding, styles the bordered
 * avatars and sends all four avatar clicks to onClick. attachHomePageModel loads both icons with
 * Glide as circle crops, or shows an add-lover drawable when the model has no lover. onClick swaps
 * which of oneselfLayout and loverLayout is visible and tells the listener, or asks it to add a
 * lover.
 */
package cn.yq.days.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutLvUserIconChangeBinding
import cn.yq.days.model.lover.LvHomePageModel
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.kj.core.ext.dp
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [恋爱滴答] - 用于展示切换User与Lover头像控件
 */
class LvUserIconChangeV : FrameLayout, View.OnClickListener {

    /**
     * Receives addLoverClick and changeUserLocationDisplay; when null, clicks still switch layouts
     * but nothing is notified.
     */
    var mOnLvUserIconChangeVEventListener: OnLvUserIconChangeVEventListener? = null
    /**
     * True while loverLayout is the visible layout; each switch sets it before its value goes to
     * the listener.
     */
    private val showLoverState = AtomicBoolean(true)

    private val mBinding: LayoutLvUserIconChangeBinding
    /**
     * Starts true and is replaced by attachHomePageModel; onClick reads it to decide whether a tap
     * on loverLoverIv asks to add a lover.
     */
    private val hasLoverState: AtomicBoolean

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(
        context,
        attributeSet,
        style
    ) {
        // Inflated without a parent, then added with -1/-1, i.e. MATCH_PARENT both ways, so the
        // binding root fills this view.
        mBinding = LayoutLvUserIconChangeBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams(-1, -1))

        //设置自己视图中头像的边框与点击
        mBinding.oneselfOwnIv.setBorderColor(Color.WHITE)
        mBinding.oneselfOwnIv.setBorderRadius(25f.dp)
        mBinding.oneselfOwnIv.setBorderWidthDP(2f)
        mBinding.oneselfOwnIv.setOnClickListener(this)
        mBinding.oneselfLoverIv.setOnClickListener(this)

        //设置恋人视图中头像的边框与点击
        mBinding.loverLoverIv.setBorderColor(Color.WHITE)
        mBinding.loverLoverIv.setBorderWidthDP(2f)
        mBinding.loverLoverIv.setBorderRadius(25f.dp)
        mBinding.loverLoverIv.setOnClickListener(this)
        mBinding.loverOwnIv.setOnClickListener(this)
        hasLoverState = AtomicBoolean(true)
    }

    @SuppressLint("CheckResult")
    fun attachHomePageModel(model: LvHomePageModel?) {
        // Set before the null check, so the add-lover click rule follows the latest model even
        // when the images are left as they were.
        hasLoverState.set(LvHomePageModel.hashLoverState(model))

        model?.let {
            // Missing user data falls back to an empty URL and the lv_user_default_wm drawable as
            // placeholder and error image.
            val ownericonUrl = model.oneSelf?.userIcon ?: ""
            val ownerDefRes = model.oneSelf?.defaultHolderRes() ?: R.mipmap.lv_user_default_wm

            // The owner image is loaded into both layouts so either one shows it after a switch.
            GlideApp.with(context)
                .load(ownericonUrl)
                .placeholder(ownerDefRes)
                .error(ownerDefRes)
                .transform(CircleCrop())
                .into(mBinding.loverOwnIv)

            GlideApp.with(context)
                .load(ownericonUrl)
                .placeholder(ownerDefRes)
                .error(ownerDefRes)
                .transform(CircleCrop())
                .into(mBinding.oneselfOwnIv)

            // The border is set again here because the no-lover branch clears it; without this, a
            // model that gains a lover would keep a transparent, zero-width border.
            if (hasLoverState.get()) {
                mBinding.loverLoverIv.setBorderColor(Color.WHITE)
                mBinding.loverLoverIv.setBorderWidthDP(2f)

                val loverIconUrl = model.lover?.userIcon ?: ""
                val loverDefRes = model.lover?.defaultHolderRes() ?: R.mipmap.lv_user_default_wm

                GlideApp.with(context)
                    .load(loverIconUrl)
                    .placeholder(loverDefRes)
                    .error(loverDefRes)
                    .transform(CircleCrop())
                    .into(mBinding.oneselfLoverIv)

                GlideApp.with(context)
                    .load(loverIconUrl)
                    .placeholder(loverDefRes)
                    .transform(CircleCrop())
                    .error(loverDefRes)
                    .into(mBinding.loverLoverIv)
            } else {
                // Both lover slots show the same add-lover drawable, which loverLoverIv then turns
                // into an add button through onClick.
                val drawableRes = LvHomePageModel.addLoverRes(model)
                mBinding.oneselfLoverIv.setImageResource(drawableRes)
                mBinding.loverLoverIv.setImageResource(drawableRes)

                mBinding.oneselfLoverIv.setBorderColor(Color.TRANSPARENT)
                mBinding.loverLoverIv.setBorderColor(Color.TRANSPARENT)
                mBinding.loverLoverIv.setBorderWidthDP(0.0f)
            }
        }


    }

    override fun onClick(v: View?) {
        if (v == mBinding.loverLoverIv) {
            // With a lover, a tap on this avatar does nothing.
            if (!hasLoverState.get()) {
                mOnLvUserIconChangeVEventListener?.addLoverClick()
            }
        } else if (v == mBinding.loverOwnIv) {
            //切换到自己视图
            showLoverState.set(false)
            mBinding.oneselfLayout.isVisible = true
            mBinding.loverLayout.isVisible = false
            // Passes false, meaning the own layout is now visible.
            mOnLvUserIconChangeVEventListener?.changeUserLocationDisplay(showLoverState.get())
        } else if (v == mBinding.oneselfLoverIv) {
            //切换到恋人视图
            showLoverState.set(true)
            mBinding.oneselfLayout.isVisible = false
            mBinding.loverLayout.isVisible = true
            // Passes true, meaning the lover layout is now visible.
            mOnLvUserIconChangeVEventListener?.changeUserLocationDisplay(showLoverState.get())
        }
    }

}
