/*
 * A click handler that opens the user's own home page when firstUser's account belongs to the
 * session owner. Otherwise it opens a guest home page with that account, avatar URL and nickname.
 * A null firstUser passes nulls through to both calls.
 */
package com.caldebex.photon.ui.activity

import android.view.View
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.model.bean.CompetitionInfo
import com.caldebex.photon.model.bean.token.Session

internal class FirstUserClickAction(
    private val firstUser: CompetitionInfo.Account?,
    private val activity: CompetitionDetailAct
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (Session.isOwnerUser(firstUser?.account)) {
            ActivityHelper.launchHomePage(activity)
        } else {
            ActivityHelper.launchGuestHomePage(
                activity, firstUser?.account,
                firstUser?.headerUrl, null, firstUser?.nickname
            )
        }
    }
}
