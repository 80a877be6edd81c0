package com.umeng.analytics.util.c1

import com.umeng.analytics.util.upload.UploadCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.File

/**
 * Wraps an upload body and tells the callback how many of its bytes have been written.
 */
class b(
    private val delegate: RequestBody,
    private val callback: UploadCallback?,
    private val file: File
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val counting = object : ForwardingSink(sink) {
            var written = 0L
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                callback?.onProgress(written, total, file)
            }
        }.buffer()
        delegate.writeTo(counting)
        counting.flush()
    }
}
