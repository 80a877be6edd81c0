/*
 * Row model holding the title that MoodTitleBinder puts in the editor on each bind.
 */
package com.umeng.analytics.util.moodtitle

data class MoodTitleItem(var currentTitle:String){
    override fun toString(): String {
        return "AwMoodTitleItem(currentTitle=$currentTitle)"
    }
}
