/*
 * Mutable holder for the chosen city item; null makes the binder show its placeholder.
 */
package com.umeng.analytics.util.location

import cn.yq.days.model.aw.AwCityItem

data class LocationChoiceItem(
    var item: AwCityItem? = null
) {
    override fun toString(): String = "AwQrCodeLocationChoiceItem(curSelItem=$item)"
}
