/*
 * A changeable record that bundles account info, the privilege and price lists, and three Int
 * fields.
 */
package com.caldebex.photon.ui.vip.bean

data class VipHomeData(
		var accountVipInfo: AccountVipInfo,
		var vipPrivileges: List<VipPrivilege>,
		var vips: List<VipPrice>,
		var vipRecommendPay: Int,
		var giveVip: Int,
		var pixtPay: Int
)
