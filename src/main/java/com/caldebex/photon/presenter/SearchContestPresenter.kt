/*
 * Supplies the contest search request to the shared paging logic in SimpleListPresenter, using the
 * keyword and type read from the arguments bundle.
 */
package com.caldebex.photon.presenter

import android.os.Bundle

import com.caldebex.photon.contract.ContestSearchContract
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.ui.contest.ContestModel
import com.caldebex.photon.ui.contest.bean.ContestBean

import io.reactivex.Observable

class SearchContestPresenter(
    view: ContestSearchContract.View
) : SimpleListPresenter<ContestBean, ContestSearchContract.View>(view) {

    var keyword: String? = ""

    var type = 0

    override fun initArguments(args: Bundle?) {
        keyword = args?.getString("word") ?: ""

        // A missing bundle and a missing key both give type 0.
        type = args?.getInt("type", 0) ?: 0
    }

    override fun getRequest(page: Int): Observable<BasePageListBean<ContestBean>> {
        // keyword is a nullable var, so an empty string is sent if it has been set to null.
        return ContestModel.searchContest(page, keyword ?: "", type)
    }
}
