/*
 * Data class whose nine mutable constructor properties all feed its generated equals, hashCode and
 * copy.
 */
package com.caldebex.photon.ui.vip.bean

data class VipPrice(var desc: String?, var id: Long, var price: Float, var selected: Boolean,
                    var recommendedCopy: String?, var originalPriceCopy: String?, var title: String?
    , var pixtPrice: Float, var showType: Int)
