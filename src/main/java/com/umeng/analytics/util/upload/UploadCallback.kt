package com.umeng.analytics.util.upload

import java.io.File

/**
 * Hears how a picture upload goes: bytes sent so far, then the remote url once the upload is done.
 */
interface UploadCallback {
    fun onProgress(currentSize: Long, totalSize: Long, file: File?)

    fun onSuccess(file: File, url: String?)
}
