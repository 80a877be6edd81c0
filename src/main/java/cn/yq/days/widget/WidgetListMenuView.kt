/*
 * Shows a two-option size switch (small and middle), where each option has a normal image and a
 * selected image. A click on either image of an option selects that option, swaps the images and
 * calls the optional listener, unless the option is already selected.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cn.yq.days.databinding.LayoutWidgetListMenuBinding

import java.util.concurrent.atomic.AtomicInteger

class WidgetListMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val mBinding: LayoutWidgetListMenuBinding =
        LayoutWidgetListMenuBinding.inflate(LayoutInflater.from(context))
    var mOnWidgetListMenuViewEventListener: OnWidgetListMenuViewEventListener? = null

    //小号1  中号2
    val clickState: AtomicInteger = AtomicInteger(1)

    init {
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mBinding.menuSmallWidgetNormalIv.setOnClickListener(this)
        mBinding.menuSmallWidgetSelectIv.setOnClickListener(this)
        mBinding.menuMiddleWidgetNormalIv.setOnClickListener(this)
        mBinding.menuMiddleWidgetSelectIv.setOnClickListener(this)
    }

    /**
     * Resets every direct child of the root that has a String tag: tag "normal" becomes VISIBLE,
     * any other string tag becomes INVISIBLE, and children without a String tag are left alone.
     * The chosen option's select image is then shown and its normal image hidden, overriding the
     * reset.
     */
    private fun handWidgetChangeByMenuClick(selectV: View, normalV: View) {
        for (index in 0 until mBinding.root.childCount) {
            val tempV = mBinding.root.getChildAt(index)
            if (tempV.tag is String) {
                if (tempV.tag  == "normal") {
                    tempV.visibility = VISIBLE
                }else {
                    tempV.visibility = INVISIBLE
                }
            }
        }
        selectV.visibility = VISIBLE
        normalV.visibility = INVISIBLE
    }

    override fun onClick(p0: View?) {
        if (p0 == mBinding.menuSmallWidgetNormalIv || p0 == mBinding.menuSmallWidgetSelectIv) {
            //小号
            if (clickState.get() == 1) return
            clickState.set(1)
            handWidgetChangeByMenuClick(mBinding.menuSmallWidgetSelectIv, mBinding.menuSmallWidgetNormalIv)
            mOnWidgetListMenuViewEventListener?.onSmallWidgetClick()
        } else if (
            p0 == mBinding.menuMiddleWidgetNormalIv || p0 == mBinding.menuMiddleWidgetSelectIv
        ) {
            //中号
            if (clickState.get() == 2) return
            clickState.set(2)
            handWidgetChangeByMenuClick(mBinding.menuMiddleWidgetSelectIv, mBinding.menuMiddleWidgetNormalIv)
            mOnWidgetListMenuViewEventListener?.onMiddleWidgetClick()
        }
    }
}
