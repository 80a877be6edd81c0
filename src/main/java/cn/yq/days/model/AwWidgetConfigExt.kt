package cn.yq.days.model

import android.util.Size

import cn.yq.days.assembly.appwidget.AbstractWidgetStyleHolder
import cn.yq.days.assembly.appwidget.AwEventLayoutStyle
import cn.yq.days.assembly.appwidget.AwPhotoLayoutStyle
import cn.yq.days.assembly.appwidget.AwPictureLayoutStyle
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.db.AwWidgetAttributeInfoDao
import cn.yq.days.db.RemindEventDao
import cn.yq.days.util.AppWidgetHelper

import com.umeng.analytics.util.photowall2.WidgetPreviewRenderer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Extension functions for [AwWidgetConfig].
 */

// ===== Event-related extensions =====

/** Event widget: whether the data configuration is an IP */
fun AwWidgetConfig.extIsIpConfig(): Boolean {
    if (toAwWidgetType() != AwWidgetType.EVENT) return false
    return createFrom == 1
}

/** Load event widget attribute info (may need to run in a coroutine because it reads the DB) */
suspend fun AwWidgetConfig.extLoadEventAttrInfo(): AwWidgetAttributeInfo {
    val invalid = AwWidgetAttributeInfo.createInvalidItem()
    if (toAwWidgetType() != AwWidgetType.EVENT) return invalid
    val configString = decodeConfig()
    if (configString.isBlank()) return invalid
    // The IP branch must stay ahead of the numeric parse, because its config string goes to
    // WidgetPreviewRenderer.createPreviewEvent as-is rather than as a row id.
    if (extIsIpConfig()) {
        val previewEvent = WidgetPreviewRenderer.createPreviewEvent(configString)
        return WidgetPreviewRenderer.instance.buildPreviewAttributes(this, previewEvent)
    }
    val attrId = try {
        configString.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        -1L
    }
    // -1 marks a parse failure, so a stored config of "-1" also returns the invalid item without
    // querying.
    if (attrId == -1L) return invalid
    // Reads on the IO dispatcher. A missing row falls back to the invalid item, so callers never
    // get null.
    return withContext(Dispatchers.IO) {
        AwWidgetAttributeInfoDao.get().queryById(attrId)
    } ?: invalid
}

