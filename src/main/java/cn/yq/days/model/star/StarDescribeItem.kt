/*
 * Describes what one star shows on screen: its mode, image resource ids, introduction text, love
 * word and event count. Factories in the companion build the lover, secret and placeholder stars
 * with fixed resources and default texts. defaultStarList orders the two real stars so that a
 * given id can come first. starId maps each mode to "1", "2" or "-1", and defaultStarList compares
 * against those values. The class is Serializable, and starLoveWord and eventNum are var, so both
 * can change after creation.
 */
package cn.yq.days.model.star

import cn.yq.days.R
import java.io.Serializable

//星球描述
data class StarDescribeItem(
    val starMode: StarMode,
    val bgRes: Int,
    val starRes: Int,
    val starNameRes: Int,
    val starSloganRes: Int,
    val starIntroduce: String,
    var starLoveWord: String,
    val starIpRes: Int,
    var eventNum: Int = 0,
    val coverRes: Int,
)  : Serializable {

    /**
     * The id is derived from starMode on every read, so it cannot drift from the mode; "1" is the
     * value defaultStarList checks to put the lover star first.
     */
    val starId: String get() {
        return when (starMode) {
            StarMode.LOVER -> "1"
            StarMode.SECRET -> "2"
            StarMode.NONE -> "-1"
        }
    }

    val isNoneStar : Boolean get() {
        return starMode == StarMode.NONE
    }
    companion object {
        private const val serialVersionUID = 1L

        //情人星介绍描述
        const val DEFAULT_INTRO_DESC_LOVE = "暗淡无光的我坐落于银色海洋之上，在你我相遇之际，听见了你的回声，我努力的将星球为你亮起。这颗星球的表面便产生了一颗桃心，散发着爱意和希望，走过1403万光年送到你我心上。"
        //私密星介绍描述
        const val DEFAULT_INTRO_DESC_SECRET = "在浩瀚无涯宇宙中，存在着数不尽未知探索的星球，而在我们的心中，每个人都有一颗属于自己的星球，这颗星球存在的意义在于你，因为这是一个让你做自己的地方"
        //情人星寄语
        const val DEFAULT_LOVE_WORD_LOVER = "星河依然滚烫，我寻找到了我的太阳。"
        //私密星寄语
        const val DEFAULT_LOVE_WORD_SECRET = "一路小跑保持清醒，永远知趣还有善良。"

        /**
         * With no arguments this gives a lover star with zero events and the built-in love word
         * and introduction.
         */
        fun createLoverStar(eventNum: Int = 0, loveWord: String = DEFAULT_LOVE_WORD_LOVER, introDesc: String = DEFAULT_INTRO_DESC_LOVE): StarDescribeItem {
            return StarDescribeItem(
                starMode = StarMode.LOVER,
                bgRes = R.mipmap.star_bg_lover,
                starRes = R.mipmap.star_outward_lover,
                starNameRes = R.mipmap.star_name_lover,
                starSloganRes = R.mipmap.star_slogan_lover,
                starLoveWord = loveWord,
                starIntroduce = introDesc,
                starIpRes = R.mipmap.star_ip_love,
                eventNum = eventNum,
                coverRes = R.mipmap.icon_event_star_cover_lover,
            )
        }

        fun createSecretStar(eventNum: Int = 0, loveWord: String = DEFAULT_LOVE_WORD_SECRET, introDesc: String = DEFAULT_INTRO_DESC_SECRET): StarDescribeItem {
            return StarDescribeItem(
                starMode = StarMode.SECRET,
                bgRes = R.mipmap.star_bg_secret,
                starRes = R.mipmap.star_outward_secret2,
                starNameRes = R.mipmap.star_name_secret,
                starSloganRes = R.mipmap.star_slogan_secret,
                starLoveWord = loveWord,
                starIntroduce = introDesc,
                starIpRes = R.mipmap.star_ip_secret,
                eventNum = eventNum,
                coverRes = R.mipmap.icon_event_star_cover_sercet,
            )
        }

        /**
         * Placeholder for no star: it reuses the secret star's images, shows "--" texts, sets
         * eventNum to -1 and uses a different cover drawable; isNoneStar is true for it.
         */
        fun createNoneStar(): StarDescribeItem {
            return StarDescribeItem(
                starMode = StarMode.NONE,
                bgRes = R.mipmap.star_bg_secret,
                starRes = R.mipmap.star_outward_secret2,
                starNameRes = R.mipmap.star_name_secret,
                starSloganRes = R.mipmap.star_slogan_secret,
                starLoveWord = "--",
                starIntroduce = "--",
                starIpRes = R.mipmap.star_ip_secret,
                eventNum = -1,
                coverRes = R.drawable.layer_bg_for_item_del,
            )
        }

        fun defaultStarList( starId: String? = null) :List<StarDescribeItem>{
            // A null or empty id gives the lover star first, then the secret star.
            if (starId == null || starId.isEmpty()) {
                return listOf(
                    createLoverStar(),
                    createSecretStar()
                )
            }

            val defaultStar = ArrayList<StarDescribeItem>()

            // Only "1" puts the lover star first; any other id, including "2", "-1" or an unknown
            // value, puts the secret star first, so starId "2" yields [secret, lover].
            if (starId == "1") {
                defaultStar.add(createLoverStar())
                defaultStar.add(createSecretStar())
            } else {
                defaultStar.add(createSecretStar())
                defaultStar.add(createLoverStar())
            }
            return defaultStar
        }

        /**
         * Returns a new mutable list of the two default love words, lover first, which callers can
         * add to.
         */
        fun defaultStarLoveWordList( ) :MutableList<String>{
            return mutableListOf(
                DEFAULT_LOVE_WORD_LOVER,
                DEFAULT_LOVE_WORD_SECRET
            )
        }

    }

}
