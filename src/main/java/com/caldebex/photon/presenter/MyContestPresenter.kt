/*
 * Presenter for the contest screens: it turns view requests into ContestModel calls and reports
 * results back through MyContestContract.View. Each method builds a reactive chain, most showing
 * loading on subscribe and dismissing it in doFinally, and hands the subscription to addToLife.
 * Most methods raise responses whose isSuccess is false as ApiException, and most errors go to
 * handleError. Two fields carry state between calls. pageableData holds the page counter for both
 * the contest list and the post list. curPermission is filled by loadManagerInfo and used by
 * changeManagePermission.
 */
package com.caldebex.photon.presenter

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.R
import com.caldebex.photon.contract.MyContestContract
import com.caldebex.photon.event.ContestChangeEvent
import com.caldebex.photon.ui.contest.ContestModel
import com.caldebex.photon.ui.contest.bean.AwardPostBody
import com.caldebex.photon.utils.PageableData
import com.caldebex.photon.utils.PixbeToastUtils

import org.simple.eventbus.EventBus

class MyContestPresenter(view: MyContestContract.View) : BasePresenterImp<MyContestContract.View>(view), MyContestContract.Presenter {
    /**
     * One page counter serves both loadContest and getContestPost, so paging one list also moves
     * the other's counter. It is advanced before the request and is not restored if the request
     * fails.
     */
    val pageableData = PageableData()
    /**
     * Privilege value as last loaded or last changed successfully. It is -1 until loadManagerInfo
     * succeeds, and also when the server sends no privileges.
     */
    var curPermission = -1
    fun loadContest(isrefresh: Boolean, type: String?) {
        // A refresh restarts at page 1; otherwise the next page is requested, e.g. page 3 after
        // pages 1 and 2 were loaded.
        if (isrefresh) {
            pageableData.currentPage = 1
        } else {
            pageableData.currentPage = pageableData.currentPage + 1
        }

        // A null type is sent as an empty string.
        addToLife(ContestModel
                .getAccountContest(pageableData.currentPage, type?:"")
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    LogUtils.d("data=$it")
                    // An unsuccessful response is raised as ApiException with the server's code
                    // and message, so the view's success callback is not reached.
                    if (!it.isSuccess) {
                        throw ApiException(it.code, it.msg)
                    }
                    view?.loadContestSuccess(isrefresh, it)
                }, {
                    handleError(it)
                    view?.loadContestFailed()
                }))
    }

    /**
     * The search words are sent as given, null included, and passed back to the view together with
     * the results. No loading indicator is shown.
     */
    fun searchComposite(words: String?) {
        addToLife(ContestModel.searchContestComposite(words)
                .subscribe({
                    if (!it.isSuccess) {
                        throw ApiException(it.code, it.msg)
                    }
                    view?.compositeSearchSuccess(it.data,words)
                }, {
                    handleError(it)
                    view?.compositeSearchFailed()
                }))
    }

    /**
     * Runs without a loading indicator, and tells the view of the failure before handleError runs.
     */
    fun contestVerification(isEdit: Boolean) {
        addToLife(ContestModel.contestVerification(isEdit)
                .subscribe({
                    if (!it.isSuccess) {
                        throw ApiException(it.code, it.msg)
                    }
                    LogUtils.d("contestVerification---$it")
                    view?.verificationSuccess(it.data)
                }, {
                    view?.verificationFailed()
                    handleError(it)
                }))
    }

    /**
     * There is no isSuccess check here: whatever the model emits goes straight to the view.
     */
    fun loadManageData(id: String) {
        addToLife(ContestModel
                .loadManageData(id)
                .doFinally { view?.dismissLoading() }
                .doOnSubscribe { view?.showLoading() }
                .subscribe({
                    view?.loadMananageSuccess(it)
                }, {
                    handleError(it)
                    view?.loadManageFailed()
                }))
    }

    /**
     * A null id is sent as an empty string, while the password is passed on as given, possibly
     * null.
     */
    fun changeContestPass(id: String?, passStr: String?) {
        addToLife(ContestModel
                .changeContestPass(id?: "", passStr)
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    if (!it.isSuccess) {
                        throw ApiException(it.code, it.msg)
                    }
                    view?.changePassSuccess()
                }, { handleError(it)}))
    }

    /**
     * Besides loading the settings, this refreshes curPermission and rebuilds the manager header.
     * Adding or deleting a manager calls it again to resync.
     */
    fun loadManagerInfo(id: String?) {
        addToLife(ContestModel.loadManageSetInfo(id?:"")
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    // Null privileges reset the cached value to -1.
                    curPermission = it.privileges?: -1
                    view?.loadManageSetSuccess(it)
                    val accounts = it.accounts
                    val maxCount = it.maxCount
                    // maxCount, 3 when null, goes to getManageList with a tap handler. An entry of
                    // type 1 asks the view to confirm that account; any other type opens member
                    // selection.
                    view?.manageHeader(ContestModel.getManageList(accounts, maxCount?: 3) { manager ->
                        if (manager.type == 1) {
                            view?.showConfirmDialog(manager.account)
                        } else {
                            view?.jumpToChooseMember()
                        }
                    })
                }, {
                    handleError(it)
                    view?.loadManageSetFailed()
                }))
    }

    fun changeManagePermission(id: String?, permissionId: Int, isOpen: Boolean, position: Int) {
        // The new privilege value is computed from curPermission by opening or closing
        // permissionId, so it only matches the server once loadManagerInfo has run.
        val permission = when (isOpen) {
            true -> ContestModel.openPermission(permissionId, curPermission)
            false -> ContestModel.closePermission(permissionId, curPermission)
        }
        // No request is sent when the computed value equals the cached one.
        if (permission == curPermission) return
        addToLife(ContestModel.changePermission(id?:"", permission)
                .doFinally { view?.dismissLoading() }
                .doOnSubscribe { view?.showLoading() }
                .subscribe({
                    if (!it.isSuccess) {
                        throw ApiException(it.code, it.msg)
                    }
                    // The cache is updated only after the server accepts the change, so a failed
                    // call leaves the old value in place.
                    this.curPermission = permission
                    view?.showTipMessage(R.string.group_set_manage_success)
                }, {
                    handleError(it)
                    // On failure the view is asked to toggle the switch at position.
                    view?.toggleSwitch(position)
                }))
    }

    override fun deleteManager(account: String, id: String?) {
        addToLife(ContestModel.deleteContestManage(account, id?:"")
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    if (!it.isSuccess) {
                        throw ApiException(it.code, it.msg)
                    }
                    PixbeToastUtils.showShort(R.string.contest_remove_manage_success)
                    // Reloading refreshes both the header and curPermission after the removal.
                    loadManagerInfo(id)
                }, { handleError(it)}))
    }

    fun addManageer(account: String, id: String?) {
        addToLife(ContestModel.addContestManage(account, id?:"")
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    if (!it.isSuccess) {
                        throw ApiException(it.code, it.msg)
                    }
                    // The reload starts before the toast; both run only after a successful add.
                    loadManagerInfo(id)
                    PixbeToastUtils.showShort(R.string.add_contest_manager_success)
                }, { handleError(it)}))
    }

    fun contestAwardAnnouncement(id: String?) {
        addToLife(ContestModel
                .contestAwardAnnouncement(id?:"")
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    // The result reaches the view without an isSuccess check.
                    view?.contestAwardAnnouncementSuccess(it)
                }, {
                    view?.contestAwardAnnouncementFailed()
                    // code 210: the user has no permission for this contest
                    if (it is ApiException && it.code == "210") {
                        // The view is asserted non-null here, because the dialog needs its
                        // context.
                        val context = view!!.viewContext
                        MaterialDialog.Builder(context)
                                .content("您没有权限")
                                .positiveText("确定")
                                .onPositive { dialog, _ ->
                                    dialog.dismiss()
                                    view?.exit()
                                }.build().show()
                    } else{
                        handleError(it)
                    }
                }))
    }

    fun contestAwardPost(body: AwardPostBody, id: String?, end: Boolean) {
        addToLife(ContestModel.contestAwardPost(body, id?:"")
                .doFinally { view?.dismissLoading() }
                .doOnSubscribe { view?.showLoading() }
                .subscribe({
                    if (!it.isSuccess) {
                        throw ApiException(it.code, it.msg)
                    }
                    // The view learns of success before the event below is posted.
                    view?.postAwardSuccess(end)
                    if (end) {
                        // When end is true, the contest end is posted on the default EventBus. A
                        // null id becomes 0L, and a non-numeric id makes toLong throw after the
                        // view was already told of success.
                        EventBus.getDefault().post(ContestChangeEvent(id?.toLong()?: 0L, ContestChangeEvent.TYPE_END))
                    }
                }, {
                    handleError(it)
                }))
    }

    /**
     * This shares its page counter with loadContest. timeSort defaults to 1, and group and
     * recommend are passed on unchanged.
     */
    fun getContestPost(refresh: Boolean, id: String?, group: String?, recommend: Int?, timeSort: Int? = 1) {
        if (refresh) {
            pageableData.currentPage = 1
        } else {
            pageableData.currentPage = pageableData.currentPage + 1
        }
        addToLife(ContestModel
                .getContestPost(id?:"", group, pageableData.currentPage, recommend, timeSort)
                .doOnSubscribe {
                    // Loading is shown only on refresh, yet doFinally dismisses it for every
                    // request, load-more included.
                    if (refresh) {
                        view?.showLoading()
                    }
                }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    view?.loadContestPostSuccess(it, refresh)
                }, {
                    handleError(it)
                    view?.loadContestPostFailed()
                }))
    }

    fun resignManager(id: String?) {
        addToLife(ContestModel.resignManager(id)
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    if (!it.isSuccess) {
                        throw ApiException(it.code, it.msg)
                    }
                    view?.resignManageSuccess()
                }, { handleError(it)}))
    }

    fun modifyContestTags(id: String?, tagsText: String) {
        // The id is passed without the empty-string fallback used by most other methods.
        addToLife(ContestModel.modifyContestTag(id, tagsText)
                .doFinally { view?.dismissLoading() }
                .doOnSubscribe { view?.showLoading() }
                .subscribe({
                    if (!it.isSuccess) {
                        throw ApiException(it.code, it.msg)
                    }
                    // On success the view's exitForResult is called; there is no separate success
                    // callback.
                    view?.exitForResult()
                }, { handleError(it)}))
    }

    fun remindContactInfo(id: String?) {
        addToLife(ContestModel.remindContestContactInfo(id)
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    // Unlike the other calls, an unsuccessful response is not raised here, so it
                    // gives no message at all.
                    if (it.isSuccess) {
                        PixbeToastUtils.showShort(R.string.contact_msg_send)
                    }

                }, { handleError(it)}))
    }

    fun contactInfo(id: String?) {
        // Runs with no loading indicator and no isSuccess check.
        addToLife(ContestModel.contestContactInfo(id)
                .subscribe({
                    view?.contactInfoSuccess(it)
                }, {
                    handleError(it)
                    view?.contactInfoFailed()
                }))

    }

    fun agreeContactInfo(id: String?) {
        addToLife(ContestModel.agreeContestContactInfo(id)
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    // Only an accepted response reaches agreeContactSuccess; a rejected one goes
                    // through handleError.
                    if (!it.isSuccess) {
                        throw ApiException(it.code, it.msg)
                    } else {
                        view?.agreeContactSuccess()
                    }
                }, { handleError(it)}))
    }

}