/** Load event widget event info (may need to run in a coroutine because it reads the DB) */
suspend fun AwWidgetConfig.extLoadEventWidgetEventInfo(): RemindEvent {
    // This preview event is the fallback for every path: wrong type, no attribute, blank event id,
    // failed lookup or no match.
    val previewEvent = WidgetPreviewRenderer.createPreviewEvent()
    if (toAwWidgetType() != AwWidgetType.EVENT) return previewEvent
    val configString = decodeConfig()
    if (extIsIpConfig()) {
        // A blank IP config falls back to the "PENGUIN" brand name.
        previewEvent.brandName = configString.ifBlank { "PENGUIN" }
        return previewEvent
    }
    val attr = extLoadEventAttrInfo()
    if (attr.attrId == -1L) return previewEvent
    val eventUuid = attr.eventId
    if (eventUuid.isNullOrBlank()) return previewEvent
    return withContext(Dispatchers.IO) {
        // Lookup exceptions are swallowed so the widget still renders with the preview event.
        try {
            RemindEventDao.get().getByUUID(attr.eventId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } ?: previewEvent
}

/** Event widget: determine the event layout style */
fun AwWidgetConfig.extEventLayoutStyle(): AwEventLayoutStyle {
    if (toAwWidgetType() != AwWidgetType.EVENT) return AwEventLayoutStyle.UNKNOWN
    // Stored values that match no known dbValue map to UNKNOWN instead of throwing.
    return when (layoutStyle) {
        AwEventLayoutStyle.NORMAL.dbValue -> AwEventLayoutStyle.NORMAL
        AwEventLayoutStyle.CALENDAR.dbValue -> AwEventLayoutStyle.CALENDAR
        else -> AwEventLayoutStyle.UNKNOWN
    }
}

// ===== Photo-wall-related extensions =====

fun AwWidgetConfig.extPhotoLayoutStyle(): AwPhotoLayoutStyle {
    if (toAwWidgetType() != AwWidgetType.PHOTO_WALL) return AwPhotoLayoutStyle.UNKNOWN
    // No else branch, so this compiles only while AwWidgetSize has just MIDDLE and SMALL; adding a
    // size means adding a branch here.
    return when (toAwWidgetSize()) {
        AwWidgetSize.MIDDLE -> when (layoutStyle) {
            AwPhotoLayoutStyle.STYLE1.dbValue -> AwPhotoLayoutStyle.STYLE1
            AwPhotoLayoutStyle.STYLE2.dbValue -> AwPhotoLayoutStyle.STYLE2
            AwPhotoLayoutStyle.STYLE3.dbValue -> AwPhotoLayoutStyle.STYLE3
            AwPhotoLayoutStyle.STYLE4.dbValue -> AwPhotoLayoutStyle.STYLE4
            else -> AwPhotoLayoutStyle.UNKNOWN
        }

        // Small widgets use their own S_STYLE set, so a middle-size style value gives UNKNOWN
        // here.
        AwWidgetSize.SMALL -> when (layoutStyle) {
            AwPhotoLayoutStyle.S_STYLE1.dbValue -> AwPhotoLayoutStyle.S_STYLE1
            AwPhotoLayoutStyle.S_STYLE2.dbValue -> AwPhotoLayoutStyle.S_STYLE2
            AwPhotoLayoutStyle.S_STYLE3.dbValue -> AwPhotoLayoutStyle.S_STYLE3
            else -> AwPhotoLayoutStyle.UNKNOWN
        }
    }
}


// ===== Picture-widget-related extensions =====

/**
 * Picture widget: whether it is picture-only mode
 */
fun AwWidgetConfig.extIsPhoto(): Boolean {
    if (toAwWidgetType() != AwWidgetType.PIC) return false
    // Non-PIC widgets always return false, even if layoutStyle matches.
    return (layoutStyle == AwPictureLayoutStyle.ONLY_PIC.dbValue)
}


/**
 * Picture widget: determine the picture layout style
 */
fun AwWidgetConfig.extPictureLayoutStyle(): AwPictureLayoutStyle {
    if (toAwWidgetType() != AwWidgetType.PIC) return AwPictureLayoutStyle.UNKNOWN
    return when (layoutStyle) {
        AwPictureLayoutStyle.PIC_AND_TXT.dbValue -> AwPictureLayoutStyle.PIC_AND_TXT
        AwPictureLayoutStyle.ONLY_PIC.dbValue -> AwPictureLayoutStyle.ONLY_PIC
        else -> AwPictureLayoutStyle.UNKNOWN
    }
}

/**
 * Picture widget attribute info (may need to run in a coroutine because it reads the DB)
 */
suspend fun AwWidgetConfig.extLoadPicAttrInfo(): AwWidgetAttributeInfo {
    val invalid = AwWidgetAttributeInfo.createInvalidItem()
    if (toAwWidgetType() != AwWidgetType.PIC) return invalid
    val configString = decodeConfig()
    // Unlike the event loader, there is no blank check, so an empty config reaches toLong, is
    // logged, and returns the invalid item.
    val attrId = try {
        configString.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        -1L
    }
    if (attrId == -1L) return invalid
    return withContext(Dispatchers.IO) {
        AwWidgetAttributeInfoDao.get().queryById(attrId)
    } ?: invalid
}

// ===== Layout-related parameter extensions =====

fun AwWidgetConfig.extDefaultTransX(): Float {
    return when (toAwWidgetSize()) {
        AwWidgetSize.SMALL -> 0.5f
        else -> 0f
    }
}

fun AwWidgetConfig.extDefaultTransY(): Float {
    return 0.5f
}

/**
 * Padding-percent configuration of the text content
 */
fun AwWidgetConfig.extDefaultTxtPaddingPro(): Float {
    return when (toAwWidgetSize()) {
        AwWidgetSize.SMALL -> 1.0f
        else -> 0f
    }
}

// ===== Original sizes =====
fun AwWidgetConfig.extOriMasterSize(): Float {
    // The day count has one size for every widget size.
    return AppWidgetHelper.SMALL_GAP
}

fun AwWidgetConfig.extOriTargetSize(): Float {
    return when (toAwWidgetSize()) {
        AwWidgetSize.MIDDLE -> AppWidgetHelper.SMALL_TEXT_SIZE
        else -> AppWidgetHelper.MEDIUM_GAP
    }
}

fun AwWidgetConfig.extOriTitleSize(): Float {
    // Types other than EVENT and PIC use the 3x2 event title size.
    return when (toAwWidgetType()) {
        AwWidgetType.EVENT -> {
            when (toAwWidgetSize()) {
                AwWidgetSize.MIDDLE -> AppWidgetHelper.ICON_SIZE_LARGE
                else -> AppWidgetHelper.ICON_SIZE_XLARGE
            }
        }

        AwWidgetType.PIC -> AppWidgetHelper.ICON_SIZE_XLARGE
        else -> AppWidgetHelper.ICON_SIZE_LARGE
    }
}

/** Get the widget's standard width/height */
fun AwWidgetConfig.extWidgetSize(): Size {
    val size = toAwWidgetSize()
    val w = AbstractWidgetStyleHolder.FACTORY.getWidgetWidth(size)
    val h = AbstractWidgetStyleHolder.FACTORY.getWidgetHeight(size)
    return Size(w, h)
}
