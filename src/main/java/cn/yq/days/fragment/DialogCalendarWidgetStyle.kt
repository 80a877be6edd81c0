/*
 * Presents a dialog listing thirteen calendar styles as images and tints the one matching
 * selectedType. Callers set selectedType and callback before the view is built. A tap on an item
 * stores its type, passes it to onCalendarStyleChosen and dismisses the dialog. A tap on the root
 * dismisses it without a choice.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogCalendarWidgetStyleBinding
import cn.yq.days.model.CalendarResType
import cn.yq.days.model.CalendarStyleImgItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.CalendarStyleCallback

/**
 * 日历不同的样式
 */
class DialogCalendarWidgetStyle : SupperDialogFragment<NoViewModel,DialogCalendarWidgetStyleBinding>() {
    companion object{
        fun newInstance(fmManager: FragmentManager):DialogCalendarWidgetStyle{
            val fragment = DialogCalendarWidgetStyle()
            fragment.setFragmentManager(fmManager)
            return fragment
        }
    }

    /**
     * Must be set before initView runs to be highlighted; null or an unlisted type marks nothing.
     */
    var selectedType:CalendarResType?=null//当前选中的

    //选中回调
    var callback: CalendarStyleCallback?=null

    /**
     * Built per dialog instance, so checkState flags set here don't carry over to another dialog.
     */
    private val styleItems = listOf(
        CalendarStyleImgItem(CalendarResType.DEFAULT),
        CalendarStyleImgItem(CalendarResType.Style1),
        CalendarStyleImgItem(CalendarResType.Style2),
        CalendarStyleImgItem(CalendarResType.Style3),
        CalendarStyleImgItem(CalendarResType.Style4),
        CalendarStyleImgItem(CalendarResType.Style5),
        CalendarStyleImgItem(CalendarResType.Style6),
        CalendarStyleImgItem(CalendarResType.Style7),
        CalendarStyleImgItem(CalendarResType.Style8),
        CalendarStyleImgItem(CalendarResType.Style9),
        CalendarStyleImgItem(CalendarResType.Style10),
        CalendarStyleImgItem(CalendarResType.Style11),
        CalendarStyleImgItem(CalendarResType.Style12)
    )

    private val adapter = ImageAdapter()

    override fun initView(rootView: View) {
        super.initView(rootView)

        // 预初始化
        mBinding.flagRv.setAdapter(adapter)
        // find marks only the first item with the matching type.
        styleItems.find {
            it.resType == selectedType
        }?.run {
            checkState = true
        }
        adapter.addData(styleItems)

        //点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The choice is also kept here, so a caller reading selectedType after dismissal sees
            // it.
            selectedType = item.resType

            callback?.onCalendarStyleChosen(selectedType)

            dismiss()
        }

        // Tapping the root view closes the dialog without calling callback.
        mBinding.root.setOnClickListener {
            dismiss()
        }

    }



    inner class ImageAdapter:BaseQuickAdapter<CalendarStyleImgItem,BaseViewHolder>(R.layout.item_calendar_img_layout) {
        override fun convert(holder: BaseViewHolder, item: CalendarStyleImgItem) {
            holder.getView<ImageView>(R.id.res_iv).run {
                // Each cell shows the drawable given by its type's resId.
                setImageResource(item.resType.resId)
            }
            // The current style is tinted; both branches set it since recycled views keep theirs.
            holder.itemView.setBackgroundColor(if (item.checkState) Color.parseColor("#33ED6863") else Color.TRANSPARENT)
        }
    }

}
