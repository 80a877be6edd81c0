/*
 * Builds one lazily created Retrofit instance whose OkHttp client sends every call through an
 * interceptor that signs requests to the API hosts and decrypts their responses. The first
 * createApiService call builds Retrofit, which builds the OkHttp client and reads baseUrl once.
 * For requests to the production or test host, the interceptor copies the form fields, adds device
 * and user headers from buildHeaders, and rewrites the body through JwtSigner. It then hands the
 * response to decryptResponse, which decodes the body and keeps it only when the decoded result
 * reports success. A background task records each request's timing and outcome as a statistics
 * event.
 */
package com.umeng.analytics.util.api

import android.annotation.SuppressLint
import android.os.Build

import cn.yq.days.base.AppConstants
import cn.yq.days.base.MyNetworkUtils
import cn.yq.days.http.ContentType
import cn.yq.days.model.RespResult
import cn.yq.days.util.IpUtil
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.umeng.analytics.util.Z0.ApiService
import com.umeng.analytics.util.exception.ErrorCodeException
import com.umeng.analytics.util.crypto.CryptoFacade
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DeviceIdentifier
import com.umeng.analytics.util.widget2.StringUtils2
import com.umeng.commonsdk.UMConfigure

import java.net.Proxy
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

import kotlin.math.roundToInt

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.platform.Platform

import okio.BufferedSource

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit HTTP 客户端
 * 负责 HTTP 请求构建、签名、解密
 */
internal object ApiClient {

    private const val LOG_TAG = "Retrofit_Client"
    private const val PROD_HOST = "api.app.example"
    private const val TEST_HOST = "api-test.app.example"
    const val STAT_HOST = "stat.app.example"
    private const val ENABLE_LOG = false
    const val BASE_URL_PROPERTY = "days.api.base_url"

    // MediaType for form URL encoded
    private val FORM_MEDIA_TYPE = "application/x-www-form-urlencoded; charset=UTF-8".toMediaTypeOrNull()

    /**
     * Lazy, so the system property is read only once, when Retrofit is first built; changing the
     * property later has no effect in this process.
     */
    private val baseUrl: String by lazy { buildBaseUrl() }

    private fun buildBaseUrl(): String {
        // 系统属性 days.api.base_url 可指向其他服务器（如本机的测试服务器）
        val custom = System.getProperty(BASE_URL_PROPERTY)
        // An unset or blank property falls through to the HTTPS production host.
        if (!custom.isNullOrBlank()) {
            return custom
        }
        // 使用正式环境域名
        return "https://$PROD_HOST"
    }

    /**
     * Built on the first createApiService call, so every service shares one OkHttp client and its
     * interceptor.
     */
    private val retrofit: Retrofit by lazy { buildRetrofit() }

    /**
     * 构建请求头 Map
     */
    private fun buildHeaders(): Map<String, String> {
        // Keeps insertion order, and a repeated put replaces the value in its original slot, as
        // the second oaid put below does.
        val params = LinkedHashMap<String, Any?>()
        val androidId = DeviceIdentifier.getAndroidId2()
        params.put("android_id", androidId)
        params.put("dtp", "Android")
        val pref = MySharePrefUtil
        params.put("chn", pref.getChannelName())
        params.put("av", AppConstants.getVersionServer())
        val userId = AppConstants.getUserID().trim()
        // A userId made only of whitespace trims to empty, so the Android ID is sent in its place.
        params.put("userId", userId.ifEmpty { androidId })
        params.put("IsSingle", false)
        params.put("StarId", pref.getStarModeId())
        params.put("Model", Build.MODEL)
        params.put("UA", AppConstants.getUserAgent())
        params.put("oaid", AppConstants.getOAID())
        params.put("vendor", DeviceUtils.getManufacturer())
        params.put("ResType", true)

        // The IP is added only when a cached address exists; no lookup happens here.
        val ip = IpUtil.getIpCache()
        if (ip != null) {
            params.put("ip_address", ip)
        }

        // 友盟 ID
        try {
            // Umeng values are added only once its SDK reports that it is initialized; any
            // exception is printed, and the headers are still returned without umId.
            if (UMConfigure.getInitStatus()) {
                params.put("umId", UMConfigure.getUMIDString(AppConstants.context))
                AppConstants.getOAID()?.let { params.put("oaid", it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return JwtSigner.buildHeaderMap(params)
    }

    /**
     * 构建 OkHttp 客户端
     */
    @SuppressLint("MissingPermission")
    private fun buildOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)

        // 使用自定义的 SSLSocketFactory
        val sslSocketFactory = createSslSocketFactory()
        // When the factory cannot be created, OkHttp keeps its default TLS setup.
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, Platform.get().platformTrustManager())
        }

        // 非调试模式下不走代理
        if (!AppConstants.isDebug) {
            // Debug builds keep the system proxy; all other builds connect directly.
            builder.proxy(Proxy.NO_PROXY)
        }

        // Connect, read and write each time out after 35 seconds.
        return builder
            .connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .writeTimeout(35, TimeUnit.SECONDS)
            .addInterceptor(ApiRequestInterceptor())
            .build()
    }

