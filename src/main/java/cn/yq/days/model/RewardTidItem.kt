/*
 * Holds one tipping record and formats it into a single marquee line.
 */
package cn.yq.days.model

import java.util.Locale

/**
 * 打赏项 - 用于打赏信息滚动
 */
data class RewardTidItem(
    val userNickName: String?, // 用户打赏项昵称
    val tipBrand: String?, // 用户打赏 - 品牌
    val tipPrize: String? // 用户打赏 - 奖品
) {

    fun marqueeMessage(): CharSequence {
        // Null fields print as "null"; for example, A, PENGUIN and cup give A赏了PENGUIN「cup」.
        return String.format(
            Locale.getDefault(),
            "%s赏了%s「%s」",
            userNickName,
            tipBrand,
            tipPrize
        )
    }
}
