package cn.yq.days.assembly.editer

/**
 * Registers one binder per item class; the text color and background binders share the same action
 * listener.
 */
class AwTypeKcbAdapter(
    typeXActionListener: com.umeng.analytics.util.H0.c
): AwTypeBaseAdapter() {

    init {
        addItemBinder(com.umeng.analytics.util.H0.b::class.java, com.umeng.analytics.util.H0.a())
        val picChoiceBinder = com.umeng.analytics.util.N0.e()
        addItemBinder(com.umeng.analytics.util.N0.f::class.java, picChoiceBinder)
        val textBinder = AwTextColorHolder(typeXActionListener)
        addItemBinder(com.umeng.analytics.util.widgetbg.AwTextColorItem::class.java, textBinder)
        val bgSelectBinder = com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder(typeXActionListener)
        addItemBinder(com.umeng.analytics.util.widgetbg.AwBgSelectItem::class.java, bgSelectBinder)
    }

}
