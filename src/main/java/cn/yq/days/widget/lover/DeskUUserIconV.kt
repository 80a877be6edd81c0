/*
 * Shows the user's own round avatar and, once a partner is paired, the partner's avatar; with no
 * partner, an add button shows in its place. The binding is inflated into this frame when the view
 * is built, and the init block routes all three image views' clicks to onClick.
 * applyWidgetByHomePageModel sets each avatar's border, and loads the image with Glide only while
 * attached. onClick turns each tap into a call on mOnLvHomePageSceneEventListener, so taps before
 * that listener is set do nothing.
 */
package cn.yq.days.widget.lover

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutDeskUUserIconBinding
import cn.yq.days.model.lover.LvHomePageModel
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.kj.core.ext.dp

/******
 * 桌面我和情侣头像
 */
class DeskUUserIconV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),View.OnClickListener {

    /**
     * Inflated with no parent and then added with MATCH_PARENT params, so the inflated layout
     * fills the whole frame.
     */
    private val mBinding = LayoutDeskUUserIconBinding.inflate(LayoutInflater.from(context)).apply {
        addView(root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Left null, every click in onClick is ignored.
     */
    var mOnLvHomePageSceneEventListener : OnLvHomePageSceneEventListener? = null

    init {
        mBinding.addIconRiv.setOnClickListener(this)
        mBinding.loverIconRiv.setOnClickListener(this)
        mBinding.oneselfRiv.setOnClickListener(this)
    }

    /****
     * 更新首页场景数据
     */
    fun applyWidgetByHomePageModel(model: LvHomePageModel?){
        // A null model returns early and leaves every view as it was.
        model?:return
        model.oneSelf?.let { oneSelf ->
            val defAvaRes = if(oneSelf.isMan())R.mipmap.lv_user_default_man else R.mipmap.lv_user_default_wm
            // A man gets the first border colour and default avatar; any other user gets the
            // second pair.
            val borColor = if(oneSelf.isMan())Color.parseColor("#97CCFF") else Color.parseColor("#FFB4D2")
            mBinding.oneselfRiv.setBorderColor(borColor)
            mBinding.oneselfRiv.setBorderWidthDP(2f)
            mBinding.oneselfRiv.setBorderRadius(25f.dp)
            // If the context is invalid or the view is not yet attached, the border still changes
            // but the old avatar image stays.
            if (AppConstants.checkContextIsValid(context) && isAttachedToWindow) {
                GlideApp.with(context).load(oneSelf.userIcon).error(defAvaRes).placeholder(defAvaRes)
                    .transform(CircleCrop()).into(mBinding.oneselfRiv)
            }
        }

        // hasLover alone picks which view shows; if it is true but lover is null, the lover view
        // appears without a new image or border.
        if(model.hasLover()){
            mBinding.loverIconRiv.visibility = View.VISIBLE
            mBinding.addIconRiv.visibility = View.GONE
            model.lover?.let { loverUser ->
                val defAvaRes = if(loverUser.isMan())R.mipmap.lv_user_default_man else R.mipmap.lv_user_default_wm
                val borColor = if(loverUser.isMan())Color.parseColor("#97CCFF") else Color.parseColor("#FFB4D2")
                mBinding.loverIconRiv.setBorderColor(borColor)
                mBinding.loverIconRiv.setBorderWidthDP(2f)
                mBinding.loverIconRiv.setBorderRadius(25f.dp)
                if (AppConstants.checkContextIsValid(context) && isAttachedToWindow) {
                    GlideApp.with(context).load(loverUser.userIcon).error(defAvaRes).placeholder(defAvaRes)
                        .transform(CircleCrop()).into(mBinding.loverIconRiv)
                }
            }
        }else{
            mBinding.loverIconRiv.visibility = View.GONE
            mBinding.addIconRiv.visibility = View.VISIBLE
        }

    }

    /**
     * The when compares view references, so only these three bound views react; true means the
     * partner's avatar and false the user's own.
     */
    override fun onClick(view: View?) {
        when (view) {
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
