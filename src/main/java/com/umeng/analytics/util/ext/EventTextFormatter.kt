/*
 * Extension helpers that turn a RemindEvent into status text, dates, colors and picture paths, and
 * that choose which background image source to show. The text builders share one rule. With an end
 * day, the prefix comes from getEndDayPrefix. Otherwise the sign of differDayCount chooses 已经 for
 * positive, 就是 for zero (已经 under DHMS) and 还有 for negative. Background selection reads the cached
 * record from EventBackgroundCacheDao on the IO dispatcher and weighs it against the event's
 * custom URL and modify times, so it must run inside a coroutine.
 */
package com.umeng.analytics.util.ext

import android.graphics.Color
import androidx.annotation.ColorInt
import cn.yq.days.base.AppConstants
import cn.yq.days.db.EventBackgroundCacheDao
import cn.yq.days.dm.DateShowStyle
import cn.yq.days.model.RemindEvent
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

fun RemindEvent.getStatusText(type: DateShowStyle = DateShowStyle.D):String {
    val tipMgs = getDifferByD().tipMsg
    val builder = StringBuilder()
    if (hasEndDay()) {
        builder.append(getEndDayPrefix(type))
        builder.append(tipMgs)
        return builder.toString()
    }

    val differDay: Int = differDayCount
    // For example, differDayCount 3 gives 已经 plus the tip, and -2 gives 还有 plus the tip.
    if(differDay > 0) {
        builder.append("已经")
    } else if(differDay == 0) {
        if(type == DateShowStyle.DHMS) {
            builder.append("已经")
        } else {
            builder.append("就是")
        }
    } else {
        builder.append("还有")
    }
    builder.append(tipMgs)
    return builder.toString()
}

/**
 * For a ranged event, format 1 renders both ends as solar or lunar dates, depending on
 * targetDayShowType, joined by 至. Any other format keeps the solar range for type 0 but otherwise
 * shows targetDayDesc2 alone, because the inner check at that point only sees a non-zero type.
 */
fun RemindEvent.getTargetDayText(format:Int = 1):String {

    if (hasEndDay()) {
        val builder = StringBuilder()
        if(format == 1) {
            if(targetDayShowType == 0){
                builder.append(DateUtil.formatDate(targetDay))
                builder.append(" 至 ")
                builder.append(DateUtil.formatDate(endDay))
            }else{
                builder.append(RemindEvent.getLunarDate(targetDay))
                builder.append(" 至 ")
                builder.append(RemindEvent.getLunarDate(endDay))
            }
        }else{
            if(targetDayShowType == 0) {
                builder.append(DateUtil.formatDate(targetDay))
                builder.append(" 至 ")
                builder.append(DateUtil.formatDate(endDay))
            }else{
                builder.append(if(targetDayShowType == 0) targetDayDesc1 else targetDayDesc2)
            }
        }
        return builder.toString()
    } else {
        val builder = StringBuilder(if (targetDayShowType == 0) targetDayDesc1 else targetDayDesc2)
        // Without an end day the weekday is appended only when repeatCycle is 0.
        if(repeatCycle == 0) {
            builder.append(" ")
            builder.append(targetDayOfWeek)
        }
        return builder.toString()
    }
}

/**
 * Without an end day, the prefix is appended only when the show-target-day preference is on, so
 * the bare title can come back unchanged.
 */
fun RemindEvent.getTitleWithStatus(type: DateShowStyle = DateShowStyle.D):String {
    val builder = StringBuilder(title)
    if (hasEndDay()) {
        builder.append(getEndDayPrefix(type))

    } else {
        if(MySharePrefUtil.isShowTargetDayType1()) {
            val differDay: Int = differDayCount
            if(differDay > 0) {
                builder.append("已经")
            } else if(differDay == 0) {
                if(type == DateShowStyle.DHMS) {
                    builder.append("已经")
                } else {
                    builder.append("就是")
                }
            } else {
                builder.append("还有")
            }
        }
    }
    return builder.toString()
}

fun RemindEvent.getTitleWithStatusMultiline(type: DateShowStyle = DateShowStyle.D):String {
    val builder = StringBuilder(title)
    if (hasEndDay()) {
        val endDayPrefix = getEndDayPrefix(type)
        // A blank prefix is appended with no newline, so the result never ends in an empty second
        // line.
        if(endDayPrefix.isNullOrBlank()) {
            builder.append(endDayPrefix)
        } else {
            builder.append("\n").append(endDayPrefix)
        }
    } else {
        if(MySharePrefUtil.isShowTargetDayType1()) {
            builder.append("\n") //这里区别于上面的代码，默认换行显示
            val differDay: Int = differDayCount
            if(differDay > 0) {
                builder.append("已经")
            } else if(differDay == 0) {
                if(type == DateShowStyle.DHMS) {
                    builder.append("已经")
                } else {
                    builder.append("就是")
                }
            } else {
                builder.append("还有")
            }
        }
    }
    return builder.toString()
}

fun RemindEvent.isDefaultEvent():Boolean = (uuid == "100001")

/**
 * Creates pic/<uuid>/ under the app's external files path if it is absent, so callers can write
 * into it at once.
 */
