/*
 * Bridges the weather search listener to a suspended coroutine by resuming it with the live
 * weather or null. Each live callback resumes the continuation, and forecast callbacks are
 * ignored, so this listener suits only a single live-weather search.
 */
package cn.yq.days.act

import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLive
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class WeatherLiveCallback(
    private val continuation: Continuation<LocalWeatherLive?>
) : WeatherSearch.OnWeatherSearchListener {

    /**
     * A forecast search using this listener would never resume the caller.
     */
    override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, rCode: Int) {}

    override fun onWeatherLiveSearched(res: LocalWeatherLiveResult?, rCode: Int) {
        // 1000 is the search service's success code
        if (rCode == 1000) {
            // A success code with no live result still resumes with null, so the caller is not
            // left suspended.
            if (res?.liveResult != null) {
                continuation.resume(res.liveResult)
            } else {
                continuation.resume(null)
            }
        } else {
            // Any other code resumes with null, so callers cannot tell an error from an empty
            // result.
            continuation.resume(null)
        }
    }
}
