/*
 * Sets up the mood editor list by mapping four row types to binders. The mood title, text colour
 * and background rows get the listener, while the transparency toggle binder takes none.
 */
package cn.yq.days.assembly.editer

class AwTypeMoodAdapter(typeXActionListener: MoodIntroListener) : AwTypeBaseAdapter() {

    init {
        //心情标题
        addItemBinder(com.umeng.analytics.util.moodtitle.MoodTitleItem::class.java, com.umeng.analytics.util.moodtitle.MoodTitleBinder(typeXActionListener), null)

        //字体颜色
        addItemBinder(com.umeng.analytics.util.widgetbg.AwTextColorItem::class.java, AwTextColorHolder(typeXActionListener), null)
        //透明背景
        addItemBinder(com.umeng.analytics.util.widgetbg.AwBgTransItem::class.java, com.umeng.analytics.util.widgetbg.TransparencyToggleBinder(), null)
        //背景图
        addItemBinder(com.umeng.analytics.util.widgetbg.AwBgSelectItem::class.java, com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder(typeXActionListener), null)
    }

}
