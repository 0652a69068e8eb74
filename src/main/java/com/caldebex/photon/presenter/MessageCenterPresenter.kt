/*
 * Loads a paged message list for one message type and passes each response to the view.
 * initMessage records the type and whether new messages are pending. Refresh, view-more and
 * load-more all go through loadMessageList. Refresh and view-more start from id -1, while
 * load-more resumes from mPageId, the minId of the last successful response. Because these fields
 * persist between calls, initMessage(Boolean, Int) must run before the parameterless overload or
 * paging, or the default type 0 is used.
 */
package com.caldebex.photon.presenter

import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.contract.MessageCenterContract
import com.caldebex.photon.model.MessageCenterModel
import com.caldebex.photon.ui.account.message.MessageHelper
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class MessageCenterPresenter(view: MessageCenterContract.View): BasePresenterImp<MessageCenterContract.View>(view),
    MessageCenterContract.Presenter {

    private var mPageId = -1L
    private var mMessageType: Int = 0
    private var hasNewMsg = false
    private var model: MessageCenterModel? = MessageCenterModel()

    override fun initMessage(hasNewMsg: Boolean, type: Int) {
        mMessageType = type
        this.hasNewMsg = hasNewMsg
        LogUtils.e("initMessage hasNewMsg = $hasNewMsg  type = $type")
        // The first load starts from the id that MessageHelper gives for this type, not from -1.
        loadMessageList(MessageHelper.getMessageFetchId(type), true)
    }

    @Deprecated("不需要本地缓存了")
    override fun fetchLocalData() {
    }

    override fun initMessage() {
        this.initMessage(hasNewMsg, mMessageType)
    }

    override fun handleRefresh() {
        // Clearing the flag makes the next request use count -1.
        hasNewMsg = false
        loadMessageList(-1, true)
    }

    override fun handleLoadMore() {
        loadMessageList(mPageId, false)
    }

    override fun onViewMoreClick() {
        hasNewMsg = false
        loadMessageList(-1, true)
    }

    override fun loadMessageList(id: Long, isRefresh: Boolean) {
        // 如果有新消息就显示，需要服务端返回的新消息
        val count = if (hasNewMsg) { MessageHelper.getMessageCountByType(mMessageType) } else -1

        val apiMessageList = model?.getApiMessageList(id, count, mMessageType)
        val disposable = model?.let {
            apiMessageList?.subscribe(Consumer { result ->
                if (result.read == 1) {
                    // A response with read == 1 goes to setNewMessageData and leaves the load-more
                    // state alone. Any other value is treated as a normal page.
                    view?.setNewMessageData(result.list ?: arrayListOf())
                } else {
                    view?.setMessageData(result.list ?: arrayListOf(), isRefresh)
                    // Load-more is marked finished when the page list is null or empty.
                    view?.setLoadMoreState(true, result.list == null || result.list.isEmpty())
                }
                MessageHelper.readMessage(mMessageType)
                view?.setRefresh(false)
                // The cursor moves only on success, so a failed load-more can be retried from the
                // same point.
                mPageId = result.minId

            }, Consumer<Throwable> {
                // Only the indicator matching the request kind is reset: the refresh spinner for
                // refreshes, the load-more state otherwise.
                handleError(it) {
                    if (isRefresh) {
                        view?.setRefresh(false)
                    } else {
                        view?.setLoadMoreState(false)
                    }
                }
            }, Action {

            }, Consumer<Disposable> {
                // The onSubscribe callback shows the spinner only for refreshes, because load-more
                // passes false.
                view?.setRefresh(isRefresh)
            })

        }
        RxNetLife.add(view?.netKey, disposable)
    }

    override fun onDestroy() {
        // With view and model nulled, late callbacks and further calls reach nothing.
        view = null
        model = null
    }
}
