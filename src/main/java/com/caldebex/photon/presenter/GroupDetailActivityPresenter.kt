/*
 * Drives a group detail screen: loading the group info, joining, leaving, showing the group
 * bulletin and reporting the creator. Each request shows a loading or refresh state on the view
 * and registers its subscription with RxNetLife under the view's netKey. Loading the info also
 * posts NewGroupPostReadedEvent and then checks the bulletin. Leaving the group removes the stored
 * bulletin and calls GroupApplyDotHelper.handExit.
 */
package com.caldebex.photon.presenter

import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.contract.GroupDetailContract
import com.caldebex.photon.event.NewGroupPostReadedEvent
import com.caldebex.photon.model.GroupDetailModel
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.ui.groups.GroupApplyDotHelper

import java.net.UnknownHostException

import org.simple.eventbus.EventBus

import retrofit2.HttpException

class GroupDetailActivityPresenter(view: GroupDetailContract.ActivityView?) : BasePresenterImp<GroupDetailContract.ActivityView>(view), GroupDetailContract.ActivityPresenter {

    private val model = GroupDetailModel()

    override fun loadGroupDetailInfo(groupName: String) {
        view?.setRefresh(true)
        // getGroupDetailInfo is called with ?., so subscription is null when the model returns no
        // stream. A null item only ends the refresh.
        val subscription = model.getGroupDetailInfo(groupName)?.subscribe({
            it?.let {
                view?.setGroupDetailInfo(it)
                // 取消论坛首页 的红点和跳动
                EventBus.getDefault().post(NewGroupPostReadedEvent(it.groupName))
                // The bulletin check runs only after the view has received the info, and
                // handleBulletinDialog skips non-members.
                handleBulletinDialog(it)
            }
            view?.setRefresh(false)
        }, {
            view?.setRefresh(false)
            // HTTP errors and unknown-host failures only end the refresh; every other error goes
            // to handleError.
            if(it !is HttpException && it !is UnknownHostException) {
                handleError(it)
            }
        })
        RxNetLife.add(view?.netKey, subscription)
    }

    override fun joinGroup(groupName: String, needPublish: Boolean) {
        view?.showJoinLoading()
        val subscription = model.joinGroup(groupName).subscribe({
            view?.hideJoinLoading()
            view?.joinGroupSuccess(needPublish)
        }, {
            view?.hideJoinLoading()
            // API errors are split three ways. An invalid token goes to handleTokenExp, a code
            // accepted by ResponseCode.isJoinGroupApply goes to joinByReview with that code, and
            // the rest go to handleApiExp. Non-API errors go to handleError.
            if(it is ApiException) {
                if(ResponseCode.isInValidToken(it.code)) {
                    view?.handleTokenExp(TokenException(it.code))
                } else if(ResponseCode.isJoinGroupApply(it.code)){
                    view?.joinByReview(it.code)
                } else {
                    view?.handleApiExp(it)
                }
                it.printStackTrace()
            } else {
                handleError(it)
            }
        })

        RxNetLife.add(view?.netKey, subscription)
    }

    override fun exitGroup(groupName: String) {
        view?.showJoinLoading()
        val subscription = model.exitGroup(groupName).subscribe({
            view?.hideJoinLoading()
            view?.exitGroupSuccess()
            // This cleanup runs only on success, after the view has been told. A failed exit keeps
            // the stored bulletin and the apply dot state.
            model.deleteBulletin(view?.viewContext, groupName)
            GroupApplyDotHelper.handExit(groupName)
        }, {
            view?.hideJoinLoading()
            if(it is ApiException) {
                it.printStackTrace()
                if(ResponseCode.isInValidToken(it.code)) {
                    view?.handleTokenExp(TokenException(it.code))
                } else {
                    view?.handleApiExp(it)
                }
            } else {
                handleError(it)
            }
        })

        RxNetLife.add(view?.netKey, subscription)
    }

    override fun handleBulletinDialog(info: InterestGroups, isReStart: Boolean) {
        if (info.isMember) {
            // bulletinHasChanged emits a flag. On true, a restart only marks the bulletin through
            // setShowBulletin; otherwise the dialog opens with the announcement, or with an empty
            // string if it is null. Errors are only logged.
            val subscription = model.bulletinHasChanged(view?.viewContext, info)
                    .subscribe({
                        if (it) {
                            if (isReStart) {
                                view?.setShowBulletin()
                            } else {
                                view?.showBulletinDialog(info.announcement ?: "")
                            }
                        }
                    }, {
                        LogUtils.e("处理公告，数据库异常。")
                        it.printStackTrace()
                    })
            RxNetLife.add(view?.netKey, subscription)
        }
    }

    override fun reportGroupCreator(groupName: String, creator: String, type: Int) {
        view?.showLoading()
        val disposable = model.reportCreator(groupName, creator, type)
                .subscribe({
                    view?.dismissLoading()
                    view?.showTipMessage(R.string.follow_report_success)
                }, errorHandler)
        RxNetLife.add(view?.netKey, disposable)
    }
}
