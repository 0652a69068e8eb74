/*
 * Describes one purchase entry whose status string chooses its row type in a multi-type list.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class PreemptiveBean : MultiItemEntity {
    val purchaseStatus: String = ""
    val purchaseType: String = ""
    val name: String = ""
    val expiredTime: String = ""
    override fun getItemType(): Int {
        // notUse gives 0, used gives 1 and expired gives 2; an empty or unknown status also falls
        // back to 0.
        return when (purchaseStatus) {
            "notUse" -> 0
            "used" -> 1
            "expired" -> 2
            else -> 0
        }
    }
}
