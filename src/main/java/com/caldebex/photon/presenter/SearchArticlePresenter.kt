package com.caldebex.photon.presenter

import android.os.Bundle

import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.contract.SearchArticleContract
import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.api.service.CommonService
import com.caldebex.photon.ui.fragment.SearchArticleFragment
import com.caldebex.photon.ui.search.ArticleSearch
import com.caldebex.photon.ui.search.ArticleSearchResult
import com.caldebex.photon.utils.PageableData
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Presenter that fetches article search results twelve per page and hands each page to the
 * fragment.
 */
class SearchArticlePresenter(var v: SearchArticleFragment)
    : BasePresenterImp<SearchArticleContract.View>(v) {

    val service: CommonService = PhotonApplication.mInstance.appComponent
            .repositoryManager().obtainRetrofitService(CommonService::class.java)

    val pageableData = PageableData()

    /**
     * Refresh restarts at page 1; otherwise the counter advances before the request and steps back
     * if that page fails or comes back empty, so it holds the page last loaded.
     */
    fun loadData(refresh: Boolean, keyWord: String) {
        if (refresh) {
            pageableData.currentPage = 1
        } else {
            pageableData.currentPage++
        }
        // Ends when the fragment's view is destroyed; the call runs on the io scheduler and results arrive
        // on the main thread, where the view methods are invoked.
        service.getSearchArticle(pageableData.currentPage, 12, keyWord)
                .compose(RxLifecycleUtils.bindUntilEvent<BaseResponseBean<ArticleSearch>>(v, FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ModelSubscriber<ArticleSearch>() {

                    override fun onSuccess(data: ArticleSearch) {
                        if (data.list.isNullOrEmpty()) {
                            if (!refresh) pageableData.currentPage--
                            v.loadFailed("")
                            return
                        }
                        // The refresh flag captured at call time decides whether the list replaces
                        // or extends the shown data.
                        if (refresh) {
                            v.refreshDataSuccess(data.list!!)
                        } else {
                            v.loadMoreSuccess(data.list!!)

                        }
                    }

                    // The error code is passed to the view unchanged.
                    override fun onFailure(errorCode: String) {
                        if (!refresh) pageableData.currentPage--
                        v.loadFailed(errorCode)
                    }
                })
    }

    override fun onAttach(bundle: Bundle?) {
    }

    override fun onDestroy() {
    }
}
