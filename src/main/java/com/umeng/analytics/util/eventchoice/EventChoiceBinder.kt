/*
 * Binds EventChoiceItem rows, showing the chosen RemindEvent's title in the event name view, or a
 * fixed prompt when no event is set.
 */
package com.umeng.analytics.util.eventchoice

import cn.yq.days.R

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EventChoiceBinder: QuickItemBinder<EventChoiceItem>(){

    override fun convert(holder: BaseViewHolder, data: EventChoiceItem) {
        val item = data.remindEvent
        // The prompt is used when remindEvent or its title is null; an empty title still shows as
        // empty.
        val title = item?.title?:"去选择事件"
        holder.setText(R.id.remind_event_name_tv,title)
    }

    override fun getLayoutId(): Int = R.layout.aw_edit_event_choice_layout
}
