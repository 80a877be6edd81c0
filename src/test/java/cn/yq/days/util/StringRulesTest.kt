package cn.yq.days.util

import com.umeng.analytics.util.notch.StringHelper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The title limits count a Chinese character or emoji as 2, and emoji travel to the server escaped. */
class StringRulesTest {

    @Test
    fun titleLimitCountsWideCharactersTwiceAndCutsWithinTheLimit() {
        assertEquals(7, StringHelper.displayLength("ab中文d"))
        // EventCreateActivity cuts a title longer than 30 with StringHelper.cutToDisplayLength(str, 30); a wide char never straddles the limit.
        assertEquals("ab中", StringHelper.cutToDisplayLength("ab中文d", 5))
        assertEquals("", StringHelper.cutToDisplayLength(null, 5))
    }

    @Test
    fun emojiStoredForTheServerComesBackForDisplay() {
        val typed = "生日\uD83C\uDF82快乐"
        val stored = StringHelper.encodeEmoji(typed)
        assertEquals("生日[[%F0%9F%8E%82]]快乐", stored)
        assertEquals(typed, StringHelper.decodeEmoji(stored))
    }
}
