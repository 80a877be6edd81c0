package cn.yq.days.model.desku

/**
 * 示例使用者
 */
data class SampleUsr(
	var userId: String? = null,
	var nickName: String? = null,
	var userIcon: String? = null,
)
