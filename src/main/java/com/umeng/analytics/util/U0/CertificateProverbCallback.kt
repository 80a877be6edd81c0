package com.umeng.analytics.util.U0

/**
 * Certificate vow dialog: the entered vow.
 */
interface CertificateProverbCallback {
    fun a(syContent: String)
}
