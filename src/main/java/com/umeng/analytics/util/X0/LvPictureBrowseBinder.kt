/*
 * Binds one LvPicture to a photo-browse row: the image URL is loaded through Glide into the item's
 * ImageView, or the view is reset to a default image when the URL fails isNotEmptyText. A tap on
 * the photo asks the hosting LvPictureBrowseActivity to toggle its bottom layout. A play icon,
 * visible only when isVideo() is true, opens VideoPlayDialogV4 with the picture's URL. Both
 * actions reach the host through the binder's context, so they do nothing when that context is of
 * another type.
 */
package com.umeng.analytics.util.X0

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import cn.yq.days.R
import cn.yq.days.act.LvPictureBrowseActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.fragment.VideoPlayDialogV4
import cn.yq.days.model.lover.LvPicture
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.notch.StringHelper

/**
 * 情侣专属：照片条目或实况视频
 */
class LvPictureBrowseBinder(albumId: String) : QuickItemBinder<LvPicture>() {
    /**
     * This is the album id given at construction, returned unchanged by getAlbumId().
     */
    private val albumId: String = albumId
    private val tag = LvPictureBrowseBinder::class.java.simpleName


    override fun getLayoutId(): Int {
        return R.layout.lv_item_by_picture_browse
    }

    override fun convert(holder: BaseViewHolder, data: LvPicture) {
        val imageView = holder.getView<ImageView>(R.id.lv_item_by_picture_iv)
        val picUr = data.imgUrl
        com.umeng.analytics.util.widget2.DebugLog.info(tag,"convert(),url=${picUr}")
        if (StringHelper.isNotEmptyText(picUr)) {
            GlideApp.with(AppConstants.context).load(picUr)
                .error(R.mipmap.default_res_by_mei_tu)
                .placeholder(R.mipmap.default_res_by_mei_tu)
                .fallback(R.mipmap.default_res_by_mei_tu)
                .into(imageView)
        }else{
            // Clearing cancels any load still pending for this recycled view, so an older request
            // cannot overwrite the default image set next.
            GlideApp.with(AppConstants.context).clear(imageView)
            imageView.setImageResource(R.mipmap.default_res_by_mei_tu)
        }
        holder.getView<ImageView>(R.id.lv_item_by_picture_iv).setOnClickListener {
            this.toggleBottomLayout(it)
        }
            //照片，短视频标识
        holder.setVisible(R.id.lv_item_by_video_play_iv, data.isVideo())
        holder.getView<ImageView>(R.id.lv_item_by_video_play_iv).setOnClickListener {
            this.showVideoDialog(it, data)
        }

    }

    private fun showVideoDialog(view: View, data: LvPicture) {
        (context as? FragmentActivity)?.supportFragmentManager?.let {
            // imgUrl doubles as the video source here, and the dialog is shown only when the
            // context is a FragmentActivity.
            VideoPlayDialogV4.newInstance(it,  "浏览页点击", data.imgUrl.toString()).show()
        }
    }

    private fun toggleBottomLayout(view: View) {
        //隐藏显示底部
        (context as? LvPictureBrowseActivity)?.toggleBottomLayout()
    }

    fun getAlbumId(): String {
        return albumId
    }

}
