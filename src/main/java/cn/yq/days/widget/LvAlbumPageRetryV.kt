/*
 * An album placeholder that shows either a load-failed picture with a retry button or an empty
 * picture without one. Retry clicks go to an optional listener.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.yq.days.R
import cn.yq.days.databinding.LayoutLvAlbumRetryBinding

class LvAlbumPageRetryV @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attributeSet, defStyle), View.OnClickListener {
    private val mBinding = LayoutLvAlbumRetryBinding.inflate(LayoutInflater.from(context))

    /**
     * While this is null, retry clicks are ignored.
     */
    var mOnLvAlbumPageRetryEventListener: OnLvAlbumPageRetryEventListener? = null;

    init {
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mBinding.retryTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // This view is its own click listener, so the source is checked before forwarding.
        if (v == mBinding.retryTv) {
            mOnLvAlbumPageRetryEventListener?.onRetryClick()
        }
    }

    /**
     * 设置为加载失败的状态
     * @param isLoadFailed true为加载失败的提示，否则为空状态提示
     */
    fun readyUI(isLoadFailed: Boolean = true) {
        // The argument defaults to the failed state.
        val emptyIntRes = if (isLoadFailed) R.mipmap.empty_view_by_load_fail else R.mipmap.empty_view_by_load_empty
        mBinding.lvAlbumEmptySateIv.setImageResource(emptyIntRes)
        // The button is hidden in the empty state, so no retry can be requested there.
        if (isLoadFailed) {
            mBinding.retryTv.visibility = View.VISIBLE
        } else {
            mBinding.retryTv.visibility = View.GONE
        }
    }
}
