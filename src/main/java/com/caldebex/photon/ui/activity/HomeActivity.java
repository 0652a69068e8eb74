/*
 * Hosts the app's main screen: four tab fragments sit in one container, with a publish button in
 * the middle of a bottom bar. Only one fragment is shown at a time, and the activity tracks which
 * tab is current and which came before. setCurrentPage maps incoming page numbers, updates both
 * positions, and then switchHomeFragment shows the right fragment and highlights its bottom
 * button. Deep-link intents, event-bus events, upload callbacks, session broadcasts and network
 * changes all arrive here and end up switching tabs, showing dialogs or refreshing shared helpers.
 * Listeners registered in initData are released again in onDestroy.
 */
package com.caldebex.photon.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsTime;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.contract.HomeBaseContract;
import com.caldebex.photon.digitalcollection.model.MusicPlayer;
import com.caldebex.photon.digitalcollection.view.DigitalListFragment;
import com.caldebex.photon.event.DiscoverEvent;
import com.caldebex.photon.event.HomeFollowKeyboardEvent;
import com.caldebex.photon.event.HomePageEvent;
import com.caldebex.photon.event.HomeRefreshEvent;
import com.caldebex.photon.event.PublishResultEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.account.AccountEntranceActivity;
import com.caldebex.photon.ui.account.message.MessageHelper;
import com.caldebex.photon.ui.account.message.MsgInfoManager;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import com.caldebex.photon.ui.account.power.VerifyPowerUtils;
import com.caldebex.photon.ui.ad.FullAdHelper;
import com.caldebex.photon.ui.ad.PublishAdHelper;
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity;
import com.caldebex.photon.ui.config.ConfigInfo;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.fragment.UserCenterContainerFragment;
import com.caldebex.photon.ui.fragment.UserCenterFragment;
import com.caldebex.photon.ui.fragment.event.DiscoverMessageHelper;
import com.caldebex.photon.ui.fragment.event.EventParentFragment;
import com.caldebex.photon.ui.fragment.square.HomeCommunityFragment;
import com.caldebex.photon.ui.fragment.square.HomeDiscoverFragment;
import com.caldebex.photon.ui.groups.GroupApplyDotHelper;
import com.caldebex.photon.ui.nft.coupon.dialog.HomeNftCouponGetDialogFragment;
import com.caldebex.photon.ui.nft.coupon.dialog.HomeVipAndNftCouponGetDialogFragment;
import com.caldebex.photon.ui.nft.coupon.model.NftActivityAward;
import com.caldebex.photon.ui.novicetask.TaskCenterDotHelper;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.settings.PartialityDialogActivity;
import com.caldebex.photon.ui.settings.PartialityMsgHelper;
import com.caldebex.photon.ui.settings.PartialityState;
import com.caldebex.photon.upload.LogcatHelper;
import com.caldebex.photon.upload.UploadManager;
import com.caldebex.photon.upload.UploadManager1;
import com.caldebex.photon.upload.VideoLocalMap;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import com.caldebex.photon.utils.CacheDataUtils;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.utils.NHGuideView;
import com.caldebex.photon.utils.NotificationSettingUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.PublishPlugins;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.utils.TrackUtil;
import com.caldebex.photon.utils.connectivity.NetworkManager;
import com.caldebex.photon.widget.BottomNavBtn;
import com.caldebex.photon.widget.PublishChoiceView;
import com.caldebex.photon.widget.PublishPopUpwindow;
import com.caldebex.photon.widget.SimpleAnimationListener;
import com.caldebex.photon.widget.video.PIxVideoPlayer;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * APP主页，管理APP主要模块的切换
 */

