/*
 * Registers which binder draws each of the four row types in the matter editor list. The text
 * colour and background rows receive the edit listener, so their changes reach it.
 */
package cn.yq.days.assembly.editer

class AwTypeMatterAdapter(typeActionListener: MatterEditListener) : AwTypeBaseAdapter() {

    init {
        addItemBinder(com.umeng.analytics.util.matteredit.MatterEditItem::class.java, com.umeng.analytics.util.matteredit.MatterEditBinder(), null)

        //字体颜色
        addItemBinder(com.umeng.analytics.util.widgetbg.AwTextColorItem::class.java, AwTextColorHolder(typeActionListener), null)
        //透明背景
        addItemBinder(com.umeng.analytics.util.widgetbg.AwBgTransItem::class.java, com.umeng.analytics.util.widgetbg.TransparencyToggleBinder(), null)
        //背景图
        addItemBinder(com.umeng.analytics.util.widgetbg.AwBgSelectItem::class.java, com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder(typeActionListener), null)
    }

}
