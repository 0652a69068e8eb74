/*
 * Variant of WorksTemplateTask for a user's home page. Its QR code points to the author's user
 * page with a tracking code and localization applied, and it reports description 1 only when
 * params.desc is non-empty.
 */
package com.caldebex.photon.widget.share

import android.content.Context
import android.text.TextUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.TrackUtil

class UserHomeTemplateTask(context: Context): WorksTemplateTask(context) {
    override fun getQrCodeLink(): String {
        val url = "https://www.photoshare.example/user/" + params.author
        return PixgramUtils.urlLocalizable(TrackUtil.getInstance().getAppendTrackCodeUrl(url))
    }

    override fun getIsHaveDescription(): Int {
        return if (TextUtils.isEmpty(params.desc)) 0 else 1
    }

    override fun getFromType(): Int {
        return 1
    }
}
