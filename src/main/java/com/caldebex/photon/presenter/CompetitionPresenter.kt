/*
 * Pages a competition's award list and its posts for a competition fragment, and hands each result
 * or error code back to that fragment. Both loaders share one PageableData. loadAward pages by
 * number, while loadPost continues from the author and permlink of the last post it received. A
 * refresh resets that shared state before its request, and later calls build on it. Each request
 * is bound to the fragment, so it stops when the fragment's view is destroyed.
 */
package com.caldebex.photon.presenter

import android.os.Bundle
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.model.CompetitionModel
import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.bean.AwardResult
import com.caldebex.photon.model.bean.SearchPost
import com.caldebex.photon.ui.fragment.competition.BaseCompetitionFragment
import com.caldebex.photon.utils.PageableData
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent

class CompetitionPresenter(var view: BaseCompetitionFragment, var id: Int?) :
    BasePresenter {

    val model = CompetitionModel()

    val pageableData = PageableData()

    override fun onAttach(bundle: Bundle?) {
    }

    override fun onDestroy() {
    }

    fun loadAward(refresh: Boolean) {
        if (refresh) {
            // A refresh restarts at page 1; any other call advances one page from the last
            // request, and a failed load-more steps back so the same page is asked again.
            pageableData.currentPage = 1
        } else {
            pageableData.currentPage++
        }
        // A null id is sent as 0.
        model.getAward(id ?: 0, pageableData.currentPage).compose(RxLifecycleUtils.bindUntilEvent(view, FragmentEvent.DESTROY_VIEW))
            .subscribe(object : ModelSubscriber<AwardResult>() {
                override fun onSuccess(data: AwardResult) {
                    // The refresh flag is passed through so the view can tell a replacement list
                    // from a further page, and a null list stays null.
                    view.loadAwardSuccess(refresh, data.list?.toMutableList())
                }

                override fun onFailure(errorCode: String) {
                    if (!refresh) {
                        pageableData.currentPage--
                    }
                    view.loadAwardFailed(errorCode)
                }
            })

    }

    fun loadPost(refresh: Boolean, type: Int) {

        if (refresh) {
            // Clearing author and permLink makes the next request start from the first post
            // instead of after the last one seen.
            pageableData.currentPage = 1
            pageableData.author = ""
            pageableData.permLink = ""
        } else {
            pageableData.currentPage++
        }
        // The request is positioned by author and permLink. currentPage is not passed to getPost.
        model.getPost(id ?: 0, pageableData.author, pageableData.permLink, type)
            .compose(RxLifecycleUtils.bindUntilEvent(view, FragmentEvent.DESTROY_VIEW)).subscribe(object : ModelSubscriber<SearchPost>() {
                override fun onSuccess(data: SearchPost) {
                    view.loadDataSuccess(refresh, data.list?.toMutableList())
                    // Only a non-empty list moves the cursor. An empty page leaves author and
                    // permLink unchanged, so the next load-more asks from the same point.
                    data.list?.let {
                        if (it.isNotEmpty()) {
                            pageableData.author = data.list?.last()?.author
                            pageableData.permLink = data.list?.last()?.permlink
                        }
                    }
                }

                override fun onFailure(errorCode: String) {
                    view.loadDataFailed(errorCode)
                }
            })
    }
}
