package cn.yq.days.model

/**
 *背景配置信息
 */
data class BackgroundPicVersionResult(val bgVersion : Float, val widgetVersion : Float)
