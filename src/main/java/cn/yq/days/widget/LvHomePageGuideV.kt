/*
 * Full-size guide overlay that steps through guide items on each tap, then turns its next button
 * into an add button. The image view's tag holds the state: 1 while stepping, 2 once the bottom
 * guide reports its last step. In state 2 a tap is reported through the listener instead of
 * advancing.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.yq.days.R
import cn.yq.days.databinding.LayoutLvHonepageGuideBinding
import cn.yq.days.model.lover.LvHomePageGuideItem

class LvHomePageGuideV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding = LayoutLvHonepageGuideBinding.inflate(LayoutInflater.from(context))
    var mOnLvHomePageGuideVEventListener: OnLvHomePageGuideVEventListener? = null

    init {
        // Inflated without a parent, so the root is added here filling this layout.
        addView(mBinding.root, LayoutParams(-1, -1))
        //初始化显示
        mBinding.lvGuideNextIv.setTag(1)
        mBinding.root.setOnClickListener {
            if (mBinding.lvGuideNextIv.getTag() is Int) {
                if ((mBinding.lvGuideNextIv.getTag() as Int) == 1) {
                    // Only when changeNext returns true does the button switch to the add image
                    // and tag 2; otherwise the state stays 1.
                    if (mBinding.lvGuideBottomLgv.changeNext()) {
                        mBinding.lvGuideNextIv.setImageResource(R.mipmap.icon_lv_guide_next_add)
                        mBinding.lvGuideNextIv.setTag(2)
                    } else {
                        mBinding.lvGuideNextIv.setTag(1)
                    }
                } else {
                    mOnLvHomePageGuideVEventListener?.onLvGuideVAddClick()
                }
            }
        }
    }

    /**
     * Items are handed straight to the bottom guide view, which owns the stepping.
     */
    fun attachGuideItemList(guideItemList: List<LvHomePageGuideItem>) {
        mBinding.lvGuideBottomLgv.attachGuideItems(guideItemList)
    }

}
