package cn.yq.days.assembly.editer

/**
 * One binder per item class. Only the AwBgSelectItem binder receives the action listener.
 */
class AwTypeSAdapter(typeSActionListener: EditorView) : AwTypeBaseAdapter() {

    init {
        addItemBinder(com.umeng.analytics.util.shortcut.AppChoiceItem::class.java, com.umeng.analytics.util.shortcut.AppChoiceBinder(), null)
        // 图片选择项 Binder
        addItemBinder(com.umeng.analytics.util.shortcut.ChoosePicItem::class.java, com.umeng.analytics.util.shortcut.PicChoiceBinder(), null)
        // 背景透明开关 Binder
        addItemBinder(com.umeng.analytics.util.widgetbg.AwBgTransItem::class.java, com.umeng.analytics.util.widgetbg.TransparencyToggleBinder(), null)
        // 背景选择 Binder
        addItemBinder(com.umeng.analytics.util.widgetbg.AwBgSelectItem::class.java, com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder(typeSActionListener), null)
    }

}
