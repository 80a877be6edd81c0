package com.umeng.analytics.util.notch

import java.net.URLDecoder
import java.net.URLEncoder
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * String helpers. Java and Kotlin callers use them as StringHelper.isNotEmptyText(s); Kotlin callers may also import the
 * extension functions below and write s.isNotEmptyText().
 */
object StringHelper {

    /** An emoji outside the basic plane, or a lone surrogate. */
    private val emojiPattern = Pattern.compile("([\\x{10000}-\\x{10ffff}\ud800-\udfff])")

    /** An emoji stored by [encodeEmoji]: its UTF-8 bytes, URL-encoded, inside double brackets. */
    private val storedEmojiPattern = Pattern.compile("\\[\\[(.*?)]]")

    /** True when the text is null or "". */
    @JvmStatic
    fun isEmptyText(s: String?): Boolean = s.isNullOrEmpty()

    /** True when the text has at least one character. */
    @JvmStatic
    fun isNotEmptyText(s: String?): Boolean = !s.isNullOrEmpty()

    /** The text without leading and trailing blanks; null gives "". */
    @JvmStatic
    fun trimOrEmpty(s: String?): String = s?.trim() ?: ""

    /** The text itself; null gives "". */
    @JvmStatic
    fun nullToEmpty(s: String?): String = s ?: ""

    /** Display length: a character of the ASCII range counts 1, any other (Chinese, emoji) 2. */
    @JvmStatic
    fun displayLength(s: String?): Int {
        if (s.isNullOrEmpty()) return 0
        var len = 0
        var i = 0
        while (i < s.length) {
            val cp = s.codePointAt(i)
            len += if (cp < 0x80) 1 else 2
            i += Character.charCount(cp)
        }
        return len
    }

    /** The longest head of the text whose display length ([displayLength]) is at most maxLen. */
    @JvmStatic
    fun cutToDisplayLength(s: String?, maxLen: Int): String {
        if (s.isNullOrEmpty()) return ""
        var len = 0
        var i = 0
        while (i < s.length) {
            val cp = s.codePointAt(i)
            val w = if (cp < 0x80) 1 else 2
            if (len + w > maxLen) break
            len += w
            i += Character.charCount(cp)
        }
        return s.substring(0, i)
    }

    /** Text for the server: each emoji becomes "[[" + its URL-encoded UTF-8 bytes + "]]". */
    @JvmStatic
    fun encodeEmoji(s: String?): String {
        if (s.isNullOrEmpty()) return ""
        val matcher = emojiPattern.matcher(s)
        val sb = StringBuffer()
        while (matcher.find()) {
            val enc = try {
                "[[" + URLEncoder.encode(matcher.group(1), "UTF-8") + "]]"
            } catch (e: Exception) {
                matcher.group(1)
            }
            matcher.appendReplacement(sb, Matcher.quoteReplacement(enc))
        }
        matcher.appendTail(sb)
        return sb.toString()
    }

    /** Text for display: turns what [encodeEmoji] stored back into emoji. */
    @JvmStatic
    fun decodeEmoji(s: String?): String {
        if (s.isNullOrEmpty()) return ""
        val matcher = storedEmojiPattern.matcher(s)
        val sb = StringBuffer()
        while (matcher.find()) {
            val dec = try {
                URLDecoder.decode(matcher.group(1), "UTF-8")
            } catch (e: Exception) {
                matcher.group(0)
            }
            matcher.appendReplacement(sb, Matcher.quoteReplacement(dec))
        }
        matcher.appendTail(sb)
        return sb.toString()
    }
}

fun String?.isNotEmptyText(): Boolean = StringHelper.isNotEmptyText(this)

fun String?.isEmptyText(): Boolean = StringHelper.isEmptyText(this)

fun String?.trimOrEmpty(): String = StringHelper.trimOrEmpty(this)

fun String?.nullToEmpty(): String = StringHelper.nullToEmpty(this)

fun String?.displayLength(): Int = StringHelper.displayLength(this)

fun String?.decodeEmoji(): String = StringHelper.decodeEmoji(this)
