package cn.yq.days.model

/**
 * 打赏项 结果实体
 */
data class RewardTidResult(val tids: List<RewardTidItem>?)
