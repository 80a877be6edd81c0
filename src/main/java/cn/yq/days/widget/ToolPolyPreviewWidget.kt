/*
 * Shows up to eight UgcRawSource widget icons on a rounded card in a four-column grid, so at most
 * two rows. applyData flags the items in the first row with showDivider. convert turns that flag
 * into a bottom margin under the image container, sizes the icon by scImgSpec and loads scImgUrl
 * through Glide.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutToolPolyPreviewBinding
import cn.yq.days.model.ugc.UgcRawSource

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils

class ToolPolyPreviewWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ToolPolyPreviewBaseImpl {

    private val mAdapter = WidgetPreviewAdapter()
    private val mBinding: LayoutToolPolyPreviewBinding

    init {

        mBinding = LayoutToolPolyPreviewBinding.inflate(LayoutInflater.from(context))
        // Explicit match-parent params are needed because the binding root was inflated without a
        // parent.
        addView(mBinding.root, LayoutParams(-1, -1))

        mBinding.toolPolyPreviewRv.layoutManager = GridLayoutManager(context, 4)
        mBinding.toolPolyPreviewRv.adapter = mAdapter

        makeRootLayoutBg()
    }

    override fun applyData(srcList: List<UgcRawSource>?) {
        val list = srcList ?: emptyList()
        if (list.isNotEmpty()) {
            // Here showDivider means "in the first row" rather than "not last". With six items,
            // indices 0 to 3 are flagged and get a 5dp gap, while indices 4 and 5 are not. The
            // flags are written onto the caller's objects because subList shares them.
            list.subList(0, 8.coerceAtMost(list.size)).apply {
                this.forEachIndexed { index, it ->
                    it.showDivider = index < 4
                }
            }.also {
                // This appends, so calling again adds further items after the existing ones.
                mAdapter.addData(it)
            }
        }
    }

    inner class WidgetPreviewAdapter : BaseQuickAdapter<UgcRawSource, BaseViewHolder>(
        R.layout.item_tool_poly_preview_widget
    ) {

        override fun convert(holder: BaseViewHolder, item: UgcRawSource) {

            val widgetIcon=holder.getView<ImageView>(R.id.tool_poly_preview_widget_icon_iv)

            holder.getView<ConstraintLayout>(R.id.root_layout).apply {
                ConstraintSet().also {
                    it.clone(this)
                    // The margin is applied on both branches so recycled cells drop any margin
                    // left by a previous item.
                    it.setMargin(R.id.img_container_layout, ConstraintSet.BOTTOM, if (item.showDivider) 5f.dpInt else 0)
                    it.applyTo(this)
                }

            }


            // scImgSpec 1 gets one pair of dimensions and every other value gets the other. Each
            // pair is passed to MyViewUtils.setLayoutParams in the order shown.
            if (item.scImgSpec==1)
            {
                MyViewUtils.setLayoutParams(
                    widgetIcon, 20, 22)
            }else{
                MyViewUtils.setLayoutParams(
                    widgetIcon, 26, 17)
            }
            GlideApp.with(context)
                .load(item.scImgUrl)
                .into(widgetIcon)
        }
    }

    override fun makeRootLayoutBg() {
        val drawableBg = GradientDrawable()
        drawableBg.setColor(Color.parseColor("#FFEEF5"))
        drawableBg.cornerRadius = 8f.dp
        background = drawableBg
    }
}
