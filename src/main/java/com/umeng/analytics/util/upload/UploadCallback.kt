package com.umeng.analytics.util.upload

import java.io.File

/**
 * Hears one file upload: the bytes sent so far, the file's URL once the server has it, or the
 * failure.
 */
interface UploadCallback {

    fun onProgress(currentSize: Long, totalSize: Long, file: File?)

    fun onSuccess(file: File, url: String?)

    fun onFailure(ex: Exception?)
}
