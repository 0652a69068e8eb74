/*
 * Builds the task center's data and actions as RxJava observables. Each service call passes its
 * response through HandResultFunc, does its work on the IO scheduler and delivers results on the
 * Android main thread. getTaskCenterData flattens task groups, banners and sign-in data into one
 * ordered list of MultiItemEntity rows, with a SelectionBean header before each non-empty group.
 * getActionIntent turns a task's jump code into an Intent for the caller to start, or performs the
 * jump itself and returns null. The task calls share one NoviceTaskService.
 */
package com.caldebex.photon.ui.novicetask

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.event.DiscoverEvent
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.api.service.NoviceTaskService
import com.caldebex.photon.model.bean.TaskCenterResult
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.MedalActivity
import com.caldebex.photon.ui.activity.ProductBrightActivity
import com.caldebex.photon.ui.activity.UserSettingActivity
import com.caldebex.photon.ui.adapter.provider.SelectionBean
import com.caldebex.photon.utils.PixbeToastUtils
import com.valvarel.pixbe.wxapi.WXManager
import com.tencent.bugly.crashreport.CrashReport

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import org.simple.eventbus.EventBus

object TaskCenterModule {
    /**
     * Resolved once, when this object is first accessed, so PhotonApplication.mInstance and its
     * component must already be set by then.
     */
    private val mService: NoviceTaskService = PhotonApplication.mInstance.appComponent.repositoryManager()
        .obtainRetrofitService(NoviceTaskService::class.java)

