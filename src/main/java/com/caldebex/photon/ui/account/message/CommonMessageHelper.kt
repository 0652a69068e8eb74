/*
 * Opens BlockchainActivity for a message JSON whose "messageInfo" object carries a non-empty
 * trxId, permlink and author. It does nothing when that object is absent or any of the three is
 * empty.
 */
package com.caldebex.photon.ui.account.message

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.caldebex.photon.ui.activity.BlockchainActivity

import org.json.JSONObject

object CommonMessageHelper {

    fun handleJumpBlock(context: Context, msg: JSONObject) {
        val msgInfo = msg.optJSONObject("messageInfo")
        msgInfo?.apply {
            // optString yields an empty string for a missing key, so a missing field fails the
            // isEmpty check below.
            val trxId = optString("trxId")
            val permlink = optString("permlink")
            val author = optString("author")
            val postsType = optInt("postsType", 0)
            if (!TextUtils.isEmpty(trxId) && !TextUtils.isEmpty(permlink) && !TextUtils.isEmpty(
                    author
                )
            ) {
                val intent = Intent(
                    context,
                    BlockchainActivity::class.java
                )
                // Starting an activity from a non-Activity context needs this flag.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("transactionId", trxId)
                intent.putExtra("permlink", permlink)
                intent.putExtra("author", author)
                // A missing postsType defaults to 0, so is_video is true only when the value is
                // exactly 1.
                intent.putExtra("is_video", postsType == 1)
                intent.putExtra("type", "type_transaction")
                context.startActivity(intent)
            }
        }
    }

}
