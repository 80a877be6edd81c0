/*
 * Builds the editor list adapter for picture widgets. Each item class is mapped to one binder, so
 * one list can mix background, sticker, text, size, alignment, colour and photo-frame rows. Every
 * binder gets the same EditorCallbacks listener, so edits from any row reach one receiver.
 */
package cn.yq.days.assembly.editer

import cn.yq.days.assembly.editer.type.base.AwStickerHolder
import cn.yq.days.assembly.editer.type.pic.AwPhotoFrameHolder
import cn.yq.days.assembly.editer.type.pic.AwPicTxtAlignmentHolder

class AwTypePicAdapter(mActionListener: EditorCallbacks) :
    AwTypeBaseAdapter() {

    init {

        // The rows are rendered by the binder registered for each item's class.
        this.addItemBinder(com.umeng.analytics.util.widgetbg.AwBgSelectItem::class.java, com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder(mActionListener), null)
        this.addItemBinder(com.umeng.analytics.util.editor.StickerItem::class.java, AwStickerHolder(mActionListener), null)
        this.addItemBinder(com.umeng.analytics.util.widgetitem.PicTxtContentItem::class.java, com.umeng.analytics.util.widgetitem.PicTxtBinder(mActionListener), null)
        this.addItemBinder(com.umeng.analytics.util.editor.TxtSizeItem::class.java, com.umeng.analytics.util.editor.TxtSizeBinder(mActionListener), null)
        this.addItemBinder(com.umeng.analytics.util.widgetitem.PicTxtAlignmentItem::class.java, AwPicTxtAlignmentHolder(mActionListener), null)
        this.addItemBinder(com.umeng.analytics.util.widgetbg.AwTextColorItem::class.java, AwTextColorHolder(mActionListener), null)

        //镜框组件
        this.addItemBinder(
            com.umeng.analytics.util.widgetitem.PhotoFrameItem::class.java,
            AwPhotoFrameHolder(mActionListener),
            null
        )
    }

}
