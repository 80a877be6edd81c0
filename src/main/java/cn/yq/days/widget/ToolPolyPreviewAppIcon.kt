/*
 * Shows up to eight image items in a four-column grid on a light-blue card with rounded corners.
 * The init block inflates the binding, attaches the grid adapter and sets the background.
 * applyData trims the list, flags the first row and hands the items to the adapter. The adapter's
 * convert reads that flag to set each cell's bottom margin and loads the image with Glide.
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
import kotlin.jvm.JvmOverloads

/**
 * 预览 app icon
 */
class ToolPolyPreviewAppIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ToolPolyPreviewBaseImpl {

    private val mBinding = LayoutToolPolyPreviewBinding.inflate(LayoutInflater.from(context))

    private val mAdapter = AppIconPreviewAdapter()

    init {
        // -1 is MATCH_PARENT for both dimensions, so the inflated layout fills this view.
        addView(mBinding.root, FrameLayout.LayoutParams(-1, -1))

        mBinding.toolPolyPreviewRv.layoutManager = GridLayoutManager(context, /* spanCount = */ 4)
        mBinding.toolPolyPreviewRv.adapter = mAdapter

        makeRootLayoutBg()
    }

    override fun applyData(list: List<UgcRawSource>?) {
        val temp = list ?: emptyList()
        // Caps the range at 8 items, which is two rows of four: a list of 10 gives indexes 0..7,
        // and a list of 3 gives 0..2.
        val needDataRange = 0 until 8.coerceAtMost(temp.size)
        if (temp.isNotEmpty()) {
            val data = temp.subList(needDataRange.first, needDataRange.last + 1)
            // Only the first four items, the top grid row, get showDivider, and convert turns that
            // flag into a gap below them.
            data.forEachIndexed { index, ugcRawSource ->
                ugcRawSource.showDivider = index < 4
            }
            // addData appends, so each call adds to the items the adapter already holds.
            mAdapter.addData(data)
        }
    }

    override fun makeRootLayoutBg() {
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#ECF7FF"))
            cornerRadius = 8f.dp
        }
    }

    inner class AppIconPreviewAdapter : BaseQuickAdapter<UgcRawSource, BaseViewHolder>(
        R.layout.item_tool_poly_preview_app_icon
    ) {
        override fun convert(holder: BaseViewHolder, item: UgcRawSource) {
            val imageView = holder.getView<ImageView>(R.id.app_icon_riv)
            val root = holder.getView<ConstraintLayout>(R.id.root_layout)

            // The margin is set in both cases on every bind because holders are reused, and a cell
            // could otherwise keep the previous item's margin.
            val set = ConstraintSet().apply {
                clone(root)
                setMargin(
                    R.id.content_container_layout,
                    ConstraintSet.BOTTOM,
                    if (item.showDivider) 5f.dpInt else 0
                )
            }
            set.applyTo(root)

            GlideApp.with(context).load(item.scImgUrl).into(imageView)
        }

    }

}
