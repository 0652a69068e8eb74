/*
 * Wraps a single integer reward value in a mutable data class.
 */
package com.caldebex.photon.model.bean.share

data class ShareRewardCallback(var reward: Int)
