/*
 * Callbacks for a remote wallpaper's start, progress, completed File, error and cancel, each with
 * an empty default.
 */
package com.caldebex.photon.wallpaper

import java.io.File

interface WallPaperListener {
    fun onStart(remoteUrl: String) {}
    fun onComplete(file: File) {}
    fun onError(error: Throwable) {}
    fun onCancel() {}
    fun onProgress(progress: Int) {}
}
