/*
 * Registers four item binders so the editor list can draw its picture, text-colour, transparency
 * and background-choice rows. The text-colour and background binders get the passed listener, so
 * their events come back to it.
 */
package cn.yq.days.assembly.editer

/**
 * AwType 'X' 单元格样式选项
 */
class AwTypeXAdapter(typeXActionListener: EditorFragment) : AwTypeBaseAdapter() {

    init {
        addItemBinder(com.umeng.analytics.util.shortcut.ChoosePicItem::class.java, com.umeng.analytics.util.shortcut.PicChoiceBinder(), null)
        addItemBinder(com.umeng.analytics.util.widgetbg.AwTextColorItem::class.java, AwTextColorHolder(typeXActionListener), null)
        addItemBinder(com.umeng.analytics.util.widgetbg.AwBgTransItem::class.java, com.umeng.analytics.util.widgetbg.TransparencyToggleBinder(), null)
        addItemBinder(
            com.umeng.analytics.util.widgetbg.AwBgSelectItem::class.java,
            com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder(typeXActionListener),
            null
        )

    }
}
