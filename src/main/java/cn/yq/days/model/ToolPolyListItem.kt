/*
 * A titled group of UgcRawSource products; both fields may be null.
 */
package cn.yq.days.model

import cn.yq.days.model.ugc.UgcRawSource

data class ToolPolyListItem(val title:String?,val product:List<UgcRawSource>?)
