package cn.yq.days.assembly.editer

/**
 * Entries are matched to holders by exact class. The j and e holders get the editor page for their
 * callbacks.
 */
class AwTypeRLAdapter(typeXActionListener: EditorPage) : AwTypeBaseAdapter() {
    init {
        addItemBinder(
            com.umeng.analytics.util.N0.f::class.java,
            com.umeng.analytics.util.N0.e(),
            null
        )
        addItemBinder(
            com.umeng.analytics.util.A0.j::class.java,
            AwTextColorHolder(typeXActionListener),
            null
        )
        addItemBinder(
            com.umeng.analytics.util.A0.g::class.java,
            com.umeng.analytics.util.A0.f(),
            null
        )
        addItemBinder(
            com.umeng.analytics.util.A0.e::class.java,
            com.umeng.analytics.util.A0.d(typeXActionListener),
            null
        )
    }
}
