/*
 * Carries the UgcRawSource item that a splash click refers to, unchanged.
 */
package cn.yq.days.event

import cn.yq.days.model.ugc.UgcRawSource

data class SplashItemClickEvent(val ugcItem: UgcRawSource)
