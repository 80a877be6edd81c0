package com.umeng.analytics.util.U0

/**
 * Mood choice dialog: the chosen mood id.
 */
interface MoodChoiceCallback {
    fun onMoodChosen(moodId: Int)
}
