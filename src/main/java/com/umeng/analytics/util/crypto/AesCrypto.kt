/*
 * Encrypts and decrypts strings with AES in ECB mode and PKCS7 padding under a fixed key, with
 * ciphertext written as hex. A private holder object keeps one shared instance, which getInstance
 * returns.
 */
package com.umeng.analytics.util.crypto

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils

class AesCrypto private constructor() : StringCipher {

    private object AesCryptoHolder {
        private val SHARED = AesCrypto()

        fun getInstance(): AesCrypto {
            return SHARED
        }
    }

    companion object {
        private const val TRANSFORMATION = "AES/ECB/PKCS7Padding"
        private val KEY = "AES_KEY_PLACEHOLDER".toByteArray()
        /**
         * Null because ECB mode takes no initialization vector.
         */
        private val NO_IV: ByteArray? = null


        fun getInstance(): AesCrypto {
            return AesCryptoHolder.getInstance()
        }
    }

    /**
     * Reads the hex text back into bytes, decrypts them and decodes the result as UTF-8.
     */
    override fun decrypt(encodeStr: String): String {
        return ConvertUtils.bytes2String(
            EncryptUtils.decryptHexStringAES(
                encodeStr,
                KEY,
                TRANSFORMATION,
                NO_IV
            ), "UTF-8"
        )
    }

    override fun encrypt(str: String): String {
        // Kotlin's toByteArray encodes as UTF-8, which matches the UTF-8 decoding in decrypt.
        return EncryptUtils.encryptAES2HexString(
            str.toByteArray(),
            KEY,
            TRANSFORMATION,
            NO_IV
        )
    }
}
