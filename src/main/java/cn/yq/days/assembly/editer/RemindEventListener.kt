/*
 * Joins editor, text-size and sticker-change callbacks with an optional reminder-event choice
 * handler that does nothing by default.
 */
package cn.yq.days.assembly.editer

import cn.yq.days.model.RemindEvent

interface RemindEventListener : AwEditListener, com.umeng.analytics.util.editor.TxtSizeActionListener, com.umeng.analytics.util.D0.StickerChangeListener {
    fun onRemindEventChoice(choiceEvent: RemindEvent) {}
}
