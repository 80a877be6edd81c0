/*
 * Registers a binder for each of four row types so the adapter can draw them. The
 * KcbChoiceListener goes to the text colour and background selection binders, which report user
 * choices back to it.
 */
package cn.yq.days.assembly.editer

class AwTypeKcbAdapter(
    typeXActionListener: com.umeng.analytics.util.kcbchoice.KcbChoiceListener
): AwTypeBaseAdapter() {

    init {
        addItemBinder(com.umeng.analytics.util.kcbchoice.KcbChoiceItem::class.java, com.umeng.analytics.util.kcbchoice.KcbChoiceBinder())
        val picChoiceBinder = com.umeng.analytics.util.shortcut.PicChoiceBinder()
        addItemBinder(com.umeng.analytics.util.shortcut.ChoosePicItem::class.java, picChoiceBinder)
        val textBinder = AwTextColorHolder(typeXActionListener)
        addItemBinder(com.umeng.analytics.util.widgetbg.AwTextColorItem::class.java, textBinder)
        val bgSelectBinder = com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder(typeXActionListener)
        addItemBinder(com.umeng.analytics.util.widgetbg.AwBgSelectItem::class.java, bgSelectBinder)
    }

}
