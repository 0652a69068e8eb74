/*
 * Keeps the password in the default SPUtils preferences under a fixed key; reading it before any
 * write returns an empty string.
 */
package com.caldebex.photon.ui.nft.mint.manager

import com.blankj.utilcode.util.SPUtils

object NftStorageServiceImpl : INftStorageService {

    private const val KEY_PASSWORD = "cache_pass"

    override var password: String
        get() = SPUtils.getInstance().getString(KEY_PASSWORD, "")
        set(password) = SPUtils.getInstance().put(KEY_PASSWORD, password)

}
