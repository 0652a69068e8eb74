/*
 * Shows a localized guide page in an embedded WebViewFragment, plus a button that opens WeChat's
 * launcher activity. The button stays hidden until the fragment reports through the
 * WebViewListener callbacks that the page has loaded. Non-empty page titles from the fragment
 * replace the toolbar title. onResume calls the task-status method on every resume except the
 * first.
 */
package com.caldebex.photon.ui.novicetask;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.api.service.NoviceTaskService;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.webview.WebViewFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.valvarel.pixbe.wxapi.WXManager;

public class FollowWechatActivity extends BaseActivity implements WebViewFragment.WebViewListener {

    Button mGotoWeChatBtn;
    Toolbar mToolbar;
    TextView toolbarTitle;
    private NoviceTaskService mTaskService;//新手任务

    /**
     * This is false on the first onResume, so the status call is skipped when the screen first
     * appears and runs on each later return, for example after coming back from WeChat.
     */
    private boolean requestTask = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The service is obtained here, before initData runs.
        mTaskService = appComponent.repositoryManager().obtainRetrofitService(NoviceTaskService.class);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.follow_wechat_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        // The title is set empty so the action bar shows no default title; page titles go to
        // toolbarTitle instead.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        try {
            // If building or committing the fragment throws, the screen is closed instead of being
            // left with an empty container.
            WebViewFragment webViewFragment = WebViewFragment.newInstance(PixgramUtils.urlLocalizable("https://www.guide-site.example/app-guide"), null, null, null);
            getSupportFragmentManager().beginTransaction().replace(R.id.follow_wechat_container, webViewFragment).commit();
        } catch (Exception e) {
            finish();
        }
        // The button is revealed later by onWebViewLoadFinished.
        mGotoWeChatBtn.setVisibility(View.GONE);
        mGotoWeChatBtn.setOnClickListener(v -> {
            // When WeChat is not installed, the handler shows a toast and returns before
            // attempting a launch or logging analytics.
            if (!WXManager.getInstance(FollowWechatActivity.this).isWXAppInstalled()) {
                PixbeToastUtils.showShort(R.string.wexin_not_installed);
                return;
            }
            //拉起微信
            try {
                // The explicit component targets WeChat's launcher activity, and NEW_TASK starts
                // it in its own task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                this.startActivity(intent);
                // This screen closes only after startActivity returns without throwing; on
                // ActivityNotFoundException it stays open.
                finish();
            } catch (ActivityNotFoundException e) {
                PixbeToastUtils.showShort(R.string.wexin_not_installed);
            }
            //事件统计
            AnalyticsUtils.getInstance().logEvent("Focus_WeChat", "Step", "GoWechat");
        });
    }

    @Override
    public void onJsInterfaceShareCalled() {

    }

    @Override
    public void onJsInterfaceInviteCalled() {

    }

    @Override
    public void onJsInterfaceInviteHistoryCalled() {

    }

    @Override
    public void onJumpTargetClick(WebViewFragment fragment) {

    }

    private void updateActionBarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void onWebTitleUpdate(String title, boolean force) {
        // Null or empty titles are ignored so the current title stays; the force flag is not
        // consulted.
        if (!TextUtils.isEmpty(title)) {
            updateActionBarTitle(title);
        }
    }

    @Override
    public void onWebDesUpdate(String des) {

    }

    @Override
    public void onWebViewLoadFinished() {
        // The button becomes usable only once the guide page has finished loading.
        mGotoWeChatBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWebViewLoadError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (requestTask) {
            getFollowWeChatTaskStatus();
        }
        requestTask = true;
    }

    private void getFollowWeChatTaskStatus(){
    }
}
