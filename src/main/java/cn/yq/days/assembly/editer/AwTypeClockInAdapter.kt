package cn.yq.days.assembly.editer

import com.umeng.analytics.util.A0.d
import com.umeng.analytics.util.A0.e
import com.umeng.analytics.util.A0.f
import com.umeng.analytics.util.A0.g
import com.umeng.analytics.util.A0.j
import com.umeng.analytics.util.F0.a
import com.umeng.analytics.util.F0.b

/**
 * Same binders as the CX adapter plus b. The clock-in listener also serves the text color and
 * background binders.
 */
class AwTypeClockInAdapter(typeActionListener:ClockInEditListener):AwTypeBaseAdapter(){
    init {
        addItemBinder(b::class.java,a())
        addItemBinder(j::class.java,AwTextColorHolder(typeActionListener))
        addItemBinder(g::class.java,f())
        addItemBinder(e::class.java,d(typeActionListener))
    }
}
