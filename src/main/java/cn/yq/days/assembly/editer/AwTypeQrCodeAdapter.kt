package cn.yq.days.assembly.editer

/**
 * Builds the editor list adapter for the QR-code widget, with location, background and text-colour
 * rows sharing one LocationChoiceListener.
 */
class AwTypeQrCodeAdapter(typeScanCodeActionListener: com.umeng.analytics.util.location.LocationChoiceListener) :
    AwTypeBaseAdapter() {
    init {
        // The location binder is built without the listener, unlike the two binders below.
        this.addItemBinder(com.umeng.analytics.util.location.LocationChoiceItem::class.java, com.umeng.analytics.util.location.CityLocationBinder(), null)

        this.addItemBinder(
            com.umeng.analytics.util.widgetbg.AwBgSelectItem::class.java,
            com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder(typeScanCodeActionListener),
            null
        )

        //字体颜色
        this.addItemBinder(
            com.umeng.analytics.util.widgetbg.AwTextColorItem::class.java,
            AwTextColorHolder(typeScanCodeActionListener),
            null
        )
    }

}
