/*
 * Carries the result of a lookup by code, with both users' names, icons and sexes plus activity
 * counters, and turns those counters into display lines. buildTitleItem emits one highlighted
 * sentence for each positive counter in a fixed order: days together, memorial days, events,
 * notes, wishes. It then ends with a constant line. Unlike LvUserInfo, the sex checks here compare
 * the raw value without trimming.
 */
package cn.yq.days.model.lover

import android.graphics.Color
import android.text.SpannableStringBuilder

import cn.yq.days.model.TitleItem

import com.blankj.utilcode.util.SpanUtils
import com.umeng.analytics.util.notch.StringHelper

data class LvUserInfoByCodeResult(
    val nickName: String?,
    val loveNum: String?,
    val loveUserId: String?,
    val loveUserIcon: String?,
    val loveUserSex: String?,
    val owenUserIcon: String?,
    val owenUserSex: String?,
    val owenUserNickName: String?,
    val eventNum: Int,
    val memorialDayNum: Int,
    val noteNum: Int,
    val wishNum: Int,
    val loverTime: Long,//记录情侣关系的时间戳
) {
    /**
     * 是否存在归档的档案
     * @return Boolean
     */
    fun hasArchive(): Boolean {
        // Both loveNum and loveUserId must be non-null and contain non-whitespace text; if either
        // is missing there is no archive.
        return !(loveNum ?: "").isNullOrBlank() && !(loveUserId ?: "").isNullOrBlank()
    }

    fun emojiLoverNickName(): String? {
        return StringHelper.decodeEmoji(nickName)
    }

    fun emojiOneselfNickName(): String? {
        return StringHelper.decodeEmoji(owenUserNickName)
    }

    fun oneselfIsMan(): Boolean {
        // The comparison is untrimmed, so " 1" and null both count as not male.
        return (owenUserSex ?: "") == "1"
    }

    fun loverIsMan(): Boolean {
        return (loveUserSex ?: "") == "1"
    }

    fun buildTitleItem(): MutableList<TitleItem> {
        val items: MutableList<TitleItem> = ArrayList()
        var builder: SpannableStringBuilder?
        val orangeColor: Int = Color.parseColor("#FF93BC")
        // LvHomePageModel derives the day count from the relationship timestamp; a result of 0 or
        // less skips this line.
        val loverDayNum: Long = LvHomePageModel.calcTotalLoverDayCount(loverTime)
        if (loverDayNum > 0) {
            builder = SpanUtils().append("守护了").append("${loverDayNum}")
                .setForegroundColor(orangeColor).setBold().append("个日夜").create()
            items.add(TitleItem(0, builder!!))
        }
        if (memorialDayNum > 0) {
            builder = SpanUtils().append("记录了").append("${memorialDayNum}")
                .setForegroundColor(orangeColor).setBold()
                .append("个纪念日").create()
            items.add(TitleItem(0, builder!!))
        }

        if (eventNum > 0) {
            builder = SpanUtils().append("一起完成了").append("${eventNum}")
                .setForegroundColor(orangeColor).setBold()
                .append("件小事").create()
            items.add(TitleItem(0, builder!!))
        }
        if (noteNum > 0) {
            builder = SpanUtils().append("共记录了").append("${noteNum}")
                .setForegroundColor(orangeColor).setBold().append("篇日记").create()
            items.add(TitleItem(0, builder!!))
        }
        if (wishNum > 0) {
            builder = SpanUtils().append("为对方达成了").append("${wishNum}")
                .setForegroundColor(orangeColor).setBold()
                .append("个愿望").create()
            items.add(TitleItem(0, builder!!))
        }
        // This line is appended unconditionally, so the list is never empty; when every counter is
        // zero it holds only this line.
        items.add(TitleItem(0, "用情侣相册记录下太多的点点滴滴"))
        return items
    }

}
