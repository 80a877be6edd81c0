/*
 * Transparency toggle callback; does nothing unless overridden.
 */
package cn.yq.days.assembly.editer

import com.umeng.analytics.util.widgetbg.BgTransState

interface BgTransListener {

    fun onBgTransCheckedChange(item: BgTransState) {}
}
