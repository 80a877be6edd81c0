/*
 * Fetches the device's public IP from a remote endpoint and keeps the latest successful result in
 * a process-wide atomic reference. Network and parsing run on Dispatchers.IO, and the callback
 * then runs on the main dispatcher with the IP or null. getIpCache returns null until a fetch has
 * succeeded.
 */
package cn.yq.days.util

import cn.yq.days.http.ja.HttpMethod
import com.google.gson.reflect.TypeToken
import com.umeng.analytics.util.http.HttpExecutor
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object IpUtil {

	// 本次启动 缓存 IP
	private val cachedIp: AtomicReference<String?> = AtomicReference()

	// 获取缓存的IP
	fun getIpCache(): String? = this.cachedIp.get()

	/**
	 * Each call creates a new scope, so every fetch runs in its own scope.
	 */
	private fun mainScope(): CoroutineScope = MainScope()

	// 获取外网IP
	fun fetchIp(complete: (ipStr: String?) -> Unit = {}) {
		mainScope().launch {
			var ipStr: String? = null
			try {
				ipStr = withContext(Dispatchers.IO) {
					val httpJaResult = HttpExecutor.execute(HttpExecutor.buildRequest("http://pv.sohu.com/cityjson?ie=utf-8", HttpMethod.GET, null, null), null)
					val type: Type = object : TypeToken<String>() {}.type
					val ipRespJsonStr: String = HttpExecutor.parse(httpJaResult, type)
					// 输入是：var returnCitySN = {"cip": "203.0.113.10", "cid": "100000", "cname": "北京市"};
					val start: Int = ipRespJsonStr.indexOf("{")
					// The first "{" and the first "}" bound the object. If there is no "{", start
					// is -1 and substring throws, which the outer catch turns into a null result.
					val end: Int = ipRespJsonStr.indexOf("}")
					val targetIpRespJsonStr: String = ipRespJsonStr.substring(start, end + 1)
					val jsonObject = try {
						JSONObject(targetIpRespJsonStr)
					} catch (e: Exception) {
						e.printStackTrace()
						null
					}
					val cip: String? = jsonObject?.optString("cip")
					// This is reached only when parsing failed and the object is null. It returns
					// null without touching the cache.
					cip ?: run { return@withContext null }
					// 更新缓存变量
					this@IpUtil.cachedIp.set(cip)
					cip
				}
			} catch (e: Exception) {
				// On any failure ipStr stays null, so the callback reports null.
				e.printStackTrace()
			} finally {
				// 无论成功与否都回调，失败时为null
				complete.invoke(ipStr)
			}
		}
	}

}
