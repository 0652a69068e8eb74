/*
 * Runs the phone verification steps: sending an SMS code, a resend countdown, checking the code,
 * logging in and binding a phone. Each request shows loading when it subscribes and hides it in
 * doFinally. Each disposable is passed to addToLife. A response code that is not a success is
 * thrown as ApiException inside onNext, so it reaches the error callback. The countdown starts
 * only after the server accepts an SMS request.
 */
package com.caldebex.photon.presenter

import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.contract.PhoneVerifyContract
import com.caldebex.photon.model.PhoneVerifyModel
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.token.Session
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

class PhoneVerifyPresenter(view: PhoneVerifyContract.View) : BasePresenterImp<PhoneVerifyContract.View>(view),
    PhoneVerifyContract.Presenter {
        /**
         * One model instance is shared by all requests from this presenter.
         */
        val model = PhoneVerifyModel()

    override fun verifyCodeFromServer(phone: String, type: String, code: String) {
        val disposable = model.verfyCodeFromServer(phone, type, code)
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    // Any emitted item counts as success here; the response code is not checked.
                    view?.verifyCodeSuccess()
                }
                ) { throwable: Throwable ->
                    handleError(throwable)
                }
        addToLife(disposable)
    }

    override fun getVerifyCode(phone: String, type: String) {
        val disposable = model.sendSmsCode(phone, type)
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({ bean ->
                    if (ResponseCode.isRequestSuccess(bean.code)) {
                        startCountDown()
                        view?.sendSmsSuccess()
                    } else {
                        throw ApiException(bean.code, bean.msg)
                    }
                }, { view?.getCodeFailed().apply {
                    handleError(it)
                } })
        addToLife(disposable)
    }

    override fun startCountDown() {
        // interval emits 0 at once and then one tick each second. take(61) keeps ticks 0 through
        // 60, so the view shows 60 down to 0; tick 15, for example, shows 45. After that,
        // completion calls setSendText. Errors are ignored.
        val countDownTime = 60
        val disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(countDownTime + 1L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtils.d("countDown-----$it")
                view?.countDown(countDownTime - it.toInt())
            }, {},
                {
                    view?.setSendText()
                    LogUtils.d("countDown ----END")
                })
        addToLife(disposable)
    }

    override fun login(phone: String, password: String, smsCode: String) {
        // doFinally comes before doOnSubscribe here, but loading is still shown on subscribe and
        // hidden when the stream ends or is disposed.
        val disposable = model.login(phone, password, smsCode)
            .doFinally { view?.dismissLoading() }
            .doOnSubscribe { view?.showLoading() }
            .subscribe({ session: Session ->
                view?.loginSuccess(session)
            }) { throwable: Throwable -> handleError(throwable) }
        addToLife(disposable)
    }

    override fun bindPhone(phone: String, code: String) {
        val disposable = model.bindPhone(phone, code)
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({ bean ->
                    if (ResponseCode.isRequestSuccess(bean.code)) {
                        // A successful bind reports through verifyCodeSuccess, the same callback
                        // that code verification uses.
                        view?.verifyCodeSuccess()
                    } else {
                        throw ApiException(bean.code, bean.msg)
                    }
                }
                ) { throwable: Throwable ->
                    handleError(throwable)
                }
        addToLife(disposable)
    }
}
