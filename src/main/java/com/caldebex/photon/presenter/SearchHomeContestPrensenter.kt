/*
 * Loads one page of the home contest search and hands the list to the view together with its page
 * number, so the view can tell a first page from a later one.
 */
package com.caldebex.photon.presenter

import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.contract.SearchContestContract
import com.caldebex.photon.ui.contest.ContestModel

import io.reactivex.disposables.Disposable

class SearchHomeContestPrensenter(view: SearchContestContract.View) : BasePresenterImp<SearchContestContract.View>(view),
    SearchContestContract.Preshener {

    override fun loadSearchContest(page: Int, words: String) {
        val disposable: Disposable =
            ContestModel.homeSearchContest(page, words).doOnSubscribe { disposable: Disposable? ->
                if (page == 1) {
                    view?.showLoading()
                }
            }.subscribe({
                view?.loadDataSuccess(it.list, page)
            }, {
                handleError(it)
            })
        // Handed to addToLife along with the presenter's other requests.
        addToLife(disposable)
    }

}