fun RemindEvent.getEventPicDir(): String {
    val eventPicPathDir =
        PathUtils.getExternalAppFilesPath() + "/pic/" +
                this.uuid + "/"
    FileUtils.createOrExistsDir(eventPicPathDir)
    return eventPicPathDir
}

/**
 * Each call builds a new name, 01-<id>.jpg, from AppConstants.buildUUID() inside the event's
 * picture directory.
 */
fun RemindEvent.getEventPicPath():String {
    val eventPicPathDir: String? = getEventPicDir()
    val imgName = String.format(Locale.getDefault(), "01-%s.jpg", AppConstants.buildUUID())
    return (eventPicPathDir + "/" + imgName)

}

/**
 * Unlike the picture path, this name depends only on the event uuid, so repeated calls return the
 * same widget cover path for an event.
 */
fun RemindEvent.getWidgetCoverPath():String {
    val eventWidgetCoverPathDir = PathUtils.getExternalAppFilesPath() + "/pic/"
    FileUtils.createOrExistsDir(eventWidgetCoverPathDir)
    val imgName = String.format(Locale.getDefault(), "remindCover-widget-%s.jpg", this.uuid)
    return (eventWidgetCoverPathDir + "/" + imgName)
}



@ColorInt
fun RemindEvent.getDayColor():Int {
    // Ranged events use the end-day difference and others use the target-day difference. A
    // positive count gets the fixed accent color value, and zero or negative gets black.
    return if (hasEndDay()) {
        if (this.endDayDifferCountReally > 0) -0x1f58ac else Color.BLACK
    } else {
        if (this.differDayCount > 0) -0x1f58ac else Color.BLACK
    }
}

/**
 * 事件背景图的显示规则
 */
suspend fun getBackgroundUrlOrNull(event: RemindEvent):String? {
    // The result can be the custom background URL, a local cached or custom file path, or null.
    return resolveBackgroundUrl(event)
}

fun RemindEvent.isBackgroundFillMode():Boolean {
    return this.backgroundURL.showMode == 1
}

fun RemindEvent.hasCustomBgUrl():Boolean {
    val s: String? = this.customBgUrl
    return (s != null && s.isNotEmpty())
}

/**
 * Non-empty text, or empty text with a showMode other than 0, takes white unless
 * backgroundURL.textColor is exactly "BLACK". Empty text with showMode 0 stays black.
 */
fun RemindEvent.getTextColorForBackground(text: String?):Int {
    var textColor = Color.BLACK
    if (text != null && text.isNotEmpty()) {
        textColor = if (this.backgroundURL.textColor != "BLACK") Color.WHITE else Color.BLACK
    } else {
        if (this.backgroundURL.showMode == 0) {
            textColor = Color.BLACK
        } else {
            textColor = if (this.backgroundURL.textColor != "BLACK") Color.WHITE else Color.BLACK
        }
    }
    return textColor
}

private suspend fun resolveBackgroundUrl(event: RemindEvent): String? {
    // 从本地数据库获取缓存
    val cache = withContext(Dispatchers.IO) {
        EventBackgroundCacheDao.get().getEventBackgroundCache(event.uuid)
    }
    val eventUrl = event.getCustomBgUrl()
    val cacheFilePath = cache?.filePath
    // flag only records which branch was taken, for the log line at the end.
    var flag = ""

    // When both a custom URL and a cache path exist, the cached file is used unless it is missing
    // or the event was modified after the cache. The syncStatus 0 branch and the other branch pick
    // the same way and differ only in flag.
    val result = if (StringHelper.isNotEmptyText(eventUrl) && StringHelper.isNotEmptyText(cacheFilePath)) {
        if (!FileUtils.isFileExists(cacheFilePath)) {
            flag = "A_1"
            eventUrl
        } else if (cache!!.syncStatus == 0) {
            // For example, with the cache at 150, an event time of 200 returns the URL (A_2),
            // while 150 or 100 returns the cache path (A_3 or A_4).
            if (event.lastModifyTime > cache.lastModifyTime) {
                flag = "A_2"
                eventUrl
            } else {
                if (event.lastModifyTime == cache.lastModifyTime) {
                    flag = "A_3"
                } else {
                    flag = "A_4"
                }
                cacheFilePath
            }
        } else if (event.lastModifyTime > cache.lastModifyTime) {
            flag = "A_5"
            eventUrl
        } else {
            flag = "A_6"
            cacheFilePath
        }
    } else if (!StringHelper.isNotEmptyText(eventUrl)) {
        if (StringHelper.isNotEmptyText(cacheFilePath)) {
            if (!FileUtils.isFileExists(cacheFilePath)) {
                flag = "C_1"
                null
            } else {
                flag = "C_2"
                cacheFilePath
            }
        } else {
            flag = "D"
            val customUrl = event.backgroundURL?.customUrl
            if (FileUtils.isFileExists(customUrl)) {
                customUrl
            } else {
                null
            }
        }
    } else {
        // A custom URL with no cache path is returned directly.
        flag = "B"
        eventUrl
    }

    DebugLog.info("RemindEvntExt", "fetchUrl(),flag=$flag,result=$result")
    return result
}
