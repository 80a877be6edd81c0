/*
 * Wraps a list of habit library items as a single adapter entry.
 */
package cn.yq.days.model

data class ClockInHabitLibraryAdapterItem(
    val lists: List<ClockInHabitLibraryItem>
)
