package com.caldebex.photon.event

/**
 *功能描述:更新钱包提现券
 */
class UpdateWallpaperCouponEvent(var coupon: Int)
