/*
 * Pairs a nullable SplashItem with a from string, and both fields are mutable.
 */
package cn.yq.days.event

import cn.yq.days.model.SplashItem

data class OnMatterBgCheckedEvent(
    var splashItem: SplashItem?,
    var from: String
)
