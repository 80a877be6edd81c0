/*
 * Provides an RSA string cipher with PKCS1 padding: encrypt uses the public key and returns Base64
 * text, and decrypt takes Base64 text and uses the private key. A holder object keeps one shared
 * instance. Empty input is returned unchanged in both directions.
 */
package com.umeng.analytics.util.crypto

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils

class RsaCrypto private constructor() : StringCipher {

    private object RsaCryptoHolder {
        private val SHARED = RsaCrypto()

        fun getInstance(): RsaCrypto {
            return SHARED
        }
    }

    companion object {
        private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

        /**
         * Modulus length in bits, passed to the library together with each key.
         */
        private const val KEY_SIZE = 1024

        private const val PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDZnmyIDjxJUa+3FyxGutJ4TXHs\n" +
                "MpQzrrxMLI/LKLAnwiqxifEsufJT1xQ3DsrWzhWmkj3LGDqerBwbdiAImPK1WDTR\n" +
                "c8kybOaU/ehhvaCqH7NaqcF5+rTA0KwGatRkAm5hZsaU/P+Entml/zmPEpz+alDn\n" +
                "ya3/wEzkrUTLzqUI1wIDAQAB"

        private const val PRIVATE_KEY = "RSA_PRIVATE_KEY_PLACEHOLDER"

        fun getInstance(): RsaCrypto {
            return RsaCryptoHolder.getInstance()
        }
    }

    override fun decrypt(encodeStr: String): String {
        if (encodeStr.isEmpty()) {
            // Returning early skips key decoding and the cipher call for zero-length input.
            return encodeStr
        }
        // The key is Base64-decoded again on every call rather than cached.
        val keyBytes = EncodeUtils.base64Decode(PRIVATE_KEY)
        return ConvertUtils.bytes2String(
            EncryptUtils.decryptBase64RSA(
                ConvertUtils.string2Bytes(encodeStr),
                keyBytes, KEY_SIZE, TRANSFORMATION
            )
        )
    }

    override fun encrypt(str: String): String {
        if (str.isEmpty()) {
            return str
        }
        // The public key constant holds the Base64 body of the key, which is decoded here into key
        // bytes.
        val keyBytes = EncodeUtils.base64Decode(PUBLIC_KEY)
        return ConvertUtils.bytes2String(
            EncryptUtils.encryptRSA2Base64(
                ConvertUtils.string2Bytes(str),
                keyBytes, KEY_SIZE, TRANSFORMATION
            )
        )
    }
}
