package com.umeng.analytics.util.U0

/**
 * Save-map choice dialog: onPickPhoto() and onDeletePhoto() are its two choices.
 */
interface SaveMapChoiceCallback {
    fun onPickPhoto()
    fun onDeletePhoto()
}
