package cn.yq.days.model

/**
 * @desc : 抽签
 */
data class SmallDecisionLotteryItem(
    val title : String,
    val titleArray : List<String>,
    val colorArray : List<Int>
)
