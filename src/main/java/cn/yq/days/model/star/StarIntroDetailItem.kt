/*
 * Builds the fixed intro-detail record for a star: its id, a mipmap image, name, slogan, a block
 * of basic-info lines and a description. Callers look up a record through
 * createIntroDetailByStarId, which maps an id from StarListItem to one of two hard-coded builders.
 */
package cn.yq.days.model.star

import cn.yq.days.R

data class StarIntroDetailItem(
    val starId: String,
    val starOutwardRes: Int,
    val starName: String,
    val starSlogan: String,
    val starBasicInfo: String,
    val starDesc: String
) {
    companion object {
        /**
         * Only the lover id "1" and the secret id "2" produce a record. Any other id, such as "3"
         * or the invalid "-1", returns null, so callers must handle a missing record.
         */
        fun createIntroDetailByStarId(starId: String): StarIntroDetailItem? {
            return when (starId) {
                StarListItem.ID_STAR_LOVER -> createIntroDetailLover()
                StarListItem.ID_STAR_SECRET -> createIntroDetailSecret()
                else -> null
            }
        }

        /**
         * Each call returns a new instance with fixed text. The basic-info lines are joined with
         * newlines so they can be shown as one block.
         */
        fun createIntroDetailLover(): StarIntroDetailItem {
            return StarIntroDetailItem(
                StarListItem.ID_STAR_LOVER, R.mipmap.star_intro_detail_love, "恋爱星——哈索尔", "爱情就是默默的守护",
                "位置：距地球5.76万亿千米\n" +
                        "质量：15.276 x 10^32千克\n" +
                        "平均密度：1.5427 千克/立方米\n" +
                        "自转速度：327米/秒",

                "在这个荒芜的星球中，有一个巨大的心形区域，这个区域是一个横跨上千公里的冰原，被誉为哈索尔之心。\n" +
                        "哈索尔之心的美，足以震慑人心。\n" +
                        "当我穿越冰原，遇见你的那一刻就是大爆炸的开始，每一个粒子都离开我朝你飞奔而去，在那个最小的瞬间之后，\n" +
                        "终于，关于“我们”的星球才真正诞生。\n" +
                        "原来，你我皆为星辰之子，每一个细胞都书写着关于“我们”的历史。\n")
        }

        fun createIntroDetailSecret(): StarIntroDetailItem {
            return StarIntroDetailItem(
                StarListItem.ID_STAR_SECRET, R.mipmap.star_intro_detail_secret, "秘密星--雅辛托", "倾听自己内心的声音",
                "位置：距地球14.269万亿千米\n" +
                        "质量：9.518 x 10^24千克\n" +
                        "平均密度：68.7 千克/立方米\n" +
                        "自转速度：243米/秒",

                "这颗星球最与众不同的是它拥有一个美丽幽远的行星光环。这个星环有一个诗意的名字：“宇宙之戒”。\n" +
                        "据说，宇宙之戒不是星球与生俱来的，也不会伴随星球一起最终消逝，而会在1亿年后消失。\n" +
                        "这就像人的一生，孑然而来，也会孑然而去。\n" +
                        "身边的挚友、爱人、亲人就像这颗星球与美丽的宇宙之戒一样，都是可遇不可求的缘分，不会一辈子相伴始终，所以在一起时请务必铭记与珍惜。")
        }

    }

}
