/*
 * Holds one mutable SplashItem reference, which the type allows to be null.
 */
package cn.yq.days.event

import cn.yq.days.model.SplashItem

data class OnMatterBgLoadedEvent(
    var splashItem: SplashItem?
)
