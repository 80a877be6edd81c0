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
        addItemBinder(com.umeng.analytics.util.A0.j::class.java, textBinder)
        val bgSelectBinder = com.umeng.analytics.util.A0.d(typeXActionListener)
        addItemBinder(com.umeng.analytics.util.A0.e::class.java, bgSelectBinder)
    }

}
