/*
 * Runs the app's start screen and then hands off to another screen. initData first sends the user
 * to a feed guide or a protocol screen if either is due, and stops there; otherwise it initialises
 * SDKs, requests a splash ad and resets the album status. With an ad it shows the cover, optional
 * bottom text and a skip button whose label counts down, driven by one main-thread Handler message
 * sent once per second that opens HomeActivity at zero. Without an ad it opens HomeActivity after
 * one second, and a sign-in result also leads to HomeActivity.
 */
package com.caldebex.photon.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.camera.BlockChainAlbumUtils;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.ui.ad.Advertisement;
import com.caldebex.photon.ui.ad.SplashAdHelper;
import com.caldebex.photon.utils.PixgramUtils;
import com.jess.arms.base.BaseActivity;

import butterknife.BindView;
import com.jess.arms.di.component.AppComponent;

public class SplashActivity extends BaseActivity implements SplashAdHelper.OnAdLoadListener {

    @BindView(R.id.splash_advertisement_view)
    ImageView mSplashAdView;

    @BindView(R.id.splash_bottom_copy)
    TextView mBottomCopy;

    @BindView(R.id.skip_btn)
    TextView mSkipBtn;

    private SplashAdHelper mAdHelper;

    /**
     * Message code for the countdown tick; cancelTimer removes only messages with this code.
     */
    private final int WHAT = 2;
    private final int SECOND = 1000;

    /**
     * Seconds left on the ad countdown, set from the ad's display time and decremented by each
     * tick.
     */
    private long mCurrentTime;

    /**
     * Each tick decrements and either reschedules itself or opens home; for displayTime 3000 the
     * label shows 3, then 2 and 1 a second apart, and the tick that reaches 0 opens HomeActivity,
     * about three seconds in.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT){
                LogUtils.e("mCurrentTime", "mCurrentTime 减之前 = " + mCurrentTime);
                mCurrentTime--;
                LogUtils.e("mCurrentTime", "mCurrentTime 减之后 = " + mCurrentTime);
                if (mCurrentTime > 0) {
                    setCountDownTime(mCurrentTime);
                    mHandler.sendEmptyMessageDelayed(WHAT, SECOND);
                }else {
                    startHomeActivity();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the feed guide wins over the protocol screen, and checkProtocol also
        // initialises the SDKs, so that step runs only when no guide is shown.
        if (checkFeedGuide()) {
            return;
        }
        if (checkProtocol()) {
            return;
        }
        mAdHelper = new SplashAdHelper(this);
        mAdHelper.setOnAdLoadListener(this);
        // The advertisement is read right after the request; when none is available, the screen
        // falls back to the one-second timed hand-off below.
        mAdHelper.requestSplashAd();
        //清除区块链状态
        BlockChainAlbumUtils.INSTANCE.resetStatus(this);
        Advertisement advertisement = mAdHelper.getAdvertisement();
        if (advertisement != null) {
            showSplashAd(advertisement);
        } else {
            // Clears anything pending on the handler so only this delayed hand-off remains queued.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(() -> startHomeActivity(), 1000);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BarUtils.setNavBarColor(this, Color.WHITE);
            BarUtils.setStatusBarVisibility(this, false);
        }
    }

    /**
     * Returns true after launching the protocol screen and finishing; only when no protocol is
     * needed does it call initSDK on the application.
     */
    private boolean checkProtocol() {
        boolean needShow = PixgramUtils.checkNeedShowProtocol();
        if (needShow) {
            startActivity(new Intent(this, ProtocolAgreeActivity.class));
            finish();
        } else {
            ((PhotonApplication) getApplication()).initSDK();
        }
        return needShow;
    }

    private boolean checkFeedGuide() {
        // The guide flag defaults to false, so a missing key skips the guide.
        boolean needPlayGuide = SPUtils.getInstance().getBoolean("need_video_guide", false);
        if (needPlayGuide) {
            startActivity(new Intent(this, FeedGuideActivity.class));
            finish();
        }
        return needPlayGuide;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    /**
     * Every finish, including those from startHomeActivity and the ad click, uses a fade
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the countdown here keeps a hidden splash from opening home when the count
        // reaches zero.
        cancelTimer();
    }

    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onLoadFailed() {

    }

    private void showSplashAd(final Advertisement advertisement) {
        // Returns before anything else if the ad view was not bound, so nothing else of the ad is
        // set up.
        if (mSplashAdView == null) {
            return;
        }
        // The cover is loaded only while the fragment manager is not destroyed, so no load starts
        // on a destroyed activity.
        if (!getSupportFragmentManager().isDestroyed() && mSplashAdView != null) {
            Glide.with(this).load(advertisement.getCover()).transition(DrawableTransitionOptions.withCrossFade(100)).into(mSplashAdView);
        }

        if (TextUtils.isEmpty(mAdHelper.getBottomCopy())) {
            mBottomCopy.setVisibility(View.GONE);
        } else {
            mBottomCopy.setVisibility(View.VISIBLE);
            mBottomCopy.setText(mAdHelper.getBottomCopy());
        }

        AnalyticsUtils.getInstance().logEvent("BootPage_AD", "Type", "show_" + advertisement.getId());
        // A click does nothing when the ad has no target; otherwise it opens home without
        // finishing, then opens the target over it, then finishes the splash.
        mSplashAdView.setOnClickListener(v -> {
            String target = advertisement.getTarget();
            if (!TextUtils.isEmpty(target)) {
                cancelTimer();
                startHomeActivity(false);
                JumpUtils.jumpToTarget(this, target);
                AnalyticsUtils.getInstance().logEvent("BootPage_AD", "Type", "click_" + advertisement.getId());
                finish();
            }
        });

		//设置跳过按钮
        mSkipBtn.setVisibility(View.VISIBLE);
        mSkipBtn.setOnClickListener(v -> {
            startHomeActivity();
            cancelTimer();
            AnalyticsUtils.getInstance().logEvent("BootPage_AD", "Type", "skip_" + advertisement.getId());
        });
        // Integer division truncates: 2500 ms gives 2 seconds, and 800 ms gives 0, which shows 0
        // and goes home one tick later when the count drops to -1.
        mCurrentTime = advertisement.getDisplayTime() / 1000;
        setCountDownTime(mCurrentTime);
        // Clearing earlier ticks before sending the first one keeps a single countdown chain
        // running.
        cancelTimer();
        mHandler.sendEmptyMessageDelayed(WHAT, SECOND);
    }

    private void cancelTimer(){
        mHandler.removeMessages(WHAT);
    }

    private void startHomeActivity() {
        startHomeActivity(true);
    }

    /**
     * Passing false keeps the splash alive so the ad click can open its target before finishing
     * itself.
     */
    private void startHomeActivity(boolean isFinish) {
        startActivity(new Intent(this, HomeActivity.class));
        if (isFinish) {
            finish();
        }
    }

    private void setCountDownTime(long second) {
        mSkipBtn.setText(getString(R.string.splash_skip_text, String.valueOf(second)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both sign-in outcomes open home and finish the splash, so cancelling sign-in does not
        // leave the user on this screen.
        SessionHelper.handleSignInOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                startHomeActivity(true);
            }

            @Override
            public void onResultCancel() {
                startHomeActivity(true);
            }
        });
    }
}
