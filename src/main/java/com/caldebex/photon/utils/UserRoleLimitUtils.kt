/*
 * Checks the signed-in user's permission bits and sends moderation requests for posts, each
 * addressed by author and permlink, through the app's HomeService. Each request method gets the
 * service from the application's repository manager, subscribes on the io scheduler and reports
 * back on the main thread. The callback gets null on success or the error code on failure.
 * throughDelete is the exception and passes the response string on success.
 */
package com.caldebex.photon.utils

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.model.bean.AccountInfo
import com.caldebex.photon.model.bean.token.Session

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

class UserRoleLimitUtils {
    companion object {
        /**
         * The permission flags are distinct powers of two, so one permission int can hold any
         * combination of them; the first two are private and read through their getters.
         */
        private val UserRoleLimitTypeAddRepost: Int = 1
        private val UserRoleLimitTypeAddInspire: Int = 2
        const val UserRoleLimitTypeBanned: Int = 4
        const val UserRoleLimitTypeManagePop: Int = 8
        const val UserRoleLimitTypeSetLevel: Int = 16
        const val UserRoleLimitTypeSetShow: Int = 32
        const val UserRoleLimitTypeWorkBanned: Int = 64
        const val UserRoleLimitTypeDelete: Int = 128

        fun getUserRoleLimitTypeAddRepost(): Int {
            return UserRoleLimitTypeAddRepost
        }

        fun getUserRoleLimitTypeAddInspire(): Int {
            return UserRoleLimitTypeAddInspire
        }

        /**
         * Shared by all request methods and reassigned at the start of each call, so it holds
         * whichever service the latest call obtained.
         */
        private var homeService: HomeService? = null

        @JvmStatic
        fun hasRoleLimitWithType(type: Int): Boolean {
            val chekType = Session.isSessionOpend() && (Session.getActiveSession().userInfoDetail.permission and type) == type
            return chekType
        }

        fun addRepost(author: String?, permlink: String?, onAddRepostDone: (err: String?) -> Unit) {
            homeService = PhotonApplication.mInstance.appComponent
                .repositoryManager()
                .obtainRetrofitService(HomeService::class.java)
            // Because of the safe calls, a null service means nothing is sent and the callback
            // never runs.
            homeService?.addRepost(author, permlink)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                object : ModelSubscriber<AccountInfo>() {
                    // The returned AccountInfo is not passed on; the caller only gets the null
                    // success signal.
                    override fun onSuccess(data: AccountInfo) {
                        onAddRepostDone(null)
                    }

                    override fun onFailure(errorCode: String?) {
                        onAddRepostDone(errorCode)
                    }
                }
            )
        }

        fun removeRepost(author: String?, permlink: String?, onRemoveRepostDone: (err: String?) -> Unit) {
            homeService = PhotonApplication.mInstance.appComponent
                .repositoryManager()
                .obtainRetrofitService(HomeService::class.java)
            // Same flow as addRepost, but through unRepost.
            homeService?.unRepost(author, permlink)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                object : ModelSubscriber<AccountInfo>() {
                    override fun onSuccess(data: AccountInfo) {
                        onRemoveRepostDone(null)
                    }

                    override fun onFailure(errorCode: String?) {
                        onRemoveRepostDone(errorCode)
                    }
                }
            )
        }

        fun addToHot(author: String, permlink: String, state: Int, onAddToHotDone: (err: String?) -> Unit) {
            homeService = PhotonApplication.mInstance.appComponent
                .repositoryManager()
                .obtainRetrofitService(HomeService::class.java)
            // Passes state between author and permlink, following the service's parameter order
            // rather than this method's.
            homeService?.addPostToHot(author, state, permlink)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                object : ModelSubscriber<String>() {
                    override fun onSuccess(data: String) {
                        onAddToHotDone(null)
                    }

                    override fun onFailure(errorCode: String?) {
                        onAddToHotDone(errorCode)
                    }
                }
            )
        }

        fun setPostShow(author: String, permlink: String, show: Int, onSetPostShowDone: (err: String?) -> Unit) {
            homeService = PhotonApplication.mInstance.appComponent
                .repositoryManager()
                .obtainRetrofitService(HomeService::class.java)
            homeService?.setPostShow(author, show, permlink)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                object : ModelSubscriber<String>() {
                    override fun onSuccess(data: String) {
                        onSetPostShowDone(null)
                    }

                    override fun onFailure(errorCode: String?) {
                        onSetPostShowDone(errorCode)
                    }
                }
            )
        }

        fun setPostFiltration(author: String, permlink: String, filtration: Int, onSetPostShowDone: (err: String?) -> Unit) {
            homeService = PhotonApplication.mInstance.appComponent
                .repositoryManager()
                .obtainRetrofitService(HomeService::class.java)
            // Sends filtration through the service's bannedWork call, again in the order author,
            // value, permlink; the callback keeps the name onSetPostShowDone.
            homeService?.bannedWork(author, filtration, permlink)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                object : ModelSubscriber<String>() {
                    override fun onSuccess(data: String) {
                        onSetPostShowDone(null)
                    }

                    override fun onFailure(errorCode: String?) {
                        onSetPostShowDone(errorCode)
                    }
                }
            )
        }

        fun throughDelete(author: String?, permlink: String?, action: (err: String?) -> Unit) {
            homeService = PhotonApplication.mInstance.appComponent
                .repositoryManager()
                .obtainRetrofitService(HomeService::class.java)
            homeService?.throughDelete(author, permlink)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                object : ModelSubscriber<String>() {
                    override fun onSuccess(data: String) {
                        // Unlike the other methods, success hands the returned string to action
                        // instead of null, so action gets a value on both paths.
                        action(data)
                    }

                    override fun onFailure(errorCode: String?) {
                        action(errorCode)
                    }
                }
            )
        }
    }
}
