/*
 * Decides whether a contributor.apply link opens the contributor centre or the application screen.
 * The choice comes from the cached contributor status and the link's contributorStatus, and the
 * cached status is updated along the way.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.gallery.ContributorApplyActivity
import com.caldebex.photon.ui.gallery.ContributorCenterActivity

class ContributorApplyJumper constructor(action: String?) : BaseJumper(action) {
    override fun getHost() = HOST

    override fun generateIntent(context: Context): Intent? {
        // A missing or non-numeric status becomes 0; for example, ?contributorStatus=abc gives 0.
        val contributorStatus = mUri.getQueryParameter(STATUS)?.toIntOrNull() ?: 0

        // Cached 1 or 3 defers to the link: cached 1 with link 2 sets the cache to 2 and opens the
        // centre. Cached 2 always opens the centre. No user or any other value opens the
        // application screen.
        return when (Session.tryToGetUserInfo()?.contributorStatus) {
            1, 3 -> {
                // the status from the link replaces the cached one
                Session.tryToGetUserInfo()?.contributorStatus = contributorStatus
                if (contributorStatus == 2) {
                    ContributorCenterActivity.genIntent(context)
                } else {
                    ContributorApplyActivity.genIntent(context, 3, "1")
                }
            }
            2 -> {
                Session.tryToGetUserInfo()?.contributorStatus = 2
                ContributorCenterActivity.genIntent(context)
            }
            else -> ContributorApplyActivity.genIntent(context, 3, "1")
        }

    }

    companion object {
        const val HOST = "contributor.apply"
        const val STATUS = "contributorStatus"
    }
}
