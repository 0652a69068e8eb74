/*
 * Wraps the contest endpoints of AccountService as RxJava Observables that subscribe on the IO
 * scheduler and deliver on the Android main thread. Calls that go through HandResultFunc emit the
 * payload type named in their signature; the others emit the raw response bean. Two pure helpers
 * set or clear one permission bit in an Int mask, so the new mask can be sent with
 * changePermission. Another helper builds manager list items, ending with an add slot while there
 * is room.
 */
package com.caldebex.photon.ui.contest

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.BaseResponseListBean
import com.caldebex.photon.ui.contest.bean.Account
import com.caldebex.photon.ui.contest.bean.AwardPostBody
import com.caldebex.photon.ui.contest.bean.ContactInfoResult
import com.caldebex.photon.ui.contest.bean.ContestAwardBean
import com.caldebex.photon.ui.contest.bean.ContestAwardPostResult
import com.caldebex.photon.ui.contest.bean.ContestBean
import com.caldebex.photon.ui.contest.bean.ContestCompositeBean
import com.caldebex.photon.ui.contest.bean.ContestManageBean
import com.caldebex.photon.ui.contest.bean.ContestResult
import com.caldebex.photon.ui.contest.bean.ContestVerification
import com.caldebex.photon.ui.contest.bean.ManageSetInfo
import com.caldebex.photon.ui.contest.bean.ManageSetPermissionUtil
import com.caldebex.photon.ui.groups.item.GroupManagerItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ContestModel {
    /**
     * Resolved once, when the object is first accessed, so PhotonApplication.mInstance and its
     * appComponent must already exist by then.
     */
    val service = PhotonApplication.mInstance.appComponent.repositoryManager()
        .obtainRetrofitService(AccountService::class.java)

    fun getAccountContest(page: Int, type: String): Observable<BaseResponseBean<ContestResult>> {
        // The service takes type before page, the reverse of this signature's order, and the page
        // size is fixed at 12 as in the other paged calls.
        return service.getAccountContest(type,page,12).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun searchContestComposite(word: String?): Observable<BaseResponseBean<ContestCompositeBean>> {
        // A null search word is sent as an empty string, never as null.
        return service.getSearchComposite(word?:"").subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun searchContest(page: Int, terms: String, type: Int): Observable<BasePageListBean<ContestBean>> {
        // The map comes after observeOn, so HandResultFunc runs on the main thread.
        return service.getContestSearch(terms,page,12,type).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).map(HandResultFunc())
    }
    fun contestVerification(edit: Boolean): Observable<BaseResponseBean<ContestVerification>> {
        // The edit flag is sent as 1 for true and 0 for false.
        return service.contestVerification(if(edit)1 else 0).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun loadManageData(id: String): Observable<ContestManageBean> {
        return service.getContestManegeData(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    fun changeContestPass(id: String, passStr: String?): Observable<BaseResponseBean<Any>> {
        return service.changeContestPass(id,passStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun loadManageSetInfo(id: String): Observable<ManageSetInfo> {
        return service.getManageSetInfo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    /**
     * ORs the mask for permissionId into curPermission; if the id maps to 4 and curPermission is
     * 3, the result is 7. A bit that is already set leaves the value unchanged. Nothing is sent to
     * the server here.
     */
    fun openPermission(permissionId: Int, curPermission: Int): Int {
        return curPermission or ManageSetPermissionUtil(curPermission).getPermisssionById(permissionId)
    }

    /**
     * ANDs curPermission with the inverted mask; with mask 4 and curPermission 7, 7 and not 4
     * gives 3. Clearing a bit that is already clear changes nothing.
     */
    fun closePermission(permissionId: Int, curPermission: Int): Int {
        return curPermission and ManageSetPermissionUtil(curPermission).getPermisssionById(permissionId).inv()
    }

    fun changePermission(id: String, permission: Int): Observable<BaseResponseBean<Any>> {
        return service.changePermission(id,permission).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    /**
     * Emits one type 1 item per account and then one type 0 add item, but only while the list is
     * shorter than maxCount. With 2 accounts and maxCount 3 there are 3 items, the last being the
     * add slot. With 3 accounts there is no add slot. Extra accounts beyond maxCount are still all
     * listed. A null or empty list yields only the add item, provided maxCount is above 0.
     */
    fun getManageList(accounts: List<Account>?, maxCount: Int, action: (GroupManagerItem) -> Unit): List<GroupManagerItem> {
        return mutableListOf<GroupManagerItem>().apply {
            // 添加当前管理者到列表
            accounts?.takeIf { it.isNotEmpty() }?.forEach {
                // Null header URL, nickname or name values become empty strings.
                this.add(GroupManagerItem(1, it.headerUrl ?: "",it.nickname ?: "",it.name ?: "").apply {
                    // Inside apply, this is the new item, so the callback receives the very item
                    // that was tapped.
                    this.action = {action(this)}
                })
            }
            // 添加新增管理者
            if (this.size < maxCount) {
                // The add slot is built with only the type argument, 0, and none of the account
                // fields.
                this.add(GroupManagerItem(0).apply {
                    this.action = { action(this) }
                })
            }
        }
    }

    fun deleteContestManage(account: String, id: String): Observable<BaseResponseBean<Any>> {
        return service.deleteContestManage(account,id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun addContestManage(account: String, id: String): Observable<BaseResponseBean<Any>> {
        return service.addContestManage(account,id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun contestAwardAnnouncement(id: String): Observable<ContestAwardBean> {
        return service.contestAwardAnnouncement(id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).map(HandResultFunc())
    }

    fun contestAwardPost(body: AwardPostBody, id: String): Observable<BaseResponseBean<Any>> {
        return service.contestAwardPost(body,id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    fun getContestPost(id: String, group:String? = null, page: Int, recommend: Int? =null, timeSort: Int? =null): Observable<BaseResponseListBean<ContestAwardPostResult>> {
        // Null recommend and timeSort are sent as empty strings, while a null group is passed on
        // unchanged. The page size stays at 12.
        return service.getContestPost(id,group,page,12,recommend?.toString() ?: "",timeSort?.toString() ?: "").subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    fun contestCollection(id: String): Observable<BaseResponseBean<Any>> {
        return service.contestCollection(id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun contestRemoveCollection(id: String): Observable<BaseResponseBean<Any>> {
        return service.contestRemoveCollection(id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun deleteContest(id: String?): Observable<BaseResponseBean<Any>> {
        return service.deleteContest(id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun cancelContest(id: String): Observable<BaseResponseBean<Any>> {
        return service.cancelContest(id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun restoreContest(id: String): Observable<BaseResponseBean<Any>> {
        return service.restoreContest(id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun homeSearchContest(page: Int, word: String?): Observable<BasePageListBean<ContestBean>> {
        // The word may be null and is passed through as is, unlike searchContestComposite, which
        // turns null into an empty string.
        return service.searchHomeContest(word, page, 12).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    fun resignManager(id: String?): Observable<BaseResponseBean<Any>> {
        return service.resignManage(id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun modifyContestTag(id: String?, tagsText: String): Observable<BaseResponseBean<Any>> {
        return service.modifyContestTag(id, tagsText).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun verifyContestPass(id: String?, passStr: String?): Observable<BaseResponseBean<Any>> {
        return service.verifyContestPass(id,passStr).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun contestContactInfo(id: String?): Observable<ContactInfoResult> {
        // Mapped through HandResultFunc, so subscribers get the ContactInfoResult itself rather
        // than a response wrapper.
        return service.contactInfomation(id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    fun agreeContestContactInfo(id: String?): Observable<BaseResponseBean<Any>> {
        return service.argeeContactInfo(id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun remindContestContactInfo(id: String?): Observable<BaseResponseBean<Any>> {
        return service.remindContestContact(id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
    }
}