    /**
     * 构建 Retrofit
     */
    private fun buildRetrofit(): Retrofit {
        return Retrofit.Builder()
            .client(buildOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(MyGsonUtil.getGson()))
            .baseUrl(baseUrl)
            .build()
    }

    /**
     * API 请求拦截器
     */
    class ApiRequestInterceptor : Interceptor {
        /**
         * Delegates to the outer object so the private helpers can be used.
         */
        override fun intercept(chain: Interceptor.Chain): Response = interceptApiRequest(chain)
    }

    /**
     * API 请求拦截
     */
    private fun interceptApiRequest(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val httpUrl = request.url
        val apiPath = httpUrl.encodedPath
        // Lowercased with the app's locale before the case-insensitive host comparison.
        val host = httpUrl.host.lowercase(DateUtil.getLocale())
        try {
            val isProdHost = PROD_HOST.equals(host, ignoreCase = true)
            val isTestHost = TEST_HOST.equals(host, ignoreCase = true)

            // 非接口域名的请求直接放行
            if (!isProdHost && !isTestHost) {
                DebugLog.error(LOG_TAG, "handInterceptor_2b(),apiPath=[$apiPath],httpUrl=[$httpUrl]")
                // Requests to any other host go out unchanged, with no added headers, no body
                // rewriting and no decryption.
                return chain.proceed(request)
            }

            // 获取请求参数
            val requestBody = request.body
            val paramsMap = LinkedHashMap<String, Any>()
            // Only form bodies supply parameters; with any other body, or none, the map stays
            // empty and the original body is sent. A repeated field name keeps only its last
            // value.
            if (requestBody is FormBody) {
                val formBody = requestBody
                for (i in 0 until formBody.size) {
                    paramsMap.put(formBody.name(i), formBody.value(i))
                }
            }

            // 设置请求的header
            val newReqBuilder = request.newBuilder()
            // add appends, so a header the caller already set stays alongside a new one of the
            // same name, while server_version uses header and replaces any existing value.
            val headersBuilder = request.headers.newBuilder()
            for ((key, value) in buildHeaders()) {
                if (value != null) {
                    headersBuilder.add(key, value)
                }
            }
            newReqBuilder.headers(headersBuilder.build())
            newReqBuilder.header("server_version", AppConstants.getVersionServer())

            // 请求参数处理
            if (paramsMap.isNotEmpty()) {
                // The rebuilt body is sent with the form-encoded UTF-8 media type, and post sets
                // the method to POST.
                val requestParams = JwtSigner.buildBodyMap(paramsMap)
                newReqBuilder.post(requestParams.toRequestBody(FORM_MEDIA_TYPE))
            }

            DebugLog.info(LOG_TAG, "handInterceptor_2a(),apiPath=[$apiPath]")
            // Only responses from the API hosts go through decryption.
            return decryptResponse(chain.proceed(newReqBuilder.build()))
        } catch (e: Exception) {
            DebugLog.error(LOG_TAG, "handInterceptor_err(),apiPath=[$apiPath],errMsg=[${e.message}]")
            // Rethrown after logging, so the failure reaches the caller, including any
            // ErrorCodeException raised by decryptResponse.
            throw e
        }
    }

