/*
 * Adds isSuccessful to any NetModel by checking its code through ResponseCode.
 */
@file:JvmName("NftPageModelKt")

package com.caldebex.photon.ui.nft.main.model

import com.caldebex.photon.model.api.ResponseCode

fun NetModel<*>.isSuccessful(): Boolean {
    return ResponseCode.isRequestSuccess(this.code)
}
