/*
 * Shows a web guide page and, for a signed-in user whose task state says it is unread, runs a
 * 30-second countdown on a disabled button and then submits the novice task. Content appears only
 * after two independent loads both succeed: the WebView finishing the page, and the task-state
 * query (or, with no session, nothing to query). Both sides record their outcome in shared boolean
 * flags and call loadInfoFinish, which joins them. The isComplete latch makes the content view and
 * the countdown start at most once. mIsActive and the disposed countdown subscription keep
 * callbacks from acting after onDestroy.
 */
package com.caldebex.photon.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.NoviceTaskService;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kennyc.view.MultiStateView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ProductBrightActivity extends BaseActivity {

    Toolbar mToolbar;
    TextView mTitleView;
    WebView mWebView;
    MultiStateView mStateView;
    Button mRetryBtn;
    Button mSubmitBtn;
    private MaterialDialog mDialog;

    private boolean mIsActive;

    /**
     * The page path depends on the device language: only "zh" gets novice-guide, and every other
     * language gets en/novice-guide.
     */
    private final String NOVICE_LINK_URL = "https://www.app-site.example/" + (Locale.getDefault().getLanguage().equals("zh") ? "novice-guide" : "en/novice-guide");

    private NoviceTaskService mTaskService;
    /**
     * Countdown length in seconds; it is also the first number shown on the button.
     */
    private final int COUNTDOWN = 30;//倒计时

    /**
     * These four flags are written by the WebView callbacks and the task-state callbacks, and read
     * only by loadInfoFinish to decide between content, error or waiting.
     */
    private boolean webLoadSuccess = false;
    private boolean apiLoadSuccess = false;
    private boolean needTask = false;
    private boolean hasError = false;

    /**
     * Latch set once both loads succeed; after that, loadInfoFinish ignores every later call, so
     * the countdown cannot be started twice.
     */
    private boolean isComplete = false;

    /**
     * Holds the countdown subscription so onDestroy can stop it before it reaches submitTask.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mTaskService = appComponent.repositoryManager().obtainRetrofitService(NoviceTaskService.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIsActive = true;
        // An indeterminate dialog that cannot be dismissed by the user; it stays up while
        // submitTask's request runs and is closed in doFinally.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mTitleView.setText(R.string.string_product_bright);
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mRetryBtn.setOnClickListener(v -> beginLoadInfo());
        // The button stays hidden until loadInfoFinish decides the task is still needed.
        mSubmitBtn.setVisibility(View.GONE);
        mSubmitBtn.setEnabled(false);
        setupWebView();
        beginLoadInfo();
    }

    private void setupWebView(){
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置可以支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setSavePassword(false);
        // A cached copy of the page is used if one exists, even when stale; the network is used
        // only when nothing is cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        String ua = PixgramUtils.addAndroidWebUA(mWebView);
        LogUtils.e("ProductBrightActivity  new UA  = " + ua);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Page events arriving after onDestroy are dropped so no view is touched.
                if(!mIsActive) return;
                webLoadSuccess = true;
                loadInfoFinish();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // An error marks the web side as failed; if the join has not completed yet,
                // loadInfoFinish switches to the error view, whose retry button calls
                // beginLoadInfo.
                hasError = true;
                webLoadSuccess = false;
                loadInfoFinish();
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a sign-in flow, OK reloads both sides and cancel closes the screen.
        SessionHelper.checkIsOtherAccountRequiredSignIn(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {

            @Override
            public void onResultOk() {
                beginLoadInfo();
            }

            @Override
            public void onResultCancel() {
                finish();
            }
        });
    }

    private void beginLoadInfo(){
        // Every attempt, including a retry, starts from the loading view.
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        if(Session.isSessionOpend()){
            mTaskService.queryTaskState()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModelSubscriber<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isRead) {
                            hasError = false;
                            apiLoadSuccess = true;
                            // The server returns whether the guide was read; the task is needed
                            // only when that is false.
                            needTask = !isRead;
                            loadInfoFinish();
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            hasError = true;
                            apiLoadSuccess = false;
                            needTask = false;
                            // In this branch loadInfoFinish is not called; the token-expired flow
                            // runs and the screen closes when it calls back.
                            if(ResponseCode.isNetWorkError(errorCode)){
                                SessionHelper.tokenExpired(ProductBrightActivity.this, () ->{
                                    finish();
                                });
                            } else {
                                PixbeToastUtils.showToastByCode(ProductBrightActivity.this, errorCode);
                                loadInfoFinish();
                            }
                        }
                    });
        } else {
            // Without a session no task can be submitted, so the API side counts as done at once
            // and only the page load gates the content.
            mSubmitBtn.setVisibility(View.GONE);
            mSubmitBtn.setEnabled(false);
            needTask = false;
            apiLoadSuccess = true;
        }

        // The page load starts right after the query is sent; either side may finish first, which
        // is why both report through loadInfoFinish.
        mWebView.loadUrl(NOVICE_LINK_URL);
    }

    /**
     * Shows content only when both flags are true; if either side has failed, it shows the error
     * view; otherwise it returns and waits for the other side's callback.
     */
    private void loadInfoFinish(){
        if(!mIsActive) return;
        if(isComplete) return;
        if(webLoadSuccess && apiLoadSuccess){
            isComplete = true;
            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if(needTask) {
                mSubmitBtn.setEnabled(false);
                mSubmitBtn.setVisibility(View.VISIBLE);
                // The label starts at the full count, 30, before the first tick arrives.
                mSubmitBtn.setText(getString(R.string.community_strategy_award_format, String.valueOf(COUNTDOWN)));
                countDownTime();
            } else {
                mSubmitBtn.setVisibility(View.GONE);
                mSubmitBtn.setEnabled(false);
            }
        } else if(hasError) {
            mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    /**
     * 开启倒计时
     */
    private void countDownTime() {
        // intervalRange(0, 30, 0, 1s) emits 0 through 29, the first at once and then one per
        // second, so the label reads 30 down to 1 (30 - 0 = 30, 30 - 29 = 1), and completion
        // follows the last tick, about 29 seconds in.
        mDisposable.add(Flowable
                .intervalRange(0, COUNTDOWN, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mSubmitBtn.setEnabled(false);
                    mSubmitBtn.setText(getString(R.string.community_strategy_award_format, String.valueOf((COUNTDOWN - aLong))));
                }, throwable -> {
                    LogUtils.eTag("countDownTime", "倒计时错误");
                    throwable.printStackTrace();
                }, () -> {
                    LogUtils.eTag("countDownTime", "倒计时完成");
                    // Reaching the end of the countdown is the only path to submitting the task.
                    submitTask();
                }));
    }

    @Override
    protected void onDestroy() {
        mIsActive = false;
        // Disposing stops a running countdown so submitTask never fires on a destroyed screen; the
        // field is then nulled.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroy();
    }

    private void submitTask(){
        // The request runs only once a session is confirmed; doFinally closes the progress dialog
        // after either success or failure.
        SessionHelper.isSessionOpened(this, () ->{
            mDialog.show();
            mTaskService.doNoviceTask("6")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() ->{
                        if(mDialog != null) mDialog.dismiss();
                    })
                    .subscribe(new ModelSubscriber<String>(){
                        @Override
                        public void onSuccess(String data) {
                            PixbeToastUtils.showShort(R.string.string_task_lights_success);
                            // On success the button is hidden; on failure it stays visible and
                            // disabled.
                            if(mSubmitBtn != null) mSubmitBtn.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            if(ResponseCode.isNetWorkError(errorCode)){
                                SessionHelper.tokenExpired(ProductBrightActivity.this, () -> finish());
                            } else {
                                PixbeToastUtils.showToastByCode(ProductBrightActivity.this, errorCode);
                            }
                        }
                    });
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_community_strategy;
    }
}
