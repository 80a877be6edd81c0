/*
 * Binds one menu row: its title, left icon, optional bottom divider and a toggle. Only rows whose
 * id matches MenuFragment's auto-sort or show-already id get a working toggle. Flipping that
 * toggle writes the matching MySharePrefUtil setting and posts an event on the default EventBus.
 */
package com.umeng.analytics.util.widget

import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ToggleButton
import cn.yq.days.R
import cn.yq.days.event.EventShowTypeChangedEvent
import cn.yq.days.event.SortTypeChangEventFromMenu
import cn.yq.days.fragment.MenuFragment
import cn.yq.days.model.MenuInfo2
import cn.yq.days.util.MySharePrefUtil
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class MenuItemBinder : QuickItemBinder<MenuInfo2>() {
    override fun convert(holder: BaseViewHolder, item: MenuInfo2) {
        holder.setText(R.id.item_menu_title_tv, item.itemTitle)
        holder.setImageResource(R.id.item_menu_left_iv, item.leftRes)
        holder.setVisible(R.id.item_menu_divider_b_tv, item.showDivider)

        val aSwitchView = holder.getView<ToggleButton>(R.id.item_menu_switch_view)
        // The old listener is removed before isChecked is set. Otherwise, restoring the saved
        // state on a recycled view would fire the previous row's listener, which would write the
        // preference and post an event with no user input.
        aSwitchView.setOnCheckedChangeListener(null)
        // Rows that match neither id keep a null listener, and their checked state is left as the
        // recycled view had it.
        if (item.itemId == MenuFragment.getIdAutoSort()) {
            aSwitchView.isChecked = MySharePrefUtil.isAutoSortSwitchOn()
            aSwitchView.setOnCheckedChangeListener { buttonView, isChecked ->
                onSortSwitchChanged(buttonView, isChecked)
            }
        } else if (item.itemId == MenuFragment.getIdShowAlready()) {
            aSwitchView.isChecked = MySharePrefUtil.isShowTargetDayType1()
            aSwitchView.setOnCheckedChangeListener { buttonView, isChecked ->
                onShowTypeSwitchChanged(buttonView, isChecked)
            }
        }
    }

    private fun onSortSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The preference is saved before the event is posted, so subscribers that read
        // MySharePrefUtil see the new value.
        MySharePrefUtil.setAutoSortSwitch(isChecked)

        EventBus.getDefault().post(SortTypeChangEventFromMenu(isChecked))
    }

    private fun onShowTypeSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        MySharePrefUtil.setShowTargetDayType1(isChecked)
        EventBus.getDefault().post(EventShowTypeChangedEvent(isChecked))
    }

    /**
     * This override only delegates to the base implementation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_menu_2
    }
}
