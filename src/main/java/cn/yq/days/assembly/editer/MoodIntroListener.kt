/*
 * Extends AwEditListener with one callback carrying the changed mood intro.
 */
package cn.yq.days.assembly.editer

interface MoodIntroListener : AwEditListener {
    /** 心情内容更改 */
    fun onMoodIntroChange(intro: String)
}
