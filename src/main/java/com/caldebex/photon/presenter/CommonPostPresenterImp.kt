/*
 * An abstract presenter that runs post actions for any view implementing IPostActionBaseView:
 * follow, forward, delete, collect, report, remove from a group, set a group mark and delete one's
 * own repost. Most actions show the view's loading state, send a PostActionBaseModel request on
 * the io scheduler, observe on the main thread, register the subscription with RxNetLife under the
 * view's netKey, and answer through a view callback. The two group actions use a GroupDetailModel
 * with a ModelSubscriber and a progress dialog held in loadingDialog, then edit the post's groups
 * and post a RefreshTabEvent on the EventBus. Forwarding takes user power before the request and
 * gives it back on every failure path.
 */
package com.caldebex.photon.presenter

import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.event.RefreshTabEvent
import com.caldebex.photon.model.GroupDetailModel
import com.caldebex.photon.model.MentionUserModel
import com.caldebex.photon.model.PostActionBaseModel
import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.presenter.IPostActionBasePresenter.IPostActionBaseView
import com.caldebex.photon.ui.account.power.UserPowerManager
import com.caldebex.photon.ui.fragment.post.recommend.DynamicUserRecommend
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.utils.PixbeToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.simple.eventbus.EventBus

abstract class CommonPostPresenterImp<V : IPostActionBaseView>(view: V) : BasePresenterImp<V>(view),
    IPostActionBasePresenter {
    /**
     * Set by shieldPost and setGroupMark before any use, and reassigned on each of their calls;
     * their callbacks dismiss whatever dialog it holds when they run.
     */
    lateinit var loadingDialog: MaterialDialog
    /**
     * Built once per presenter from the application's repository manager and shared by all the
     * network actions below.
     */
    private val postModel = PostActionBaseModel(PhotonApplication.mInstance.appComponent.repositoryManager())

    override fun follow(iPhotoItem: IPhotoItem, followAuthor: Boolean, position: Int, isFollow: Boolean) {
        LogUtils.e("关注  isFollow = $isFollow")
        // Stays empty when iPhotoItem is neither type matched below.
        var blog = ""
        // For a DiscoverHotspot, following the author targets author; otherwise blog is used,
        // falling back to author when blog is empty.
        when (iPhotoItem) {
            is DiscoverHotspot -> blog = if (followAuthor) iPhotoItem.author else if (TextUtils.isEmpty(iPhotoItem.blog)) iPhotoItem.author else iPhotoItem.blog
            is DynamicUserRecommend -> {
                val userInfos = iPhotoItem.userInfos
                // An out-of-range position returns before any loading or request; with 3 users,
                // position 3 is greater than 2 and returns.
                if (position > userInfos.size - 1) {
                    return
                }
                blog = userInfos[position].name
            }
        }
        view?.showLoading()
        // HandResultFunc maps the response before the success consumer, so the success branch gets
        // the mapped result and failures arrive as throwables in the error branch.
        RxNetLife.add(view?.netKey, postModel.follow(blog, isFollow).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc()).subscribe({
            view?.dismissLoading()
            view?.onFollowDone(iPhotoItem, followAuthor, position, isFollow, null)
            // Only an unfollow passes the result to a new MentionUserModel.
            if (!isFollow) {
                val mentionUserModel = MentionUserModel()
                mentionUserModel.handleUnFollow(it)
            }
        }, {
            view?.dismissLoading()
            // An ApiException whose code ResponseCode.isFollowed accepts is handled like success,
            // so the view gets the same onFollowDone call with null.
            if (it is ApiException && ResponseCode.isFollowed(it.code)) {
                //已关注,刷新当前页面UI
                view?.onFollowDone(iPhotoItem, followAuthor, position, isFollow, null)
            } else {
                handleError(it)
            }
        }))
    }

    override fun forwardPost(post: DiscoverHotspot, position: Int, isForward: Boolean) {
        LogUtils.e("转发 position = $position")
        if (isForward) {
            // Takes 3 power before the request; the non-success branch and the error branch each
            // restore the same 3, so only a successful forward keeps the cost.
            UserPowerManager.getInstance(null).consumeUserPower(3)
        }
        view?.showLoading()
        // No HandResultFunc here, so the success consumer reads the raw response and checks
        // isSuccess and code itself.
        RxNetLife.add(view?.netKey, postModel.forwardPost(post, isForward).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            view?.dismissLoading()
            if (it != null && it.isSuccess) {
                // Copies the server's totalMoney into the post so the view can show the new
                // amount.
                post.totalMoney = it.data.totalMoney
                view?.onForwardDone(post, position, isForward, "")
            } else {
                if (it != null && ResponseCode.isIllegalWork(it.code)) {
                    // Marking filtration as 1 happens before the view callback, so the view sees
                    // the flag when it handles the failure code.
                    post.filtration = 1
                }
                view?.onForwardDone(post, position, isForward, it.code ?: "")
                if (isForward) {
                    UserPowerManager.getInstance(null).restoreUserPower(3)
                }
            }
        }, {
            view?.dismissLoading()
            // The trailing lambda passed to handleError restores the power taken above.
            handleError(it) {
                if (isForward) {
                    UserPowerManager.getInstance(null).restoreUserPower(3)
                }
            }
        }))
    }

    override fun deletePost(post: DiscoverHotspot, position: Int, activity: FragmentActivity) {
        LogUtils.e("删除 position = $position")
        view?.showLoading()
        RxNetLife.add(view?.netKey, postModel.deletePost(post).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc()).subscribe({
            view?.dismissLoading()
            view?.onDeletePostDone(post, position, "")
        }, {
            view?.dismissLoading()
            // Only code "150" gets a dialog built on the given activity with one OK button; every
            // other error goes to errorHandler.
            if (it is ApiException && it.code == "150") {
                val builder = MaterialDialog.Builder(activity)
                builder.content(activity.getString(R.string.response_error_code_150))
                        .positiveText(activity.getString(R.string.general_OK))
                        .onPositive { dialog, _ -> dialog?.dismiss() }
                builder.build().show()
            } else {
                errorHandler.invoke(it)
            }
        }))
    }

    override fun collectPost(post: DiscoverHotspot, position: Int, isCollect: Boolean) {
        LogUtils.e("收藏 position = $position")
        view?.showLoading()
        // Like forwardPost, this reads the raw response, so the failure code goes to onCollectDone
        // instead of an error handler.
        RxNetLife.add(view?.netKey, postModel.collectPost(post, isCollect).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            view?.dismissLoading()
            if (it != null && it.isSuccess) {
                view?.onCollectDone(post, position, isCollect, "")
            } else {
                if (it != null && ResponseCode.isIllegalWork(it.code)) {
                    post.filtration = 1
                }
                view?.onCollectDone(post, position, isCollect, it.code ?: "")
            }
        }, {
            view?.dismissLoading()
            handleError(it)
        }))
    }

    override fun reportPost(isComment: Boolean, post: DiscoverHotspot, position: Int, type: Int) {
        LogUtils.e("举报 position = $position")
        view?.showLoading()
        // errorHandler is passed straight in as the error consumer for this request.
        RxNetLife.add(view?.netKey, postModel.reportPost(isComment, post, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc()).subscribe(Consumer {
            view?.dismissLoading()
            view?.onReportDone(post, position, it, "")
        }, errorHandler))
    }

    override fun shieldPost(post: DiscoverHotspot?, position: Int, activity: FragmentActivity, group: String) {
        if (post == null) return
        // An indeterminate progress dialog that can't be cancelled by touch or back, so it stays
        // until a callback dismisses it.
        loadingDialog = MaterialDialog.Builder(activity).progress(true, 0).build()
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setCancelable(false)

        // The removal request is sent only after the user confirms with the positive button;
        // cancel just closes the dialog.
        val builder = AlertDialog.Builder(activity)
                .setMessage(R.string.string_remove_from_group_confirm)
                .setPositiveButton(R.string.string_remove) { dialog, _ ->
                    dialog.dismiss()
                    loadingDialog.show()
                    val model = GroupDetailModel()
                    model.shieldGroupPost(post.author, post.permlink, group).subscribe(object : ModelSubscriber<Any>() {
                        override fun onSuccess(data: Any?) {
                            loadingDialog.dismiss()
                            PixbeToastUtils.showShort(activity.getString(R.string.string_remove_success))
                            val refreshTabEvent = RefreshTabEvent(4)
                            // Removing through the iterator allows deletion during traversal, and
                            // every entry whose group matches is removed.
                            val iterator = post.groups.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().group == group) {
                                    iterator.remove()
                                }
                            }
                            // The event carries the edited post so listeners can refresh with the
                            // group already gone.
                            refreshTabEvent.post = post
                            EventBus.getDefault().post(refreshTabEvent)
                        }

                        override fun onFailure(errorCode: String?) {
                            loadingDialog.dismiss()
                            PixbeToastUtils.showToastByCode(activity, errorCode)
                        }
                    })
                }
                .setNegativeButton(R.string.string_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
        builder.create().show()
    }

    override fun setGroupMark(post: DiscoverHotspot?, position: Int, isSetMark: Boolean, activity: FragmentActivity,
                              group: String) {
        if (post == null) return
        loadingDialog = MaterialDialog.Builder(activity).progress(true, 0).build()
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setCancelable(false)
        // Unlike shieldPost, there is no confirmation step; the progress dialog shows and the
        // request starts at once.
        loadingDialog.show()

        val model = GroupDetailModel()
        model.setGroupMark(group, post.author, post.permlink, isSetMark).subscribe(
                object : ModelSubscriber<String>() {
                    override fun onSuccess(data: String?) {
                        loadingDialog.dismiss()
                        if (isSetMark) {
                            PixbeToastUtils.showShort(R.string.grou_mark_success)
                        } else {
                            PixbeToastUtils.showShort(R.string.grou_un_mark_success)
                        }
                        val refreshTabEvent = RefreshTabEvent(3)
                        // Each matching group entry gets groupMark 1 when setting and 0 when
                        // clearing.
                        post.groups.forEach {
                            if (it.group == group) {
                                it.groupMark = if (isSetMark) 1 else 0
                            }
                        }
                        // The event carries the post with its updated marks for listeners to
                        // redraw.
                        refreshTabEvent.post = post
                        EventBus.getDefault().post(refreshTabEvent)
                    }

                    override fun onFailure(errorCode: String?) {
                        loadingDialog.dismiss()
                        PixbeToastUtils.showToastByCode(activity, errorCode)
                    }
                })
    }

    override fun deleteMyRePostWork(post: DiscoverHotspot, position: Int) {
        // No loading state is shown for this action; the mapped success result carries
        // transmitCount.
        RxNetLife.add(view?.netKey, postModel.deleteMyRePostWork(post)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
                .subscribe({
                    view?.onDeletePostDone(post, position, "")
                    // The tip is shown only when the view has a context; a transmitCount of 2 is
                    // formatted into the success string, while 0 or less picks the end message.
                    view?.viewContext?.let { context ->
                        if (it.transmitCount > 0) {
                            view?.showTipMessage(context.getString(R.string.string_delete_re_post_success, it.transmitCount))
                        } else {
                            view?.showTipMessage(context.getString(R.string.string_delete_re_post_end))
                        }
                    }
                }, {
                    // Errors are not sent to handleError; each is turned into a code for
                    // onDeletePostDone: the ApiException's own code, "403" for a TokenException,
                    // and "1000" for anything else.
                    if (it is ApiException) {
                        view?.onDeletePostDone(post, position, it.code)
                    } else if (it is TokenException) {
                        view?.onDeletePostDone(post, position, "403")
                    } else {
                        view?.onDeletePostDone(post, position, "1000")
                    }
                }))
    }
}
