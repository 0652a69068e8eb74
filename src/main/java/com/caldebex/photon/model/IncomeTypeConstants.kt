@file:JvmName("IncomeTypeKt")

package com.caldebex.photon.model

/**
 * 收益记录类型
 * @see [IncomeType]
 */
const val TYPE_GALLERY = 1
//图片收益
const val TYPE_WALLPAPER = 2
//壁纸收益
const val TYPE_WITHDRAW = 3
//提现记录
