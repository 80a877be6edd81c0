package com.umeng.analytics.util.crypto

object CryptoFacade {

    private val cipherLazy = lazy {
        createRsaCrypto()
    }

    private val cipher: StringCipher
        get() = cipherLazy.value

    private fun createRsaCrypto(): RsaCrypto {
        return RsaCrypto.getInstance()
    }

    /**进行字符串解密
     * @param encodeStr 将要解密的字符串
     * @return 解密后的字符串
     */
    fun decrypt2(encodeStr: String): String {
        return cipher.decrypt(encodeStr)
    }

    /**进行字符串加密
     * @param str 将要加密的字符串
     * @return 加密后的字符串
     */
    fun encrypt2(str: String): String {
        return cipher.encrypt(str)
    }
}
