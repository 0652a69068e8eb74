/*
 * Group-member operations built on one repository manager's CircleService and HomeService, each
 * returned as an Observable that runs on the io scheduler, is observed on the main thread and is
 * unwrapped through HandResultFunc. The listing, searching and applicant requests each pass a
 * fixed size of 12. Calls are independent, and no state is kept between them besides the two
 * services.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.PageInfo
import com.caldebex.photon.model.api.service.CircleService
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.model.bean.AccountInfo
import com.caldebex.photon.model.bean.GroupMemberManageUser
import com.caldebex.photon.model.bean.GroupMemberWrapper
import com.caldebex.photon.model.bean.UserInfoDetail
import com.jess.arms.integration.IRepositoryManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewGroupMemberModel {

    /**
     * Read from PhotonApplication.mInstance at construction, so the application must be
     * initialized before this model is created.
     */
    private val repositoryManager: IRepositoryManager = PhotonApplication.mInstance.appComponent
            .repositoryManager()
    private val homeService: HomeService = repositoryManager.obtainRetrofitService(HomeService::class.java)
    private val circleService: CircleService = repositoryManager.obtainRetrofitService(CircleService::class.java)

    /**
     * 加载用户信息
     */
    fun loadMember(groupName: String, startAccount: String): Observable<GroupMemberWrapper<UserInfoDetail>> {
        // Passes startAccount with a fixed count of 12 instead of a page number.
        return circleService.getGroupMemberInfo(groupName, startAccount, 12).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    /**
     * 关注用户
     */
    fun followUser(following: String): Observable<AccountInfo?> {
        return homeService.followUser(following).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    /**
     * 设置为管理员
     */
    fun setUserToManage(userName: String, groupName: String, setType: Int): Observable<Any?> {
        // Parameters go as a string map, and setType is sent as its decimal text, so 1 becomes
        // "1".
        val params = hashMapOf<String, String>().apply {
            put("account", userName)
            put("groupName", groupName)
            put("type", setType.toString())

        }
        return circleService.setUserToManage(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    /**
     * 删除成员
     */
    fun removeMember(userName: String, groupName: String): Observable<String?> {
        return circleService.deleteGroupMember(userName, groupName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    /**
     * 获取申请入群的成员列表
     */
    fun getApplyMemberList(groupName: String, page: Int): Observable<PageInfo<GroupMemberManageUser>?> {
        // page is passed through unchanged alongside the fixed size 12.
        return circleService.getGroupApplyMemberList(groupName, page, 12).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun handleApply(account: String, groupName: String, type: Int): Observable<String?> {
        // type is forwarded as-is to agreeGroupMember, so its meaning is set by the service, not
        // here.
        return circleService.agreeGroupMember(account, groupName, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun search(key: String, groupName: String, page: Int): Observable<PageInfo<GroupMemberManageUser>?> {
        // groupName comes before key when calling searchGroupMember, the reverse of this method's
        // own parameter order.
        return circleService.searchGroupMember(groupName, key, page, 12).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }
}
