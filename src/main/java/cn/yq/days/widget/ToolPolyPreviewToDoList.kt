/*
 * Renders up to three to-do UgcRawSource entries on a rounded card as a vertical list, each row
 * showing the title and a completion icon. When nothing is bound, an empty view titled for adding
 * an item is shown. applyData picks the first three items and flags all but the final one with
 * showDivider. convert turns that flag into an 8dp bottom margin under the title and maps status
 * to one of two icons, the same icons the clock-in preview uses.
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

class ToolPolyPreviewToDoList @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ToolPolyPreviewBaseImpl {

    private val mAdapter = TodoListPreviewAdapter()
    private val emptyBinding: EmptyToolPolyPreviewTodoListBinding
    private val mBinding: LayoutToolPolyPreviewBinding

    init {

        emptyBinding = EmptyToolPolyPreviewTodoListBinding.inflate(LayoutInflater.from(context))
        mBinding = LayoutToolPolyPreviewBinding.inflate(LayoutInflater.from(context))
        // The binding is inflated without a parent, so explicit match-parent params make the list
        // fill this frame.
        addView(mBinding.root, LayoutParams(-1, -1))

        mBinding.toolPolyPreviewRv.layoutManager = LinearLayoutManager(context)
        emptyBinding.todoListTitleTv.text = "添加待办事项"
        // BaseQuickAdapter displays this view while its data list is empty, including before
        // applyData runs.
        mAdapter.setEmptyView(emptyBinding.root)
        mBinding.toolPolyPreviewRv.adapter = mAdapter

        makeRootLayoutBg()
    }

    override fun applyData(srcList: List<UgcRawSource>?) {
        val list = srcList ?: emptyList()
        if (list.isNotEmpty()) {
            // Because subList shares its items with srcList, the showDivider flags are written
            // onto the caller's objects. With two items, index 0 is flagged and index 1 is not.
            list.subList(0, 3.coerceAtMost(list.size)).apply {
                this.forEachIndexed { index, it ->
                    it.showDivider = index < (this.size - 1)
                }
            }.also {
                // This adds to the existing adapter data and does not clear earlier items.
                mAdapter.addData(it)
            }
        }
    }



    inner class TodoListPreviewAdapter : BaseQuickAdapter<UgcRawSource, BaseViewHolder>(
        R.layout.item_tool_poly_preview_todo_list
    ) {

        override fun convert(holder: BaseViewHolder, item: UgcRawSource) {

            holder.setText(R.id.todo_list_title_tv, StringHelper.decodeEmoji(item.title))

            // Both margin branches are applied, so a recycled row never keeps the 8dp gap from an
            // earlier item.
            holder.getView<ConstraintLayout>(R.id.root_layout).apply {
                val constraintSet = ConstraintSet()
                constraintSet.clone(this)
                constraintSet.setMargin(R.id.todo_list_title_tv, ConstraintSet.BOTTOM, if (item.showDivider) 8f.dpInt else 0)
                constraintSet.applyTo(this)
            }

            val completeStateIv = holder.getView<ImageView>(R.id.todo_list_complete_state_iv)
            // Status 1 selects the set icon, and every other value selects the unset one.
            completeStateIv.setImageResource(
                if (item.status == 1) R.mipmap.icon_clock_in_state_s
                else R.mipmap.icon_clock_in_state_n
            )
        }
    }

    override fun makeRootLayoutBg() {
        val drawableBg = GradientDrawable()
        drawableBg.setColor(Color.parseColor("#FFF2EF"))
        drawableBg.cornerRadius = 8f.dp
        background = drawableBg
    }
}
