package cn.yq.days.event

import cn.yq.days.model.ugc.UgcRawSource

/**
 * 自建Widget编辑状态下，模板选择事件
 */
data class OnWidgetEditTemplateChoiceEvent(val choiceRawSource:UgcRawSource)
