package cn.yq.days.assembly.editer

/**
 * Entries are matched to holders by exact class. The AwTextColorItem and AwBgSelectItem holders get
 * the editor page for their callbacks.
 */
class AwTypeRLAdapter(typeXActionListener: EditorPage) : AwTypeBaseAdapter() {
    init {
        addItemBinder(
            com.umeng.analytics.util.shortcut.ChoosePicItem::class.java,
            com.umeng.analytics.util.shortcut.PicChoiceBinder(),
            null
        )
        addItemBinder(
            com.umeng.analytics.util.widgetbg.AwTextColorItem::class.java,
            AwTextColorHolder(typeXActionListener),
            null
        )
        addItemBinder(
            com.umeng.analytics.util.widgetbg.AwBgTransItem::class.java,
            com.umeng.analytics.util.widgetbg.TransparencyToggleBinder(),
            null
        )
        addItemBinder(
            com.umeng.analytics.util.widgetbg.AwBgSelectItem::class.java,
            com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder(typeXActionListener),
            null
        )
    }
}
