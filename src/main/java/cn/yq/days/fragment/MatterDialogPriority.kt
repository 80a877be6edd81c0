/*
 * Shows a bottom-anchored list of the four MatterPriority levels, with a check mark on the current
 * one. Tapping a row moves the mark and updates the selection, and the OK button posts
 * OnMatterPriorityCheckedEvent with that selection through BusUtil and then closes the dialog.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogMatterPriorityBinding
import cn.yq.days.event.OnMatterPriorityCheckedEvent
import cn.yq.days.model.MatterPriority
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel

class MatterDialogPriority : SupperDialogFragment<NoViewModel, DialogMatterPriorityBinding>(),
    OnItemClickListener, View.OnClickListener {
    /**
     * Starts as ONE, is overwritten by create, and is then updated by each row tap; this is the
     * value the OK button posts.
     */
    private var selected: MatterPriority = MatterPriority.ONE

    companion object Factory {

        fun create(
            manager: FragmentManager,
            pri: MatterPriority = MatterPriority.ONE
        ): MatterDialogPriority {
            val inst = MatterDialogPriority()
            inst.setFragmentManager(manager)
            inst.selected = pri
            return inst
        }
    }

    override fun getDimAmount(): Float = 0.4f

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    private val adapter: TempMatterPriAdapter by lazy {
        return@lazy TempMatterPriAdapter()
    }

    /**
     * Marks the row whose priority equals the selection as checked, and hides the divider under
     * FOUR, the last row.
     */
    private fun initData() {
        val lis = listOf(
            TempPriInfo(MatterPriority.ONE),
            TempPriInfo(MatterPriority.TWO),
            TempPriInfo(MatterPriority.THREE),
            TempPriInfo(MatterPriority.FOUR, showDivider = false)
        )

        for (info in lis) {
            info.checked = info.mb == selected
        }
        adapter.addData(lis)
    }

    /**
     * Only the OK button is given this listener. It posts the current selection even when the user
     * tapped no row, so the starting priority is sent back unchanged.
     */
    override fun onClick(v: View?) {
        BusUtil.get().postEvent(OnMatterPriorityCheckedEvent(selected))
        dismiss()
    }

    /**
     * Clears every row and checks only the tapped one; tapping position 2, for example, checks
     * THREE and sets selected to THREE. The full redraw then refreshes every check mark.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        run loop@{
            for (i in 0 until this@MatterDialogPriority.adapter.itemCount) {
                this@MatterDialogPriority.adapter.getItem(i).apply {
                    checked = i == position
                    if (this.checked) {
                        selected = mb
                    }
                }
            }
        }
        this@MatterDialogPriority.adapter.notifyDataSetChanged()
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before initData adds the rows, so the rows are shown as soon as
        // they are added.
        mBinding.apply {
            dialogMatterPriRv.adapter = this@MatterDialogPriority.adapter
            this@MatterDialogPriority.adapter.setOnItemClickListener(this@MatterDialogPriority)
            dialogMatterPriBtnOk.setOnClickListener(this@MatterDialogPriority)
            initData()
        }
    }

    private class TempMatterPriAdapter :
        BaseQuickAdapter<TempPriInfo, BaseViewHolder>(R.layout.item_matter_pri) {
        /**
         * Sets the row's icon and name from the priority, and shows the check mark and divider
         * according to the row's flags.
         */
        override fun convert(holder: BaseViewHolder, item: TempPriInfo) {
            holder.setImageResource(R.id.item_mb_pri_iv, item.mb.pResIdA)
            holder.setText(R.id.item_mb_pri_tv, item.mb.pName)
            holder.setVisible(R.id.item_mb_pri_iv2, item.checked)
            holder.setVisible(R.id.item_mb_pri_divider, item.showDivider)
        }
    }


    /**
     * Per-row UI state: the priority, whether it is checked, and whether the divider below it is
     * shown.
     */
    private data class TempPriInfo(
        var mb: MatterPriority,
        var checked: Boolean = false,
        var showDivider: Boolean = true
    )

}
