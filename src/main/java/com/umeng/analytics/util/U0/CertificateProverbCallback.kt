package com.umeng.analytics.util.U0

/**
 * Certificate proverb dialog: the entered love proverb.
 */
interface CertificateProverbCallback {
    fun onProverbEntered(syContent: String)
}
