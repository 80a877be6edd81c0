/*
 * Maps this widget panel's row types to their binders: bill title, text color, transparency toggle
 * and background picker. Only the text color and background picker binders receive the
 * BillTitleListener; the title and toggle binders are created without it.
 */
package cn.yq.days.assembly.editer

import com.umeng.analytics.util.bill.BillTitleBinder
import com.umeng.analytics.util.bill.BillTitleItem
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.AwBgTransItem
import com.umeng.analytics.util.widgetbg.AwTextColorItem
import com.umeng.analytics.util.widgetbg.TransparencyToggleBinder
import com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder

class AwTypeJZAdapter(typeXActionListener: BillTitleListener) : AwTypeBaseAdapter() {
    init {
        addItemBinder(BillTitleItem::class.java, BillTitleBinder())
        addItemBinder(
            AwTextColorItem::class.java,
            AwTextColorHolder(
                typeXActionListener
            )
        )
        addItemBinder(AwBgTransItem::class.java, TransparencyToggleBinder())
        addItemBinder(
            AwBgSelectItem::class.java,
            WidgetBgSelectBinder(typeXActionListener)
        )
    }
}
