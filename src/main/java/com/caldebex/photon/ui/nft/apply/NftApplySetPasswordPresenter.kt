/*
 * Encrypts the chosen password under a fresh random key and submits it, together with that key
 * encrypted by the embedded public key, through NFTModel.nftApply. The loading indicator shown at
 * the start is dismissed in doFinally whether the call succeeds or fails. An unsuccessful response
 * is rethrown as ApiException, so it reaches the same handleError path as network failures. The
 * subscription is registered with RxNetLife under the view's netKey.
 */
package com.caldebex.photon.ui.nft.apply

import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.BaseView
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.model.NFTModel
import com.caldebex.photon.ui.nft.apply.model.NftApplyResponse
import com.caldebex.photon.ui.nft.mint.model.NftCouponCountChangedEvent
import com.caldebex.photon.utils.AesEncryptionUtils
import com.caldebex.photon.utils.PixgramUtils

import java.util.UUID

import org.simple.eventbus.EventBus

class NftApplySetPasswordPresenter(view: View) : BasePresenterImp<NftApplySetPasswordPresenter.View>(view), BasePresenter {
    interface View: BaseView {
        fun nftApplySuccess(response: NftApplyResponse?)
    }

    fun applyPassWord(passWordStr: String) {
        view?.showLoading()
        // A new random UUID is made on every call, so each application uses a different key, and
        // only its encrypted form is sent.
        val fullSecrectKey = UUID.randomUUID().toString()
        val applySecrectKey = PixgramUtils.encryptByPublic(
            fullSecrectKey,
            // 这个公钥用于加密nft秘钥
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"
        )
        val secrectKey = AesEncryptionUtils.encrypt(
            passWordStr,
            fullSecrectKey,
            "pixgram4clientiv"
        )

        val disposable = NFTModel.nftApply(secrectKey, applySecrectKey)
            ?.doFinally {
                view?.dismissLoading()
            }
            ?.subscribe({
                if (it.isSuccess) {
                    // The coupon-count event is posted before the view callback, which finishes
                    // the activity.
                    EventBus.getDefault().post(NftCouponCountChangedEvent(0))
                    view?.nftApplySuccess(it.data as NftApplyResponse?)
                } else {
                    throw ApiException(it.code, it.msg)
                }
            }, {
                LogUtils.d("applyPassWord() called")
                this.handleError(it)
            })
        RxNetLife.add(view?.netKey, disposable)
    }
}
