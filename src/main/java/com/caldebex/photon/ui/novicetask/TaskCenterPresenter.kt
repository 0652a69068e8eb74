/*
 * Connects the task center view to TaskCenterModule. Each action subscribes to a module
 * observable, shows a loading or refresh indicator while it runs, hands the result to the view,
 * routes failures to errorHandler and passes the subscription to addToLife. It also listens for
 * WeChat auth results under key 1, registering in onAttach and removing itself in onDestroy.
 * Binding WeChat spans several calls: handleTaskAction requests authorization with reqAuth(1), the
 * code arrives in notifyWXAuthCompleted, and bindWeChat's user info is stored before the view
 * opens the follow page.
 */
package com.caldebex.photon.ui.novicetask

import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.utils.PixbeToastUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.valvarel.pixbe.wxapi.WXAuthListener
import com.valvarel.pixbe.wxapi.WXManager

import io.reactivex.functions.Consumer

class TaskCenterPresenter constructor(view: TaskCenterContract.View) : BasePresenterImp<TaskCenterContract.View>(view),
    TaskCenterContract.Presenter, WXAuthListener {

    /**
     * 绑定微信 到 Account
     *
     * @param wxAuthCode 授权码
     */
    override fun notifyWXAuthCompleted(wxAuthCode: String?) {
        // A null or empty code is ignored with no message.
        if (wxAuthCode != null && !TextUtils.isEmpty(wxAuthCode)) {
            val observable = TaskCenterModule.bindWeChat(wxAuthCode)
                .doOnSubscribe({ view?.showLoading() })
                .doFinally({ view?.dismissLoading() })
            addToLife(
                observable.subscribe(
                    Consumer { userInfoDetail: UserInfoDetail? ->
                        Session.setUserInfoDetail(view?.viewContext, userInfoDetail)
                        view?.gotoFollowWeChat()
                    },
                    errorHandler
                )
            )
        }
    }

    override fun notifyWxAuthCanceled(errorCode: Int) {
        // -4: 授权被拒绝
        PixbeToastUtils.showShort(if (errorCode == BaseResp.ErrCode.ERR_AUTH_DENIED) R.string.wexin_authorize_failure else R.string.wexin_authorize_cancel)
    }

    override fun onAttach(savedState: Bundle?) {
        // Key 1 matches reqAuth(1) in handleTaskAction and unRegisterWXAuthListener(1) in
        // onDestroy.
        WXManager.getInstance(view?.viewContext).registerWXAuthListener(1, this)
    }

    override fun loadTask(showLoading: Boolean) {
        // Without a view context there is nothing to resolve header strings with, so no request is
        // made.
        val viewContext = view?.viewContext ?: return
        // The refresh indicator is shown only when showLoading is true, but it is always cleared
        // when the stream ends, on success or on error.
        addToLife(TaskCenterModule.getTaskCenterData(viewContext).doFinally({
            view?.setRefresh(false)
        }).doOnSubscribe({
            view?.setRefresh(showLoading)
        }).subscribe(Consumer { taskBeans: MutableList<MultiItemEntity> ->
            view?.setTaskData(taskBeans)
            // The dot message is cleared only after a successful load.
            TaskCenterDotHelper.clearMessage()
        }, errorHandler))
    }

    override fun handleTaskAction(activity: FragmentActivity, taskBean: TaskBean, pos: Int) {
        val targetUrl = taskBean.targetUrl
        // Tasks without a target do nothing, even ones with a reward to claim. Status handling
        // runs only inside the SessionHelper callback.
        if (targetUrl != null && !TextUtils.isEmpty(taskBean.targetUrl)) {
            //进行登录判断
            SessionHelper.isSessionOpened(activity, SessionHelper.SessionOpenCallback {
                //领取奖励: 1
                //立即完成: 0
                //查看奖励: 3
                when (taskBean.status) {
                    1 -> {
                        // A null taskId becomes an empty string, which doReceive rejects without
                        // sending a request.
                        doReceive(taskBean.taskId ?: "", pos)
                        AnalyticsUtils.getInstance().logEvent("TaskCenter_ClickAction", "Action", "task_" + taskBean.taskId)
                        return@SessionOpenCallback
                    }
                    0, 3 -> {

                        // Targets starting with pixbe go to JumpUtils. The rest are short codes
                        // for getActionIntent, with the status passed as its WeChat state.
                        if (targetUrl.startsWith("pixbe")) {
                            JumpUtils.jumpToTarget(activity, targetUrl)
                            AnalyticsUtils.getInstance().logEvent("TaskCenter_ClickAction", "Action", "task_" + taskBean.taskId)
                            return@SessionOpenCallback
                        }

                        val intent = TaskCenterModule.getActionIntent(targetUrl, activity, taskBean.status) {
                            //微信授权
                            val wManager = WXManager.getInstance(activity)
                            if (!wManager.isWXAppInstalled) {
                                PixbeToastUtils.showShort(R.string.wexin_not_installed)
                            } else {
                                wManager.reqAuth(1)
                            }
                        }
                        if (intent != null) {
                            activity.startActivity(intent)
                        }
                        AnalyticsUtils.getInstance().logEvent("TaskCenter_ClickAction", "Action", "task_" + taskBean.taskId)
                        return@SessionOpenCallback
                    }
                }
                // Reached only for statuses other than 0, 1 and 3, which just log the click.
                AnalyticsUtils.getInstance().logEvent("TaskCenter_ClickAction", "Action", "task_" + taskBean.taskId)
            })
        }
    }

    private fun doReceive(taskId: String, position: Int) {
        if (TextUtils.isEmpty(taskId)) return
        // The view gets the original taskId and list position; the returned string is not used.
        addToLife(TaskCenterModule.receiveMoney(taskId).doFinally({
            view?.dismissLoading()
        }).doOnSubscribe({
            view?.showLoading()
        }).subscribe(Consumer { s: String? ->
            view?.updateReceiveState(taskId, position)
        }, errorHandler))
    }

    override fun signIn() {
        addToLife(TaskCenterModule.signIn().doFinally({
            view?.dismissLoading()
        }).doOnSubscribe({
            view?.showLoading()
        }).subscribe(Consumer { signInBean: SignInBean ->
            view?.updateSignStatus(signInBean)
        }, errorHandler))
    }

    override fun onDestroy() {
        // The view's context is used here before super.onDestroy runs the base teardown.
        WXManager.getInstance(view?.viewContext).unRegisterWXAuthListener(1)
        super.onDestroy()
    }


}