public class HomeActivity extends BaseActivity implements MatisseUtils.OnMatisseCallback,
        MsgInfoManager.MsgInfoListener, UserCenterFragment.UserCenterFragmentListener,
        UploadManager.UploadCallBack, NetworkManager.OnNetworkStatusChangedListener {
    private static final String TAG = "MsgInfoManager";
    public final static String USER_LOGIN_SUCCESS_TEL_BOOK = "user_login_success_tel_book";
    public static final String GROUP_DYNAMIC_KEY = "group_dynamic";
    private static final String CURRENT_POSITION = "current_position";
    private static final String PRE_POSITION = "pre_position";
    /**
     * Index of the tab shown before the current one; -1 means there is none yet, so
     * setBottomNavSelected has no button to deselect.
     */
    private int mPrePosition = -1;
    /**
     * Index into mFragments of the visible tab; 1 is the community fragment, which is the default
     * when nothing is restored.
     */
    private int mCurrentPosition = 1;
    LinearLayout mNavBtnContainer;
    /**
     * Holds one button per fragment, at the same index as mFragments; the publish button is left
     * out, so list indexes stay equal to tab positions.
     */
    private List<BottomNavBtn> mBottomNavBtns;
    /**
     * Order is fixed by setupView: 0 digital list, 1 community, 2 event, 3 user center. Every
     * position lookup in this class relies on that order.
     */
    private List<HomeBaseContract> mFragments;
    private PublishPopUpwindow mPublishPopUpwindow;
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int REQUEST_CODE_PARTIALITY = 273;
    public static final int WEIBO_LENGTH = 140;
    Button mButtonDebug;

    BottomNavBtn publishButton;
    View mBottomLayer;
    View mBottomLine;
    private RxPermissions rxPermissions;
    private String DIALOG_FRAGMENT = "dialogFragment";
    /**
     * Start of the current viewing span in seconds, taken from PixgramUtils.formatLongToSeconds.
     * It is reset on each tab switch and on onStart.
     */
    private long mEnterIntoTime;//进入正在浏览的时间

    private int analyticsPosition;

    /**
     * Builds the intent that opens this screen. When isGroupDynamic is true, onNewIntent switches
     * to page 6, which setCurrentPage maps to the community tab.
     */
    public static Intent genIntent(Context context, boolean isGroupDynamic) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(GROUP_DYNAMIC_KEY, isGroupDynamic);
        return intent;
    }

    /**
     * Source label for publish analytics. A publish started from the user-center ad wins over the
     * tab; otherwise tabs 0 and 1 both report the home page.
     */
    private String publishFromAnalytics() {
        if (isClickUserCenterAds) {
            return "MyCenter";
        } else {
            switch (mCurrentPosition) {
                case 0:
                case 1:
                    return "HomePage";
                case 2:
                    return "Event";
                case 3:
                    return "UserCenter";
                default:
                    return "Unknown";
            }
        }
    }

    NHGuideView guideView;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Deep links and jump extras take priority; once one of them is handled, the recommend and
        // group-dynamic extras are not looked at.
        boolean handled = handleJumperIntent(intent);
        if (handled) {
            return;
        }
         // Set when the user arrives from a new-recommendation flow; this passes isRegister as
         // true, so the preference dialog skips the jumper and update checks.
         if (intent.getBooleanExtra("from_new_recommend", false)) {
             showPartialityDialog(true, (NftActivityAward) intent.getSerializableExtra("nftActivityAward.params"));
         }

        if (intent.getBooleanExtra(GROUP_DYNAMIC_KEY, false)) {
            setCurrentPage(6);
        }

    }

    /**
     * Guard against the method running again while it is already running. It is reset on every
     * exit path, including after the dialog activity is started.
     */
    private boolean checkShowPartiality = false;

    private void showPartialityDialog(boolean isRegister, @Nullable NftActivityAward nftActivityAward) {
        if (checkShowPartiality) return;
        checkShowPartiality = true;
        // No user info means no session, so no preference dialog is shown.
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        if(userInfoDetail == null) {
            checkShowPartiality = false;
            return;
        }

        // An interest value of 1 ends the check with no dialog.
        if (userInfoDetail.getInterest() == 1) {
            checkShowPartiality = false;
            return;
        }

        // For a non-registration call, the dialog is held back if a deep link was handled at
        // launch or an update prompt is up.
        if (!isRegister) {
            if (hasJumper || PhotonApplication.mInstance.showUpdate) {
                checkShowPartiality = false;
                return;
            }
        }
        boolean isNeedPartiality = SharePreferenceUtils.isNeedResetPartiality();
        // Without an award, the dialog only appears on the community tab (position 1); with an
        // award it shows on any tab.
        if (nftActivityAward == null) {
            if (mCurrentPosition != 1) {
                checkShowPartiality = false;
                return;
            }
        }
        // Marks that another dialog is up, so the delayed invitation popup and the full-screen ad
        // in onResume are skipped.
        PhotonApplication.mInstance.hasOtherDialog = true;
        // Registration or a pending preference reset asks for the TAG state, otherwise ONLY_TAG;
        // the award is only passed on for registration. The result comes back in onActivityResult
        // under REQUEST_CODE_PARTIALITY.
        Intent intent = PartialityDialogActivity.getIntent(
                HomeActivity.this,
                (isRegister || isNeedPartiality) ? PartialityState.TAG : PartialityState.ONLY_TAG,
                isRegister ? nftActivityAward : null);
        startActivityForResult(intent, REQUEST_CODE_PARTIALITY);
        checkShowPartiality = false;
    }

    /**
     * Returns true only when a target was jumped to or a flagged page switch happened. initData
     * stores the result in hasJumper, and onNewIntent stops processing when it is true.
     */
    private boolean handleJumperIntent(Intent intent) {
        LogUtils.d("HomeActivity", "handleJumperIntent() called with: intent = [" + intent + "]");
        if (intent != null) {
            String scheme = intent.getDataString();
            // contains is used, not startsWith, so the marker can appear anywhere in the data
            // string.
            if (scheme != null && scheme.contains("pixbe://com.valvarel.pixbe/notifation?action=")) {
                if (intent.getData() == null) {
                    return false;
                }
                String jumpUrl;
                if (intent.getDataString().contains("pixbe://com.valvarel.pixbe/notifation?action=")) {
                    // Drops the first 45 characters, which is the marker's length when the data
                    // string begins with it; the rest is treated as the jump URL.
                    jumpUrl = intent.getDataString().substring(45);
                    if (BaseJumper.isSupportScheme(intent.getScheme())) {
                        return JumpUtils.jumpToTarget(this, jumpUrl);
                    }
                }

            } else {
                if (BaseJumper.isSupportScheme(intent.getScheme())) {
                    return JumpUtils.jumpToTarget(this, intent.getDataString());
                } else if (intent.hasExtra("tabbar")) {
                    handHomeJump(intent);
                } else if (intent.getBooleanExtra("flag", false)) {
                    int position = intent.getIntExtra("page", -1);
                    if (position != -1) {
                        setCurrentPage(position);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Switches to the tab given in the "tabbar" string and asks that fragment to open the page
     * given by "index" and "type".
     */
    private void handHomeJump(Intent intent) {
        String tabId = intent.getStringExtra("tabbar");
        String index = intent.getStringExtra("index");
        String type = intent.getStringExtra("type");
        Fragment targetFragment = null;
        try {
            // A missing or non-numeric tabbar makes parseInt throw NumberFormatException, so
            // nothing is switched and goPage is skipped.
            int tab = Integer.parseInt(tabId);
            // The fragment is looked up by its manager tag, so it is only found once
            // initShowFragment has added it under that tag.
            targetFragment = findFragmentFromManager(tab);
            setCurrentPage(tab);
        } catch (NumberFormatException e) {

        }
        if (targetFragment instanceof HomeBaseContract) {
            ((HomeBaseContract) targetFragment).goPage(index, type);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both positions are saved, so initData can restore the same tab and the same button
        // highlight after the activity is recreated.
        outState.putInt(CURRENT_POSITION, mCurrentPosition);
        outState.putInt(PRE_POSITION, mPrePosition);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setupView must run first: it fills mFragments and mBottomNavBtns, which both branches
        // below index into.
        setupView(savedInstanceState);
        //在主界面初始化用户权限信息
        UserPowerManager.getInstance(getApplicationContext()).getUserPowerInfo();
        if (savedInstanceState != null) {
            mPrePosition = savedInstanceState.getInt(PRE_POSITION, -1);
            mCurrentPosition = savedInstanceState.getInt(CURRENT_POSITION, 1);
            // On restore, the fragments are already in the FragmentManager, so only show and hide
            // is needed; nothing is added again.
            switchHomeFragment(mCurrentPosition);
        } else {
            mPrePosition = -1;
            mCurrentPosition = 1;
            // Fresh start: all four fragments are added once, and community is left visible.
            initShowFragment();
        }
        // Saved for showPartialityDialog, which holds back the preference dialog on tab switches
        // when the launch intent was a jump.
        hasJumper = handleJumperIntent(getIntent());
        rxPermissions = new RxPermissions(this);
        MsgInfoManager.getInstance(this).registerListener(this);
        ((PhotonApplication) getApplication()).showForceUpdateDialog(this);
        // Registers the session broadcast receiver declared below; onDestroy unregisters it.
        receiver.registerReceiver(this);
        //启动时关闭引导分享图层显示
        if (PhotonApplication.mInstance.showUpdate) {
            // While an update is shown, marking another dialog as present stops the invitation
            // popup and the full-screen ad.
            PhotonApplication.mInstance.hasOtherDialog = true;  //免得弹出弹窗广告
        }

        UploadManager1.INSTANCE.registerUploadCallBack(this);

        PixgramUtils.clearShareHint(this, false);
        GroupApplyDotHelper.INSTANCE.getLocalMessage();

        // The event tab's badge (position 2) turns on when there are followed-topic items, unless
        // that tab is already open. An empty or null list always clears it.
        DiscoverMessageHelper.INSTANCE.getDotObserver().observe(this, followTopicBeans -> {
            BottomNavBtn navBtn = getBottomNavBtn(2);
            if (navBtn != null) {
                if (followTopicBeans != null && followTopicBeans.size() > 0) {
                    if (mCurrentPosition != 2)
                        navBtn.setIsShowBadge(true);
                } else {
                    navBtn.setIsShowBadge(false);
                }
            }
        });
        DiscoverMessageHelper.INSTANCE.getLocalMessage();
        TaskCenterDotHelper.INSTANCE.getLocalMessage();
        PartialityMsgHelper.INSTANCE.getLocalMessage();

        // Stale cached videos are only deleted when storage permission is held. The delete runs on
        // its own single-thread executor, off the UI thread.
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //删除多余的带声音 视频
            ExecutorService executors = Executors.newSingleThreadExecutor();
            executors.submit(() -> FileUtils.deleteAllInDir(getCacheDir().getPath() + "/" + CacheDataUtils.cacheVideoPath()));
        }
        //吸顶 分享他人发圈
        mButtonDebug.postDelayed(() -> {
            if (PhotonApplication.mInstance.hasOtherDialog) {
                return;
            }
            boolean isShow = false;
            int startUpTimes = SharePreferenceUtils.getStartUpTimesCurrentVersion(this);
            startUpTimes++;
            SharePreferenceUtils.putStartUpTimesCurrentVersion(this, startUpTimes);
            LogUtils.d(TAG, "initData() called 当前版本应用启动次数 = [" + startUpTimes + "]");

            // The invitation share prompt shows only on the launch whose count equals the
            // configured count, and only if that count is not already in the stored comma list.
            // Example: count 3 and stored "1,3" means it is skipped; stored "1" means it shows and
            // 3 is recorded.
            if (ConfigManager.getInstance(this).getConfigInfo() != null
                    && ConfigManager.getInstance(this).getConfigInfo().getInvitationPopup() != null
                    && ConfigManager.getInstance(this).getConfigInfo().getInvitationPopup().getCount() == startUpTimes) {

                String invitaFlag = SharePreferenceUtils.gettGuideSelectInvitaGuide(this);
                String[] invitas = invitaFlag.split(",");
                if (invitas != null && invitas.length > 0) {
                    for (String invita : invitas) {
                        if (invita.equals("" + startUpTimes)) {
                            isShow = true;
                            break;
                        }
                    }
                }
                if (!isShow) {
                    PixgramUtils.showTopViewShareWechat();
                    SharePreferenceUtils.putGuideSelectInvitaGuide(this, startUpTimes);
                }
            }
        }, 100);
        // Tapping the dim overlay on the bottom bar closes the community sort panel, the same way
        // the back key does.
        mBottomLayer.setOnClickListener(v -> {
            if (mCurrentPosition == 1) {//点击隐藏分类框
                HomeBaseContract fragment = mFragments.get(mCurrentPosition);
                if (fragment instanceof HomeCommunityFragment) {
                    if (((HomeCommunityFragment) fragment).sortIsShow()) {
                        ((HomeCommunityFragment) fragment).hideSort();
                    }
                }
            }
        });

        NetworkManager.getInstance().registerStatusListener(this);
    }

    private void showNotInChinaDialog() {
        try {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.string_not_in_china)
                    .setNegativeButton(R.string.general_OK, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("网络切换不稳定");
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void notifyMsgInfoChanged() {

    }

    boolean isClickUserCenterAds = false;
    @Override
    public void onClickUserCenterAds() {
        isClickUserCenterAds = true;
        onPublishBtnClick();
    }

    /**
     * Lets the community fragment drive the bottom overlay and its own sort panel through this
     * activity; each call acts on the fragment at the current position.
     */
    private HomeDiscoverFragment.ShowLayerListener layerListener = new HomeDiscoverFragment.ShowLayerListener() {
        @Override
        public void showSort() {
            HomeBaseContract fragment = mFragments.get(mCurrentPosition);
            if (fragment instanceof HomeCommunityFragment) {
                ((HomeCommunityFragment) fragment).showSort();
            }
        }

        @Override
        public void hiddenSort() {
            HomeBaseContract fragment = mFragments.get(mCurrentPosition);
            if (fragment instanceof HomeCommunityFragment) {
                ((HomeCommunityFragment) fragment).hideSort();
            }
        }

        @Override
        public void showLayer() {
            if (mBottomLayer != null) {
                // Fades the overlay in over 300 ms. isAnimation stays true until the fade ends,
                // and nav clicks are ignored during that time.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                alphaAnimation.setDuration(300);
                alphaAnimation.setAnimationListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mBottomLayer.setVisibility(View.VISIBLE);
                        isAnimation = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        isAnimation = false;
                    }
                });
                mBottomLayer.startAnimation(alphaAnimation);
            }
        }

        @Override
        public void hideLayer() {
            if (mBottomLayer != null) {
                // Hiding has no animation, so isAnimation is not touched here.
                mBottomLayer.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Shared click handler for every bottom button. The publish button has a String tag and the
     * tab buttons carry their Integer position, so the tag type chooses the branch.
     */
    private View.OnClickListener mNavBtnClickListener = v -> {
        if (this.isAnimation) {
            return;
        }

        if (v.getTag() instanceof String) {
            isClickUserCenterAds = false;
            onPublishBtnClick();
            AnalyticsUtils.getInstance().logEvent("Home_ClickObject", "Action", "Publish");
        } else {
            // Cast is safe here because setupView gives every non-publish button an int tag.
            int position = (int) v.getTag();
            if (mCurrentPosition != position) {
                setCurrentPage(position);
            } else {
                // Tapping the tab that is already shown does not switch; it posts a refresh event
                // for that position instead.
                EventBus.getDefault().post(new HomeRefreshEvent(position));
            }
            String eventType = "Unknown";
            switch (position) {
                // Position 0 has no case here and is logged as "Unknown".
                case 1:
                    eventType = "HomePage";
                    break;
                case 2:
                    eventType = "Discover";
                    break;
                case 3:
                    eventType = "UserCenter";
                    break;
                default:
                    break;
            }
            AnalyticsUtils.getInstance().logEvent("Home_ClickObject", "Action", eventType);
        }
    };

    private void setupView(Bundle savedInstanceState) {
        mNavBtnContainer = findViewById(R.id.home_nav_layout);
        mButtonDebug = findViewById(R.id.btn_debug);
        mBottomLayer = findViewById(R.id.home_tab_layer);
        mBottomLine = findViewById(R.id.line);
        mFragments = new ArrayList<>();
        // A fresh start builds new fragments; a restore reuses what the FragmentManager kept, so
        // no duplicate copies are stacked in the container.
        if (savedInstanceState == null) {
            HomeCommunityFragment homeCommunityFragment = HomeCommunityFragment.newInstance();
            homeCommunityFragment.setLayerListener(layerListener);

            mFragments.add(new DigitalListFragment());
            mFragments.add(homeCommunityFragment);
            mFragments.add(new EventParentFragment());
            UserCenterContainerFragment userCenterFragment = UserCenterContainerFragment.newInstance();
            // The user-center listener routes ad clicks to onClickUserCenterAds.
            userCenterFragment.setListener(this);
            mFragments.add(userCenterFragment);
        } else {
            // 恢复状态时复用 FragmentManager 中已有的页面
            DigitalListFragment digitalListFragment = (DigitalListFragment) findFragmentFromManager(0);
            if (digitalListFragment == null) {
                digitalListFragment = new DigitalListFragment();
            }
            mFragments.add(digitalListFragment);
            HomeCommunityFragment homeCommunityFragment = (HomeCommunityFragment) findFragmentFromManager(1);
            if (homeCommunityFragment == null) {
                homeCommunityFragment = HomeCommunityFragment.newInstance();
            }
            // The listener is set again after restore, because layerListener belongs to this new
            // activity instance.
            homeCommunityFragment.setLayerListener(layerListener);
            mFragments.add(homeCommunityFragment);
            EventParentFragment eventParentFragment = (EventParentFragment) findFragmentFromManager(2);
            if (eventParentFragment == null) {
                eventParentFragment = new EventParentFragment();
            }
            mFragments.add(eventParentFragment);
            UserCenterContainerFragment userCenterFragment = (UserCenterContainerFragment) findFragmentFromManager(3);
            if (userCenterFragment == null) {
                userCenterFragment = UserCenterContainerFragment.newInstance();
            }
            mFragments.add(userCenterFragment);
        }
        mBottomNavBtns = new ArrayList<>();

        // With four fragments, centerPos is 2 and the loop makes five buttons. i = 0 and 1 map to
        // tabs 0 and 1, i = 2 is publish, and i = 3 and 4 map to tabs 2 and 3 through i - 1.
        final int centerPos = mFragments.size() / 2;
        for (int i = 0; i < mFragments.size() + 1; i++) {
            BottomNavBtn navBtn;
            if (i == centerPos) {
                navBtn = genButtonNavBtn(mNavBtnContainer);
                navBtn.setTag("publish_btn");
                // The publish icon comes from server config when it has an app config entry; Glide
                // loads it at 50x33 dp with the bundled icon as placeholder. Otherwise the bundled
                // icon is used directly.
                ConfigInfo configInfo = ConfigManager.getInstance(this).getConfigInfo();
                if (configInfo == null) {
                    navBtn.setImageResource(R.drawable.home_tab_publish);
                } else {
                    ConfigInfo.AppConfigVo vo = configInfo.getAppConfigVo();
                    if (vo != null) {
                        RequestOptions options = new RequestOptions()
                                .override(SizeUtils.dp2px(50), SizeUtils.dp2px(33))
                                .placeholder(R.drawable.home_tab_publish);
                        Glide.with(this)
                                .load(vo.getTabbarIcon())
                                .apply(options)
                                .into(navBtn.getIconView());
                    } else {
                        navBtn.setImageResource(R.drawable.home_tab_publish);
                    }
                }
                // -1 signals no label for the publish button.
                navBtn.setTextResId(-1);
                // navButton still holds the button just built by genButtonNavBtn; the publish
                // popup later anchors to it.
                publishButton = navButton;
            } else {
                int pos = i < centerPos ? i : i - 1;
                HomeBaseContract fragment = mFragments.get(pos);
                navBtn = genButtonNavBtn(mNavBtnContainer);
                navBtn.setTag(pos);
                navBtn.setImageResource(fragment.getNavIconResId());
                navBtn.setTextResId(fragment.getNavTextResId());
                mBottomNavBtns.add(navBtn);
                // The "hot" marker on the digital tab shows only the first time; the stored flag
                // is then turned off.
                if (pos == 0 && SPUtils.getInstance().getBoolean("need_show_digital_tab_hot_icon", true)) {
                    navBtn.showDigitalHot();
                    SPUtils.getInstance().put("need_show_digital_tab_hot_icon", false);
                } else {
                    navBtn.hideDigitalHot();
                }
            }
            // Zero width with weight 1 splits the bar evenly across all five buttons.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1f;
            params.gravity = Gravity.CENTER_VERTICAL;
            mNavBtnContainer.addView(navBtn, params);
        }
    }

    BottomNavBtn navButton;

    /**
     * Inflates one bottom button without attaching it; setupView adds it with weighted params. It
     * also records the button in navButton.
     */
    private BottomNavBtn genButtonNavBtn(ViewGroup topContainer) {
        View navBtnLayout = getLayoutInflater().inflate(R.layout.bottom_nav_btn, topContainer, false);
        navButton = navBtnLayout.findViewById(R.id.bottom_nav_btn);
        navButton.setOnClickListener(mNavBtnClickListener);
        return navButton;
    }

    /**
     * Always run before switchHomeFragment, which reads both positions.
     */
    private void setCurrentPosition(int newPos) {
        mPrePosition = mCurrentPosition;
        mCurrentPosition = newPos;
    }

    private void setCurrentPage(int page) {
        int pageNew;
        // Pages 5, 6 and 7 are entry points that all land on the community tab. The original
        // number is still passed to onFragmentOpened below, so the fragment can tell them apart.
        switch (page) {
            case 5:
            case 6:
            case 7:
                pageNew = 1;
                break;
            default:
                pageNew = page;
                break;
        }
        // Pages outside 0 to 3 (after mapping) are ignored, and the positions stay unchanged.
        if (getCachedFragment(pageNew) == null) {
            return;
        }
        setCurrentPosition(pageNew);

        // Opening the event tab clears its badge right away.
        if (pageNew == 2) {//进入动态 清除红点
            BottomNavBtn bottomNavBtn = getBottomNavBtn(pageNew);
            if (bottomNavBtn != null) {
                bottomNavBtn.setIsShowBadge(false);
            }
        }
        switchHomeFragment(page);

        //进入主界面后显示喜好更新弹窗
        if (mCurrentPosition == 1)
            showPartialityDialog(false, null);

        // Restarts the viewing timer used by analyticsStayTime.
        mEnterIntoTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
    }

    private void initShowFragment() {
        Fragment digitalFragment;
        Fragment communityFragment;
        Fragment eventFragment;
        Fragment userCenterFragment;

        communityFragment = getCachedFragment(1);
        eventFragment = getCachedFragment(2);
        digitalFragment = getCachedFragment(0);
        userCenterFragment = getCachedFragment(3);
        if (eventFragment != null && communityFragment != null && digitalFragment != null && userCenterFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            // All four are added under "home_fragment:N" tags, which findFragmentFromManager and
            // onActivityResult rely on. Community stays visible and the rest are hidden. The
            // commit runs now, so the fragments exist before setBottomNavSelected runs.
            fm.beginTransaction().add(R.id.home_content, communityFragment, getFragmentTag(1))
                    .add(R.id.home_content, eventFragment, getFragmentTag(2))
                    .add(R.id.home_content, digitalFragment, getFragmentTag(0))
                    .add(R.id.home_content, userCenterFragment, getFragmentTag(3))
                    .hide(eventFragment)
                    .hide(digitalFragment)
                    .hide(userCenterFragment)
                    .commitNowAllowingStateLoss();
        }
        setBottomNavSelected(mPrePosition, mCurrentPosition);
    }

    /**
     * Shows the fragment at mCurrentPosition and hides the other three. The previous fragment is
     * told it closed, and the new one that it opened with the raw page number.
     */
    private void switchHomeFragment(int position) {
        Fragment removeF = getCachedFragment(mPrePosition);
        Fragment showF = getCachedFragment(mCurrentPosition);
        // A copy of mFragments minus the shown fragment leaves exactly three entries, indexes 0 to
        // 2, to hide.
        List<Object> fragments = new ArrayList<>(mFragments);

        if (showF == null) {
            return;
        }
        fragments.remove(showF);
        FragmentManager fm = getSupportFragmentManager();
        // State loss is allowed, so the switch can run from callbacks that come after the state
        // was saved, such as onActivityResult or event-bus handlers.
        fm.beginTransaction().show(showF).hide((Fragment) fragments.get(0)).hide((Fragment) fragments.get(1)).hide((Fragment) fragments.get(2)).commitAllowingStateLoss();

        setBottomNavSelected(mPrePosition, mCurrentPosition);

        if (removeF instanceof HomeBaseContract) {
            ((HomeBaseContract) removeF).onFragmentClosed();
        }
        if (showF instanceof HomeBaseContract) {
            ((HomeBaseContract) showF).onFragmentOpened(position);
        }
    }

    /**
     * Expects positions in 0 to 3 or -1. The digital tab (0) turns the nav bar, the system
     * navigation bar and the divider dark; every other tab uses light colors.
     */
    private void setBottomNavSelected(final int prePos, final int curPos) {
        if (prePos >= 0) {
            mBottomNavBtns.get(prePos).setSelected(false);
        }
        if (curPos >= 0) {
            mBottomNavBtns.get(curPos).setSelected(true);
        }

        mNavBtnContainer.setBackgroundColor(curPos == 0 ? Color.BLACK : Color.WHITE);
        BarUtils.setNavBarColor(this, curPos == 0 ? Color.BLACK : Color.WHITE);
        mBottomLine.setBackgroundColor(curPos == 0 ? Color.parseColor("#070707") : getResources().getColor(R.color.color_f0f0f0));
    }

    /**
     * Bounds-checked access, so callers get null instead of an exception.
     */
    private BottomNavBtn getBottomNavBtn(int position) {
        if (position < 0 || position >= mBottomNavBtns.size()) {
            return null;
        }
        return mBottomNavBtns.get(position);
    }

    /**
     * Returns null for a null list or an out-of-range position, such as mPrePosition of -1.
     * Callers treat that as nothing to show or close.
     */
    private Fragment getCachedFragment(int position) {
        if (mFragments == null || position < 0 || position >= mFragments.size()) {
            return null;
        }
        return (Fragment) mFragments.get(position);
    }

    private Fragment findFragmentFromManager(int position) {
        return getSupportFragmentManager().findFragmentByTag(getFragmentTag(position));
    }

    private String getFragmentTag(final int position) {
        return "home_fragment:" + position;
    }

    /**
     * safeClick drops rapid repeat taps. The user must have a session and grant both storage
     * permissions before the publish popup opens; if permission is refused, a toast is shown
     * instead.
     */
    private void onPublishBtnClick() {
        if (FastClickUtils.safeClick()) {
            SessionHelper.isSessionOpened(this, () ->
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    String publishFrom = publishFromAnalytics();
                                    AnalyticsUtils.getInstance()
                                            .logEvent("Publish_start", "From", publishFrom);
                                    // The popup and its listener are built once and reused on
                                    // later taps.
                                    if (mPublishPopUpwindow == null) {
                                        mPublishPopUpwindow = new PublishPopUpwindow(getWindow(), 1, publishButton);
                                        mPublishPopUpwindow.addChoiceListener(new PublishChoiceView.PuiblishCHoiceListener() {
                                            @Override
                                            public void publishVideo() {
                                                // Each publish choice first checks the user's power
                                                // for type 0 and stops when it is not valid.
                                                if (!VerifyPowerUtils.verifyUserPower(HomeActivity.this,
                                                        0).isValid(HomeActivity.this))
                                                    return;
                                                UserInfoDetail userInfo = Session.tryToGetUserInfo();
                                                if (userInfo != null) {
                                                    // When video publishing is not enabled for the
                                                    // account (value not 1), the user is sent to a web
                                                    // page instead of the picker. The last argument to
                                                    // initMatisseToUpload selects video (1) or image
                                                    // (0).
                                                    boolean isCanUploadVideo = userInfo.getPublishVideo() == 1;
                                                    if (!isCanUploadVideo) {
                                                        PixgramUtils.jumpToVideoWeb(HomeActivity.this);
                                                    } else {
                                                        AnalyticsUtils.getInstance().logEvent("Publish_VideoApply", "Video_Enter", 0);
                                                        //进入多选相册
                                                        MatisseUtils.initMatisseToUpload(HomeActivity.this, REQUEST_CODE_CHOOSE, HomeActivity.this, publishFrom,
                                                                1);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void publishImage() {
                                                if (!VerifyPowerUtils.verifyUserPower(HomeActivity.this,
                                                        0).isValid(HomeActivity.this))
                                                    return;
                                                //进入多选相册
                                                MatisseUtils.initMatisseToUpload(HomeActivity.this, REQUEST_CODE_CHOOSE, HomeActivity.this, publishFrom, 0);
                                            }

                                            @Override
                                            public void aiGenerator() {
                                                // The AI tool has its own session check, so it only
                                                // launches with a signed-in session.
                                                SessionHelper.isSessionOpened(HomeActivity.this, () -> {
                                                    AiGeneratorToolActivity.launch(HomeActivity.this);
                                                });
                                            }
                                        });
                                    }
                                    mPublishPopUpwindow.show();
                                } else {
                                    PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission));
                                }
                            }));
        }
    }

    //从相册内取图传到服务器的流程成功后的回调
    @Override
    public void onNextStep(ArrayList<Item> selected, String publishFrom, String groupId, String position, String groupName) {
        // An empty selection is reported as a caught exception and the editor is not opened.
        if (selected == null || selected.size() == 0) {
            CrashReport.postCatchedException(new IllegalArgumentException("下一步无响应上报日志----选图为空"));
            return;
        }
        ActivityHelper.launchWorkEditorActivity(this, publishFrom, position, groupId, groupName, selected);
    }

    @Override
    protected boolean hideKeyboardWhenLoseFocus() {
        return false;
    }

    private boolean isAnimation = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The preference dialog's result is handled here alone and is not passed on to fragments.
        // The returned award type chooses between the two coupon dialogs, and unknown types show
        // nothing.
        if (requestCode == REQUEST_CODE_PARTIALITY) {
            if (data != null) {
                NftActivityAward nftActivityAward = (NftActivityAward) data.getSerializableExtra("nftActivityAward.result");
                if (nftActivityAward != null) {
                    int showType = nftActivityAward.getType();
                    switch (showType) {
                        case NftActivityAward.TYPE_INVITE:
                            HomeVipAndNftCouponGetDialogFragment fragment = HomeVipAndNftCouponGetDialogFragment.newInstance(nftActivityAward);
                            fragment.show(getSupportFragmentManager(), "VipAndNftCouponGetDialogFragment");
                            break;
                        case NftActivityAward.TYPE_ACTIVITY:
                            HomeNftCouponGetDialogFragment nftFragment = HomeNftCouponGetDialogFragment.newInstance(nftActivityAward);
                            nftFragment.show(getSupportFragmentManager(), "VipAndNftCouponGetDialogFragment");
                            break;
                        default:
                            break;
                    }
                }
            }
            return;
        }
        // Other results go to the visible fragment, found by its tag, and are then checked as
        // sign-in results.
        Fragment currentFrag = getSupportFragmentManager()
                .findFragmentByTag(getFragmentTag(mCurrentPosition));
        if (currentFrag != null) {
            currentFrag.onActivityResult(requestCode, resultCode, data);
        }

        SessionHelper.handleSignInOnActivityResult(this, requestCode, resultCode, data,
                new SessionHelper.LoginResultCallback() {
                    @Override
                    public void onResultOk() {
                        // After a successful sign-in, the current tab is shown again so it can
                        // react to the new session.
                        switchHomeFragment(mCurrentPosition);
                    }

                    @Override
                    public void onResultCancel() {
                    }
                });
    }

    /**
     * Receives publish events tagged "HomePage". A pre-upload switches to page 5, which is the
     * community tab, and posts the event again as sticky under the same tag so subscribers that
     * register later still get it.
     */
    @Subscriber(tag = "HomePage")
    public void publishResult(PublishResultEvent event) {
        LogUtils.d(TAG, "publishResult() called with: event = [" + event + "]");
        if (event.isPreUpload()) {
            setCurrentPage(5);
            EventBus.getDefault().postSticky(event, "HomePage");
        }
    }

    @Subscriber
    public void discoverResult(DiscoverEvent event) {
        // Switches to the tab given by the event, using the same mapping and bounds check as
        // setCurrentPage.
        setCurrentPage(event.getCurrentTab());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //只有首次安装时，按后台配置跳转到注册页面
        if (PhotonApplication.mInstance.isNewInstall
                && ConfigManager.getInstance(this).getConfigInfo() != null
                && ConfigManager.getInstance(this).getConfigInfo().getIsShowRegisterPage() == 1) {
            LogUtils.d(this.getClass().getSimpleName(), "根据后台配置显示引导注册页面");
            Intent intent = new Intent(this, AccountEntranceActivity.class);
            intent.putExtra("splash_register", true);
            startActivity(intent);
        }
        UserInfoDetail userInfo = Session.tryToGetUserInfo();
        if (userInfo != null) {
            //bugly 统计用户信息
            CrashReport.setUserId(userInfo.getNickname());
        }
        // Refreshes the session token once, 10 s after creation.
        new Handler().postDelayed(() -> PhotonApplication.mInstance.refreshToken(), 10000);

        initPush();
    }

    /**
     * Set in initData from the launch intent and read by showPartialityDialog.
     */
    private boolean hasJumper = false;

    @Override
    protected void onDestroy() {
        // Releases what this screen set up in order: the ad helper, the debug logcat capture, then
        // the listeners and the receiver from initData.
        PublishAdHelper.INSTANCE.destroy();
        if (isDebugVersion(this)) {
            LogcatHelper.getInstance(this).stop();
        }
        NetworkManager.getInstance().unregisterStatusListener(this);
        UploadManager1.INSTANCE.unRegisterUploadCallBack();
        MsgInfoManager.getInstance(this).unRegisterListener(this);
        receiver.unRegisterReceiver(this);
        FullAdHelper.INSTANCE.updateAdToDb();
        // After this screen is destroyed, later launches in the same process are not treated as a
        // new install.
        PhotonApplication.mInstance.isNewInstall = false;
        MusicPlayer.getInstance().release();
        super.onDestroy();
    }

    @Subscriber
    public void homeFollowKeyboardEvent(HomeFollowKeyboardEvent event) {
        // The bottom bar is hidden while a keyboard is up, so it does not ride above the keyboard.
        if (event.isShown()) {
            mNavBtnContainer.setVisibility(View.GONE);
        } else {
            mNavBtnContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        //返回键 若处于分类框弹出状态下，则隐藏，否则退出app
        if (mCurrentPosition == 1) {
            HomeBaseContract fragment = mFragments.get(mCurrentPosition);
            if (fragment instanceof HomeCommunityFragment) {
                if (((HomeCommunityFragment) fragment).sortIsShow()) {
                    ((HomeCommunityFragment) fragment).hideSort();
                    return;
                }
            }
        }
        // 点击两次退出应用程序
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and routed to onBackPressed, so the double-press exit logic
        // applies to it as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // 点击两次退出应用程序
    private long clickTime = 0;

    /**
     * The first press shows a toast and records the time. A second press within 2000 ms finishes
     * the activity; after that, the next press counts as a first press again.
     */
    private void exit() {
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            PixbeToastUtils.showShort("再次点击离开");
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * True until the first onResume finishes. It skips the restart check on first entry and limits
     * the ad update check to that first resume.
     */
    boolean isfirstIn = true;

    boolean isResume = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Covers resuming after a pause that had no stop, where onRestart is not called. Playback
        // is restarted unless the publish popup is open, and the flag is cleared either way.
        if (!isfirstIn) {
            if (needRestart) {
                if (mPublishPopUpwindow != null && mPublishPopUpwindow.isShowing()) {
                } else {
                    restart();
                }
                needRestart = false;
            }
        }
        isResume = true;
        Fragment fragment = getCachedFragment(mCurrentPosition);
        // Lets the visible tab decide whether its data is stale each time this screen resumes.
        if (fragment instanceof HomeBaseContract) {
            ((HomeBaseContract) fragment).checkNeedAutoRefresh();
        }
        if (isfirstIn) {
            PublishAdHelper.INSTANCE.checkNeedUpdateAD();
        }

        // The full-screen ad is shown only when no other dialog is marked and there is no
        // force-update URL.
        if (!PhotonApplication.mInstance.hasOtherDialog &&
                TextUtils.isEmpty(PhotonApplication.mInstance.getForceUpdateUrl())) {
            FullAdHelper.INSTANCE.resumeToUser(this);
        }

        TrackUtil.getInstance().requestTrack(this);
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            VideoLocalMap.INSTANCE.resumeClear(this);
        }
        // When returning from a share started by the video player, the flag is cleared and the
        // restart path is run by hand.
        if (PIxVideoPlayer.getInstance().getWechatShare()) {
            PIxVideoPlayer.getInstance().setWechatShare(false);
            onRestart();
        }
        isfirstIn = false;
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default close transition with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * The positive slot carries the cancel label and only dismisses. The negative slot carries the
     * confirm label and opens the notification settings. Tapping outside does not close it.
     */
    private void showNotifyPermissionDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.general_tips)
                .content(getString(R.string.string_open_notifcation_permission_notice))
                .positiveText(R.string.general_cancel)
                .onPositive((dialog1, which) -> {
                    dialog1.cancel();
                })
                .negativeText(R.string.general_confirm)
                .onNegative((dialog1, which) -> {
                    NotificationSettingUtils.open(this);
                    dialog1.cancel();
                })
                .build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mEnterIntoTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
    }

    @Override
    protected void onStop() {
        super.onStop();
        analyticsStayTime(mEnterIntoTime);
    }

    /**
     * Logs time spent only for the event tab (position 2). Elapsed seconds are converted by
     * AnalyticsTime into a bucket. A start of 0 is replaced by now, so the span is 0.
     */
    private void analyticsStayTime(long enterTime) {
        if (enterTime == 0) {
            enterTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
        }
        long moreSecond = PixgramUtils.formatLongToSeconds(System.currentTimeMillis()) - enterTime;

         if (mCurrentPosition == 2) {
             AnalyticsUtils.getInstance().logEvent("WorkWaterFallView_Time",
                     "Event", AnalyticsTime.convertViewTime(moreSecond));
         } else {
             return;
         }
    }

    /**
     * 判断当前版本是否是debug版本
     */
    private boolean isDebugVersion(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Reads the debuggable flag from the application info, so it follows the build flag,
            // not a custom setting.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Subscriber
    public void homePageResult(HomePageEvent event) {
        // Stores the position from the event in analyticsPosition.
        analyticsPosition = event.getPosition();
    }

    @Override
    public void onComplete(UploadWorkInfo work, IPhotoItem publishWork) {
        //分享到微博
        if (work.getShareState() != null && work.getShareState().getWeiboSelect()) {
            String shareUrl = PixgramUtils.getPostShareUrl((DiscoverHotspot) publishWork);
            String labels = work.getPrimaryTag() + "," + work.getTags();
            if (!TextUtils.isEmpty(work.getDescription())) {
                labels = work.getDescription() + "," + labels;
            }

            //需要扣除最后一个逗号
            labels = labels.substring(0, labels.length() - 1);
            labels += shareUrl;
            // Example with a 40-character URL and 130 characters of labels: the total of 170 is
            // over 140. The URL is stripped off and the labels are cut to 100 characters, with
            // ASCII commas turned into full-width commas. In that case, the truncated labels alone
            // are what gets published.
            if (labels.length() > WEIBO_LENGTH) {
                labels = labels.substring(0, labels.length() - shareUrl.length());
                labels = labels.substring(0, WEIBO_LENGTH - shareUrl.length());
                labels = labels.replaceAll(",", "，");
            }
            PublishPlugins.INSTANCE.publishWeiWeibo(labels, work.getImageInfos(), this);
        }

    }

    @Override
    public void onStart(UploadWorkInfo work) {
        //分享到微信
        if (work.getShareState() != null && work.getShareState().getWeChatSelect()) {
            PublishPlugins.INSTANCE.publishWeChat(work.getImageInfos(),this);
        }
    }

    private IntentFilter intentFilter;
    /**
     * Set in onPause and cleared by onRestart or onResume. Whichever of the two runs first handles
     * the playback restart.
     */
    boolean needRestart = false;
    private SessionChangedReceiver receiver = new SessionChangedReceiver() {
        @Override
        public void onSessionChanged(Session session, int type) {
            // On sign-in, each helper reloads its local data and the ad and server config are
            // fetched again. On sign-out or expiry, dots and cached message state are cleared.
            switch (type) {
                case SessionChangedReceiver.TYPE_OPEN:
                    GroupApplyDotHelper.INSTANCE.getLocalMessage();
                    PartialityMsgHelper.INSTANCE.getLocalMessage();
                    //登录成功后，更换获取的数据
                    MessageHelper.INSTANCE.getLocalMessage();

                    PublishAdHelper.INSTANCE.checkNeedUpdateAD();

                    ConfigManager.getInstance(HomeActivity.this).getServerConfigInfo(null, null);
                    break;
                case SessionChangedReceiver.TYPE_CLOSE:
                case SessionChangedReceiver.TYPE_EXPIRE:
                    GroupApplyDotHelper.INSTANCE.clearDot();
                    MessageHelper.INSTANCE.loginOut();
                    PartialityMsgHelper.INSTANCE.logout();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        needRestart = true;
        isResume = false;
        super.onPause();
        LogUtils.d(TAG, "onPause() called");
    }

    @Override
    protected void onRestart() {
        needRestart = false;
        // Skips the restart while the video player's share flag is set, leaving it to onResume.
        // Also skips it while the publish popup is open.
        if (!PIxVideoPlayer.getInstance().getWechatShare()) {
            if (mPublishPopUpwindow != null && mPublishPopUpwindow.isShowing()) {
            } else {
                restart();
            }
        }
        super.onRestart();
    }

    /**
     * Restarts playback: the visible fragment is marked user-visible, then every tab gets
     * onRestart. Nothing happens while the community sort view is showing.
     */
    public void restart() {
        Fragment fragment = getCachedFragment(mCurrentPosition);
        if (fragment instanceof HomeCommunityFragment) {
            if (((HomeCommunityFragment) fragment).isSortViewIsShowing()) {
                return;
            }
        }
        if (fragment != null) {
            fragment.setUserVisibleHint(true);
        }


        for (HomeBaseContract contract : mFragments) {
            contract.onRestart();
        }
    }

    /**
     * Reverse of restart: the visible fragment is marked not visible and every tab is told it
     * closed.
     */
    public void pauseVideo() {
        Fragment fragment = getCachedFragment(mCurrentPosition);
        if (fragment != null) {
            fragment.setUserVisibleHint(false);
        }

        for (HomeBaseContract contract : mFragments) {
            contract.onFragmentClosed();
        }
    }

    @Override
    public void onNetworkStatusChanged(NetworkManager networkManager, NetworkManager.NetworkStatus status) {
        // Server config is fetched again whenever the network comes back in any form.
        if (status != NetworkManager.NetworkStatus.NONE) {
            //获取服务器配置信息
            ConfigManager.getInstance(this).getServerConfigInfo(null, null);
        }
    }

    private void initPush() {

    }

}
