/*
 * Shows the VIP home list with several row types: each item's itemType selects one of the
 * registered providers. The price list, price protocol, FAQ and give-FAQ providers copy
 * vipListener when they are registered. For that reason finishInitialize runs both at construction
 * and again whenever vipListener is set, so those providers are registered again with the current
 * listener. The row types and their providers are set in registerItemProvider.
 */
package com.caldebex.photon.ui.vip

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.vip.adapterprovider.EmptyProvider
import com.caldebex.photon.ui.vip.adapterprovider.FAQProvider
import com.caldebex.photon.ui.vip.adapterprovider.PriceListProvider
import com.caldebex.photon.ui.vip.adapterprovider.PriceProtocolProvider
import com.caldebex.photon.ui.vip.adapterprovider.PriceTitleProvider
import com.caldebex.photon.ui.vip.adapterprovider.PrivilegeListProvider
import com.caldebex.photon.ui.vip.adapterprovider.PrivilegeTitleProvider
import com.caldebex.photon.ui.vip.adapterprovider.UserProvider
import com.caldebex.photon.ui.vip.adapterprovider.VipGiveBannerProvider
import com.caldebex.photon.ui.vip.adapterprovider.VipGiveFAQProvider

/**
 * vip首页数据填充adapter
 */
class VipHomeAdapter : MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    /**
     * Setting the listener runs registration again, because the providers only copy the value they
     * see at registration time.
     */
    var vipListener: VipListener? = null
        set(value) {
            field = value
            finishInitialize()
        }

    init {
        // At this point vipListener is still null, so the first set of providers gets no listener.
        finishInitialize()
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(UserProvider())
        mProviderDelegate.registerProvider(PriceTitleProvider())
        mProviderDelegate.registerProvider(PriceListProvider().apply {
            mListener = vipListener
        })
        mProviderDelegate.registerProvider(PriceProtocolProvider().apply {
            mListener = vipListener
        })
        mProviderDelegate.registerProvider(PrivilegeTitleProvider())
        mProviderDelegate.registerProvider(PrivilegeListProvider())
        mProviderDelegate.registerProvider(FAQProvider().apply {
            listener = vipListener
        })
        mProviderDelegate.registerProvider(EmptyProvider())
        mProviderDelegate.registerProvider(VipGiveBannerProvider())
        mProviderDelegate.registerProvider(VipGiveFAQProvider().apply { listener = vipListener })
    }

    override fun getViewType(t: MultiItemEntity?): Int {
        // A null item gets the type -1.
        return t?.itemType ?: -1
    }

    override fun getDefItemViewType(position: Int): Int {
        // A position outside mData throws instead of falling back to -1, because only a null
        // element reaches the fallback.
        return mData[position]?.itemType ?: -1
    }

    /**
     * Implemented by VipBaseAvtivity, which stores each choice in its own fields.
     */
    interface VipListener {
        //支付方式选择监听
        fun wechatPayChecked()
        fun alipayChecked()
        fun pixtPayChecked()

        //价格选择监听
        fun priceSelect(id: Long, price: Int, pixt: Float, title: String)

        //协议剂选择监听
        fun checkChanged(checked: Boolean)

        //点击向好友发起
        fun selectFriends()
    }
}
