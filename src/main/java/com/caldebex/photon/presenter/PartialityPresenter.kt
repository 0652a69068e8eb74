/*
 * Loads interest options and recommended users and groups into the view, then saves the user's
 * chosen interests, users and groups. Each request subscribes to a PartialityModel observable and
 * passes successful data to the view. A response that is not a success is thrown as ApiException
 * inside the success callback, so RxJava sends it to the error callback and handleError treats it
 * like a network failure. submitAllInfo leaves the screen before it subscribes. On success it
 * marks the cached user info as having interests and clears the reset flag in shared preferences;
 * on any error it sets that flag to true.
 */
package com.caldebex.photon.presenter

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.contract.PartialityContract
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.PartialityModel
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.RecommendUserAndGroup
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.utils.SharePreferenceUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class PartialityPresenter(view: PartialityContract.View) : BasePresenterImp<PartialityContract.View>(view),
        PartialityContract.Presenter {
    fun getAllInterest() {
        val disposable = PartialityModel.getAllInterest()
                .subscribe({ bean ->
                    if (bean.isSuccess) {
                        // The data is copied into a new ArrayList before the view receives it.
                        view?.getAllInterestSuccess(ArrayList(bean.data))
                    } else {
                        // Throwing here makes the error callback below run, so the view gets
                        // getDataFailed after handleError.
                        throw ApiException(bean.code, bean.msg)
                    }
                }, { throwable: Throwable -> handleError(throwable).apply { view?.getDataFailed() } })
        // The disposable is registered under the view's netKey; if view is null, the key is null.
        RxNetLife.add(view?.netKey, disposable)
    }

    fun getRecommendUserAndGroup(ids: String) {
        val observable = PartialityModel.getRecommendUserAndGroup(ids)
        val disposable: Disposable = observable.subscribe(
                { group: RecommendUserAndGroup ->
                    view?.recommendUserAndGroup(group)
                },
                { throwable: Throwable -> handleError(throwable).apply { view?.getDataFailed() } },
        )

        RxNetLife.add(view?.netKey, disposable)
    }

    fun submitAllInfo(ids: String?, users: String?, groups: String?) {
        val observable: Observable<BaseResponseBean<Void?>?> = PartialityModel.saveInterest(ids, users, groups)
        // This flag is cleared before the request starts, whatever the request's outcome.
        PhotonApplication.mInstance.hasOtherDialog = false
        // Leave the screen right away; the request is not bound to the view's lifecycle
        if (view?.viewContext is Activity) {
            (view?.viewContext as Activity).onBackPressed()
        }
        // These hooks run after onBackPressed, so showLoading and dismissLoading may reach a view
        // that is already closing.
        observable.doOnSubscribe {
            view?.showLoading()
        }.doFinally {
            view?.dismissLoading()
        }.subscribe({ bean: BaseResponseBean<Void?>? ->
            if (bean != null) {
                if (bean.isSuccess) {
                    // If no user info is cached, info is null and the interest assignment is
                    // skipped.
                    val info = Session.tryToGetUserInfo()
                    info?.interest = 1
                    Session.setUserInfoDetail(view?.getViewContext(), info)
                    SharePreferenceUtils.putNeedResetPartiality(false)
                } else {
                    // On an invalid token, the top activity must be a FragmentActivity or the cast
                    // throws. The ApiException below is still thrown, so the error callback also
                    // sets the reset flag.
                    if (ResponseCode.isInValidToken(bean.code)) {
                        val activity = ActivityUtils.getTopActivity()
                        activity as FragmentActivity
                        SessionHelper.tokenExpired(activity, null)
                    }
                    throw ApiException(bean.code, bean.msg)
                }
            } else {
                throw Exception("unknow type")
            }
        }, { throwable: Throwable? ->
            handleError(throwable as Throwable).apply {
                // The reset flag is set to true for every error, including a null body and an
                // expired token.
                SharePreferenceUtils.putNeedResetPartiality(true)
            }
        }) {
            // This is the completion callback, and it runs only when the stream ends without
            // error. Hot data is marked for refresh only when interest ids were sent.
            if (!ids.isNullOrEmpty()) {
                PhotonApplication.mInstance.needRefreshHotData = true
            }
            view?.submitSuccess()
        }
    }

}
