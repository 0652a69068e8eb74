/*
 * Wraps a single integer count in a data class for passing as an event.
 */
package com.caldebex.photon.ui.nft.mint.model

data class NftCouponCountChangedEvent(val count: Int)
