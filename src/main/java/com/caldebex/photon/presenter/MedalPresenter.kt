/*
 * Drives the medal screen: paged badge loading, lighting a medal with a pulse animation, wearing a
 * chosen set, and loading the badges already lit. Each request goes through MedalModel and is
 * bound to the activity so that it ends at ActivityEvent.DESTROY. Results mostly return through
 * MedalActivity methods. loadData shares pageableData and isRequesting across calls, so only one
 * page request runs at a time, and the page number is rolled back when that request fails.
 */
package com.caldebex.photon.presenter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.R
import com.caldebex.photon.contract.MedalContract
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.MedalModel
import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.MedalResult
import com.caldebex.photon.ui.account.MedalActivity
import com.caldebex.photon.utils.PageableData
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.connectivity.NetworkManager
import com.caldebex.photon.widget.PixSwipeRefreshLayout
import com.jess.arms.integration.lifecycle.Lifecycleable
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent

/**
 * 奖章界面Presenter
 */
class MedalPresenter(v: MedalActivity) : BasePresenterImp<MedalContract.View>(v) {
    /**
     * Nullable copy of the constructor activity. Calls go through v?., while each lifecycle
     * binding casts it to Lifecycleable.
     */
    var v: MedalActivity? = v
    val pageableData: PageableData = PageableData()
    /**
     * True from the time a page request is sent until its callback runs. loadData returns early
     * while it is set, so a refresh issued during a load-more is dropped.
     */
    var isRequesting: Boolean = false
    val model: MedalModel = MedalModel()

    /**
     * 加载数据
     * @param refresh 是否刷新
     * @param account 用户账号
     */
    fun loadData(refresh: Boolean, account: String) {
        if (isRequesting) {
            return
        }
        // Example: at page 3, a load-more asks for page 4 and a refresh asks for page 1. A failure
        // in either case restores page 3.
        val prevPage = pageableData.currentPage
        if (refresh) {
            // Only a refresh turns on the pull-to-refresh spinner.
            v?.findViewById<PixSwipeRefreshLayout>(R.id.refresh_view)?.isRefreshing = true
            pageableData.currentPage = 1
        } else {
            pageableData.currentPage = pageableData.currentPage + 1
        }
        isRequesting = true
        model.getBadges(account, pageableData.currentPage)
                .compose(RxLifecycleUtils.bindUntilEvent(v as Lifecycleable, ActivityEvent.DESTROY))
                .subscribe(object : ModelSubscriber<MedalResult>() {
                    override fun onSuccess(data: MedalResult) {
                        isRequesting = false
                        // A refresh replaces the list with the whole result, while a later page
                        // appends only its list.
                        if (refresh) {
                            v?.setNewData(data)
                        } else {
                            v?.addData(data.list)
                        }
                    }

                    override fun onFailure(errorCode: String?) {
                        isRequesting = false
                        // The page was moved before sending; step back so a retry asks for it again.
                        pageableData.currentPage = prevPage
                        v?.loadFailed(errorCode ?: "")
                    }
                })
    }

