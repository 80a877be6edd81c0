/*
 * Carries the background model chosen as the temporary background.
 */
package cn.yq.days.event

import cn.yq.days.model.EventBackgroundModel

data class EventBackgroundTempChoiceBgEvent(val backgroundModel: EventBackgroundModel)
