/*
 * Carries a star id together with its newly edited love word.
 */
package cn.yq.days.model.star

data class StarLoveWordEditSuccessEvent(
    val starId: String,
    val newLoveWord: String
)
