/*
 * Wraps a newly revised record so it can be posted as an event.
 */
package cn.yq.days.model.lover

data class LvGuardRevisedSuccessEvent(
    val newRevisedRecord: LvGuardRevisedRecord
)
