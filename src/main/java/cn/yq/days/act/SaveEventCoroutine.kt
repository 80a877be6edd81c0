/*
 * Posts a saved event on the bus, shows a success toast and finishes the activity. An updated
 * event is posted when an event is being edited, otherwise a created event.
 */
package cn.yq.days.act

import cn.yq.days.dm.AnimType
import cn.yq.days.event.OnRemindEventCreatedEvent
import cn.yq.days.event.OnRemindEventUpdatedEvent
import cn.yq.days.model.RemindEvent
import cn.yq.days.util.MySharePrefUtil
import com.kj.core.base.BusUtil
import com.umeng.analytics.util.widget2.ToastHelper

internal fun EventCreateActivity.saveEventCoroutine(mRemindEvent: RemindEvent) {
    if (EventCreateActivity.getEditingEvent(this) != null) {
        BusUtil.get().postEvent(OnRemindEventUpdatedEvent(mRemindEvent))
    } else {
        BusUtil.get().postEvent(OnRemindEventCreatedEvent(mRemindEvent))
    }

    ToastHelper.showSuccessToast("保存成功")
    // The count update runs only when the chosen animation type differs from AnimType.DEFAULT's
    // ordinal.
    if (EventCreateActivity.getAnimType2(this) != AnimType.DEFAULT.ordinal) {
        MySharePrefUtil.updateAdVipFreeCount(false, "计时动画")
    }
    // The activity finishes only after the event has been posted and the toast shown.
    finish()
}
