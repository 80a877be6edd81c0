/*
 * Pairs a weather id with a selection flag for a pickable weather list.
 */
package cn.yq.days.model

data class WeatherItem(val weatherId:Int,var checkState:Boolean=false){

}
