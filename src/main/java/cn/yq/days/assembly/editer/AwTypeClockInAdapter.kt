package cn.yq.days.assembly.editer

import com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.TransparencyToggleBinder
import com.umeng.analytics.util.widgetbg.AwBgTransItem
import com.umeng.analytics.util.widgetbg.AwTextColorItem
import com.umeng.analytics.util.clockinedit.ClockInEditBinder
import com.umeng.analytics.util.clockinedit.ClockInEditItem

/**
 * Same binders as the CX adapter plus ClockInEditItem's. The clock-in listener also serves the
 * text color and background binders.
 */
class AwTypeClockInAdapter(typeActionListener:ClockInEditListener):AwTypeBaseAdapter(){
    init {
        addItemBinder(ClockInEditItem::class.java,ClockInEditBinder())
        addItemBinder(AwTextColorItem::class.java,AwTextColorHolder(typeActionListener))
        addItemBinder(AwBgTransItem::class.java,TransparencyToggleBinder())
        addItemBinder(AwBgSelectItem::class.java,WidgetBgSelectBinder(typeActionListener))
    }
}
