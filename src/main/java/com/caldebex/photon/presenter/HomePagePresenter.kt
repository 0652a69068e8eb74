/*
 * Uploads a local image to S3 as the user's home-page cover, then sends the uploaded object key to
 * the account service. changeBackground builds a TransferUtility and starts the upload. Its
 * listener calls requestServerChangeBackground only when the transfer completes. The returned
 * UserInfoDetail is stored in Session, and failures lead to token-expiry handling or toasts. The
 * utility and the observer are kept in fields so onDestroy can detach and cancel the transfer, and
 * it also clears the RxNetLife disposables tagged with this class name.
 */
package com.caldebex.photon.presenter

import android.os.Bundle
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.base.Util
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.homepage.MyHomePageActivity
import com.caldebex.photon.ui.vip.VipManager
import com.caldebex.photon.utils.PixbeToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID

/**
 * Home Page Presenter
 */
class HomePagePresenter(var view: MyHomePageActivity) : BasePresenter {
    val service: AccountService = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)
    /**
     * Set together with currentUpload in changeBackground; onDestroy reads both to cancel the
     * transfer by its id.
     */
    private var uploadUtility: TransferUtility? = null
    private var currentUpload: TransferObserver? = null


    /**
     * Starts AWSMobileClient initialization with an empty callback; changeBackground later reads
     * its configuration when building the transfer utility.
     */
    init {
        //aws 初始化
        AWSMobileClient.getInstance().initialize(view, object : com.amazonaws.mobile.client.Callback<com.amazonaws.mobile.client.UserStateDetails> { override fun onResult(result: com.amazonaws.mobile.client.UserStateDetails?) {}; override fun onError(e: Exception?) {} })
    }

    override fun onDestroy() {
        RxNetLife.clear(this.javaClass.name)
        // The listener is removed before the cancel, so a late state change does not call back
        // into the destroyed view.
        currentUpload?.let {
            it.cleanTransferListener()
            uploadUtility?.cancel(it.id)
        }
        currentUpload = null
        uploadUtility = null
    }

    override fun onAttach(bundle: Bundle?) {

    }

    /**
     * change user background
     */
    fun changeBackground(filePath: String) {
        // The key has the form cover/<account>/<32 hex chars>.jpg. A UUID such as
        // 9f0c2a1e-4b7d-4c3a-8e21-5d6f7a8b9c0d loses its four hyphens and becomes
        // 9f0c2a1e4b7d4c3a8e215d6f7a8b9c0d, so every cover gets a new object name.
        val account = Session.tryToGetAccount().toString()
        val originKey = UUID.randomUUID().toString()
        val key = "cover/$account/${originKey.replace("-", "")}.jpg"
        val transferUtility = TransferUtility.builder()
                .context(view)
                .awsConfiguration(AWSMobileClient.getInstance().configuration)
                .s3Client(Util().getS3Client(view))
                .transferUtilityOptions(TransferUtilityOptions())
                .build()
        // Cancels upload transfers the service still tracks, so an older cover upload does not
        // finish and post its key after this one.
        transferUtility.cancelAllWithType(TransferType.UPLOAD)
        view.showLoadingDialog()
        val uploadObserver = transferUtility.upload("prod-pixbe.images.public", key, File(filePath))
        uploadUtility = transferUtility
        currentUpload = uploadObserver
        uploadObserver.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                // Only COMPLETED triggers the server call, using the same key that was uploaded.
                // Other states, apart from FAILED, are ignored here.
                if (state === TransferState.COMPLETED) requestServerChangeBackground(key)
                else if (state == TransferState.FAILED) {
                    view.hideLoadingDialog()
                    // Routes the failure through this listener's own onError, so the failure toast
                    // is shown in one place.
                    onError(id, IllegalAccessException("失败"))
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // Re-shows the loading dialog on every progress event, which keeps it visible
                // while bytes are moving.
                view.showLoadingDialog()
            }

            override fun onError(id: Int, ex: Exception) {
                PixbeToastUtils.showShort(R.string.change_cover_failed)
                view.hideLoadingDialog()
            }
        })
    }

    /**
     * send the uploaded cover key to the server
     */
    fun requestServerChangeBackground(key: String?) {
        if (key == null || key.isEmpty()) view.showLoadingDialog()
        val disposable = service.changeHomeCover(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view.hideLoadingDialog() }
                .map(HandResultFunc<UserInfoDetail>())
                .subscribe({ userInfoDetail -> Session.setUserInfoDetail(this.view, userInfoDetail) },
                        { throwable ->
                            run {
                                // An ApiException carries a server code. An invalid-token code
                                // sends the user through token expiry, and a toast for the code
                                // appears only when the VIP check for cover changes returns true.
                                // Any other error type gets the generic cover-failed toast.
                                if (throwable is ApiException) {
                                    if (ResponseCode.isInValidToken(throwable.code)) {
                                        SessionHelper.tokenExpired(view, null)
                                    } else if (VipManager.getInstance(view).checkVipExpired(throwable.code, VipManager.VipCheckType.CHANGE_HOME_BACKGROUND)) {
                                        PixbeToastUtils.showToastByCode(view, throwable.code)
                                    }
                                } else {
                                    PixbeToastUtils.showShort(R.string.change_cover_failed)
                                }
                            }
                        })
        // Registered under the class name, so that RxNetLife.clear in onDestroy disposes it.
        RxNetLife.add(this.javaClass.name, disposable)
    }
}
