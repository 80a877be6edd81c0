package com.umeng.analytics.util.U0

/**
 * Sex choice dialog: the chosen sex.
 */
interface da {
    fun a(choiceSex: String)
}
