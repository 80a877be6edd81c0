/*
 * Binds a UGC image tile like the style-5 child binder and adds a review-status overlay that shows
 * only when source is My_Works. Images load through Glide on the weakly held fragment, with the
 * default image used as placeholder, error and fallback. The overlay reads verifyStatus: 0 shows
 * the pending text with the cancel view, and 2 shows the rejection with its reason and a remove
 * icon.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.ugc.UgcRawSource
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.notch.StringHelper
import java.lang.ref.WeakReference

/**
 * source picks the mode: only the exact string My_Works turns on the review overlay, while null
 * (the default) and any other value hide it.
 */
class UgcStyle5MyFollowBinder(paramFg: Fragment, val source :String? = null): QuickItemBinder<UgcRawSource>(){
    private val tag = UgcStyle5MyFollowBinder::class.java.simpleName

    private val fragmentRef: WeakReference<Fragment> = WeakReference(paramFg)

    override fun convert(holder: BaseViewHolder, data: UgcRawSource) {
        //图片渲染
        val fg = fragmentRef.get()?:return
        val iv = holder.getView<ImageView>(R.id.ugc_style_5_child_iv)

        // Nothing, including the review overlay, is bound unless the fragment is added, not
        // detached, not removing and not hidden; if the check fails, a recycled row keeps its
        // earlier state.
        if (fg.isAdded && !fg.isDetached && !fg.isRemoving && !fg.isHidden){
            val scUrl = data.scImgUrl
            if (StringHelper.isNotEmptyText(scUrl)){
                GlideApp.with(fg)
                    .load(scUrl)
                    .error(R.mipmap.default_res_by_mei_tu)
                    .placeholder(R.mipmap.default_res_by_mei_tu)
                    .fallback(R.mipmap.default_res_by_mei_tu)
                    .into(iv)
            }else{
                GlideApp.with(fg).clear(iv)
                iv.setImageResource(R.mipmap.default_res_by_mei_tu)
            }

            // region 审核
            val verifyLayout = holder.getView<View>(R.id.verify_layout)
            if (source == "My_Works"){
                val verifyStatus = data.verifyStatus
                val cancelTv = holder.getView<TextView>(R.id.verify_cancel_tv)
                val failReasonTv = holder.getView<TextView>(R.id.verify_fail_reason_tv)
                val removeIv = holder.getView<View>(R.id.verify_remove_iv)
                val statusTv = holder.getView<TextView>(R.id.verify_status_tv)

                // Any status other than 0 or 2 makes the overlay invisible, and the when below
                // then changes nothing, so its children keep values from an earlier bind but stay
                // unseen.
                verifyLayout.visibility = if (verifyStatus == 0
                    || verifyStatus == 2) View.VISIBLE else View.INVISIBLE

                when(verifyStatus){
                    0->{
                        // 审核中
                        cancelTv.visibility = View.VISIBLE
                        failReasonTv.visibility = View.INVISIBLE
                        removeIv.visibility = View.INVISIBLE
                        statusTv.text = "审核中..."
                    }
                    2->{
                        // 审核失败
                        cancelTv.visibility = View.INVISIBLE
                        failReasonTv.visibility = View.VISIBLE
                        removeIv.visibility = View.VISIBLE
                        statusTv.text = "审核不通过"
                        // The reason is written only in the rejected case; status 0 leaves
                        // failReasonTv invisible and still holding any earlier text.
                        failReasonTv.text = data.verifyFailReason
                    }
                }

            }else{
                //我的关注不需要展示审核逻辑
                verifyLayout.visibility = View.INVISIBLE
            }
            //endregion

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.ugc_style_5_child_my_follow
    }
}
