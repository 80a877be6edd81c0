package com.umeng.analytics.util.widget2

import android.util.Base64

object Base64XorDecoder {
    private const val TAG = "Lg_Utils"
    private fun getKey():String{
        return StringUtils2.decodeBase64("ZGF5bWFzdGVyMTIz");
    }
    fun decode(base64Encoded: String): String {
        val key = getKey()
        return try {
            // 1. Base64 解码并按 UTF-8 转为字符串
            val decoded = Base64.decode(base64Encoded, Base64.DEFAULT)
            val orgStr = String(decoded, Charsets.UTF_8)
            // 2. 每个字符与密钥异或后减 3（偶数位置减 4），小于 32 则回绕
            val sb = StringBuilder()
            for ((idx, char) in orgStr.withIndex()) {
                val c = char.code
                // The key is cycled by index, so inputs longer than the key reuse it from its
                // start.
                val k = key[idx % key.length].code
                val xor = c xor k

                // 逆运算：原始值 = 当前值 - 偏移量，分奇偶位置
                var originalValue = xor - 3 // 默认逆运算 xor-3
                if (idx % 2 == 0) {
                    // 偶数位置：xor-4
                    originalValue = xor - 4
                }

                // 恢复范围：若值小于 32，则回绕（逆向地加上去）
                if (originalValue < 32) {
                    // This adds 95 in effect: for example, an even-index XOR of 34 gives 30, which
                    // becomes 126 - 1 = 125.
                    originalValue = 126 - (31 - originalValue)
                }
                sb.append(originalValue.toChar())
            }
            sb.toString()
        } catch (e: Exception) {
            // Any decoding failure returns an empty string instead of throwing.
            e.printStackTrace()
            ""
        }
    }

}
