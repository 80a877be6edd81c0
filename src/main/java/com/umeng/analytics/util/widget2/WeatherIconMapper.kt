/*
 * Maps Chinese weather descriptions to one of eleven icon levels, and each level to a mipmap
 * resource. Text is looked up in a shared companion table by exact key. Blank, null or unlisted
 * text and out-of-range levels all fall back to the level 4 icon.
 */
package com.umeng.analytics.util.widget2

import cn.yq.days.R

class WeatherIconMapper {
    companion object {
        /**
         * LazyThreadSafetyMode.NONE means the initializer runs without locking, so concurrent
         * first access can create more than one instance.
         */
        val instance by lazy(LazyThreadSafetyMode.NONE) { WeatherIconMapper() }
        /**
         * The map is mutable and shared by all instances, so entries added at runtime change every
         * lookup. Keys must match exactly, including compound ones such as 中雪-大雪.
         */
        val levelByText: MutableMap<String, Int> = mutableMapOf(
            "晴" to 1,
            "热" to 1,
            "晴间多云" to 1,
            "少云" to 1,

            "雪" to 2,
            "阵雪" to 2,
            "小雪" to 2,
            "中雪" to 2,
            "小雪-中雪" to 2,
            "雨雪天气" to 2,
            "雨夹雪" to 2,
            "阵雨夹雪" to 2,
            "冷" to 2,
            "冻雨" to 2,

            "暴雪" to 3,
            "大雪" to 3,
            "中雪-大雪" to 3,
            "大雪-暴雪" to 3,

            "阴" to 4,
            "多云" to 4,
            "平静" to 4,
            "未知" to 4,

            "阵雨" to 5,
            "强阵雨" to 5,
            "雷阵雨" to 5,
            "雷阵雨并伴有冰雹" to 5,
            "强雷阵雨" to 5,

            "中雨-大雨" to 6,
            "大雨" to 6,
            "暴雨" to 6,
            "大暴雨" to 6,
            "特大暴雨" to 6,
            "大雨-暴雨" to 6,
            "暴雨-大暴雨" to 6,
            "大暴雨-特大暴雨" to 6,
            "极端降雨" to 6,

            "小雨" to 7,
            "毛毛雨/细雨" to 7,
            "小雨-中雨" to 7,
            "中雨" to 7,

            "有风" to 8,
            "微风" to 8,
            "和风" to 8,
            "清风" to 8,
            "浮尘" to 8,

            "强风/劲风" to 9,
            "扬沙" to 9,
            "疾风" to 9,
            "沙尘暴" to 9,
            "大风" to 9,
            "强沙尘暴" to 9,
            "烈风" to 9,
            "龙卷风" to 9,
            "风暴" to 9,
            "狂爆风" to 9,
            "飓风" to 9,
            "热带风暴" to 9,

            "轻雾" to 10,
            "雾" to 10,
            "浓雾" to 10,
            "强浓雾" to 10,
            "特强浓雾" to 10,
            "大雾" to 10,

            "中度霾" to 11,
            "重度霾" to 11,
            "严重霾" to 11,
            "霾" to 11
        )
    }

    fun getIconResForText(text:String?):Int{
        if(text.isNullOrBlank()){
            return R.mipmap.icon_weather_flag_4
        }
        // For example, 大雾 gives level 10 and icon_weather_flag_10, while an unlisted 小雨夹雪 gives
        // level 4.
        val level = levelByText[text]?:4
        return getIconResForLevel(level)
    }

    fun getIconResForLevel(level:Int):Int{
        // Levels outside 1..11, such as 0 or 12, return the level 4 icon, matching the fallback
        // for unknown text.
        return when(level){
            1 -> R.mipmap.icon_weather_flag_1
            2 -> R.mipmap.icon_weather_flag_2
            3 -> R.mipmap.icon_weather_flag_3
            4 -> R.mipmap.icon_weather_flag_4
            5 -> R.mipmap.icon_weather_flag_5
            6 -> R.mipmap.icon_weather_flag_6
            7 -> R.mipmap.icon_weather_flag_7
            8 -> R.mipmap.icon_weather_flag_8
            9 -> R.mipmap.icon_weather_flag_9
            10 -> R.mipmap.icon_weather_flag_10
            11 -> R.mipmap.icon_weather_flag_11
            else -> R.mipmap.icon_weather_flag_4
        }
    }
}
