/*
 * Drives a mention picker. loadList fetches recent contacts first and hands them to the view, then
 * chains into a following-list request. That result goes through model.filledData, is cached in
 * the model and is shown. findUserByKey reads that cache or model.find, so it relies on loadList
 * having filled the cache. onDestroy nulls the model, after which every model call here does
 * nothing.
 */
package com.caldebex.photon.presenter

import android.text.TextUtils
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.contract.MentionUserContract
import com.caldebex.photon.model.MentionUserModel
import com.caldebex.photon.model.bean.MentionBean
import com.caldebex.photon.model.bean.token.Session
import com.jess.arms.utils.LogUtils

class MentionUserPresenter(view: MentionUserContract.View) : BasePresenterImp<MentionUserContract.View>(view), MentionUserContract.Presenter {

    private var model: MentionUserModel? = MentionUserModel()

    override fun loadList() {
        view?.showLoading()
        val disposable = model?.recentContractsList(view?.viewContext)?.
                flatMap({r: List<MentionBean> ->
                    LogUtils.debugInfo("flatMap thread = ${Thread.currentThread().name}")
                    // The following request is built only after the recent contacts have been
                    // delivered, so the view always receives them first.
                    view?.addRecentContracts(r)
                    return@flatMap model?.obtainUserFollowing(Session.tryToGetAccount(), "", -1)
                })?.subscribe ({
            result ->
            val filledData = model?.filledData(result)
            // If filledData yields null, an empty list is cached, so an empty search key still has
            // a list to restore.
            model?.saveCacheData(filledData ?: arrayListOf())
            // The result is copied into a new ArrayList, so the view's list is a separate instance
            // from the one the model cached. The false flag marks it as the unfiltered list, while
            // search results pass true.
            view?.addUserFollowData(ArrayList(filledData?: arrayListOf()), false)
            view?.dismissLoading()
            LogUtils.debugInfo("subscribe thread = ${Thread.currentThread().name}")
        }, errorHandler)
        RxNetLife.add(view?.netKey, disposable)
    }

    override fun findUserByKey(key: String) {
        if (TextUtils.isEmpty(key)) {
            // An empty key restores the whole cached list instead of searching.
            view?.addUserFollowData(model?.getCacheData() ?: arrayListOf(), false)
            return
        }
        view?.addUserFollowData(model?.find(key) ?: arrayListOf(), true)
    }

    override fun handRecentContract(recentList: List<MentionBean>) {
        if (recentList.isEmpty()) {
            return
        }
        // Nothing is updated when the list is empty or the view, and therefore its context, is
        // gone.
        val context = view?.viewContext ?: return
        model?.updateRecentContracts(context, recentList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cache is cleared before the model reference is dropped.
        model?.clearCacheData()
        model = null
    }
}
