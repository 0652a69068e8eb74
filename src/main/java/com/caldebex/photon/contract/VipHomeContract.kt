/*
 * Ties VIP purchase to its screen. The presenter loads the user's own or gifted VIP info, turns
 * VipHomeData into a MultiItemEntity list through genData and hands it to loadDataSuccess. For
 * payment it reads the pay platform, chosen nickname and price from the view, then reports through
 * paySuccess.
 */
package com.caldebex.photon.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.ui.vip.bean.VipHomeData

interface VipHomeContract {
    interface Presenter : BasePresenter {
        /**
         * isRefresh defaults to true here, while loadGiveVipInfo has no default.
         */
        fun loadVipInfo(isRefresh: Boolean = true)
        fun loadGiveVipInfo(isRefresh: Boolean)
        /**
         * payType is an Int of the same kind that getPayTypePlatForm returns and paySuccess takes
         * back; presentation may be null.
         */
        fun openVip(payType: Int, payPriceId: Long, selNum: Int, presentation: String?)
        /**
         * Takes a receipt string that may be null.
         */
        fun validateOrder(receipt: String?)
        fun waitValidateOrder(): String?
        fun genData(vipHomeData: VipHomeData, isRefresh: Boolean = true): List<MultiItemEntity>
    }

    interface View : BaseView {
        fun loadDataSuccess(genData: List<MultiItemEntity>)
        fun hideRefresh()
        fun loadDataError()
        fun getPayTypePlatForm(): Int
        fun paySuccess(payType: Int, data: String?, selNum: Int)
        fun getSelectNickName(): String?
        fun getSelectedPixtPrice(): Float
        fun setDefaultPayType(payTypePlatForm: Int)
        fun showRefresh()
    }
}