    /**
     * 获取任务中心数据
     *
     * @param context context
     *
     * @return 分组后的任务列表数据
     */
    fun getTaskCenterData(context: Context): Observable<MutableList<MultiItemEntity>> {
        // The grouping runs on the IO thread because of subscribeOn, and that includes the
        // context.getString calls for the headers. Groups are appended as limit-time, every-day,
        // then new-user, and later prepends move rows to the front. For example, with sign-in
        // data, banners and new-user tasks still inside the protection period, the order is:
        // sign-in, banner, new-user header and tasks, limit-time header and tasks, every-day
        // header and tasks.
        return mService.taskCenterData.map(HandResultFunc<TaskCenterResult>())
            .map(Function { result: TaskCenterResult ->
                val dataList: MutableList<MultiItemEntity> = ArrayList()
                val taskInfo = result.taskInfo
                // With no taskInfo, only banner and sign-in rows can appear, and a response with
                // neither yields an empty list.
                if (taskInfo != null) {
                    var limitTimeTask = taskInfo.limitTimeTask
                    if (!limitTimeTask.isNullOrEmpty()) {
                        dataList.add(SelectionBean(context.getString(R.string.string_limit_time_task)))
                        limitTimeTask = taskInfo.limitTimeTask
                        dataList.addAll(limitTimeTask ?: arrayListOf())
                    }
                    val everyDayTask = taskInfo.everyDayTask
                    if (!everyDayTask.isNullOrEmpty()) {
                        dataList.add(SelectionBean(context.getString(R.string.string_every_day_task)))
                        val everyDayTasks = taskInfo.everyDayTask
                        dataList.addAll(everyDayTasks ?: arrayListOf())
                    }
                    val newUserTask = taskInfo.newUserTask
                    if (!newUserTask.isNullOrEmpty()) {
                        // Once overDays is true, the new-user group is placed last, after the
                        // every-day group.
                        if (taskInfo.overDays) {
                            //新手任务：已过保护期
                            dataList.add(SelectionBean(context.getString(R.string.string_new_user_task)))
                            val newUserTasks = taskInfo.newUserTask
                            dataList.addAll(newUserTasks ?: arrayListOf())
                        } else {
                            //新手任务：未过保护期
                            val newUserTasks = taskInfo.newUserTask
                            // Inserting the tasks at 0 and then the header at 0 leaves the header
                            // directly above its tasks at the top.
                            dataList.addAll(0, newUserTasks ?: arrayListOf())
                            dataList.add(
                                0,
                                SelectionBean(context.getString(R.string.string_new_user_task))
                            )
                        }
                    }
                }
                val bannerList = result.bannerList
                if (!bannerList.isNullOrEmpty()) {
                    // The banners are wrapped in one TaskBanner row and prepended after the task
                    // groups. The sign-in row is prepended next, so it ends up above the banner.
                    dataList.add(0, TaskBanner(bannerList))
                }
                val signVo = result.attendanceVo
                if (signVo != null) {
                    dataList.add(0, signVo)
                }
                dataList
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 签到
     *
     * @return 签到结果
     */
    fun signIn(): Observable<SignInBean> {
        return mService.signIn().map(HandResultFunc<SignInBean>())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 领取收益
     *
     * @param taskId 任务id
     *
     * @return 领取结果
     */
    fun receiveMoney(taskId: String): Observable<String> {
        return mService.receiveMoney(taskId).map(HandResultFunc<String>())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 绑定微信
     *
     * @param weChatCode 微信授权码
     *
     * @return 绑定结果
     */
    fun bindWeChat(weChatCode: String): Observable<UserInfoDetail> {
        // Unlike the task calls, AccountService is looked up on every call instead of being held
        // in a field.
        val service = PhotonApplication.mInstance.appComponent.repositoryManager()
            .obtainRetrofitService(AccountService::class.java)
        return service.bindWeiXin(weChatCode).map(HandResultFunc<UserInfoDetail>())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 根据jumpUrl获取跳转Intent
     *
     * @param url              url
     * @param activity         activity
     * @param weChatState      task state
     * @param weChatBindAction 微信授权回调
     *
     * @return 对应的跳转Intent
     */
    fun getActionIntent(
        url: String, activity: Activity, weChatState: Int,
        weChatBindAction: () -> Unit,
    ): Intent? {
        // Returns null whenever there is nothing for the caller to start: unknown codes, jumps
        // done here, WeChat authorization or a closed session. Any exception while building the
        // result is printed, reported through CrashReport, and also ends in null.
        try {
            return when (url) {
                "1" -> {
                    // 寻找灵感tab
                    val discoverEvent = DiscoverEvent()
                    // Code "1" switches the discover screen to its hot tab through the event bus,
                    // then opens the home activity itself.
                    discoverEvent.currentTab = DiscoverEvent.TAB_HOT
                    EventBus.getDefault().post(discoverEvent)
                    ActivityHelper.launchHomeActivity(activity)
                    null
                }
                // 用户设置
                "2" -> Intent(activity, UserSettingActivity::class.java)
                // 关注微信
                "3" -> {
                    // The presenter passes the task status here. For example, code "3" with status
                    // 0 opens FollowWechatActivity, status 3 starts WeChat authorization, and any
                    // other status does nothing.
                    when (weChatState) {
                        0 -> {
                            //跳转到关注微信页面
                            Intent(activity, FollowWechatActivity::class.java)
                        }
                        3 -> {
                            //微信授权
                            if (!WXManager.getInstance(activity).isWXAppInstalled) {
                                PixbeToastUtils.showShort(R.string.wexin_not_installed)
                            } else {
                                weChatBindAction()
                                AnalyticsUtils.getInstance().logEvent("Focus_WeChat", "Step", "Authorization")
                            }
                            null
                        }
                        else -> null
                    }
                }
                // 作品点亮
                "4" -> Intent(activity, ProductBrightActivity::class.java)
                // 勋章
                "5" -> {
                    // The medal page needs the current account, so with no open session, code "5"
                    // opens nothing.
                    if (Session.isSessionOpend()) {
                        val account = Session.tryToGetAccount()
                        MedalActivity.genIntent(activity, account)
                    } else {
                        null
                    }
                }
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }
        return null
    }
}
