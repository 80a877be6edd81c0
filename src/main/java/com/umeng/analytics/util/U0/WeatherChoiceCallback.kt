package com.umeng.analytics.util.U0

/**
 * Weather choice dialog: the chosen weather id.
 */
interface WeatherChoiceCallback {
    fun onWeatherChosen(weatherId: Int)
}
