/*
 * Holds one selectable tip brand with its images and award list, and supports Java serialization.
 */
package cn.yq.days.model

import java.io.Serializable

/**
 * 打赏数据列表 - 供选择打赏金额
 */
data class RewardItem(
    var imgRes: Int = 0, // 图片
    val brandName: String = "PENGUIN", // 打赏项 打赏品牌
    var awardLst: List<AwardItem> = mutableListOf<AwardItem>(),
    var paySucImgRes: Int, // 打赏成功后显示的对应图片
) : Serializable {
    companion object {
        /**
         * A fixed version id keeps serialized instances compatible.
         */
        private const val serialVersionUID = 1L
    }
}
