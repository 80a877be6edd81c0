/*
 * Holds an event's background choice (custom image, system theme, server theme, animated
 * background or UGC source) with brightness, blur and text colour as a serializable value.
 * showMode picks the card or full-screen URL, and the model can be copied into an
 * EventBackgroundSettingInfo, reduced to a key string, or asked which background kind is set.
 */
package cn.yq.days.model

import java.io.Serializable

data class EventBackgroundModel(
    var customUrl: String? = "",//自定义图片的时候的url
    var systemBgTheme: String = "THEME1",//当前主题id,HOLIDAY THEME1 THEME2......
    var lightProgress: Int = 0,//亮度
    var vagueProgress: Int = 0,//模糊度
    var textColor: String = "BLACK",//文字的颜色
    var showMode: Int = 0, //0卡片模式，1全屏模式

    //服务器背景
    var serverThemeId: String? = "", //服务器主题ID
    var serverThemeSmallUrl: String? = "", //服务器主题卡片模式图片URL
    var serverThemeBigUrl: String? = "", //服务器主题大图模式图片URL
    var serverThemeTag: String? = "", //服务器主题标签

    //闪图
    var dynamicBgId: String? = "", //闪图ID
    var dynamicIconUrl:String? = "",//角标图url
    var dynamicBgSmallUrl: String? = "", //闪图卡片模式URL
    var dynamicBgBigUrl: String? = "", //闪图大图模式URL
    var dynamicBgTag: String? = "", //闪图标签

    //UGC
    var ugcSourceId: String? = "", //UGC资源ID
    var ugcSourceUrl: String? = "", //UGC资源URL

    ): Serializable {

    fun dynamicVideoUrl(): String?{
        // Only showMode 0 gives the card URL; 1 or any other value gives the big one.
        return if(showMode == 0) dynamicBgSmallUrl else dynamicBgBigUrl
    }

    fun severThemeUrl(): String?{
        return if (showMode == 0) serverThemeSmallUrl else serverThemeBigUrl
    }

    companion object {
        const val serialVersionUID = 1L
        @JvmStatic
        fun defaultInstance(): EventBackgroundModel{
            val instance = EventBackgroundModel()
            instance.customUrl = ""
            return instance
        }
    }

    /**
     * Arguments are positional, so their order must follow the EventBackgroundSettingInfo
     * constructor; the passed customUrl replaces this model's own, while this.serverThemeId is
     * still copied beside the argument.
     */
    fun toEventBackgroundSettingInfo(customUrl: String?, serverThemeId:String?, showMode: Int  = this.showMode): EventBackgroundSettingInfo{
        return EventBackgroundSettingInfo(
            customUrl,
            this.systemBgTheme,
            this.lightProgress,
            this.vagueProgress,
            this.textColor,
            showMode,
            serverThemeId,
            this.serverThemeId,
            this.serverThemeSmallUrl,
            this.serverThemeBigUrl,
            this.serverThemeTag,
            this.dynamicBgId,
            this.dynamicIconUrl,
            this.dynamicBgSmallUrl,
            this.dynamicBgBigUrl,
            this.dynamicBgTag,
            this.ugcSourceId,
            this.ugcSourceUrl,
        )
    }

    fun toUnionStr(): String{
        // URLs, tags and customUrl are left out, so models differing only there share a key;
        // defaults give "0_THEME1_0_0_BLACK__", and null ids appear as "null".
        return "${showMode}_${systemBgTheme}_${lightProgress}_${vagueProgress}_${textColor}_${serverThemeId}_${dynamicBgId}"
    }

    fun useDynamicBg(): Boolean{
        // A null, empty or whitespace-only id counts as unused.
        return !this.dynamicBgId.isNullOrBlank()
    }

    fun useServerTheme(): Boolean{
        return !this.serverThemeId.isNullOrBlank()
    }

}
