/*
 * Edit callback that extends AwEditListener with a request to start choosing a KcbCourseTable,
 * optionally passing the current one.
 */
package com.umeng.analytics.util.kcbchoice

import cn.yq.days.assembly.editer.AwEditListener
import cn.yq.days.model.kcb.KcbCourseTable

interface KcbChoiceListener : AwEditListener {
    fun onClickStartChoiceKcb(selTable: KcbCourseTable? = null)
}
