/*
 * Builds request signatures, nonce strings and second-based timestamps for pay requests.
 */
package cn.yq.pay

import cn.yq.days.base.AppConstants
import cn.yq.pay.order.WXOrderConstants

import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.Md5Util

import java.util.Random

import org.apache.http.NameValuePair

/**
 * des:WxPayUtils
 */
object WxPayUtils {
    fun genAppSign(params: List<NameValuePair>): String {
        val sb = StringBuilder()
        val len = params.size
        // Pairs are joined in the given order, so callers must pass them already ordered. For
        // example, a=1 and b=2 give a=1&b=2&key=K before MD5 hashing.
        for (i in 0 until len) {
            sb.append(params[i].name).append('=').append(params[i].value)
                .append('&')
        }
        sb.append("key=").append(WXOrderConstants.getApiKey(AppConstants.context))
        val appSign =
            Md5Util.md5Hex(sb.toString())
        return appSign.uppercase()
    }

    /**
     * 获取随机的32字节数据作为noncestr
     */
    fun genNonceStr():String{
        // The input is a random number from 0 to 9999, hashed with MD5.
        val md5Hex = Md5Util.md5Hex(Random().nextInt(10000).toString())
        return StringHelper.nullToEmpty(md5Hex)
    }

    /**
     * 获取秒数
     */
    fun genTimeStamp():Long{
       // Converts milliseconds to whole seconds, for example 12345678 ms gives 12345.
       return System.currentTimeMillis()/1000
    }
}
