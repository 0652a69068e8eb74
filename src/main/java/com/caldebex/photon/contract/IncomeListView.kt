/*
 * Income list view reusing the simple-list view with mixed-type MultiItemEntity rows.
 */
package com.caldebex.photon.contract

import com.chad.library.adapter.base.entity.MultiItemEntity

interface IncomeListView : SimpleListContract.View<MultiItemEntity> {

}
