/*
 * Row model for the selected KcbCourseTable; a null curSelItem makes KcbChoiceBinder show its
 * setup prompt.
 */
package com.umeng.analytics.util.kcbchoice

import cn.yq.days.model.kcb.KcbCourseTable

data class KcbChoiceItem(var curSelItem:KcbCourseTable? = null) {
    override fun toString(): String {
        return "AwKcbTableChoiceItem(curSelItem=$curSelItem)"
    }
}
