/*
 * Routes the NFT manager link to one of two screens based on the user info held by Session. An
 * nftStatus of 1 opens the management screen at a chosen tab. Any other status, or no user info at
 * all, opens the apply screen and logs an analytics event recording where the request came from.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.message.MessageCenterActivity
import com.caldebex.photon.ui.nft.apply.NFtApplyActivity
import com.caldebex.photon.ui.nft.main.NFTManageAct

class NftManageJumper(action: String) : BaseJumper(action) {
    private val host = "nftManager.detail"


    override fun generateIntent(context: Context?): Intent? {
        var indexString = mUri.getQueryParameter("index")
        var fromString = mUri.getQueryParameter("from")
        var index = 0

        // The index parameter is reduced to a tab index. A missing, empty or unparsable value
        // gives 0, and values above 1 are reset to 0: "1" stays 1, while "3" becomes 0.
        if (indexString.isNullOrEmpty()) {
            index = 0
        } else {
            try {
                index = indexString!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace();
            }
            if (index > 1) {
                index = 0
            }
        }
        val nUserInfo = Session.tryToGetUserInfo()
        if (nUserInfo != null && nUserInfo.nftStatus == 1) {
            val intent = Intent(context, NFTManageAct::class.java)
            intent.putExtra("index", index)
            return intent
        } else {
            // The logged source is the from parameter when it is present. Otherwise it is
            // "scheme_notification" if the top activity is the message center, and "scheme" in any
            // other case.
            if (!fromString.isNullOrEmpty()) {
                AnalyticsUtils.getInstance().logEvent("nft_apply", "from", fromString)
            } else {
                if (ActivityUtils.getTopActivity() is MessageCenterActivity) {
                    AnalyticsUtils.getInstance().logEvent("nft_apply", "from", "scheme_notification")
                } else {
                    AnalyticsUtils.getInstance().logEvent("nft_apply", "from", "scheme")
                }
            }
            return Intent(context, NFtApplyActivity::class.java)
        }
    }

    override fun getHost(): String? {
        return host
    }
}
