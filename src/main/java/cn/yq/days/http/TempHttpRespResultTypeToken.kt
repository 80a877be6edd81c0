/*
 * Gives Gson a TypeToken so it can parse JSON into a TempHttpRespResult.
 */
package cn.yq.days.http

import cn.yq.days.model.TempHttpRespResult

import com.google.gson.reflect.TypeToken

class TempHttpRespResultTypeToken : TypeToken<TempHttpRespResult>() {
}
