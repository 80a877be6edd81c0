/*
 * Carries the received IPForm as its only value, with no validation.
 */
package cn.yq.days.event

import cn.yq.days.model.IPForm

data class SpringFestivalCattleReceiveEvent(val receiveIpForm: IPForm)
