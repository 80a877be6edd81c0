package cn.yq.days.fragment

import cn.yq.days.db.EventManager
import cn.yq.days.model.RemindEvent
import com.umeng.analytics.util.notch.StringHelper

/**
 * Loads all events when no category is given, else the events of that category.
 */
suspend fun loadEventList(categoryId: String): List<RemindEvent> {
    // Both queries run on the caller's dispatcher; nothing here switches threads.
    return if (StringHelper.isEmptyText(categoryId)) EventManager.get()
        .getAll() else EventManager.get().getLstByCategoryId(categoryId)
}
