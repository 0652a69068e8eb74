/*
 * Sets up the application process. onCreate checks whether it runs in the main process, and only
 * there builds the app delegate, restores the session and records version changes. Once no
 * protocol prompt is pending, it runs initSDK, which wires Glide loaders, the websocket
 * connection, config fetches and many singletons. Process lifecycle callbacks disconnect and
 * reconnect the websocket and stamp the background and foreground times that isNeedRefreshHomeTab
 * compares, while a session receiver reacts to logout and login. Public fields carry update state
 * for showForceUpdateDialog, and a mute flag is broadcast to registered listeners. The lifecycle
 * observer and the session receiver are registered inside initSDK after setupWebsocket has created
 * mConnectManager, so their callbacks only fire once it exists.
 */
package com.caldebex.photon.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.alibaba.security.realidentity.RPVerify;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.caldebex.fotorsdk.FotorSDKInitiator;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.glide.IpImageRequestFactory;
import com.caldebex.photon.app.glide.UploadImageLoader;
import com.caldebex.photon.app.glide.VideoCoverLoader;
import com.caldebex.photon.app.openId.OpenUDID_manager;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.imagepreview.ZoomMediaLoader;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.jump.JumperFactory;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.api.service.CommonService;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.Update;
import com.caldebex.photon.model.bean.token.AccessToken;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.push.PixInitialize;
import com.caldebex.photon.push.PushClientManager;
import com.caldebex.photon.ui.account.CommentManager;
import com.caldebex.photon.ui.account.ContactManager;
import com.caldebex.photon.ui.account.message.MessageDispatcher;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import com.caldebex.photon.ui.account.share.WeiboManager;
import com.caldebex.photon.ui.activity.GuideActivity;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.activity.SplashActivity;
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorBadgeManager;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.tips.TipsManager;
import com.caldebex.photon.utils.AccountPreferenceUtils;
import com.caldebex.photon.utils.Constant;
import com.caldebex.photon.utils.CopyFileUtils;
import com.caldebex.photon.utils.IDFAUtil;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.utils.TrackUtil;
import com.caldebex.photon.utils.connectivity.NetworkManager;
import com.caldebex.photon.utils.websocket.ErrorResponse;
import com.caldebex.photon.utils.websocket.IWebSocketPage;
import com.caldebex.photon.utils.websocket.Response;
import com.caldebex.photon.utils.websocket.WebSocketServiceConnectManager;
import com.caldebex.photon.utils.websocket.WebSocketSetting;
import com.caldebex.photon.widget.dialog.ForceUpdateDialog;
import com.caldebex.photon.widget.share.ShareCardCache;
import com.facebook.stetho.Stetho;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.valvarel.pixbe.wxapi.WXManager;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PhotonApplication extends MultiDexApplication implements App, LifecycleObserver {
    private static final String TAG = "PhotonApplication";
    /**
     * Assigned early in onCreate in every process, including those where isMainProcess is false.
     */
    public static PhotonApplication mInstance;
    public boolean needRefreshHotData = false;
    /**
     * True only when no version was stored and the "tips_info" preference was empty; decided in
     * checkVersion.
     */
    public boolean isNewInstall;
    public Update mUpdate;
    /**
     * Set by checkVersion when the running version name compares greater than the stored one.
     */
    public boolean isUpdate = false;
    /**
     * Set to true right before the force update dialog is shown on a FragmentActivity.
     */
    public boolean showUpdate = false;
    public boolean hasOtherDialog = false;

    private WebSocketServiceConnectManager mConnectManager;
    private AppDelegate mAppDelegate;
    private List<VolumeMuteStateListener> muteStateListeners;
    /**
     * Starts muted; only switchVolumeMuteState flips it.
     */
    private boolean mVolumeIsMute = true;

    /**
     * Result of shouldInit; it gates the delegate, getAppComponent, memory trimming and every
     * lifecycle and session callback.
     */
    private boolean isMainProcess;
    private ForceUpdateDialog mForceUpdateDialog;
    public String forceUpdateUrl;
    private AppLifeChangeListener mLifeChangeListener;
    /**
     * Stamped on each process ON_STOP and compared with the foreground stamp in
     * isNeedRefreshHomeTab.
     */
    public long mAppStartAtBackgroundedTime;
    /**
     * Stamped on each process ON_START.
     */
    public long mAppEndAtBackgroundedTime;
    public String currentToken;
    
    public PixInitialize pixInitialize;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in every process on each start, before the main-process check.
        SharePreferenceUtils.setPhoneHasUpload(this, false);
        mInstance = this;
        isMainProcess = shouldInit();
        if (isMainProcess) {
            mAppDelegate = new AppDelegate(this);
            mAppDelegate.onCreate(this);
            Session.restoreSessionByStrategy();
            // checkVersion declares Exception because compareVersion throws on null input;
            // catching it lets startup continue.
            try {
                checkVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // While the protocol still has to be shown, initSDK is skipped here and has to be
            // called later; sdkInit makes any repeat call return at once.
            if(!PixgramUtils.checkNeedShowProtocol()){
                initSDK();
            }
        }else{
            LogUtils.iTag(TAG,"******* pushservice process was running ********");
        }
        // Installed in every process, so RxJava errors that have no subscriber to receive them are
        // reported as caught exceptions instead of being rethrown on the thread.
        RxJavaPlugins.setErrorHandler(throwable -> {
            CrashReport.postCatchedException(throwable);
        });

    }
    /**
     * Once initSDK has started, this stays true, so a second call returns at once.
     */
    boolean sdkInit = false;
    public void initSDK(){
        if(sdkInit){
            return;
        }
        sdkInit =true;
        pixInitialize = new PixInitialize();
        pixInitialize.initialize(this);
        // From Android P, processes may not share one WebView data directory, so each non-default
        // process gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            String processName = getProcessName();
            LogUtils.d(TAG,"initDelayedModulesSync() called"+processName);
            if (!getApplicationContext().getPackageName().equals(processName)) {
                // set distinct suffix per process so that
                // the webview directories per process are also different
                WebView.setDataDirectorySuffix(processName);

            }
        }
        AnalyticsUtils.getInstance().setupAnalytics(this);
        //注册这个之后，就不会用原来的imageloder
        Glide.get(this).getRegistry()
                .prepend(String.class, Bitmap.class, new ModelLoaderFactory<String, Bitmap>() {
                    @Override
                    public ModelLoader<String, Bitmap> build(MultiModelLoaderFactory multiFactory) {
                        return new VideoCoverLoader();
                    }

                    @Override
                    public void teardown() {

                    }
                })
                .prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
                    @Override
                    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
                        return new UploadImageLoader();
                    }

                    @Override
                    public void teardown() {

                    }
                })
                .prepend(GlideUrl.class, InputStream.class, new IpImageRequestFactory());

        NetworkManager.getInstance().init(this);
        CommentManager.getInstance().init(this);
        ZoomMediaLoader.getInstance().init(new PixgramZoomLoader(this));
        // Syncs only when it is not initialized yet, so a repeated initialization is skipped.
        if(!OpenUDID_manager.isInitialized()){
            OpenUDID_manager.sync(this);
        }
        JumpUtils.setFactory(new JumperFactory());
        FotorSDKInitiator.initial(this);
        //初始化websocket
        setupWebsocket();
        TipsManager.getInstance(this).getTipsInfoList();
        // Adding the observer replays events up to the current state, so if the app is already
        // visible, onAppForegrounded runs right away.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Unregistered in onTerminate under the same condition that mConnectManager is non-null,
        // because both are set only by this method.
        mSessionChangedReceiver.registerReceiver(this);
        AppComponent appComponent = getAppComponent();
        appComponent.repositoryManager().obtainRetrofitService(CommonService.class);
        ContactManager.getInstance().init(this);
        ConfigManager.getInstance(this).getServerConfigInfo(null, null);
        ConfigManager.getInstance(this).getNavigationBars();
        ConfigManager.getInstance(this).checkForceUpdate(this);
        ConfigManager.getInstance(this).getDiscoverTabBars(null);
        TrackUtil.getInstance().loadUserCode(false);
        ShareCardCache.INSTANCE.init();
        AiGeneratorBadgeManager.INSTANCE.loadCacheNewCreatives();
        CopyFileUtils.getInstance(this).copyAssetsFileToSD("music", "music");
        LogUtils.d("initSDK() called");
        WeiboManager.getInstance(this).init();
        Stetho.initializeWithDefaults(this);
        PushClientManager.registerPush(this);
        WXManager.getInstance(this).regWeiXinApp();
        CrashReport.initCrashReport(getApplicationContext());
        // Wrapped so that a failure here does not stop initDelayedModulesSync from running.
        try {
            RPVerify.init(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        initDelayedModulesSync();
    }




    /**
     * Compares the stored version name with the running one. A greater current version sets
     * isUpdate and stores the new name. No stored version means isNewInstall, unless "tips_info"
     * is already set. An empty current name skips both. It then seeds preferences for new
     * installs, runs per-version steps on update, and on either one resets the publish-comment
     * thresholds.
     */
    private void checkVersion() throws Exception {
        String lastVersion = SharePreferenceUtils.getVersionCode(this);
        String currentVersion = AppUtils.getAppVersionName();
        if (currentVersion.length() > 0) {
            if (lastVersion.length() > 0) {
                // An equal or lower current version leaves the stored name unchanged and isUpdate
                // false.
                if (compareVersion(currentVersion, lastVersion) > 0) {
                    SharePreferenceUtils.setVersionCode(this, currentVersion);
                    isUpdate = true;
                    if(!TextUtils.isEmpty(SharePreferenceUtils.getAcceptAgreementVersion())){
                        LogUtils.d("老版本已经阅读了协议");
                        SharePreferenceUtils.putProtocolRead(true);
                    }
                }
            } else {
                String tipsInfo = SPUtils.getInstance().getString("tips_info", "");
                // A non-empty "tips_info" keeps isNewInstall false even though no version was
                // stored.
                isNewInstall = tipsInfo.length() == 0;
                SharePreferenceUtils.setVersionCode(this, currentVersion);
            }
        }
        if (isNewInstall) {
            TrackUtil.getInstance().setRequested(false);
            SharePreferenceUtils.setForwardGuide(this, true);
            SharePreferenceUtils.setLikeVarbTip(this, true);
            SPUtils.getInstance().put("need_video_guide", false);
        } else {
            TrackUtil.getInstance().setRequested(true);
            if (!SharePreferenceUtils.getLikeVarbTip(this)) {
                SharePreferenceUtils.setLikeVarbTip(this, false);
            }
        }
        if (isUpdate) {
            SharePreferenceUtils.putStartUpTimesCurrentVersion(this, 0);
            SharePreferenceUtils.clearGuideSelectInvitaGuide(this);
            if (!SharePreferenceUtils.getForwardGuide(this)) {
                SharePreferenceUtils.setForwardGuide(this, false);
            }
            int compareWallpaperVersion = currentVersion.indexOf("1.4.0");
            if (compareWallpaperVersion >= 0 && compareVersion(currentVersion, "1.4.1") < 0) {
                SPUtils.getInstance().put("showWallpaperDot", true);
            }
            // These thresholds test lastVersion, the version the user upgraded from, not the
            // running one.
            if(compareVersion(lastVersion,"1.7.1")<0){
                SharePreferenceUtils.putContestNoticShow(true);
            }
            if(compareVersion(lastVersion,"1.8.9")<=0){
                SharePreferenceUtils.setShouldShowGroupGuide(this,true);
            }
            if(compareVersion(lastVersion,"1.9.0")<=0){
                SPUtils.getInstance().put("need_video_guide", false);
                SPUtils.getInstance().put("digital_splash_guide", true);
            }
            // Order matters. If lastVersion is "2.1.3", both checks match and the later one leaves
            // the flag true. If it is "2.1.6", only this check matches and the flag ends false.
            if(compareVersion(lastVersion,"2.1.7")<=0){
                SharePreferenceUtils.setAiCreativeNewIconShow(false);
            }
            if(compareVersion(lastVersion,"2.1.5")<=0){
                SharePreferenceUtils.setAiCreativeNewIconShow(true);
            }
        }
        // Stored as the JSON text "[5,15]" together with a publish count reset to 0, on both new
        // install and update.
        int[] publish_count = new int[]{5,15};
        if (isNewInstall || isUpdate) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < publish_count.length; i++) {
                jsonArray.put(publish_count[i]);
            }
            SPUtils.getInstance().put("_key_publish_comment_app", jsonArray.toString());
            SPUtils.getInstance().put("_key_publish_count", 0);
        }
    }

    /**
     * [简要描述]:比较版本大小
     * [详细描述]:
     *
     * @throws Exception
     * @Return int
     * @Param [version1, version2]
     */
    public int compareVersion(String version1, String version2) throws Exception {
        if (version1 == null || version2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;
        // diff is assigned inside the condition, so the loop exits holding the first non-zero
        // length or string difference.
        while (idx < minLength
                && (diff = versionArr1[idx].length() - versionArr2[idx].length()) == 0
                && (diff = versionArr1[idx].compareTo(versionArr2[idx])) == 0) {
            ++idx;
        }
        // The segment count is used only when every shared segment matched.
        diff = (diff != 0) ? diff : versionArr1.length - versionArr2.length;
        return diff;
    }

    /**
     * 创建websockect长链接
     */
    private void setupWebsocket() {
        WebSocketSetting.setConnectUrl(Constant.SOCKET_URL);//需要连接的url，可以是ws 也可以是 wss
        //网络状态变化后重新连接
        WebSocketSetting.setReconnectWithNetworkChanged(true);
        // Of these callbacks, only onMessageResponse does any work.
        mConnectManager = new WebSocketServiceConnectManager(this, new IWebSocketPage() {
            /**
             * 当服务器主动断开连接时的回调
             */
            @Override
            public void reconnect() {
            }

            /**
             * 当服务连接成功的回调
             */
            @Override
            public void onConnected() {
            }

            /**
             * 连接失败的回调
             *
             * @param e 连接失败的异常
             */
            @Override
            public void onConnectError(Throwable e) {
            }

            /**
             * 当网络断开连接
             */
            @Override
            public void onDisconnected() {
            }

            /**
             * 收到消息
             *
             * @param response 收到socket返回的消息
             */
            @Override
            public void onMessageResponse(Response response) {
                // Each incoming message text is handed to MessageDispatcher with the application
                // as context.
                MessageDispatcher.INSTANCE.dispatchMessage(PhotonApplication.this, response.getResponseText());
            }

            /**
             * 服务成功绑定
             */
            @Override
            public void onServiceBindSuccess() {
            }

            @Override
            public void sendText(String text) {
            }

            /**
             * 发送失败的提醒
             */
            @Override
            public void onSendMessageError(ErrorResponse errorResponse) {
            }
        });
        // Starts the manager; disconnect and reconnect calls elsewhere depend on it being created
        // here.
        mConnectManager.onCreate();
    }

    /**
     * 刷新AccessToken
     */
    public void refreshToken() {
        Session session = Session.getActiveSession();
        if (session != null && AccountPreferenceUtils.needRefreshToken(this)) {
            AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
            // getAppComponent returns null outside the main process, so no request is made there.
            if (appComponent != null) {
                currentToken = Session.getActiveSession().getAccessToken().refreshToken;
                Observable<BaseResponseBean<AccessToken>> observable = appComponent.repositoryManager()
                        .obtainRetrofitService(AccountService.class)
                        .refreshAccessToken(currentToken);
                // The request runs on the io scheduler and the result is handled on the main
                // thread.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponseBean<AccessToken>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BaseResponseBean<AccessToken> accessTokenBaseResponseBean) {
                                AccessToken accessToken = accessTokenBaseResponseBean.getData();
                                if (accessToken != null) {
                                    LogUtils.e("刷新token  refreshDate = " + accessToken.refreshDate);
                                    // The active session is read again at response time, so the
                                    // new token is dropped if the user logged out while the
                                    // request was in flight.
                                    Session session = Session.getActiveSession();
                                    if (session != null) {
                                        accessToken.refreshDate = System.currentTimeMillis();
                                        session.setAccessToken(accessToken);
                                        AccountPreferenceUtils.refreshTokenSuccess(getApplicationContext());
                                        SessionChangedReceiver.sendByTarget(getApplicationContext(), session, 2);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are only printed; no session or preference is changed.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }
    }

    /**
     * 判断是不是UI主进程，因为有些东西只能在UI主进程初始化
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        if(processInfos == null){
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    private synchronized void initDelayedModulesSync() {
        SharePreferenceUtils.saveIdfa(this, IDFAUtil.getIDFA(this));
    }

    /**
     * Android calls onTerminate only in emulated environments, so this cleanup does not run on
     * real devices.
     */
    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
        if (isMainProcess) {
            if (mAppDelegate != null)
                mAppDelegate.onTerminate(this);
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            // Null until initSDK has run, which also registers the session receiver.
            if (mConnectManager != null) {
                mSessionChangedReceiver.unRegisterReceiver(this);
                mConnectManager.onDestroy();
            }
        }
    }

    @Override
    public AppComponent getAppComponent() {
        if (isMainProcess)
            return mAppDelegate.getAppComponent();
        else
            return null;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (isMainProcess) {
            // At TRIM_MEMORY_RUNNING_LOW, Glide's memory cache is cleared completely, and every
            // level is still passed on to trimMemory.
            if (level == TRIM_MEMORY_RUNNING_LOW) {
                Glide.get(this).clearMemory();
            }
            Glide.get(this).trimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (isMainProcess)
            Glide.get(this).clearMemory();
    }

    /**
     * True when the last foreground came at least 300000 ms after the last background, and false
     * before any background has happened. On true, the start stamp moves to the end stamp, so a
     * repeat call gives 0 and false. For example, background at 1000 and foreground at 302000 give
     * 301000, which is true.
     */
    public boolean isNeedRefreshHomeTab() {
        if (mAppStartAtBackgroundedTime == 0)
            return false;
        if (mAppEndAtBackgroundedTime - mAppStartAtBackgroundedTime < 300000) {
            return false;
        }
        mAppStartAtBackgroundedTime = mAppEndAtBackgroundedTime;
        return true;
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP for the whole process once its last activity has
     * stopped, not for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        if (isMainProcess) {
            if (mLifeChangeListener != null) {
                mLifeChangeListener.appBackground();
            }
            mAppStartAtBackgroundedTime = System.currentTimeMillis();
            LogUtils.iTag(TAG, "#### <<<<<<Pixbe Application Enter Background<<<<<< ######");
            LogUtils.eTag("ddsds", "onAppBackgrounded");
            // The websocket stays closed while the app is in the background and is reopened in
            // onAppForegrounded.
            mConnectManager.disconnect();
            AnalyticsUtils.getInstance().onPause(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        if (isMainProcess) {
            if (mLifeChangeListener != null) {
                mLifeChangeListener.onAppForegrounded();
            }
            mAppEndAtBackgroundedTime = System.currentTimeMillis();
            LogUtils.iTag(TAG, "#### >>>>>>Pixbe Application Enter Foreground>>>>>>######");
            mConnectManager.reconnect();
            AnalyticsUtils.getInstance().onResume(this);
            // User power info is refreshed only if HomeActivity is in the activity stack.
            if(ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
                UserPowerManager.getInstance(this).getUserPowerInfo();
            }
        }
    }

    /**
     * Does nothing on splash or guide screens, or when forceUpdateUrl or mUpdate is unset. A null
     * activity is replaced by the top activity. Any earlier dialog is dismissed before a new one
     * is built from mUpdate. It is shown only on a FragmentActivity, which is also when showUpdate
     * becomes true. Every exception is swallowed.
     */
    public void showForceUpdateDialog(Activity topActivity) {

        try {
            if (null == topActivity) {
                topActivity = getAppComponent().appManager().getTopActivity();
            }
            if (topActivity instanceof SplashActivity || topActivity instanceof GuideActivity) {
                return;
            }

            if (TextUtils.isEmpty(forceUpdateUrl) || mUpdate == null) {
                return;
            }

            try {
                if (mForceUpdateDialog != null) {
                    mForceUpdateDialog.dismiss();
                    mForceUpdateDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mForceUpdateDialog = new ForceUpdateDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("update", mUpdate);
            mForceUpdateDialog.setArguments(bundle);
            mForceUpdateDialog.setOnBtnClickListener(v -> {
                try {
                    Uri uri = Uri.parse(forceUpdateUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The intent is started from the application context, not an activity, so it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                }
            });
            if (!(mForceUpdateDialog.isAdded() || mForceUpdateDialog.isVisible())) {
                if (topActivity instanceof FragmentActivity) {
                    showUpdate = true;
                    mForceUpdateDialog.show(((FragmentActivity) topActivity).getSupportFragmentManager(), "ForceUpdateDialog");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public boolean isVolumeIsMute() {
        return mVolumeIsMute;
    }

    /**
     * Flips the flag, then notifies every registered listener on the caller's thread.
     */
    public void switchVolumeMuteState() {
        mVolumeIsMute = !mVolumeIsMute;
        notifyVolumeMuteStateChange();
    }

    public String getForceUpdateUrl() {
        return forceUpdateUrl;
    }

    /**
     * The list is created on first use. The same listener added twice is notified twice, and each
     * remove drops only its first occurrence.
     */
    public void registerMuteStateListener(VolumeMuteStateListener listener) {
        if (muteStateListeners == null) muteStateListeners = new ArrayList<>();
        muteStateListeners.add(listener);
    }

    public void unRegisterMuteStateListener(VolumeMuteStateListener listener) {
        if (muteStateListeners == null) return;
        muteStateListeners.remove(listener);
    }

    private void notifyVolumeMuteStateChange() {
        if (muteStateListeners == null) return;
        // A listener must not register or unregister from inside onVolumeMuteChange, because the
        // for-each iterator would throw ConcurrentModificationException.
        for (VolumeMuteStateListener listener : muteStateListeners) {
            listener.onVolumeMuteChange();
        }
    }

    /**
     * Only one listener is kept; each call replaces the previous one, and null turns callbacks
     * off.
     */
    public void setLifeChangeListener(AppLifeChangeListener mLifeChangeListener) {
        this.mLifeChangeListener = mLifeChangeListener;
    }

    /**
     * Both methods default to no-ops, so implementers override only the one they need.
     */
    public interface AppLifeChangeListener {
        default void appBackground() {
        }

        default void onAppForegrounded() {
        }
    }

    private final SessionChangedReceiver mSessionChangedReceiver = new SessionChangedReceiver() {
        @Override
        public void onSessionChanged(Session session, int reason) {
            // Reason 2 comes from refreshToken. Reasons other than 0 and 1 leave the websocket
            // alone but still update the analytics user info.
            if (isMainProcess) {
                //1 账号注销
                if (reason == 1) {
                    mConnectManager.disconnect();
                } else if(reason == 0){
                    // On reason 0 the socket reconnects and the user code is reloaded with true.
                    mConnectManager.reconnect();
                    TrackUtil.getInstance().loadUserCode(true);
                }
                AnalyticsUtils.getInstance().updateUserInfo(Session.tryToGetAccount());
            }
        }
    };

    public interface VolumeMuteStateListener {
        void onVolumeMuteChange();
    }
}
