/*
 * Shows a bottom menu with a picture button, a share button and a row of five template thumbnails,
 * and passes taps on them to OnSaveMapMenuViewEventListener. The inner adapter binds itemList, the
 * same list this view edits. Setting checkState on an item and refreshing therefore moves the
 * checkmark and the dark label to that item. lastChoicePos holds the checked index and starts at
 * 0, the item created checked. Assigning the listener reports the first template at once, so the
 * receiver has a template before any tap.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cn.yq.days.R
import cn.yq.days.databinding.LayoutSaveMapMenuVBinding
import cn.yq.days.model.SaveMapTemplateItem
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dp

class SaveMapBottomMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    View.OnClickListener, OnItemClickListener {

    companion object {
        private const val ID_TEMPLATE_1: Int = 0x65
        private const val ID_TEMPLATE_2: Int = 0x66
        private const val ID_TEMPLATE_3: Int = 0x67
        private const val ID_TEMPLATE_4: Int = 0x68
        private const val ID_TEMPLATE_5: Int = 0x69
    }

    //编辑控制监听
    var mOnSaveMapMenuViewEventListener: OnSaveMapMenuViewEventListener? = null
        set(value) {
            field = value
            // Runs on every assignment; when the new value is null, the safe call skips the
            // report.
            field?.onTemplateChoice(itemList[0])
        }

    /**
     * Must stay declared before mAdapter, because properties initialise in declaration order and
     * the adapter's constructor reads itemList, which would still be null if declared later. Each
     * entry owns one style view built here, so choosing a template again reuses that same
     * instance.
     */
    private val itemList: MutableList<SaveMapTemplateItem> = mutableListOf(
        SaveMapTemplateItem(
            ID_TEMPLATE_1, R.mipmap.save_map_style1_icon, "经典",
            SaveMapTemplateStyle1(context), true
        ),
        SaveMapTemplateItem(
            ID_TEMPLATE_2, R.mipmap.save_map_style2_icon, "日历",
            SaveMapTemplateStyle2(context)
        ),
        SaveMapTemplateItem(
            ID_TEMPLATE_3, R.mipmap.save_map_style3_icon, "日签",
            SaveMapTemplateStyle3(context)
        ),
        SaveMapTemplateItem(
            ID_TEMPLATE_4, R.mipmap.save_map_style4_icon, "明信片",
            SaveMapTemplateStyle4(context)
        ),
        SaveMapTemplateItem(
            ID_TEMPLATE_5, R.mipmap.save_map_style5_icon, "随性",
            SaveMapTemplateStyle5(context)
        ),
    )
    private val mAdapter: SaveMapTemplateAdapter = SaveMapTemplateAdapter()

    /**
     * Inflated without a parent, so init attaches the root itself at match-parent size (-1, -1).
     */
    private val mBinding = LayoutSaveMapMenuVBinding.inflate(LayoutInflater.from(context))
    private var lastChoicePos = 0

    init {
        addView(mBinding.root, LayoutParams(-1, -1))

        mBinding.choicePicTv.setOnClickListener(this)
        mBinding.shareIv.setOnClickListener(this)
        mBinding.templateRv.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.choicePicTv -> {
                //选择图片
                mOnSaveMapMenuViewEventListener?.onPicChoice()
            }
            mBinding.shareIv -> {
                //分享
                mOnSaveMapMenuViewEventListener?.onShareClick()
            }
        }
    }

    /**
     * A tap on the row that is already checked returns early, and the listener hears nothing.
     * Otherwise, with row 0 checked and a tap on row 3: item 0 is unchecked, item 3 is checked,
     * all rows are rebound, lastChoicePos becomes 3 and item 3 is reported.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (lastChoicePos == position) {
            return
        }

        val item = mAdapter.getItem(position)
        mAdapter.getItem(lastChoicePos).checkState = false
        item.checkState = true
        mAdapter.notifyDataSetChanged()
        this.lastChoicePos = position
        //当前被点击的事件
        mOnSaveMapMenuViewEventListener?.onTemplateChoice(item)
    }

    inner class SaveMapTemplateAdapter :
        BaseQuickAdapter<SaveMapTemplateItem, BaseViewHolder>(
            R.layout.item_save_map_template,
            itemList
        ) {
        override fun convert(holder: BaseViewHolder, item: SaveMapTemplateItem) {
            holder.setImageResource(R.id.item_save_map_res_iv, item.itemRes)
            holder.setVisible(R.id.item_save_map_cb_iv, item.checkState)
            holder.setText(R.id.item_save_map_desc_tv, item.itemDesc)
            // The grey literal is beyond Int range, so Kotlin types it as Long, and toInt() turns
            // it into the ARGB int.
            holder.setTextColor(
                R.id.item_save_map_desc_tv,
                if (item.checkState) Color.BLACK else 0xFF9BA0AE.toInt()
            )

            val rootV = holder.getView<ConstraintLayout>(R.id.item_save_map_root_layout)
            // Spreads the five 54-unit thumbnails across the width left after two 19-unit side
            // gaps, divided by the four gaps between them. For example, a width of 1080 with dp
            // returning 57 and 162 leaves 1080 - 114 - 810 = 156, which gives 39 per gap.
            val leftWidth =
                (ScreenUtils.getAppScreenWidth() - 19f.dp * 2 - 54f.dp * 5) / 4f
            // Rewrites the thumbnail's end margin on every bind, so a recycled row always gets the
            // value for the current screen width.
            val cs = ConstraintSet()
            cs.clone(rootV)
            cs.setMargin(R.id.item_save_map_res_iv, ConstraintSet.END, leftWidth.toInt())
            cs.applyTo(rootV)
        }
    }
}
