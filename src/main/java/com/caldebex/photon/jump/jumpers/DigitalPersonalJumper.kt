/*
 * Handles NFT_DigitalPersonal links and web user-list pages. generateIntent launches either the
 * current user's own collection or another user's collection directly, and so always returns null.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import com.caldebex.photon.digitalcollection.view.user.MyDigitalActivity
import com.caldebex.photon.digitalcollection.view.user.OtherDigitalActivity
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.model.bean.token.Session

class DigitalPersonalJumper constructor(action: String?) : BaseJumper(action) {
    companion object {
        const val HOST = "NFT_DigitalPersonal"
    }

    override fun getHost() = HOST

    override fun generateIntent(context: Context): Intent? {
        val userId = mUri.getQueryParameter("account")
        // An account matching the session owner opens the user's own list. Otherwise an account
        // that is present opens that user's list, and with no account nothing is launched.
        if (Session.isOwnerUser(userId)) {
            MyDigitalActivity.launch(context)
        } else {
            if (userId != null) {
                OtherDigitalActivity.launch(context, userId)
            }
        }
        return null
    }

    override fun isSupport(): Boolean {
        if (isPxBeeScheme() && host == mUri.host) {
            return true;
        }
        if (isHttpScheme()) {
            // Web links are matched on the whole URI string and are not rewritten, so the account
            // must come as a query parameter of the web link itself.
            if (mUri.toString().contains(
                    "mobile/collection-digital/user-list"
                )
            ) {
                return true
            }
        }
        return super.isSupport()
    }
}
