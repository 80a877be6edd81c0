/*
 * Registers one binder for each editor row type of the event widget panel, so each item class in
 * the list is drawn by its own binder. The background, text color, text size and sticker binders
 * receive the RemindEventListener to report edits, while the event choice binder gets none.
 */
package cn.yq.days.assembly.editer

import cn.yq.days.assembly.editer.type.base.AwStickerHolder

import com.umeng.analytics.util.editor.StickerItem
import com.umeng.analytics.util.editor.TxtSizeBinder
import com.umeng.analytics.util.editor.TxtSizeItem
import com.umeng.analytics.util.eventchoice.EventChoiceBinder
import com.umeng.analytics.util.eventchoice.EventChoiceItem
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.AwTextColorItem
import com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder

/**
 * The listener is used only while the binders are built and is not kept as a field.
 */
class AwTypeEventAdapter(mEventActionListener: RemindEventListener) :
    AwTypeBaseAdapter() {
    init {
        addItemBinder(EventChoiceItem::class.java, EventChoiceBinder())
        addItemBinder(
            AwBgSelectItem::class.java,
            WidgetBgSelectBinder(mEventActionListener)
        )
        addItemBinder(
            AwTextColorItem::class.java,
            AwTextColorHolder(
                mEventActionListener
            )
        )
        addItemBinder(
            TxtSizeItem::class.java,
            TxtSizeBinder(
                mEventActionListener
            )
        )
        addItemBinder(
            StickerItem::class.java,
            AwStickerHolder(
                mEventActionListener
            )
        )
    }
}
