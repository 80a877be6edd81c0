package com.umeng.analytics.util.U0

/**
 * Certificate name dialog: the two entered nick names.
 */
interface CertificateNameCallback {
    fun onNamesEntered(oneselfNickName: String, loverNickName: String)
}
