/*
 * Row model for the chosen RemindEvent; a null value makes EventChoiceBinder show its choose-event
 * prompt.
 */
package com.umeng.analytics.util.eventchoice

import cn.yq.days.model.RemindEvent

data class EventChoiceItem(var remindEvent: RemindEvent? = null) {
    override fun toString(): String {
        return "AwEventChoiceItem(remindEvent=$remindEvent)"
    }
}