    /**
     * 响应解密处理
     */
    private fun decryptResponse(resp: Response): Response {
        val httpCode = resp.code
        val apiPath = resp.request.url.encodedPath
        // Non-2xx responses are logged and returned untouched, with their body still encoded.
        return if (resp.isSuccessful) {
            // A response without a body is passed through as is.
            val body = resp.body ?: return resp
            var bodyStr = readBody(body)

            if (StringUtils2.isBlank(bodyStr)) {
                throw ErrorCodeException("bodyStr is empty,apiPath=$apiPath,respCode=$httpCode")
            }
            // A body that already parses as JSON is rejected, because decrypt2 is only given the
            // encoded form.
            if (StringUtils2.isJsonString(bodyStr)) {
                throw ErrorCodeException("bodyStr is not base64,apiPath=$apiPath,respCode=$httpCode")
            }

            // 解密
            bodyStr = CryptoFacade.decrypt2(bodyStr)
            // The decoded text must parse as RespResult; a failing result becomes an
            // ErrorCodeException carrying the server message (empty if null) and the error code,
            // so callers never receive a failing body.
            val respResult = MyGsonUtil.getGson().fromJson(bodyStr, RespResult::class.java)
            if (respResult.isSuccess) {
                // The decrypted JSON replaces the body, while the status and headers of the
                // original response are kept.
                val plainBody = bodyStr.toResponseBody(ContentType.JSON.mediaType)
                resp.newBuilder().body(plainBody).build()
            } else {
                throw ErrorCodeException(respResult.msg ?: "", respResult.errCode())
            }
        } else {
            DebugLog.error(LOG_TAG, "buildDecryptedResp_err(),apiPath=$apiPath,respCode=$httpCode")
            resp
        }
    }

    /**
     * 读取响应体
     */
    private fun readBody(body: ResponseBody): String {
        val source: BufferedSource = body.source()
        // Requesting Long.MAX_VALUE bytes buffers the whole body in memory.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer
        var charset = StandardCharsets.UTF_8
        val contentType = body.contentType()
        if (contentType != null) {
            charset = contentType.charset(charset)!!
        }
        // Reading from a clone leaves the source buffer intact; the charset comes from
        // Content-Type and defaults to UTF-8, so a body typed with charset=GBK decodes as GBK.
        return buffer.clone().readString(charset)
    }

    /**
     * 上报请求日志
     */
    private class ApiReportTask(
        private val costMillis: Long,
        private val error: Exception?,
        private val path: String,
        private val seconds: String
    ) : ThreadUtils.SimpleTask<Any>() {
        override fun doInBackground(): Any? {
            try {
                val params = LinkedHashMap<String, Any>()
                // Calls of 5000 ms or more count as timed out, but an error takes priority: the
                // status is failure whenever error is set, and otherwise timeout or success.
                val timeout = costMillis >= 5000L
                val status = if (error != null) {
                    params.put("321_api_request_err_msg", "请求失败:$path,errMsg:${error.message}")
                    "失败"
                } else {
                    if (timeout) "超时" else "成功"
                }
                params.put("321_api_request_path", path)
                params.put("321_api_request_status", status)
                params.put("321_api_request_used_time", "接口:$path,用时:${seconds}秒")
                // Joins brand, model and OS release with underscores.
                params.put("321_api_request_device_info", "${Build.BRAND}_${Build.MODEL}_${Build.VERSION.RELEASE}")
                // All params go out as one event under a single event name; exceptions are printed
                // and never escape the background task.
                FailStatReporter.addEventMap("321_api_request_info", params)
                if (AppConstants.isDebug) {
                    DebugLog.info(LOG_TAG, "uploadUmLog(),埋点上报成功~")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onSuccess(result: Any?) {
        }
    }

    /**
     * 上报 API 请求耗时
     */
    private fun reportApiRequest(path: String, startTime: Long, error: Exception? = null) {
        val costMillis = System.currentTimeMillis() - startTime
        // Rounded to whole seconds, so 1499 ms gives "1" and 1500 ms gives "2".
        val seconds = (costMillis / 1000f).roundToInt().toString()

        if (AppConstants.isDebug) {
            val msg = if (error != null) "请求失败:${error.message}" else "请求成功"
            DebugLog.info(LOG_TAG, "api=$path,$msg,耗时=${costMillis}毫秒")
        }
        // Nothing is reported while the network is unavailable, though the debug log above is
        // still written.
        if (!MyNetworkUtils.isAvailable()) return

        // Runs the report on the IO thread pool so the caller is not blocked.
        ThreadUtils.executeByIo(ApiReportTask(costMillis, error, path, seconds))
    }

    /**
     * 获取 API 服务实例
     */
    fun createApiService(): ApiService = retrofit.create(ApiService::class.java)

    /**
     * 创建使用系统信任证书的 SSLSocketFactory
     */
    fun createSslSocketFactory(): SSLSocketFactory? {
        return try {
            val sslContext = SSLContext.getInstance("TLS")
            val trustManager = Platform.get().platformTrustManager()
            // Null key managers means no client certificate is offered, and trust decisions come
            // from the platform's default trust manager.
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            sslContext.socketFactory
        } catch (e: Exception) {
            // Any failure returns null, and buildOkHttpClient then leaves OkHttp's default socket
            // factory in place.
            null
        }
    }
}
