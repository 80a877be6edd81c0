/*
 * Represents one selectable mood. moodId selects a text label and two image sets: one for choosing
 * a mood and one for displaying it. checkState records whether the item is selected. Ids 1 to 9
 * are recognised. Any other id gives an empty label and the mood_none image.
 */
package cn.yq.days.model

import cn.yq.days.R

/**
 * 心情
 */
data class MoodItem(
    //心情资源
    val moodId : Int,
    //是否选择
    var checkState : Boolean = false,
)

fun MoodItem.extMoodDesc() : String {
    var desc = ""
    /**
     * An id outside 1 to 9, such as 0, matches no branch, so the label stays empty.
     */
    when(moodId) {
        1 -> {
            desc = "难过"
        }
        2 -> {
            desc = "暖心"
        }
        3 -> {
            desc = "开心"
        }
        4 -> {
            desc = "平静"
        }
        5 -> {
            desc = "尴尬"
        }
        6 -> {
            desc = "得意"
        }
        7 -> {
            desc = "生气"
        }
        8 -> {
            desc = "愤怒"
        }
        9 -> {
            desc = "委屈"
        }
    }
    return desc
}

fun MoodItem.extMoodChoiceResId() : Int {
    // This default is returned for any id outside 1 to 9.
    var resId = R.mipmap.mood_none
    when(moodId) {
        1 -> {
            resId = R.mipmap.mood_1
        }
        2 -> {
            resId = R.mipmap.mood_2
        }
        3 -> {
            resId = R.mipmap.mood_3
        }
        4 -> {
            resId = R.mipmap.mood_4
        }
        5 -> {
            resId = R.mipmap.mood_5
        }
        6 -> {
            resId = R.mipmap.mood_6
        }
        7 -> {
            resId = R.mipmap.mood_7
        }
        8 -> {
            resId = R.mipmap.mood_8
        }
        9 -> {
            resId = R.mipmap.mood_9
        }
    }
    return resId
}

fun MoodItem.extMoodDisplayResId() : Int {
    // Uses the mood_d_ images, a set separate from the choice images, with the same id range and
    // the same mood_none fallback.
    var resId = R.mipmap.mood_none
    when(moodId) {
        1 -> {
            resId = R.mipmap.mood_d_1
        }
        2 -> {
            resId = R.mipmap.mood_d_2
        }
        3 -> {
            resId = R.mipmap.mood_d_3
        }
        4 -> {
            resId = R.mipmap.mood_d_4
        }
        5 -> {
            resId = R.mipmap.mood_d_5
        }
        6 -> {
            resId = R.mipmap.mood_d_6
        }
        7 -> {
            resId = R.mipmap.mood_d_7
        }
        8 -> {
            resId = R.mipmap.mood_d_8
        }
        9 -> {
            resId = R.mipmap.mood_d_9
        }
    }
    return resId
}
