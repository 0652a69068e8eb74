package com.caldebex.photon.ui.novicetask;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.NoviceTaskEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.api.service.NoviceTaskService;
import com.caldebex.photon.model.bean.NoviceResp;
import com.caldebex.photon.model.bean.NoviceTaskInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valvarel.pixbe.wxapi.WXAuthListener;
import com.valvarel.pixbe.wxapi.WXManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 新手任务页面
 */
public class NoviceTaskActivity extends BaseActivity implements FollowWeChatTask.FollowWechatListener {
    @BindView(R.id.novice_task_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.novice_task_refresh)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(com.valvarel.pixbe.R.id.no_follow_discover)
    Button mRetryBtn;
    @BindView(com.valvarel.pixbe.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(com.valvarel.pixbe.R.id.toolbar_title)
    TextView toolbarTitle;

    private NoviceTaskAdapter mTaskAdapter;
    private MaterialDialog mDialog;
    private NoviceTaskService noviceTaskService;
    private AccountService mAccountService;
    private boolean isActionFlowByWechat = false;

    /**
     * Error code -4 shows the authorization-failed text, and any other code shows the cancelled
     * text. An empty auth code is ignored.
     */
    private WXAuthListener mListener = new WXAuthListener() {
        @Override
        public void notifyWXAuthCompleted(String code) {
            if (!TextUtils.isEmpty(code)) {
                bindWeiXin(code);
            }
        }

        @Override
        public void notifyWxAuthCanceled(int errCode) {
            PixbeToastUtils.showShort(errCode == BaseResp.ErrCode.ERR_AUTH_DENIED ? R.string.wexin_authorize_failure : R.string.wexin_authorize_cancel);
        }
    };

    /**
     * After a successful bind, task 1 is marked with status 0 (follow pending), the cached user is
     * updated and the follow guide opens.
     */
    private void bindWeiXin(String code) {
        SessionHelper.isSessionOpened(this, () -> {
            mDialog.show();
            mAccountService.bindWeiXin(code).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                    .subscribe(new ModelSubscriber<UserInfoDetail>() {
                        @Override
                        public void onSuccess(UserInfoDetail userInfoDetail) {
                            mDialog.dismiss();
                            noviceTaskStatus(new NoviceTaskEvent(TaskFactory.WECHAT_TASK_ID, 0));
                            Session.setUserInfoDetail(NoviceTaskActivity.this, userInfoDetail);
                            // This flag only changes which analytics step doActionFollow logs.
                            isActionFlowByWechat = true;
                            doActionFollow();
                        }

                        @Override
                        public void onFailure(String error) {
                            mDialog.dismiss();
                            if (ResponseCode.isInValidToken(error)) {
                                SessionHelper.tokenExpired(NoviceTaskActivity.this, null);
                            } else {
                                PixbeToastUtils.showToastByCode(NoviceTaskActivity.this, error);
                            }
                        }
                    });
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.noviceTaskService = appComponent.repositoryManager()
                .obtainRetrofitService(NoviceTaskService.class);
        this.mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Key 1 must match the key used in initData, or the listener stays registered after the
        // activity is destroyed.
        WXManager.getInstance(this).unRegisterWXAuthListener(1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        WXManager.getInstance(this).registerWXAuthListener(1, mListener);

        // The progress dialog cannot be cancelled, so the user cannot leave a bind request
        // halfway.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        mRetryBtn.setOnClickListener(v -> {
            prepareLoad();
        });

        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        toolbarTitle.setText(R.string.setting_task);
        mTaskAdapter = new NoviceTaskAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mTaskAdapter);
        mRefreshView.setOnRefreshListener(() -> {
            loadNoviceTaskList();
        });
        prepareLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SessionHelper.handleSignInOnActivityResult(this, requestCode, resultCode, data,
                new SessionHelper.LoginResultCallback() {
                    @Override
                    public void onResultOk() {
                        // Reloads after login, because tasks fetched while logged out may be
                        // stale.
                        prepareLoad();
                    }

                    @Override
                    public void onResultCancel() {
                    }
                });
    }

    private void prepareLoad() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        loadNoviceTaskList();
    }

