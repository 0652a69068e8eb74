/*
 * Base for mint screens, sharing a custom result code that reports a re-login.
 */
package com.caldebex.photon.ui.nft.base

abstract class NftMintBaseActivity : NftBaseActivity() {

    companion object {
        /**
         * 特殊返回结果码：重新登录
         */
        const val RESULT_RELOGINED = 5
    }
}
