package com.umeng.analytics.util.U0

import cn.yq.days.model.WidgetEditPageMode

/**
 * Widget edit page-mode dialog: the chosen mode.
 */
interface ia {
    fun g(pageMode: WidgetEditPageMode)
}
