package cn.yq.days.assembly.editer

/**
 * AwType 'X' 单元格样式选项
 */
class AwTypeXAdapter(typeXActionListener: EditorFragment) : AwTypeBaseAdapter() {

    /**
     * Every item class placed in this list needs a binder registered here. Only two binders
     * receive the editor listener.
     */
    init {
        addItemBinder(com.umeng.analytics.util.N0.f::class.java, com.umeng.analytics.util.N0.e(), null)
        addItemBinder(com.umeng.analytics.util.A0.j::class.java, AwTextColorHolder(typeXActionListener), null)
        addItemBinder(com.umeng.analytics.util.A0.g::class.java, com.umeng.analytics.util.A0.f(), null)
        addItemBinder(
            com.umeng.analytics.util.A0.e::class.java,
            com.umeng.analytics.util.A0.d(typeXActionListener),
            null
        )

    }
}
