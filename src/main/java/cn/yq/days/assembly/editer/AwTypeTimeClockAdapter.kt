package cn.yq.days.assembly.editer

import com.umeng.analytics.util.A0.d
import com.umeng.analytics.util.A0.e
import com.umeng.analytics.util.A0.f
import com.umeng.analytics.util.A0.g
import com.umeng.analytics.util.A0.j

/**
 * 编辑区域的适配
 */
class AwTypeTimeClockAdapter(typeActionListener: EditorScreen)
    : AwTypeBaseAdapter() {
    init {
        // Each item type put into this adapter's list needs its binder registered here.
        addItemBinder(j::class.java,AwTextColorHolder(typeActionListener))
        addItemBinder(g::class.java,f())
        addItemBinder(e::class.java,d(typeActionListener))
    }


}
