/*
 * Registers, keyed by item class, the binders for the combined editor's three rows: text color,
 * background transparency and background selection. The same listener is passed to the color and
 * background binders; the transparency binder gets none.
 */
package cn.yq.days.assembly.editer

import com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.TransparencyToggleBinder
import com.umeng.analytics.util.widgetbg.AwBgTransItem
import com.umeng.analytics.util.widgetbg.AwTextColorItem

/**
 * 多功能组件 - C-X
 */

class AwTypeCXAdapter(typeXActionListener: ExtendedEditListener) : AwTypeBaseAdapter() {
    init {
        addItemBinder(AwTextColorItem::class.java, AwTextColorHolder(typeXActionListener))
        addItemBinder(AwBgTransItem::class.java, TransparencyToggleBinder())
        addItemBinder(AwBgSelectItem::class.java, WidgetBgSelectBinder(typeXActionListener))
    }
}
