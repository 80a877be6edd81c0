/*
 * Binds one photo-album entry into a list row whose layout depends on style. Style 1 uses a square
 * grid cell sized from the screen width. Any other style uses a choice row showing the creation
 * date and a check mark taken from the entry's tempChecked flag. In both styles the cover shows
 * the add-button drawable for the add entry, a Glide-loaded image when a URL is present, or the
 * default album picture. A caller sets the count through setCheckedCount before rows are rebound,
 * and convert reads it only in style 1 to decide the love flag.
 */
package com.umeng.analytics.util.widget

import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.lover.LvPhotoAlbum
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DateUtil
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

/**
 * 纪念相册
 */
class PhotoAlbumBinder(val style: Int) : QuickItemBinder<LvPhotoAlbum>()  {

    private val tag:String = "LvPhotoAlbumHolder"
    /**
     * Written only by setCheckedCount and read only in convert; AtomicInteger get and set keep the
     * value consistent if they run on different threads.
     */
    private val checkedCount: AtomicInteger = AtomicInteger(0)


    override fun convert(holder: BaseViewHolder, data: LvPhotoAlbum) {
        //封面
        val coverIv = holder.getView<ImageView>(R.id.lv_item_by_photo_album_iv)

        //重置布局的宽度
        if(style == 1) {
            //每列两个，宽度为(屏幕宽度-108dp)/2
            val parentWidth = ((ScreenUtils.getScreenWidth() - 108f.dpInt) / 2f).roundToInt()
            MyViewUtils.setLayoutParamsByPX(coverIv, parentWidth, (parentWidth * 1f).roundToInt())
        }else{
            //创建时间
            holder.setText(R.id.lv_item_by_photo_album_time, DateUtil.formatTime(
                    data.createTime,
                    "yyyy年MM月dd日"
                ) + "创建")

            //是否选中
            val boxIv = holder.getView<ImageView>(R.id.lv_item_by_check_box)
            if(data.tempChecked){
                boxIv.setImageResource(R.mipmap.ic_lv_photo_album_checked_yes)
            }else{
                boxIv.setImageResource(R.mipmap.ic_lv_photo_album_checked_no)
            }
        }

        //加载图片
        val coverUrl = data.imgUrl
        //新增按钮
        if(data.isAddItem()){
            coverIv.setImageResource(R.drawable.layer_bg_for_lv_item_add)
        }else if(StringHelper.isNotEmptyText(coverUrl)){
            GlideApp.with(AppConstants.context)
                .load(coverUrl)
                .error(R.mipmap.ic_lv_photo_album_default)
                .placeholder(R.mipmap.ic_lv_photo_album_default)
                .fallback(R.mipmap.ic_lv_photo_album_default)
                .into(coverIv)
        }else{
            coverIv.setImageResource(R.mipmap.ic_lv_photo_album_default)
        }
        //标题
        holder.setText(R.id.lv_item_by_photo_album_tv, data.title)

        //标记爱心
        if(style == 1 && checkedCount.get()>=2 ){
            holder.setVisible(R.id.lv_item_by_photo_album_love_flag, data.isAddItem() )
        }
    }

    fun setCheckedCount(count:Int){
        checkedCount.set(count)
    }

    override fun getLayoutId(): Int {
        // Style 1 gets the grid layout and every other value gets the choice layout, matching the
        // two branches in convert.
        if(style == 1){
            return R.layout.lv_item_by_photo_album
        }
        return R.layout.lv_item_by_photo_album_choice
    }
}
