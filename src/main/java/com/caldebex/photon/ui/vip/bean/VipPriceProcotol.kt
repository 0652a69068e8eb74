/*
 * Multi-item adapter entry carrying a protocol-checked flag, three payment-method flags and
 * numeric amounts, with defaults so a no-argument call gives a complete item.
 */
package com.caldebex.photon.ui.vip.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT_PRICE_PROTOCOL

class VipPriceProcotol( var protocolChecked:Boolean = true, var pay_wechat:Boolean = true, var pay_alipay:Boolean = false, var pay_pixt:Boolean = false,
                        var recommendPay:Int = 2, var price:Float = 0.0f, var giveVip:Int = 0, var pixtPay:Int = 0) :MultiItemEntity {
    /**
     * Declared in the body rather than the constructor, so isGive stays out of every constructor
     * call and starts false.
     */
    var isGive:Boolean = false

    override fun getItemType(): Int = VIPHOMELAYOUT_PRICE_PROTOCOL
}
