/*
 * Template option with an id, a resource, a description and a style, plus a mutable checked flag
 * that is false by default.
 */
package cn.yq.days.model

import cn.yq.days.widget.SaveMapTemplateInterface

data class SaveMapTemplateItem(
    val itemId : Int,
    val itemRes : Int,
    val itemDesc : String,
    val style : SaveMapTemplateInterface,
    var checkState : Boolean = false
)
