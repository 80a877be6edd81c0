/*
 * Maps a WeatherItem's weatherId (1 to 9) to a picker icon, a Chinese label and a display icon.
 * Any other id falls back to weather_none or an empty string.
 */
@file:JvmName("WeatherItemKt")

package cn.yq.days.model

import cn.yq.days.R

/**
 * 扩展，根据weatherId获取行程选择的天气图标
 */
fun WeatherItem.extWeatherChoiceResId():Int{
    // These are the picker-state icons, and the display function below uses the separate
    // weather_d_ set.
    return when(this.weatherId){
        1->R.mipmap.weather_1
        2->R.mipmap.weather_2
        3->R.mipmap.weather_3
        4->R.mipmap.weather_4
        5->R.mipmap.weather_5
        6->R.mipmap.weather_6
        7->R.mipmap.weather_7
        8->R.mipmap.weather_8
        9->R.mipmap.weather_9
        else->R.mipmap.weather_none
    }
}

/**
 * 扩展，根据weatherId获取行程选择的对应说明
 */
fun WeatherItem.extWeatherDesc():String{
    // An unknown id, for example 0, returns an empty string rather than a label.
    return when(this.weatherId){
        1->"晴天"
        2->"多云"
        3->"雨天"
        4->"阴天"
        5->"雷电"
        6->"雷阵雨"
        7->"雪天"
        8->"彩虹"
        9->"雾"
        else->""
    }
}

/**
 * 扩展，根据weatherId获取行程展示(非选择)时的天气图标
 */
fun WeatherItem.extWeatherDisplayResId():Int{
    return when(this.weatherId){
        1->R.mipmap.weather_d_1
        2->R.mipmap.weather_d_2
        3->R.mipmap.weather_d_3
        4->R.mipmap.weather_d_4
        5->R.mipmap.weather_d_5
        6->R.mipmap.weather_d_6
        7->R.mipmap.weather_d_7
        8->R.mipmap.weather_d_8
        9->R.mipmap.weather_d_9
        else->R.mipmap.weather_none
    }
}
