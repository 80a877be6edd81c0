package cn.yq.days.assembly.editer

import com.umeng.analytics.util.A0.d
import com.umeng.analytics.util.A0.e
import com.umeng.analytics.util.A0.f
import com.umeng.analytics.util.A0.g
import com.umeng.analytics.util.A0.j

/**
 * 多功能组件 - C-X
 */

class AwTypeCXAdapter(typeXActionListener: ExtendedEditListener) : AwTypeBaseAdapter() {
    /**
     * One binder per row class. The text color and background binders report to the same listener.
     */
    init {
        addItemBinder(j::class.java, AwTextColorHolder(typeXActionListener))
        addItemBinder(g::class.java, f())
        addItemBinder(e::class.java, d(typeXActionListener))
    }
}
