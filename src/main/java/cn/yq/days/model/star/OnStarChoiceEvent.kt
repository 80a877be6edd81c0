/*
 * Event object that carries only the id of the chosen star.
 */
package cn.yq.days.model.star

data class OnStarChoiceEvent(
    val starId: String,
)
