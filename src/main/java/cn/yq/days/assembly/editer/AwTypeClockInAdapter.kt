package cn.yq.days.assembly.editer

import com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.TransparencyToggleBinder
import com.umeng.analytics.util.widgetbg.AwBgTransItem
import com.umeng.analytics.util.widgetbg.AwTextColorItem
import com.umeng.analytics.util.F0.a
import com.umeng.analytics.util.F0.b

/**
 * Same binders as the CX adapter plus b. The clock-in listener also serves the text color and
 * background binders.
 */
class AwTypeClockInAdapter(typeActionListener:ClockInEditListener):AwTypeBaseAdapter(){
    init {
        addItemBinder(b::class.java,a())
        addItemBinder(AwTextColorItem::class.java,AwTextColorHolder(typeActionListener))
        addItemBinder(AwBgTransItem::class.java,TransparencyToggleBinder())
        addItemBinder(AwBgSelectItem::class.java,WidgetBgSelectBinder(typeActionListener))
    }
}
