/*
 * Callback for a tap on an ad cell, receiving the ad that cell last bound.
 */
package com.caldebex.photon.ui.photo

import com.caldebex.photon.ui.ad.HotAdsEntity

interface StaggeredAdsListener {
    fun onItemClick(ads : HotAdsEntity)
}
