/*
 * Event object carrying a single nullable id, choiceScId, for a chosen item.
 */
package cn.yq.days.model.aw

data class AwBgTemplateVChoiceItemEvent(
    val choiceScId: String?
)
