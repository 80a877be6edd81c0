package com.umeng.analytics.util.U0

import cn.yq.days.model.WidgetEditPageMode

/**
 * Widget edit page-mode dialog: the chosen mode.
 */
interface PageModeChoiceCallback {
    fun onPageModeChosen(pageMode: WidgetEditPageMode)
}
