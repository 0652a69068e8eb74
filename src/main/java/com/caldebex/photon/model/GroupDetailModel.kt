/*
 * Provides the data operations behind a group's detail screen: group info, paged work lists,
 * membership changes, featured marks, hiding posts, reporting the creator, and tracking whether
 * the group announcement has changed since it was last seen. Remote calls go through the
 * CircleService Retrofit service or the shared AbstractPictureListModel. Most of them unwrap the
 * server response with HandResultFunc. Each returned Observable does its work on the io scheduler
 * and delivers results on the Android main thread. Announcement state is kept per account and
 * group in the local CommonDatabase bulletin table, which bulletinHasChanged reads and writes and
 * deleteBulletin clears.
 */
package com.caldebex.photon.model

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.db.database.CommonDatabase
import com.caldebex.photon.db.entity.GroupBulletinEntity
import com.caldebex.photon.model.api.service.CircleService
import com.caldebex.photon.model.bean.AccountInfo
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.GroupMarkSelectBean
import com.caldebex.photon.model.bean.GroupOrder
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.homepage.HomePageInfoShare
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class GroupDetailModel {

    /**
     * Helper model built for each instance from the application's repository manager, a new Gson
     * and the application, and used for the join, exit and featured-mark requests.
     */
    private val armsModel: AbstractPictureListModel = AbstractPictureListModel(PhotonApplication.mInstance.appComponent.repositoryManager(), Gson(), PhotonApplication.mInstance)
    private val groupService = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(CircleService::class.java)

    /**
     * 获取圈子详细信息
     */
    fun getGroupDetailInfo(groupName: String): Observable<InterestGroups> {
        // Unlike the other requests, map comes after observeOn here, so HandResultFunc unwraps the
        // response on the main thread instead of the io thread.
        return groupService.getGroupInfoByName(groupName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc<InterestGroups>())
    }

    fun getUserWorks(startAuthor: String? = "", startPermlink: String = "", limit: Int = 12, type: Int): Observable<HomePageInfoShare> {
        return groupService.getUserWorks(startAuthor, startPermlink, limit, type)
                .map(HandResultFunc<HomePageInfoShare>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取圈子照片列表
     * @param groupName String
     * @param startAuthor String
     * @param startPermlink String
     * @param limit Int
     * @param version Int
     * @return Observable<BasePageListBean<DiscoverHotspot>>
     */
    fun getGroupWorkList(groupName: String, startAuthor: String = "", startPermlink: String = "", limit: Int = 12, version: Int = 2): Observable<BasePageListBean<DiscoverHotspot>> {
        // The sort key sent to the server comes from the stored GroupOrder preference: "time" when
        // isOrderTypeByTime(2) is true, otherwise "hot".
        val orderType: String = if (GroupOrder.newInstance().isOrderTypeByTime(2)) "time" else "hot"
        return groupService.obtainCircleDetails(groupName, startAuthor, startPermlink, limit, version, orderType)
                .map(HandResultFunc<BasePageListBean<DiscoverHotspot>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getGroupWorkSelectList2(mark: String?, startAuthor: String = "", startPermlink: String = "", type: Int, limit: Int = 12): Observable<BasePageListBean<GroupMarkSelectBean>> {
        return groupService.getSharePosts(limit, mark, startAuthor, startPermlink, type)
                .map(HandResultFunc<BasePageListBean<GroupMarkSelectBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取圈子精选列表接口
     * @param groupName String
     * @param startAuthor String
     * @param startPermlink String
     * @return Observable<BasePageListBean<DiscoverHotspot>>
     */
    fun getGroupMarkList(groupName: String, startAuthor: String, startPermlink: String): Observable<BasePageListBean<DiscoverHotspot>> {
        val orderType: String = if (GroupOrder.newInstance().isOrderTypeByTime(2)) "time" else "hot"
        // Featured lists are fetched 10 at a time and paged by the last item's author and
        // permlink, not by a page number.
        return groupService.getGroupMarkList(groupName, 10, startAuthor, startPermlink, orderType)
                .map(HandResultFunc<BasePageListBean<DiscoverHotspot>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getGroupWorkByLabel(groupName: String, label: String, page: Int): Observable<BasePageListBean<DiscoverHotspot>> {
        val orderType: String = if (GroupOrder.newInstance().isOrderTypeByTime(2)) "time" else "hot"
        // Pages by page index with a fixed size of 12, instead of the author/permlink cursor used
        // by the other list calls.
        return groupService.getGroupWorkByLabel(label, groupName, page, 12, orderType)
                .map(HandResultFunc<BasePageListBean<DiscoverHotspot>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 加入圈子
     * @param groupName String
     * @return Observable<AccountInfo>
     */
    fun joinGroup(groupName: String): Observable<AccountInfo> {
        return armsModel.joinInterestGroups(groupName)
                .map(HandResultFunc<AccountInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 退出圈子
     * @param groupName String
     * @return Observable<AccountInfo>
     */
    fun exitGroup(groupName: String): Observable<AccountInfo> {
        return armsModel.exitInterestGroups(groupName)
                .map(HandResultFunc<AccountInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 退出圈子创建者身份
     * @param groupName String
     * @return Observable<AccountInfo>
     */
    fun exitCreator(groupName: String): Observable<AccountInfo> {
        return armsModel.exitCreaterGroups(groupName)
                .map(HandResultFunc<AccountInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * isSetMark picks the call: true marks the work as featured in the group and false removes the
     * mark. The raw BaseResponseBean is returned without HandResultFunc, so the caller must check
     * the result itself.
     */
    fun setGroupMark(groupName: String, auhtor: String, permlink: String, isSetMark: Boolean): Observable<BaseResponseBean<String>> {
        return if (isSetMark) {
            armsModel.setGroupSelectedWork(groupName, auhtor, permlink)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        } else {
            armsModel.cancelGroupSelectedWork(groupName, auhtor, permlink)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * 屏蔽圈子作品
     * @param author String
     * @param permlink String
     * @param groupName String
     * @return Observable<BaseResponseBean<Any>>
     */
    fun shieldGroupPost(author: String, permlink: String, groupName: String): Observable<BaseResponseBean<Any>> {
        // The request body is a map holding exactly the three keys author, groupName and permlink.
        val body = HashMap<String, String>()
        body["author"] = author
        body["groupName"] = groupName
        body["permlink"] = permlink

        return groupService.shieldPost(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 验证是否有新公告
     * @param info InterestGroups
     * @return Observable<Boolean>
     */
    fun bulletinHasChanged(context: Context?, info: InterestGroups): Observable<Boolean> {
        // With no context there is no database to read, so the result is a plain false with no
        // local change.
        if (context == null) {
            return Observable.just(false)
        }

        // Work inside create runs on the io thread because of subscribeOn below. RxJava routes a
        // database exception thrown here to onError instead of emitting a value.
        return Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            val database: CommonDatabase = CommonDatabase.getDatabase(context)
            val bulletinDao = database.groupBulletinDao()
            val groupName = info.groupName
            // The account may be null, and it is passed to the DAO unchanged, so rows are keyed by
            // whatever tryToGetAccount returns.
            val account: String? = Session.tryToGetAccount()
            val bulletin = bulletinDao.queryBulletin(account, groupName)
            var hasChanged = false

            // The first check for an account and group has no stored row, so it stores the current
            // announcement and reports true. A later call with the same text then reports false.
            if (bulletin == null) {
                val newBulletin = GroupBulletinEntity()
                newBulletin.groupName = groupName
                newBulletin.userAccount = account
                newBulletin.lastBulletin = info.announcement ?: ""
                bulletinDao.insertBulletin(newBulletin)
                hasChanged = true
            } else {
                // A null announcement is compared as an empty string, so it matches the stored
                // empty string; on a change the row is rewritten, with null stored as the
                // empty string.
                if (!TextUtils.equals(info.announcement ?: "", bulletin!!.lastBulletin)) {
                    bulletin!!.lastBulletin = info.announcement ?: ""
                    bulletinDao.updateBulletin(bulletin)
                    hasChanged = true
                }
            }
            // Exactly one Boolean is emitted, followed by completion.
            emitter.onNext(hasChanged)
            emitter.onComplete()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 删除圈子公告记录
     * @param groupName String
     */
    fun deleteBulletin(context: Context?, groupName: String) {
        // Without a context nothing is deleted and nothing is logged.
        if (context == null) {
            return
        }
        // Fire-and-forget: the emitted 1 only signals completion to the success logger, and
        // callers get no result back.
        var disposable = Observable.create(ObservableOnSubscribe<Int> { emitter ->
            val database: CommonDatabase = CommonDatabase.getDatabase(context)
            val bulletinDao = database.groupBulletinDao()
            val account: String? = Session.tryToGetAccount()
            bulletinDao.deleteBulletin(account, groupName)
            emitter.onNext(1)
            emitter.onComplete()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LogUtils.e("删除圈子公告成功。")
                }, {
                    LogUtils.e("删除圈子公告异常。")
                    it.printStackTrace()
                })
        // The subscription is handed to RxNetLife under the key "javaClass" instead of being
        // returned to the caller.
        RxNetLife.add("javaClass", disposable)
    }
    fun reportCreator(groupName:String, creator:String,type:Int):Observable<String> {
        // Sends the group, the creator and the type code, and unwraps the String payload with
        // HandResultFunc.
        return groupService.reportGroupCreator(groupName, creator,type)
                .map(HandResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