    private void loadNoviceTaskList() {
        noviceTaskService.getNoviceTaskList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<NoviceResp>() {
                    @Override
                    public void onSuccess(NoviceResp resp) {
                        mRefreshView.setRefreshing(false);
                        // The header is always the first row, even when the response is null or
                        // empty.
                        List<ITask> taskList = new ArrayList<>();
                        // 页面头部
                        taskList.add(new HeaderTask());
                        // 有新手任务列表的情况下
                        if (resp != null) {
                            parseNoviceTaskInfo(resp, taskList);
                        }
                        mTaskAdapter.setTaskList(taskList);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }

                    @Override
                    public void onFailure(String error) {
                        // An invalid token still falls through, so the refresh spinner and the
                        // view state are reset.
                        if (ResponseCode.isInValidToken(error)) {
                            SessionHelper.tokenExpired(NoviceTaskActivity.this, null);
                        }
                        mRefreshView.setRefreshing(false);
                        // An error page appears only when nothing was loaded before. Otherwise the
                        // old list stays on screen.
                        if (mTaskAdapter.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        } else {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    }
                });
    }

    private void parseNoviceTaskInfo(NoviceResp resp, List<ITask> taskList) {
        if (resp.getNoviceTasks() != null && resp.getNoviceTasks().size() > 0) {
            List<NoviceTaskInfo> noviceList = resp.getNoviceTasks();
            List<ITask> noviceListTasks = new ArrayList<>();
            for (NoviceTaskInfo taskInfo : noviceList) {
                // Tasks the factory cannot build come back as null and are skipped.
                ITask task = TaskFactory.createNoviceTask(this, taskInfo);
                if (task != null) {
                    // Only the WeChat task needs the activity as a callback, for binding and the
                    // follow guide.
                    if (task instanceof FollowWeChatTask) {
                        ((FollowWeChatTask) task).setFollowWechatListener(this);
                    }
                    noviceListTasks.add(task);
                }
            }
            if (noviceListTasks.size() > 0) {
                taskList.add(new NoviceCategoryTask(this));
                taskList.addAll(noviceListTasks);
            }
        }

        if (resp.getAccumulateTasks() != null && resp.getAccumulateTasks().size() > 0) {
            List<NoviceTaskInfo> accumulateList = resp.getAccumulateTasks();
            for (NoviceTaskInfo taskInfo : accumulateList) {
                // Accumulating tasks are not null-checked, and they need no category row.
                taskList.add(TaskFactory.createAccumulateTask(this, taskInfo));
            }
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_novice_task;
    }

    @Subscriber
    public void noviceTaskStatus(NoviceTaskEvent event) {
        // Only novice tasks can be found by id. Unknown ids still cause a redraw.
        IBaseNoviceTask task = mTaskAdapter.findNoviceTaskById(event.getTaskId());
        if (task != null) {
            if (task instanceof FollowWeChatTask) {
                ((FollowWeChatTask) task).updateNoviceTask(event.getTaskStatus());
            } else {
                task.updateNoviceTask();
            }
        }
        // The whole list is redrawn, because the row of the changed task is not tracked.
        mTaskAdapter.notifyDataSetChanged();
    }


    @Override
    public void doActionBind() {
        WXManager manager = WXManager.getInstance(this);
        if (!manager.isWXAppInstalled()) {
            PixbeToastUtils.showShort(R.string.wexin_not_installed);
            return;
        }
        // Key 1 ties the auth result to mListener, which was registered in initData.
        manager.reqAuth(1);
        AnalyticsUtils.getInstance().logEvent("Focus_WeChat", "Step",
                "Authorization");
    }

    @Override
    public void doActionFollow() {
        Intent intent = new Intent(this, FollowWechatActivity.class);
        startActivity(intent);
        if (isActionFlowByWechat) {
            AnalyticsUtils.getInstance().logEvent("Focus_WeChat", "Step",
                    "GuidePageShow1");
        } else {
            AnalyticsUtils.getInstance().logEvent("Focus_WeChat", "Step",
                    "GuidePageShow0");
        }
    }
}
