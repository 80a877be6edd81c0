/*
 * Binds one image tile of a UGC list. It loads the tile's scImgUrl with Glide, tied to the hosting
 * fragment, and shows a default image whenever the URL is empty or the load fails.
 */
package com.umeng.analytics.util.widget

import android.widget.ImageView
import androidx.fragment.app.Fragment
import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.ugc.UgcRawSource
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.notch.StringHelper
import java.lang.ref.WeakReference

class UgcStyle5ChildBinder(paramFg: Fragment): QuickItemBinder<UgcRawSource>(){
    private val tag = UgcStyle5ChildBinder::class.java.simpleName

    /**
     * The fragment is held weakly so the binder does not keep it alive; once it is collected,
     * convert returns early and the row keeps whatever image it last had.
     */
    private val fragmentRef: WeakReference<Fragment> = WeakReference(paramFg)

    override fun convert(holder: BaseViewHolder, data: UgcRawSource) {
        //图片渲染
        val fg = fragmentRef.get()?:return
        val iv = holder.getView<ImageView>(R.id.ugc_style_5_child_iv)

        // A Glide request starts only for a fragment that is added, not detached, not removing and
        // not hidden; otherwise the image view is not touched.
        if (fg.isAdded && !fg.isDetached && !fg.isRemoving && !fg.isHidden){
            val scUrl = data.scImgUrl
            // With an invalid URL no Glide request starts; the view is cleared to the default
            // image instead.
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
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ugc_style_5_child
    }
}
