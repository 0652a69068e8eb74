/*
 * Lets the Preshener presenter load contest results for a page number and search words, and hands
 * the view the list along with its page number.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.ui.contest.bean.ContestBean

interface SearchContestContract {
    interface Preshener : BasePresenter {
        fun loadSearchContest(page: Int, words: String)
    }

    interface View : BaseView {
        fun loadDataSuccess(datas: List<ContestBean>, page: Int)
        fun loadDataFailed()
    }

}
