/*
 * Backs the gallery work detail activity: loadInfoDetail fetches a work and changeSellState
 * toggles whether it is for sale. Each request is bound to the activity, so it is disposed on
 * DESTROY. onAttach and onDestroy do nothing, and results go straight to the activity.
 */
package com.caldebex.photon.presenter

import android.os.Bundle

import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.GalleryWorkModel
import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.GalleryWork
import com.caldebex.photon.ui.gallery.GalleryWorkDetailActivity
import com.caldebex.photon.utils.PixbeToastUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent

class GalleryWorkDetailPresenter(var view: GalleryWorkDetailActivity) : BasePresenter {
    val model = GalleryWorkModel()
    override fun onAttach(bundle: Bundle?) {

    }

    override fun onDestroy() {
    }

    fun loadInfoDetail(snid: String, author: String, permlink: String) {
        model.getWorkDetail(snid, author, permlink)
                .compose(RxLifecycleUtils.bindUntilEvent(view, ActivityEvent.DESTROY))
                .subscribe(object : ModelSubscriber<GalleryWork>() {
                    override fun onSuccess(data: GalleryWork) {
                        view.loadDataSuccess(data)
                    }

                    override fun onFailure(errorCode: String?) {
                        view.loadFailed(errorCode)
                    }

                })
    }

    /**
     * On any failure the view gets changeSellStateFailed with the requested sell value. A server
     * error also triggers either the token-expired flow or a toast for its code, while a transport
     * error only calls changeSellStateFailed.
     */
    fun changeSellState(snid: Long, sell: Boolean, reason: String = "") {
        model.changeSell(snid, sell, reason)
                .compose(RxLifecycleUtils.bindUntilEvent(view, ActivityEvent.DESTROY))
                .doOnSubscribe {
                    if (view != null) view.showLoading()
                }
                .doFinally {
                    if (view != null) view.dismissLoading()
                }
                .subscribe({
                    if (it.isSuccess) {
                        if (view != null) view.changeSellStateSuccess(it.data!!)
                    } else {
                        if (view != null) view.changeSellStateFailed(sell)
                        // An invalid token hands off to SessionHelper.tokenExpired instead of
                        // showing a toast for the code.
                        if (ResponseCode.isInValidToken(it.code)) {
                            SessionHelper.tokenExpired(view, null)
                        } else {
                            PixbeToastUtils.showToastByCode(view, it.code)
                        }

                    }
                }, {
                    if (view != null) view.changeSellStateFailed(sell)
                })
    }

}
