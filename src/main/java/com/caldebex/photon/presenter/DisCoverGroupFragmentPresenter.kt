/*
 * Lists interest groups for one discovery fragment page by page, and lets the user join a group
 * from that list. Paging keys on the name of the last group received, held in lastGroupName
 * between calls, rather than on a page number. Results go to the view as a full replacement on
 * refresh and as appended rows otherwise. Joining updates the group object in place and posts it
 * on EventBus as a RefreshUserCircleEvent.
 */
package com.caldebex.photon.presenter

import android.content.Context
import android.os.Bundle
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.contract.DisCoverGroupFragmentContract
import com.caldebex.photon.event.RefreshUserCircleEvent
import com.caldebex.photon.model.DisCoverGroupModel
import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.bean.AccountInfo
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.utils.PixbeToastUtils
import com.jess.arms.integration.lifecycle.Lifecycleable
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import org.simple.eventbus.EventBus

class DisCoverGroupFragmentPresenter(var mContext: Context?, view: DisCoverGroupFragmentContract.View) :
    BasePresenterImp<DisCoverGroupFragmentContract.View>(view), BasePresenter {

    val model = DisCoverGroupModel()

    /**
     * id is sent with every group request and stays 0 unless set from outside.
     */
    var id: Int = 0

    var lastGroupName = ""

    override fun onAttach(bundle: Bundle?) {

    }

    override fun onDestroy() {

    }

    fun loadData(refresh: Boolean) {
        if (refresh) {
            // An empty name makes the request start from the first group.
            lastGroupName = ""
        }
        val observable = model.loadGroups(id, lastGroupName)
        observable
            .compose(RxLifecycleUtils.bindUntilEvent(view as Lifecycleable, FragmentEvent.DESTROY_VIEW))
            .subscribe(object : ModelSubscriber<List<InterestGroups>>() {
                override fun onSuccess(data: List<InterestGroups>) {
                    if (refresh) {
                        view?.onRefreshSuccess(data)
                    } else {
                        view?.addData(data)
                    }
                    // An empty page leaves lastGroupName as it was, so the next load-more repeats
                    // the same position.
                    if (data.isNotEmpty()) {
                        lastGroupName = data.last().groupName
                    }
                }

                override fun onFailure(errorCode: String) {
                    view?.loadFailed()
                }
            })
    }

    fun joinGroup(group: InterestGroups, position: Int) {
        view?.showJoinLoading(group, position)
        model.joinGroup(group.groupName).subscribe(object : ModelSubscriber<AccountInfo>() {
            override fun onSuccess(data: AccountInfo) {
                view?.hideJoinLoading(group, position)
                // The group is changed in place, so accountCount 12 becomes 13. The same object is
                // sent in the event, so every holder of that instance sees the new state.
                group.isMember = true
                group.accountCount += 1
                EventBus.getDefault().post(RefreshUserCircleEvent(group))
            }

            override fun onFailure(errorCode: String) {
                view?.hideJoinLoading(group, position)
                // The toast is chosen by the error code and uses the context given at
                // construction.
                PixbeToastUtils.showToastByCode(mContext, errorCode)
            }
        })
    }
}
