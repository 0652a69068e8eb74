/*
 * Resolves competition.award links to the award certificate web screen, reading id and parentId
 * from the query.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.activity.AwardCertificateWebActivity

class AwardCertificateJumper constructor(action: String?) : BaseJumper(action) {
    override fun getHost() = HOST

    override fun generateIntent(context: Context): Intent? {
        // Absent parameters become empty strings, so genIntent always receives non-null values
        // even when the link lacks them.
        val itemId = mUri.getQueryParameter(PARAMETER_ID) ?: ""
        val itemParentId = mUri.getQueryParameter(PARAMETER_PARENT_ID) ?: ""
        return AwardCertificateWebActivity.genIntent(context, itemId, itemParentId)
    }

    companion object {
        const val HOST = "competition.award"
        const val PARAMETER_ID = "id"
        const val PARAMETER_PARENT_ID = "parentId"
    }
}
