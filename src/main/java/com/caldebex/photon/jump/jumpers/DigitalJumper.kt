/*
 * Resolves digital collection detail links into an intent for the common or personal detail
 * screen, from either the NFT_DigitalDetail host or web product and mine pages. For web links
 * isSupport rewrites mUri into the app form, so it must run before generateIntent. Type 0 picks
 * the common screen and type 1 the personal one.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.caldebex.photon.digitalcollection.view.DigitalDetailActivity
import com.caldebex.photon.digitalcollection.view.passon.PersonDigitalDetailActivity
import com.caldebex.photon.jump.BaseJumper

class DigitalJumper constructor(action: String) : BaseJumper(action) {
    override fun getHost() = "NFT_DigitalDetail"

    override fun generateIntent(context: Context): Intent? {

        // Percent-encodes characters outside the listed set and Uri's unreserved set, and keeps %
        // so existing escapes survive. For example, detailId=a b becomes a%20b, which
        // getQueryParameter decodes back to "a b".
        val uriString: String = Uri.encode(mUri.toString(), ":/?&%-![].,=");

        val uri = Uri.parse(uriString)
        val detailId: String? = uri.getQueryParameter("detailId")
        val type: String? = uri.getQueryParameter("type")
        // Any type other than "0" or "1", including none, leaves the intent null.
        var intent: Intent? = null
        if ("0" == type) {
            intent = Intent(context, DigitalDetailActivity::class.java)
            intent.putExtra("extra_type", "type_common_id")
                .putExtra("extra_id", detailId)
        } else if ("1" == type) {
            intent = Intent(context, PersonDigitalDetailActivity::class.java)
            intent.putExtra("extra_type", "type_person_id")
                .putExtra("extra_id", detailId)
        }
        return intent;
    }

    override fun isSupport(): Boolean {

        if (isPxBeeScheme() && host == mUri.host) {
            return true;
        }

        if (isHttpScheme()) {

            val path = mUri.path

            if (path != null && path.contains("/mobile/digital-collection/product")) {
                mUri = Uri.parse("pixbe://NFT_DigitalDetail?detailId=${Uri.encode(mUri.lastPathSegment)}&type=0")
                return true;
            }

            if (path != null && path.contains("/mobile/digital-collection/mine")) {
                mUri = Uri.parse("pixbe://NFT_DigitalDetail?detailId=${Uri.encode(mUri.lastPathSegment)}&type=1");
                return true;
            }
        }
        return false;
    }

}
