/*
 * Maps each row model type of the clock editor to its view binder; the text colour and background
 * picker binders receive the action listener, the transparency toggle binder does not.
 */
package cn.yq.days.assembly.editer

import com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.TransparencyToggleBinder
import com.umeng.analytics.util.widgetbg.AwBgTransItem
import com.umeng.analytics.util.widgetbg.AwTextColorItem

/**
 * 编辑区域的适配
 */
class AwTypeTimeClockAdapter(typeActionListener: EditorScreen)
    : AwTypeBaseAdapter() {
    init {
        addItemBinder(AwTextColorItem::class.java,AwTextColorHolder(typeActionListener))
        addItemBinder(AwBgTransItem::class.java,TransparencyToggleBinder())
        addItemBinder(AwBgSelectItem::class.java,WidgetBgSelectBinder(typeActionListener))
    }


}
