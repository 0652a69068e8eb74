/*
 * Defines the presenter and view for a competition detail page, covering loading, collecting,
 * restoring, cancelling and creating a contest. Password handling is spread across
 * verifyContestPass and loadCompetitionInfo on the presenter and showPassDialog and verifyPass on
 * the view.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.CompetitionInfo
import com.caldebex.photon.ui.contest.bean.AccountContestReq

interface CompetitionDeailContract {

    interface Presenter : BasePresenter {

        fun initPage(competitionId: String)

        fun collect(competitionId: String)

        fun cancleCollect(competitionId: String)

        /**
         * competitionId is nullable here, unlike the other presenter methods.
         */
        fun restoreContest(competitionId: String?)

        fun contestCanale(competitionId: String, needReaudit: Boolean)

        /**
         * 加载赛事信息，pass 为赛事密码，可为空
         */
        fun loadCompetitionInfo(pass: String? = null)


        fun verifyContestPass(pass: String?)

        fun createContest(accountContest: AccountContestReq?)


    }

    interface View : BaseView {

        fun showFullLoading()

        fun dissFullLoading()

        fun initCompetitionInfo(data: CompetitionInfo)

        fun collectionChange(collect: Boolean)

        fun restoreSuccess()

        fun contestCanaled()

        /**
         * Receives the whole response bean rather than unwrapped data, so the view can read its
         * code and msg itself.
         */
        fun verifyPass(response: BaseResponseBean<Any>)
        fun showErrView()

        fun showPassDialog()
    }


}
