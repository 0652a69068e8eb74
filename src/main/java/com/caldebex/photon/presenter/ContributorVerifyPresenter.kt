/*
 * Loads contributor verification details and submits a contributor application for a verification
 * activity. Both requests are bound to the activity's lifecycle. On an invalid-token error code,
 * both hand the activity to SessionHelper.tokenExpired instead of showing the error. Detail
 * results drive the activity's loading dialog and the MultiStateView with id state_view.
 */
package com.caldebex.photon.presenter

import android.os.Bundle
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.ContributorVerifyModel
import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.ContributorDetail
import com.caldebex.photon.ui.gallery.ContributorVerifyActivity
import com.jess.arms.utils.RxLifecycleUtils
import com.kennyc.view.MultiStateView

class ContributorVerifyPresenter(var view: ContributorVerifyActivity) : BasePresenter {
    val model = ContributorVerifyModel()

    fun getVerifyDetail() {
        model.contributorDetail().compose(RxLifecycleUtils.bindToLifecycle(view))
            .subscribe(object : ModelSubscriber<ContributorDetail>() {
                override fun onSuccess(data: ContributorDetail) {
                    // The loading dialog is dismissed on both success and failure, before the
                    // screen state changes.
                    view?.loadingDialog?.dismiss()
                    view?.updataDetail(data)
                    // The content state is shown only after updataDetail has received the data.
                    view.findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
                }

                override fun onFailure(errorCode: String) {
                    view?.loadingDialog?.dismiss()
                    // An invalid token skips the error state, so the screen is left as it was
                    // while the session is handled.
                    if (ResponseCode.isInValidToken(errorCode)) {
                        SessionHelper.tokenExpired(view, null)
                    } else {
                        view.findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_ERROR
                    }
                }
            })
    }

    /**
     * statusCode is not sent with the request. It is passed back unchanged to submitSuccess or
     * submitFailed.
     */
    fun submitContributor(statusCode: Int) {
        model.submitContributor().compose(RxLifecycleUtils.bindToLifecycle(view))
            .subscribe(object : ModelSubscriber<Any>() {
                override fun onSuccess(data: Any) {
                    view.submitSuccess(statusCode)
                }

                override fun onFailure(errorCode: String) {
                    if (ResponseCode.isInValidToken(errorCode)) {
                        SessionHelper.tokenExpired(view, null)
                    } else {
                        view.submitFailed(statusCode, errorCode)
                    }
                }
            })
    }

    override fun onAttach(bundle: Bundle?) {
    }

    override fun onDestroy() {
    }
}
