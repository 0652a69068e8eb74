/*
 * Callbacks for a mint job's progress, each keyed by the job's permalink.
 */
package com.caldebex.photon.ui.nft.mint.manager

interface NftMintListener {
    fun onProcessing(permalink: String, name: String, brief: String, tags: String)

    fun onSuccess(permalink: String)

    fun onFailed(permalink: String)
}
