/*
 * Passes an HTTP body through unchanged while counting bytes as they are read, and reports the
 * percentage of the declared content length to the listener mapped to the URL.
 */
package com.caldebex.photon.utils.glideprogress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

class ProgressResponseBody(url: String, responseBody: ResponseBody?) : ResponseBody() {

    private val TAG = "ProgressResponseBody"

    var bufferedSource: BufferedSource? = null
    var responseBody: ResponseBody? = responseBody
    /**
     * Looked up once at construction, so registering or removing a listener later does not affect
     * this body.
     */
    var progressListener: ProgressLisenter? = ProgressIntercepter.LISTENER_MAP[url]

    override fun contentType(): MediaType? {
        return responseBody?.contentType()
    }

    override fun contentLength(): Long {
        return responseBody?.contentLength() ?: 0
    }

    override fun source(): BufferedSource? {
        // Built lazily and then reused, so every caller shares one running byte count.
        if (bufferedSource == null) {
            responseBody?.let { bufferedSource = Okio.buffer(ProgressSource(it.source())) }
        }
        return bufferedSource
    }

    inner class ProgressSource(delegate: Source) : ForwardingSource(delegate) {
        var totalBytesRead = 0L
        var progress: Int = 0

        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            val fullLength = if (responseBody == null) 0 else responseBody!!.contentLength()
            if (bytesRead == -1L) { // this source is exhausted
                totalBytesRead = fullLength
            } else {
                totalBytesRead += bytesRead
            }
            // For example, reading 500 of 2000 bytes gives 500*100/2000 = 25, and the
            // end-of-stream read sets the total to the full length, which gives 100.
            var mProgress = totalBytesRead * 100 / fullLength.toFloat()
            progressListener?.onProgress(mProgress.toInt())
            return bytesRead
        }
    }
}
