package com.umeng.analytics.util.crypto

/**
 * A two-way string cipher: what [encrypt] returns, [decrypt] turns back into the input.
 */
interface StringCipher {
    fun decrypt(encodeStr: String): String

    fun encrypt(str: String): String
}
