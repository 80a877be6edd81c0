package com.umeng.analytics.util.U0

/**
 * Certificate name dialog: the two entered nick names.
 */
interface Y9 {
    fun a(oneselfNickName: String, loverNickName: String)
}
