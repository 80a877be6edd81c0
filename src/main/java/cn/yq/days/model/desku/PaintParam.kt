package cn.yq.days.model.desku

/**
 * 画笔分区/分词参数
 */
data class PaintParam(
	val fullTextStr: String,
	var partPos: Int = 0,
	var wordPos: Int = 0,
)
