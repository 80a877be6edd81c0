/*
 * Pairs a RemindEvent with a check flag, built either by the constructor or by createByEvent.
 */
package cn.yq.days.model.lover

import cn.yq.days.model.RemindEvent

data class RemindEventCheckModel(
    val remindEvent: RemindEvent,
    var checkState: Boolean = false,
) {
    companion object {
        /**
         * Same defaults as the constructor, so checkState is false unless passed.
         */
        fun createByEvent(event: RemindEvent, checkState: Boolean = false): RemindEventCheckModel {
            return RemindEventCheckModel(
                remindEvent = event,
                checkState = checkState
            )
        }
    }
}
