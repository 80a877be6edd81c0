/*
 * Describes an icon by an Int and a name; unless one is passed in, the id comes from
 * AppConstants.buildUUID().
 */
package cn.yq.days.model

import cn.yq.days.base.AppConstants

data class AppIconBySelfItem(
    var icon: Int = 0,
    var name: String = "PENGUIN",
    var tmpItemId: String = AppConstants.buildUUID()
)
