/*
 * Edit listener with one extra callback that carries the new city item.
 */
package com.umeng.analytics.util.location

import cn.yq.days.assembly.editer.AwEditListener
import cn.yq.days.model.aw.AwCityItem

interface LocationChoiceListener: AwEditListener {
    fun onLocationChanged(data: AwCityItem)
}
