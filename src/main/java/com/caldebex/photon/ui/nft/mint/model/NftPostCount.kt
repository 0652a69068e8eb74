/*
 * Wraps a post count that defaults to 1 when none is given.
 */
package com.caldebex.photon.ui.nft.mint.model

data class NftPostCount(val count: Int = 1)
