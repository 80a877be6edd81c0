/*
 * Holds an event's background settings: one background source (custom URL, built-in system theme,
 * server theme, dynamic background or UGC source) plus shared display options such as brightness,
 * blur, text colour and show mode. Each apply method first clears every other source, then writes
 * its own fields, so going through them keeps a single source set at a time. The use predicates
 * report which source is set. isVipTheme and vipCallFrom derive VIP status from those predicates.
 * makeNewInstance copies every field, while toEventBackgroundModel passes on all but brandName and
 * the UGC fields.
 */
package cn.yq.days.model

import cn.yq.days.util.MySharePrefUtil
import java.util.Locale

/**
 * systemBgTheme defaults to THEME1 rather than NONE, so a fresh instance counts as using a system
 * theme until another source is applied.
 */
data class EventBackgroundSettingInfo(
    var customUrl: String?,//自定义背景Url，null表示没有
    var systemBgTheme: String = SystemBgTheme.THEME1.name, //本地风格背景主题, none表示没有
    var lightProgress: Int = 0,
    var vagueProgress: Int = 0,
    var textColor: String = "BLACK",
    var showMode: Int = 0, // 0剪裁模式，1：平铺模式
    var brandName: String?,
    var serverThemeId: String?,
    var serverThemeSmallUrl: String?,
    var serverThemeBigUrl: String?,
    var serverThemeTag: String?,
    var dynamicBgId: String?,
    var dynamicIconUrl: String?,
    var dynamicBgSmallUrl: String?,
    var dynamicBgBigUrl: String?,
    var dynamicBgTag: String?,

    // ===== UGC 原图 =====
    var ugcSourceId: String?,   // 原始ID
    var ugcSourceUrl: String?   // 原始原图URL
) {
    private fun clearCustomBgUrl() {
        customUrl = null
    }

    private fun clearDynamicBgTheme() {
        dynamicBgId = null
        dynamicIconUrl = null
        dynamicBgTag = null
        dynamicBgSmallUrl = null
        dynamicBgBigUrl = null
    }

    private fun clearServerBgTheme() {
        serverThemeId = null
        serverThemeTag = null
        serverThemeSmallUrl = null
        serverThemeBigUrl = null
    }

    /**
     * Clearing writes the NONE name instead of null, because useSystemBgTheme compares against
     * NONE.
     */
    private fun clearSystemBgTheme() {
        systemBgTheme = SystemBgTheme.NONE.name
    }

    /**
     * Passing null or blank here leaves no source in use, since the system theme is set to NONE
     * too.
     */
    fun applyCustomBgUrl(customUrl: String?) {
        clearUgcSource()
        clearSystemBgTheme()
        clearServerBgTheme()
        clearDynamicBgTheme()
        this.customUrl = customUrl
    }

    fun applyDynamicTheme(
        dynamicBgId: String?,
        dynamicIconUrl: String?,
        dynamicBgSmallUrl: String?,
        dynamicBgBigUrl: String?,
        dynamicBgTag: String?
    ) {
        clearUgcSource()
        clearSystemBgTheme()
        clearCustomBgUrl()
        clearServerBgTheme()
        this.dynamicBgId = dynamicBgId
        this.dynamicIconUrl = dynamicIconUrl
        this.dynamicBgSmallUrl = dynamicBgSmallUrl
        this.dynamicBgBigUrl = dynamicBgBigUrl
        this.dynamicBgTag = dynamicBgTag
    }

    fun applyServerTheme(
        serverThemeId: String?,
        serverThemeTag: String?,
        serverThemeSmallUrl: String?,
        serverThemeBigUrl: String?
    ) {
        clearUgcSource()
        clearSystemBgTheme()
        clearCustomBgUrl()
        clearDynamicBgTheme()
        this.serverThemeId = serverThemeId
        this.serverThemeSmallUrl = serverThemeSmallUrl
        this.serverThemeBigUrl = serverThemeBigUrl
        this.serverThemeTag = serverThemeTag
    }

    fun applySystemBgTheme(tempBgTheme: SystemBgTheme) {
        clearUgcSource()
        clearCustomBgUrl()
        clearServerBgTheme()
        clearDynamicBgTheme()
        this.systemBgTheme = tempBgTheme.name
    }

    fun applyUgcRawSource(ugcSourceId: String?, ugcSourceUrl: String?) {
        clearCustomBgUrl()
        clearDynamicBgTheme()
        clearServerBgTheme()
        clearSystemBgTheme()
        this.ugcSourceId = ugcSourceId
        this.ugcSourceUrl = ugcSourceUrl
    }

    /**
     * Public, unlike the other clear helpers.
     */
    fun clearUgcSource() {
        this.ugcSourceId = null
        this.ugcSourceUrl = null
    }

    fun dynamicVideoUrl(): String? {
        // Show mode 0 (crop) picks the small URL; any other value, such as 1 (tile), picks the big
        // one.
        return if (showMode == 0) this.dynamicBgSmallUrl else dynamicBgBigUrl
    }

    // 是不是Vip主题
    fun isVipTheme(): Boolean {
        // The online argument decides whether a custom background is charged as VIP; any value
        // other than 1 leaves it free.
        val vipCustomBg =
            MySharePrefUtil.getOnlineArgument().eventBgCustomIsVip == 1
        // && binds tighter than ||, so the flag only gates the custom-background case; server,
        // dynamic and UGC sources are always VIP.
        return useServerTheme() || useDynamicBg() || useUgcSource() || vipCustomBg && useCustomBg()
    }

    fun makeNewInstance(): EventBackgroundSettingInfo {
        return EventBackgroundSettingInfo(
            customUrl,
            systemBgTheme,
            lightProgress,
            vagueProgress,
            textColor,
            showMode,
            brandName,
            serverThemeId,
            serverThemeSmallUrl,
            serverThemeBigUrl,
            serverThemeTag,
            dynamicBgId,
            dynamicIconUrl,
            dynamicBgSmallUrl,
            dynamicBgBigUrl,
            dynamicBgTag,
            ugcSourceId,
            ugcSourceUrl
        )
    }

    /**
     * brandName and both UGC fields are not passed, so converting drops them.
     */
    fun toEventBackgroundModel(): EventBackgroundModel {
        return EventBackgroundModel(
            customUrl,
            systemBgTheme,
            lightProgress,
            vagueProgress,
            textColor,
            showMode,
            serverThemeId,
            serverThemeSmallUrl,
            serverThemeBigUrl,
            serverThemeTag,
            dynamicBgId,
            dynamicIconUrl,
            dynamicBgSmallUrl,
            dynamicBgBigUrl,
            dynamicBgTag
        )
    }

    fun useCustomBg(): Boolean {
        // A blank URL counts as unset, the same as null.
        return customUrl.isNullOrBlank().not()
    }

    fun useDynamicBg(): Boolean {
        return !dynamicBgId.isNullOrBlank()
    }

    fun useServerTheme(): Boolean {
        return !serverThemeId.isNullOrBlank()
    }

    // 是否使用系统颜色主题
    fun useSystemBgTheme(): Boolean {
        // Any name other than NONE counts, including the default THEME1.
        return systemBgTheme != SystemBgTheme.NONE.name
    }

    fun useUgcSource(): Boolean {
        return !ugcSourceId.isNullOrBlank()
    }

    fun vipCallFrom(): String {
        if (useDynamicBg()) {
            // A null tag becomes empty, and the comparison ignores case; for example, "VIP"
            // lowercases to "vip" and returns "13".
            val tag = (dynamicBgTag ?: "").lowercase(Locale.getDefault())
            if (tag == "vip") {
                return "13"
            }
        }
        // Non-dynamic backgrounds and dynamic ones without the vip tag all report "3".
        return "3"
    }
}
