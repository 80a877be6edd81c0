package cn.yq.days.widget

import cn.yq.days.model.ugc.UgcRawSource

/**
 * 工具聚合页的预览卡片
 */
interface ToolPolyPreviewBaseImpl {

    fun applyData(list: List<UgcRawSource>?)

    fun makeRootLayoutBg()
}
