/*
 * Shows up to three UgcRawSource entries on a rounded card as a vertical list of titles, each with
 * a completion icon. When the adapter holds no items, an empty view with its own title is shown
 * instead. applyData trims the input and marks every item except the last with showDivider. The
 * adapter's convert reads that flag to set the title's bottom margin, and reads status to pick the
 * icon.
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
import androidx.recyclerview.widget.LinearLayoutManager

import cn.yq.days.R
import cn.yq.days.databinding.EmptyToolPolyPreviewTodoListBinding
import cn.yq.days.databinding.LayoutToolPolyPreviewBinding
import cn.yq.days.model.ugc.UgcRawSource

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.notch.StringHelper

class ToolPolyPreviewClockIn @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ToolPolyPreviewBaseImpl {

    private val mAdapter = ClockInPreviewAdapter()
    private val emptyBinding: EmptyToolPolyPreviewTodoListBinding
    private val mBinding: LayoutToolPolyPreviewBinding

    init {

        emptyBinding = EmptyToolPolyPreviewTodoListBinding.inflate(LayoutInflater.from(context))
        mBinding = LayoutToolPolyPreviewBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams(-1, -1))

        mBinding.toolPolyPreviewRv.layoutManager = LinearLayoutManager(context)
        // The adapter shows this view whenever its data is empty, which also covers the case where
        // applyData is never given items.
        mAdapter.setEmptyView(emptyBinding.root)
        emptyBinding.todoListTitleTv.text = "添加习惯"
        mBinding.toolPolyPreviewRv.adapter = mAdapter

        makeRootLayoutBg()
    }

    override fun applyData(srcList: List<UgcRawSource>?) {
        val list = srcList ?: emptyList()
        if (list.isNotEmpty()) {
            // subList is a view over the caller's list, so setting showDivider changes the
            // caller's own objects. For three items, indices 0 and 1 get true and index 2 gets
            // false. A single item gets false.
            list.subList(0, 3.coerceAtMost(list.size)).apply {
                this.forEachIndexed { index, it ->
                    it.showDivider = index < (this.size - 1)
                }
            }.also {
                // This appends to the items already held, so repeated calls grow the list.
                mAdapter.addData(it)
            }
        }
    }

    inner class ClockInPreviewAdapter : BaseQuickAdapter<UgcRawSource, BaseViewHolder>(
        R.layout.item_tool_poly_preview_clock_in
    ) {

        override fun convert(holder: BaseViewHolder, item: UgcRawSource) {

            // The margin is set on both branches because recycled rows keep the constraints from
            // their previous item. Cloning the current layout first keeps every other constraint
            // as it is.
            holder.getView<ConstraintLayout>(R.id.root_layout).apply {
                val constraintSet = ConstraintSet()
                constraintSet.clone(this)
                constraintSet.setMargin(R.id.clock_in_title_tv, ConstraintSet.BOTTOM, if (item.showDivider) 8f.dpInt else 0)
                constraintSet.applyTo(this)
            }

            holder.setText(R.id.clock_in_title_tv, StringHelper.decodeEmoji(item.title))

            val completeStateIv = holder.getView<ImageView>(R.id.clock_in_complete_state_iv)
            // Only status 1 shows the set icon. Any other value shows the unset icon.
            completeStateIv.setImageResource(
                if (item.status == 1) R.mipmap.icon_clock_in_state_s
                else R.mipmap.icon_clock_in_state_n
            )
        }
    }

    override fun makeRootLayoutBg() {
        val drawableBg = GradientDrawable()
        drawableBg.setColor(Color.parseColor("#FFF9E9"))
        drawableBg.cornerRadius = 8f.dp
        background = drawableBg
    }
}
