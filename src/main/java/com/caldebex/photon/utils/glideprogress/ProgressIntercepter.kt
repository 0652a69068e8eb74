/*
 * Wraps every response body passing through this OkHttp interceptor in a ProgressResponseBody,
 * which reports read progress to a listener registered for the request URL. Register through
 * addListener before the request runs, because the body looks up its listener once, when it is
 * wrapped.
 */
package com.caldebex.photon.utils.glideprogress

import com.blankj.utilcode.util.LogUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ProgressIntercepter : Interceptor {

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		val response = chain.proceed(request)
		val url = request.url().toString()
		val body = response.body()
		LogUtils.d(TAG, "ProgressIntercepter intercept() called with: url=$url")
		return response.newBuilder()
				.body(ProgressResponseBody(url, body))
				.build()
	}

	private val TAG = "ProgressIntercepter"

	companion object {

		/**
		 * Keyed by the exact url string; adding the same url twice keeps only the later listener.
		 */
		val LISTENER_MAP = HashMap<String, ProgressLisenter>()

		fun addListener(url: String, listener: ProgressLisenter) {
			LISTENER_MAP[url] = listener
		}

		fun removeListener(url: String) {
			LISTENER_MAP.remove(url)
		}
	}
}
