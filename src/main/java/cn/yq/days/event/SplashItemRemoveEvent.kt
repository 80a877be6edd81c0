/*
 * Data classes need one property, so tmp defaults to 0 and no-argument instances are equal.
 */
package cn.yq.days.event

data class SplashItemRemoveEvent(val tmp: Int = 0)
