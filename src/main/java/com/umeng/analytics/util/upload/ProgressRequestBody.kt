/*
 * Wraps another request body to report upload progress while sending it unchanged. writeTo passes
 * the wrapped body's bytes through a counting sink that reports the running total after each
 * write.
 */
package com.umeng.analytics.util.upload

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.File

/**
 * Sends [body] as it is and tells [callback] how many of its bytes have been written after each
 * write.
 */
class ProgressRequestBody(
    private val body: RequestBody,
    private val callback: UploadCallback?,
    private val file: File
) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // The total comes from the wrapped body's contentLength, which OkHttp reports as -1 when
        // the length is unknown.
        val total = contentLength()
        val countingSink = object : ForwardingSink(sink) {
            // The counter is new on each writeTo call, so a repeated write counts again from zero.
            private var written = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                callback?.onProgress(written, total, file)
            }
        }.buffer()
        body.writeTo(countingSink)
        // Flushing sends the last buffered bytes through the counting sink; without it they would
        // be neither written nor reported.
        countingSink.flush()
    }
}
