/*
 * Mutable record of one income entry's amounts, status and identifiers, exposed as an item for a
 * multi-type adapter list.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GalleryIncome(
    var createTime: Long,
    var earnMoney: Double,
    var id: Long,
    var photoUrl: String,
    var recordType: Int,
    var sn: String,
    var spec: String,
    var status: Int,
    var uid: String,
    var agreementType: String,
    var settlementTime: Long,
    var taxMoney: Double,
    var originalEarnMoney: Double,
    var paymentPlatformDeduct: Double,
    var transactionId: String
) : MultiItemEntity {
  /**
   * Returns 1 for every instance, so all entries share one view type.
   */
  override fun getItemType(): Int {
    return 1
  }


}
