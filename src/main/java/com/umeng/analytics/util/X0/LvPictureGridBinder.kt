/*
 * Binds one LvPicture into a square grid cell and picks between loading its imgUrl with Glide and
 * showing a default image. The cell's side is computed from the screen width on every bind.
 * getLayoutId supplies the item layout, which must contain lv_item_by_picture_iv.
 */
package com.umeng.analytics.util.X0

import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.lover.LvPicture
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.notch.StringHelper
import kotlin.math.roundToInt

class LvPictureGridBinder : QuickItemBinder<LvPicture>() {
    private val tag = LvPictureGridBinder::class.java.simpleName

    override fun convert(holder: BaseViewHolder, data: LvPicture) {
        val view = holder.getView<ImageView>(R.id.lv_item_by_picture_iv)
        // The 16dp is subtracted from the screen width before dividing by 3. For example, a 1080px
        // screen at density 3 gives (1080 - 48) / 3 = 344px.
        val itemSize = ((ScreenUtils.getScreenWidth() - 16f.dpInt)/3f).roundToInt()
        // Width and height both come from itemSize, so the cell is always square.
        MyViewUtils.setLayoutParamsByPX(view, itemSize, (itemSize *1f).roundToInt())
        val imgUrl = data.imgUrl
        // When StringHelper.isNotEmptyText rejects the URL, no request is made, and the view shows the default
        // image.
        if (StringHelper.isNotEmptyText(imgUrl)) {
            // The load is keyed to the application context from AppConstants rather than to the
            // view's screen. The same default drawable is used while loading, on error and when
            // the model is null.
            GlideApp.with(AppConstants.context)
                .load(imgUrl)
                .error(R.mipmap.default_res_by_mei_tu)
                .placeholder(R.mipmap.default_res_by_mei_tu)
                .fallback(R.mipmap.default_res_by_mei_tu)
                .into(view)
        } else {
            // Holders are recycled, so a load started for an earlier item could still finish into
            // this view. Clearing it first stops that load from replacing the default image.
            GlideApp.with(AppConstants.context).clear(view)
            view.setImageResource(R.mipmap.default_res_by_mei_tu)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.lv_item_by_picture
    }
}
