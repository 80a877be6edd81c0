/*
 * Groups optional lists of UGC cards, used widgets and used shortcuts, each defaulting to null.
 */
package cn.yq.days.model

import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.widget.WidgetAllInfo

data class SmallToolsRespV2(
    var scCardLst: List<UgcCard>? = null,
    var tmpWidgetUsedLst: List<WidgetAllInfo>? = null,
    var tmpShortCutUsedLst: List<AppIconByOtherItem>? = null
)
