/*
 * Shows up to four UgcRawSource images as a single row in a four-column grid on a rounded card.
 * The constructor inflates the shared preview layout, attaches the grid and adapter, then paints
 * the background. applyData feeds items to the adapter, whose convert loads each scImgUrl through
 * Glide into a RoundImageView with a 2dp border.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutToolPolyPreviewBinding
import cn.yq.days.model.ugc.UgcRawSource

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dp

class ToolPolyPreviewBeautify @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ToolPolyPreviewBaseImpl {

    private val mAdapter = BeautifyPreviewAdapter()
    private val mBinding: LayoutToolPolyPreviewBinding

    init {

        mBinding = LayoutToolPolyPreviewBinding.inflate(LayoutInflater.from(context))
        // The binding is inflated without a parent, so the root is given explicit match-parent
        // width and height here to fill this frame.
        addView(mBinding.root, LayoutParams(-1, -1))

        mBinding.toolPolyPreviewRv.layoutManager = GridLayoutManager(context, 4)
        mBinding.toolPolyPreviewRv.adapter = mAdapter

        makeRootLayoutBg()
    }

    override fun applyData(srcList: List<UgcRawSource>?) {
        val list = srcList ?: emptyList()
        if (list.isNotEmpty()) {
            // This appends rather than replaces, so each call adds up to four more items. With
            // four columns, a list of six passes items 0 to 3, which fill one row. Null or empty
            // input adds nothing.
            mAdapter.addData(list.subList(0, 4.coerceAtMost(list.size)))
        }
    }

    inner class BeautifyPreviewAdapter : BaseQuickAdapter<UgcRawSource, BaseViewHolder>(
        R.layout.item_tool_poly_preview_beautify
    ) {

        override fun convert(holder: BaseViewHolder, item: UgcRawSource) {
            holder.getView<RoundImageView>(R.id.item_tool_poly_preview_beautify_riv).apply {
                this.setBorderWidthDP(2.0f)
            }.also {
                GlideApp.with(context)
                    .load(item.scImgUrl)
                    .into(it)
            }
        }
    }

    override fun makeRootLayoutBg() {
        val drawableBg = GradientDrawable()
        drawableBg.setColor(Color.parseColor("#F2EDFF"))
        drawableBg.cornerRadius = 8f.dp
        background = drawableBg
    }
}
