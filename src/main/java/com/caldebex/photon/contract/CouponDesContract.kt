/*
 * Coupon description screen whose view reuses the simple-list view with mixed-type MultiItemEntity
 * rows.
 */
package com.caldebex.photon.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.BasePresenter

interface CouponDesContract {

    interface Presenter : BasePresenter

    interface View : SimpleListContract.View<MultiItemEntity> {

    }

}
