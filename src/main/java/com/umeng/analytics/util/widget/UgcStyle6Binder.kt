/*
 * Binds one UGC source into a two-column card showing a large image, a title, the author's avatar
 * and nickname, and a usage count in units of ten thousand. convert returns early when the context
 * is not valid. Otherwise it sizes the image and the text block below it from the screen width,
 * then loads both images with Glide, falling back to a default picture when a URL is empty. The
 * constructor's sourceTag and position are passed to the click listener on the large image.
 */
package com.umeng.analytics.util.widget

import android.widget.ImageView
import android.view.View
import android.view.ViewGroup
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.ugc.UgcRawSource
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.notch.StringHelper

/**
 * 精选小部件===》大图样式
 */
class UgcStyle6Binder(val sourceTag:String?,val position:Int) : QuickItemBinder<UgcRawSource>()  {

    override fun convert(holder: BaseViewHolder, data: UgcRawSource) {
        // Stops before any view or Glide call when AppConstants reports the context as invalid,
        // leaving the row as it was.
        if (!AppConstants.checkContextIsValid(context)) {
            return
        }
        val imgIv = holder.getView<ImageView>(R.id.ugc_style_6_child_iv)

        //每列两个，宽度为(屏幕宽度-50dp)/2
        val parentWidth = (ScreenUtils.getScreenWidth() - 50f.dpInt) / 2
        MyViewUtils.setLayoutParamsByPX(imgIv, parentWidth, ((parentWidth * 276f) / (155f)).toInt())
        //重置容器的宽度
        val wrapParams = holder.getView<View>(R.id.ugc_style_6_child_bottom_layout)
        // Matching the bottom block to the image width keeps the title and user line from
        // stretching past the picture.
        MyViewUtils.setLayoutParamsByPX(wrapParams, parentWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        //处理图片
        val url = data.scImgUrl
        // When the URL is empty no load is issued, and the view is cleared to the default image.
        if (StringHelper.isNotEmptyText(url)) {
            GlideApp.with(context)
                .load(url)
                .error(R.mipmap.default_res_by_mei_tu)
                .placeholder(R.mipmap.default_res_by_mei_tu)
                .fallback(R.mipmap.default_res_by_mei_tu)
                .into(imgIv)
        } else {
            // Clearing first cancels any pending request from a recycled row, so a late load
            // cannot overwrite the default picture set next.
            GlideApp.with(context).clear(imgIv)
            imgIv.setImageResource(R.mipmap.default_res_by_mei_tu)
        }

        //图片点击
        imgIv.setOnClickListener(UgcItemClickListener(data,sourceTag.toString(),position))

        //绑定文本
        val titleStr = data.title
        holder.setText(R.id.ugc_style_6_child_title_tv, if(titleStr.isNullOrEmpty()) "标题" else titleStr)

        //绑定用户
        val usrIconUrl = data.userIconURL
        val usrIconIv = holder.getView<ImageView>(R.id.ugc_style_6_child_usr_iv)
        if(StringHelper.isNotEmptyText(usrIconUrl)) {
            GlideApp.with(usrIconIv)
                .load(usrIconUrl)
                .error(R.mipmap.default_res_by_mei_tu)
                .placeholder(R.mipmap.default_res_by_mei_tu)
                .fallback(R.mipmap.default_res_by_mei_tu)
                .into(usrIconIv)
        } else {
            GlideApp.with(usrIconIv).clear(usrIconIv)
            usrIconIv.setImageResource(R.mipmap.default_res_by_mei_tu)
        }
        val usrNmae = data.userNickName
        holder.setText(R.id.ugc_style_6_child_usr_tv, if(usrNmae.isNullOrEmpty()) "昵称" else usrNmae)

        //使用人数,单位为万
        holder.setText(R.id.ugc_style_6_child_count_tv, NumberUtils.format((data.useCount) / 10000f,1) + "万人使用~")
    }

    override fun getLayoutId(): Int {
        return R.layout.ugc_style_1_child_v2
    }
}
