/*
 * Opens the NFT detail screen for the author and permlink query parameters of the link. Either one
 * is null if missing, and both are passed on as they are.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent

import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.nft.detail.NftDetailActivity

class NftDetailJumper(action: String) : BaseJumper(action) {
    private val host = "nftDetail"

    override fun getHost(): String? {
        return host
    }

    override fun generateIntent(context: Context): Intent? {
        var permlink = mUri.getQueryParameter("permlink")
        var author = mUri.getQueryParameter("author")
        return NftDetailActivity.genIntent(context, author, permlink)
    }
}
