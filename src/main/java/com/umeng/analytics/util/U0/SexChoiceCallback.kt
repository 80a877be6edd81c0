package com.umeng.analytics.util.U0

/**
 * Sex choice dialog: the chosen sex.
 */
interface SexChoiceCallback {
    fun onSexChosen(choiceSex: String)
}
