/*
 * Opens the gallery work detail screen for gallery.detail links, using the sn query value as the
 * work id.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.gallery.GalleryWorkDetailActivity

/**
 *《图库作品详情页》
 * */
class GalleryDetailJumper constructor(action: String?) : BaseJumper(action) {
    override fun getHost() = HOST

    override fun generateIntent(context: Context): Intent? {
        val itemId = mUri.getQueryParameter(SN)
        val id: Long
        // sn is normalised through Long: missing, non-numeric or out-of-range values give 0, and
        // "007" is passed on as "7".
        id = try {
            itemId?.toLong() ?: 0
        } catch (e: Exception) {
            0
        }
        return GalleryWorkDetailActivity.genIntent(context, id.toString())
    }

    companion object {
        const val HOST = "gallery.detail"
        const val SN = "sn"
    }
}
