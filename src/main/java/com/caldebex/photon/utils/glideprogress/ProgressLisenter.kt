/*
 * Receives a whole-number percentage of the response body read so far.
 */
package com.caldebex.photon.utils.glideprogress

interface ProgressLisenter {

    fun onProgress(progress: Int)
}
