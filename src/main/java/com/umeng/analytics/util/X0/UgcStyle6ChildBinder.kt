/*
 * Binds one UgcRawSource to a child row: a cover image, the title, the author's avatar and
 * nickname, and a use count shown in units of ten thousand. The fragment is held through a
 * WeakReference and Glide loads are started from it. convert returns before touching any view when
 * the fragment has been collected or the context fails checkContextIsValid. Each image falls back
 * to the same default picture when its URL fails isNotEmptyText.
 */
package com.umeng.analytics.util.X0

import android.widget.ImageView
import androidx.fragment.app.Fragment
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.ugc.UgcRawSource
import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.notch.StringHelper
import java.lang.ref.WeakReference

class UgcStyle6ChildBinder(paramFg: Fragment) : QuickItemBinder<UgcRawSource>() {
    private val tag = "UgcStyleByTuiJiangHolder"

    private val fragmentRef : WeakReference<Fragment> = WeakReference(paramFg)
    override fun getLayoutId(): Int {
       return R.layout.ugc_style_6_child
    }

    override fun convert(holder: BaseViewHolder, data: UgcRawSource) {
        val fragment = fragmentRef.get() ?: return
        val imageView =  holder.getView<ImageView>(R.id.ugc_style_6_child_iv)
        if (!AppConstants.checkContextIsValid(context))return
        val img = data.scImgUrl
        //主封面
        if (StringHelper.isNotEmptyText(img)){
            // Glide requests are tied to the fragment's lifecycle. When img fails StringHelper.isNotEmptyText, the cover
            // view is cleared to the default image.
            GlideApp.with(fragment)
                .load(img)
                .error(R.mipmap.default_res_by_mei_tu)
                .placeholder(R.mipmap.default_res_by_mei_tu)
                .fallback(R.mipmap.default_res_by_mei_tu)
                .into(imageView)
        } else {
            // Clearing cancels a pending request for this recycled view before the default image
            // is set, so a late load cannot replace it.
            GlideApp.with(fragment).clear(imageView)
            imageView.setImageResource(R.mipmap.default_res_by_mei_tu)
        }
        //标题
        holder.setText(R.id.ugc_style_6_child_title_tv, data.title)

        //用户头像
        val picUr = data.userIconURL
        if (StringHelper.isNotEmptyText(picUr)){
            holder.getView<ImageView>(R.id.ugc_style_6_child_usr_iv).let {
                // The avatar uses the same default image for placeholder, error and null URL.
                GlideApp.with(fragment).load(picUr)
                    .error(R.mipmap.default_res_by_mei_tu)
                    .placeholder(R.mipmap.default_res_by_mei_tu)
                    .fallback(R.mipmap.default_res_by_mei_tu)
                    .into(it)
            }
        } else {
            holder.getView<ImageView>(R.id.ugc_style_6_child_usr_iv).let {
                GlideApp.with(fragment).clear(it)
                it.setImageResource(R.mipmap.default_res_by_mei_tu)
            }
        }
        holder.setText(R.id.ugc_style_6_child_usr_tv,data.userNickName)

        //使用人数
        val count = NumberUtils.format(data.useCount/10000f, 1)
        holder.setText(R.id.ugc_style_6_child_count_tv,"${count}万人使用~")
    }
}
