package cn.yq.days.assembly.editer

/**
 * One binder per item class. Only the A0.e binder receives the action listener.
 */
class AwTypeSAdapter(typeSActionListener: EditorView) : AwTypeBaseAdapter() {

    init {
        addItemBinder(com.umeng.analytics.util.N0.c::class.java, com.umeng.analytics.util.N0.b(), null)
        // 图片选择项 Binder
        addItemBinder(com.umeng.analytics.util.N0.f::class.java, com.umeng.analytics.util.N0.e(), null)
        // 背景透明开关 Binder
        addItemBinder(com.umeng.analytics.util.A0.g::class.java, com.umeng.analytics.util.A0.f(), null)
        // 背景选择 Binder
        addItemBinder(com.umeng.analytics.util.A0.e::class.java, com.umeng.analytics.util.A0.d(typeSActionListener), null)
    }

}
