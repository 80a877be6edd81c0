/*
 * Builds the view model's editable background setting from a RemindEvent's stored background and
 * keeps a separate instance made from it before any intent data is applied. It then overlays the
 * intent's UGC source if there is one and finally calls configWidget. Theme and dynamic background
 * fields come from the event only when showMode is 1; otherwise they are null, the system theme is
 * "THEME1" and the text color is "WHITE".
 */
package cn.yq.days.widget

import cn.yq.days.model.RemindEvent
import cn.yq.days.model.ugc.UgcRawSource
import com.umeng.analytics.util.ext.getBackgroundUrlOrNull

internal suspend fun BackgroundSettingDisPlayViewModel2.initBackgroundSettingModel(mRemindEvent: RemindEvent, mIntentRawSource: UgcRawSource?) {
    val model = mRemindEvent.backgroundURL
    // Only a custom background without server theme or dynamic background carries its own url
    val oldQualifiedUrl = if ((model.showMode == 1) && (!model.useServerTheme()) && (!model.useDynamicBg())) {
        getBackgroundUrlOrNull(mRemindEvent)
    } else null
    // A non-blank own url takes priority over any system theme, so the theme becomes "NONE". For
    // example, showMode 1 with a custom url gives "NONE", and showMode 0 gives "THEME1".
    val systemBgTheme = if (!oldQualifiedUrl.isNullOrBlank()) {
        "NONE"
    } else {
        if (model.showMode == 1) {
            mRemindEvent.backgroundURL.systemBgTheme
        } else "THEME1"
    }

    val serverThemeId = if (model.showMode == 1 ) model.serverThemeId else null
    val serverThemeSmallUrl = if (model.showMode == 1 ) model.serverThemeSmallUrl else null
    val serverThemeBigUrl  = if (model.showMode == 1 ) model.serverThemeBigUrl else null
    val serverThemeTag = if (model.showMode == 1 ) model.serverThemeTag else null
    val dynamicBgId =if (model.showMode == 1 ) model.dynamicBgId else null
    val dynamicIconUrl = if (model.showMode == 1 ) model.dynamicIconUrl else null
    val dynamicBgSmallUrl = if (model.showMode == 1 ) model.dynamicBgSmallUrl else null
    val dynamicBgBigUrl = if (model.showMode == 1 ) model.dynamicBgBigUrl else null
    val dynamicBgTag = if (model.showMode == 1 ) model.dynamicBgTag else null
    // showMode 0 forces white text; any other value keeps the event's textColor.
    val tc = if (model.showMode == 0) "WHITE" else mRemindEvent.backgroundURL.textColor
    // The assignments in apply replace whatever toEventBackgroundSettingInfo set for these fields,
    // so the showMode rules above decide the final values.
    backgroundSettingModel = mRemindEvent.backgroundURL.toEventBackgroundSettingInfo(
        oldQualifiedUrl,
        mRemindEvent.brandName,
        1
    ).apply {
        textColor = tc
        this.systemBgTheme = systemBgTheme
        this.serverThemeId = serverThemeId

        this.serverThemeSmallUrl = serverThemeSmallUrl
        this.serverThemeBigUrl = serverThemeBigUrl
        this.serverThemeTag = serverThemeTag

        this.dynamicBgId = dynamicBgId
        this.dynamicIconUrl = dynamicIconUrl
        this.dynamicBgSmallUrl = dynamicBgSmallUrl
        this.dynamicBgBigUrl = dynamicBgBigUrl
        this.dynamicBgTag = dynamicBgTag
    }
    // makeNewInstance is called before the UGC source is applied, so this instance is built from
    // the event-derived settings only.
    oriBackgroundSettingModel = backgroundSettingModel!!.makeNewInstance()

    if (mIntentRawSource != null) {
        backgroundSettingModel!!.applyUgcRawSource(
            mIntentRawSource.scId, mIntentRawSource.scImgUrl
        )
    }

    // configWidget runs last so that it sees the settings with the UGC source already applied.
    configWidget()
}
