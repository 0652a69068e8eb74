/*
 * Builds the Observables for message-center requests. Each one gets a Retrofit service, either
 * from BuildAPI or from the application component's repository manager. It then unwraps the
 * response with HandResultFunc and delivers the result on the main thread. Where map sits in the
 * chain decides which thread HandResultFunc runs on.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.BuildAPI
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.PageInfo
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.model.api.service.MessageService
import com.caldebex.photon.model.bean.AccountInfo
import com.caldebex.photon.model.bean.MessageItem
import com.caldebex.photon.ui.account.message.pojo.AggsUserItem
import com.caldebex.photon.ui.account.message.pojo.ApiMessageItem
import com.caldebex.photon.ui.account.message.pojo.ApiMessageResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MessageCenterModel {

    /**
     * Sends id, size and type as a query map; the defaults are id -1, 20 per page and type 0.
     * Because map comes after observeOn, HandResultFunc runs on the main thread here.
     */
    fun getApiMessageList(id: Long = -1, pageSize: Int = 20, type: Int = 0): Observable<ApiMessageResult> {
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = id
        map["size"] = pageSize
        map["type"] = type
        return BuildAPI.buildAPISevers(MessageService::class.java)
            .getApiMessageList(map)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map(HandResultFunc())
    }

    @Deprecated("s30 消息改版，废弃此方法", ReplaceWith("getApiMessageList"))
    fun getMessageList(id: Long = -1, pageSize: Int = 20, sort: Int = 0, type: Int = 1, version: Int = 3): Observable<PageInfo<MessageItem>>? {
        return null
    }


    @Deprecated("s31 改成消息列表而不是用户列表")
    fun getMessageExpandUserList(page: Int, messageId: String): Observable<List<AggsUserItem>> {
        val map: MutableMap<String, Any> = HashMap()
        map["aggsId"] = messageId
        map["page"] = page
        map["pageSize"] = 20
        return PhotonApplication.mInstance.appComponent.repositoryManager()
            .obtainRetrofitService(MessageService::class.java)
            .getAggsUserList(map)
            .map(HandResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * 消息折叠 层级嵌套
     */
    fun getMessageExpandList(page: Int, messageId: String): Observable<List<ApiMessageItem>> {
        // Passes the message id and page straight to getAggsMessageList, with no map of
        // parameters.
        return PhotonApplication.mInstance.appComponent.repositoryManager()
            .obtainRetrofitService(MessageService::class.java)
            .getAggsMessageList(messageId, page)
            .map(HandResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Follows the target user and emits the resulting AccountInfo, unwrapped on an io thread.
     */
    fun followUser(targetUser: String): Observable<AccountInfo> {
        return BuildAPI.buildAPISevers(HomeService::class.java)
            .followUser(targetUser)
            .map(HandResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