    /**
     * 点亮勋章
     * @param data 勋章数据
     */
    fun lightMedal(data: MedalResult.MedalItem) {
        // Both axes pulse between 1x and 1.2x, reversing forever at 500 ms per pass, until
        // set.end() in one of the callbacks stops them.
        val scaleXAnimator = ObjectAnimator.ofFloat(v?.medalIcon, View.SCALE_X, 1f, 1.2f)
        val scaleYAnimator = ObjectAnimator.ofFloat(v?.medalIcon, View.SCALE_Y, 1f, 1.2f)
        scaleXAnimator.repeatCount = ValueAnimator.INFINITE
        scaleXAnimator.repeatMode = ValueAnimator.REVERSE
        scaleYAnimator.repeatCount = ValueAnimator.INFINITE
        scaleYAnimator.repeatMode = ValueAnimator.REVERSE
        val set = AnimatorSet()
        set.playTogether(scaleXAnimator, scaleYAnimator)
        set.duration = 500
        set.start()
        // The light request is posted 500 ms later, so the pulse runs for one pass before the
        // request is sent. Handler() uses the calling thread's looper.
        Handler().postDelayed({
            model.lightBadges(data.id)
                    .compose(RxLifecycleUtils.bindUntilEvent(v as Lifecycleable, ActivityEvent.DESTROY))
                    .subscribe(object : ModelSubscriber<MedalResult.MedalItem>() {
                        override fun onSuccess(data: MedalResult.MedalItem?) {
                            set.end()
                            // A null item ends the animation without notifying the view.
                            data?.let { v?.lightMedalSuccess(it) }
                        }

                        override fun onFailure(errorCode: String?) {
                            set.end()
                            v?.lightMedalFailed(errorCode)
                        }
                    })
        }, 500)
    }

    /**
     * 勋章点击事件处理
     * @param data 勋章数据
     */
    fun itemClick(data: MedalResult.MedalItem) {
        if (v == null) return
        // For the owner, each of the three statuses opens the same popup. A can-light medal also
        // needs a network connection, and without one a toast for a code is shown instead. A
        // status matching none of the three does nothing. Other users always get the popup.
        if (v!!.isOwner()) {
            when {
                data.status == data.STATUS_UNLIGHT -> v?.showMedalPopWindow(data, false)
                data.status == data.STATUS_CANLIGHT -> if (NetworkManager.getInstance().isConnected) v?.showMedalPopWindow(data, false) else PixbeToastUtils.showToastByCode(v, "999")
                data.status == data.STATUS_LIGHT -> v?.showMedalPopWindow(data, false)
            }
        } else {
            v?.showMedalPopWindow(data, false)
        }
    }

    /**
     * 佩戴勋章
     * @param nowList 展示的勋章列表
     */
    fun wearBadges(nowList: List<Int>) {
        // Joins the ids with commas: [3, 7, 9] becomes "3,7,9," and then "3,7,9". An empty list
        // sends an empty string.
        var ids = ""
        nowList.forEach { ids += "$it," }
        ids = ids.removeSuffix(",")
        model.wearBadges(ids)
                .compose(RxLifecycleUtils.bindUntilEvent(v as Lifecycleable, ActivityEvent.DESTROY))
                .subscribe(object : ModelSubscriber<Any>() {
                    override fun onSuccess(data: Any?) {
                        v?.wearBadgesSuccess()
                    }

                    override fun onFailure(errorCode: String?) {
                        v?.wearBadgesFailed(errorCode)
                    }
                })
    }

    /**
     * 加载已经点亮的勋章数据
     */
    fun loadBadgesLightUp() {
        model.getLightUpBadges()
                .compose(RxLifecycleUtils.bindUntilEvent(v as Lifecycleable, ActivityEvent.DESTROY))
                .subscribe(object : ModelSubscriber<MutableList<MedalResult.MedalItem>>() {
                    // Both outcomes stop the refresh spinner; only a failure also clears the
                    // view's loadLightBadges flag.
                    override fun onSuccess(data: MutableList<MedalResult.MedalItem>?) {
                        v?.findViewById<PixSwipeRefreshLayout>(R.id.refresh_view)?.isRefreshing = false
                        v?.lightUpBadgesSuccess(data)
                    }

                    override fun onFailure(errorCode: String?) {
                        // An invalid-token code goes through token expiry instead of a toast.
                        if (ResponseCode.isInValidToken(errorCode)) {
                            SessionHelper.tokenExpired(v, null)
                        } else {
                            PixbeToastUtils.showToastByCode(v, errorCode)
                        }
                        v?.findViewById<PixSwipeRefreshLayout>(R.id.refresh_view)?.isRefreshing = false
                        v?.loadLightBadges = false
                    }
                })
    }
}
