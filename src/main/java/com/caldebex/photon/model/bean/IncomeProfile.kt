/*
 * Income summary of total money and record count, list item type 2.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class IncomeProfile(var totalMoney: Float, var totalRecord: Int) : MultiItemEntity {
    override fun getItemType() = 2
}
