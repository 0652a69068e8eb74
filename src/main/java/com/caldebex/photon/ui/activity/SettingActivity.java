/*
 * Builds the settings screen as a RecyclerView of setting rows and switch rows supplied by
 * UserCenterData, where each row's id decides what a tap or toggle does. Taps go through
 * onItemClick, and toggles go through the adapter's switch listener into onSwitchChange. Most
 * actions sit behind SessionHelper.isSessionOpened and lead to other screens or to dialogs.
 * Requests go through AccountService on the io scheduler, are delivered on the main thread and are
 * bound to DESTROY, and all of them share one non-cancellable loading dialog. The cache-size,
 * trusteeship and new-interest rows are patched in place and redrawn with notifyDataSetChanged.
 */
package com.caldebex.photon.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.event.DiscoverEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.UserCenterData;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.CommonSetting;
import com.caldebex.photon.model.bean.CommonSwitch;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.push.PushClientManager;
import com.caldebex.photon.ui.about.AboutPixbeActivity;
import com.caldebex.photon.ui.account.earning.UserEarningsActivity;
import com.caldebex.photon.ui.account.keystore.KeystoreManagerActivity;
import com.caldebex.photon.ui.account.power.UserPowerActivity;
import com.caldebex.photon.ui.adapter.CommonSettingAdapter;
import com.caldebex.photon.ui.contest.MyContestAct;
import com.caldebex.photon.ui.gallery.ContributorApplyActivity;
import com.caldebex.photon.ui.gallery.ContributorCenterActivity;
import com.caldebex.photon.ui.nft.apply.NFtApplyActivity;
import com.caldebex.photon.ui.nft.main.NFTManageAct;
import com.caldebex.photon.ui.nft.mint.manager.NftStorageServiceImpl;
import com.caldebex.photon.ui.settings.ChangePasswordActivity;
import com.caldebex.photon.ui.settings.FeedBackActivity;
import com.caldebex.photon.ui.settings.PartialityMsgHelper;
import com.caldebex.photon.ui.settings.PartialitySettingActivity;
import com.caldebex.photon.utils.CacheDataUtils;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.wallpaper.WallpaperSwitchAct;
import com.caldebex.photon.widget.decoration.SBDecoration;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.simple.eventbus.EventBus;

/**
 * 设置二级页面
 */
public class SettingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Intent extra key. initData reads its string value, which is null when the extra is absent,
     * and passes it unchanged to getSettingEntrance.
     */
    public static String EXTRA_KEY_PIXT = "extra_key_pixt";
    /**
     * These three views are assigned by SettingActivity_ViewBinding, and initData dereferences
     * them, so binding must happen before initData runs.
     */
    RecyclerView mRecycler;
    View backBtn;
    TextView toolbarTitle;
    private CommonSettingAdapter mAdapter;
    /**
     * One indeterminate progress dialog reused by every request. Each request shows it, and both
     * its success and failure paths dismiss it.
     */
    private MaterialDialog mLoadingDialog;
    /**
     * Retrofit service that is only assigned in setupActivityComponent. It carries the logout,
     * password-check, trusteeship and vibration requests.
     */
    private AccountService mAccountService;
    /**
     * Created in initData, and used by the scanner row to ask for camera and storage access.
     */
    private RxPermissions rxPermissions;
    /**
     * While this is true, the switch listener returns without calling onSwitchChange. The failure
     * path of switch 19 sets it around a programmatic revert so that the redraw does not send
     * another request.
     */
    private boolean fromUser = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The value is only forwarded to getSettingEntrance, where it can change which rows are
        // built.
        String pixt = getIntent().getStringExtra(EXTRA_KEY_PIXT);

        toolbarTitle.setText(R.string.setting_title);
        backBtn.setOnClickListener(v -> finish());

        // Built once and reused. Because setCancelable(false) is set, neither back presses nor
        // outside taps can close it while a request is running.
        mLoadingDialog = new MaterialDialog.Builder(this)
                .progress(true, 0).build();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);
        mAdapter = new CommonSettingAdapter(UserCenterData.INSTANCE.getSettingEntrance(this, pixt));
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        // The decoration receives 16dp converted to pixels, a colour resource and this id list,
        // which holds the single value 871.
        List<Integer> settingTypeIdList = new ArrayList<>();
        settingTypeIdList.add(871);

        SBDecoration decoration = new SBDecoration(SizeUtils.dp2px(16f),
                ContextCompat.getColor(this, R.color.color_f4f4f4), settingTypeIdList);
        mRecycler.addItemDecoration(decoration);

        // Must run after mAdapter is assigned, because its result is written into an adapter row.
        setupAppCache();
        mAdapter.setOnItemClickListener(this);
        // The listener is a Kotlin function type, so each branch returns Unit.INSTANCE. The third
        // lambda argument is an adapter position.
        mAdapter.setSwitchListener((buttonView, isChecked, position) -> {
            if (fromUser) {
                return Unit.INSTANCE;
            }
            onSwitchChange(isChecked, position);
            return Unit.INSTANCE;
        });
        rxPermissions = new RxPermissions(this);

        // Marks the new-interest row on first display. onResume repeats this after the user
        // returns from other screens.
        checkNewInterest();
    }

    /**
     * Computes the total cache size on an io thread and writes the string into the description of
     * the row with id 23, then redraws the list. The source emits one value and never completes,
     * and an error is ignored, which leaves the old text in place. If no row has id 23, the result
     * is dropped. Clearing the cache from row 23 calls this again so the row shows the new total.
     */
    private void setupAppCache() {
        io.reactivex.Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(CacheDataUtils.getTotalCacheSize(this)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        CommonSetting commonSetting = mAdapter.findSettingById(23);
                        if (commonSetting != null) {
                            commonSetting.setDesc(s);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the trusteeship row whenever the user comes back to this screen, for example
        // from the password or keystore flow. It is not called on first creation, so the row's
        // first text is whatever the entrance list supplied.
        checkAccountIsTrusteeship();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkNewInterest();
    }

    /**
     * Finds the first CommonSetting with id 36 and sets its new-interest flag from
     * PartialityMsgHelper, then stops searching. The null and empty checks make this a no-op
     * before the adapter has data, and switch rows are skipped because of the instanceof test.
     */
    private void checkNewInterest() {
        boolean hasNewInterest = PartialityMsgHelper.INSTANCE.hasMessag();
        if (mAdapter != null) {
            List<MultiItemEntity> list = mAdapter.getData();
            if (list == null || list.size() <= 0) return;
            for (MultiItemEntity entity : list) {
                if (entity instanceof CommonSetting) {
                    CommonSetting setting = (CommonSetting) entity;
                    if (setting.getId() == 36) {
                        setting.setNewInterest(hasNewInterest);
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Rewrites the description of row 16. A cached user marked as trusteeship gets the trusteeship
     * text in colorAccent. A user who is not marked, or no cached user at all, gets the
     * un-trusteeship text in color_1e1e1e. The list is redrawn only when the text actually differs
     * from the current one.
     */
    private void checkAccountIsTrusteeship() {
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        CommonSetting commonSetting = mAdapter.findSettingById(16);
        if (commonSetting == null) return;
        int descColor = ContextCompat.getColor(this, R.color.color_1e1e1e);
        String desc;
        if (userInfoDetail != null) {
            if (userInfoDetail.isTrusteeship()) {
                desc = getString(R.string.string_is_trusteeship);
                descColor = getResources().getColor(R.color.colorAccent);
            } else {
                desc = getString(R.string.string_un_trusteeship);
            }
        } else {
            desc = getString(R.string.string_un_trusteeship);
        }

        if (!TextUtils.equals(commonSetting.getDesc(), desc)) {
            commonSetting.setDesc(desc);
            commonSetting.setDescColor(descColor);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showTrusteeshipDialog() {
        // Confirm dismisses the dialog and starts doTrustAccount, the later button only dismisses
        // it, and outside taps do not close it.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(R.string.general_tips)
                .content(R.string.string_open_kept_notice)
                .positiveText(R.string.general_confirm)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    doTrustAccount();
                }).canceledOnTouchOutside(false)
                .negativeText(R.string.string_set_later)
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .build();
        PixgramUtils.setDialogAllCaps(materialDialog);
        materialDialog.show();
    }

    private void showPasswordDialog() {
        // Input is required and limited to 8–32 characters, with password masking. On submit the
        // dialog is cancelled, and the trimmed text goes to checkPassword.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(R.string.string_identity_authentication)
                .content(getString(R.string.string_identity_authentication_notice))
                .titleGravity(GravityEnum.CENTER)
                .inputRange(8, 32)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input(R.string.logout_input_password_hint, 0, false, (dialog, input) -> {
                    dialog.cancel();
                    checkPassword(input.toString().trim());
                })
                .canceledOnTouchOutside(false)
                .positiveText(R.string.general_confirm)
                .negativeText(R.string.general_cancel)
                .onNegative((dialog, which) -> dialog.cancel())
                .build();
        PixgramUtils.setDialogAllCaps(materialDialog);
        materialDialog.show();
    }

    private void onLoginOutBtnClick() {
        // Only the confirm button starts the logout request; cancel closes the dialog with nothing
        // sent.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .titleGravity(GravityEnum.START)
                .content(R.string.logout_input_password_content)
                .contentGravity(GravityEnum.START)
                .positiveText(R.string.general_confirm)
                .onPositive((dialog, which) -> loginOut())
                .negativeText(R.string.general_cancel)
                .onNegative((dialog, which) -> dialog.cancel())
                .build();
        PixgramUtils.setDialogAllCaps(materialDialog);
        materialDialog.show();
    }

    /**
     * Sends the logout request for the active session's account name. With no active session,
     * nothing is sent and no dialog shows. myAccount is captured before the call so that
     * loginOutSuccess can unregister push for the same account after the session has been cleared.
     */
    private void loginOut() {
        Session session = Session.getActiveSession();
        if (session != null) {
            final String myAccount = session.getUserInfoDetail().getName();
            mLoadingDialog.show();
            mAccountService.loginOut(myAccount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                    .subscribe(new ModelSubscriber<String>() {
                        @Override
                        public void onSuccess(String data) {
                            mLoadingDialog.dismiss();
                            loginOutSuccess(myAccount);
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            mLoadingDialog.dismiss();
                            loginOutFailed(errorCode);
                        }
                    });
        }
    }

    /**
     * On success, local state is cleared in this order: the NFT storage password, the push
     * registration for the account, the stored auth removed by clearWeiboAuth, and the session
     * with its cache. The session change is then broadcast, last_account is removed and web
     * session cookies are cleared before HomeActivity opens. This activity itself is not finished
     * here.
     */
    private void loginOutSuccess(String account) {
        NftStorageServiceImpl.INSTANCE.setPassword("");
        PushClientManager.unRegisterWithUID(getApplicationContext(), account);
        SharePreferenceUtils.clearWeiboAuth(this);
        Session.removeSessionAndCleanCache();
        SessionChangedReceiver.sendByTarget(this, null, 1);
        CookieManager cookieManager = CookieManager.getInstance();
        SPUtils.getInstance().remove("last_account");
        // removeSessionCookies and flush exist from API 21. Older devices use the single-call
        // removal and CookieSyncManager.sync instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
        } else {
            cookieManager.removeSessionCookie();
        }

        // Flushing writes the cookie removal to storage, so the cleared session cookies do not
        // come back on the next launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }

        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    /**
     * An invalid-token code is handed to SessionHelper.tokenExpired, and any other code is shown
     * as a toast chosen from that code.
     */
    private void loginOutFailed(String errorCode) {
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    /**
     * MD5-hashes the typed password repeated twice and asks the server to check it against the
     * cached user's name. For example, input abc12345 is sent as the hex MD5 of abc12345abc12345.
     * If no user info is cached, nothing is sent.
     */
    private void checkPassword(final String inputPass) {
        String tempPass = inputPass + inputPass;
        String password = EncryptUtils.encryptMD5ToString(tempPass);
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        if (userInfoDetail != null) {
            String name = userInfoDetail.getName();
            mLoadingDialog.show();
            mAccountService.checkPassword(name, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                    .subscribe(new ModelSubscriber<UserInfo>() {
                        @Override
                        public void onSuccess(UserInfo data) {
                            mLoadingDialog.dismiss();
                            if (data != null) {
                                // The returned private key and the plain password typed by the
                                // user are handed to the keystore screen.
                                KeystoreManagerActivity.startKeystoreActivity(SettingActivity.this, data.getPrivateKey(), inputPass);
                            } else {
                                // A success with no body goes down the same failure path, using
                                // the code 999.
                                checkPasswordFailed("999");
                            }
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            mLoadingDialog.dismiss();
                            checkPasswordFailed(errorCode);
                        }
                    });
        }
    }

    private void checkPasswordFailed(String errorCode) {
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    /**
     * Runs only after SessionHelper confirms a session. It sends the keystore stored under
     * privateKeystore to trusteeshipAccount. An invalid token leads to tokenExpired, and any other
     * failure shows a generic failure toast instead of the code.
     */
    private void doTrustAccount() {

        SessionHelper.isSessionOpened(this, () -> {
            String privateKeystore = SPUtils.getInstance().getString("privateKeystore");
            if (!TextUtils.isEmpty(privateKeystore)) {
                mLoadingDialog.show();
                mAccountService.trusteeshipAccount(privateKeystore)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                        .subscribe(new ModelSubscriber<String>() {
                            @Override
                            public void onSuccess(String data) {
                                mLoadingDialog.dismiss();
                                trustAccountSuccess();
                            }

                            @Override
                            public void onFailure(String errorCode) {
                                mLoadingDialog.dismiss();
                                if (ResponseCode.isInValidToken(errorCode)) {
                                    SessionHelper.tokenExpired(SettingActivity.this, null);
                                } else {
                                    PixbeToastUtils.showShort(getString(R.string.string_failed_kept));
                                }
                            }
                        });
            } else {
                // When no keystore is stored, only a log line is written; the user sees no message
                // and the dialog has already closed.
                LogUtils.e("private key is null, place check.");
            }
        });
    }

    /**
     * Marks the cached user detail as trusteeship and saves it through Session.setUserInfoDetail.
     * It then refreshes row 16 at once rather than waiting for onRestart. Without cached user
     * info, the row is still refreshed but keeps the un-trusteeship text.
     */
    private void trustAccountSuccess() {
        UserInfoDetail userInfo = Session.tryToGetUserInfo();
        if (userInfo != null) {
            userInfo.setTrusteeship(true);
            Session.setUserInfoDetail(this, userInfo);
            PixbeToastUtils.showShort(getString(R.string.string_is_trusteeship));
        }
        checkAccountIsTrusteeship();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SessionHelper resolves the result of a login that was started from this screen. A
        // successful result needs no extra work here.
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {

            }

            @Override
            public void onResultCancel() {
                //登录取消时切换到发现页的热门tab，并关闭当前页
                DiscoverEvent event = new DiscoverEvent();
                event.setCurrentTab(DiscoverEvent.TAB_HOT);
                EventBus.getDefault().post(event);
                SettingActivity.this.finish();
            }
        });
    }

    /**
     * swId is used as an adapter position, not as a row id; the CommonSwitch found at that
     * position supplies the id. Id 19 is saved on the server and is only marked open after
     * success. Id 20 is stored locally under key_auto_play_video without any request. Other ids
     * and non-switch rows are ignored.
     */
    private void onSwitchChange(Boolean isCheck, Integer swId) {
        MultiItemEntity multiItemEntity = mAdapter.getItem(swId);
        if (multiItemEntity instanceof CommonSwitch) {
            CommonSwitch item = (CommonSwitch) multiItemEntity;
            int id = item.getId();
            switch (id) {
                case 19:
                    // This flag is written before the request and stays set even if the request
                    // fails.
                    SharePreferenceUtils.setLikeVarbTip(this, true);
                    mLoadingDialog.show();
                    // The first argument is always 1, and the second is 1 when the switch is on
                    // and 0 when it is off.
                    mAccountService.vibratorSwitch(1, isCheck ? 1 : 0)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                            .subscribe(new ModelSubscriber<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    mLoadingDialog.dismiss();
                                    UserInfoDetail userInfo = Session.tryToGetUserInfo();
                                    // If no user info is cached, the item's state is left as it
                                    // was, even though the server accepted the change.
                                    if (userInfo != null) {
                                        item.setOpen(isCheck);
                                        userInfo.setVibration(isCheck ? 1 : 0);
                                    }
                                }

                                @Override
                                public void onFailure(String errorCode) {
                                    //重置开关状态
                                    fromUser = true;
                                    item.setOpen(!isCheck);
                                    mAdapter.notifyDataSetChanged();
                                    // fromUser is cleared only when this posted task runs, after
                                    // the redraw from notifyDataSetChanged. That way, a listener
                                    // call fired while the row is rebound is ignored instead of
                                    // re-entering onSwitchChange.
                                    mRecycler.post(() -> fromUser = false);
                                    mLoadingDialog.dismiss();
                                }
                            });
                    break;
                case 20:
                    SPUtils.getInstance().put("key_auto_play_video", isCheck.booleanValue());
                    break;
            }
        }
    }

    /**
     * Dispatches on the id of the tapped CommonSetting; switch rows and unknown ids do nothing.
     * Rows 36, 17, 23, 38, 22, 24, 21 and 18 act without the session check. Rows 21 and 18 are
     * also guarded by FastClickUtils.safeClick against repeated taps.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity multiItemEntity = mAdapter.getItem(position);
        if (multiItemEntity instanceof CommonSetting) {
            CommonSetting commonSetting = (CommonSetting) multiItemEntity;
            int id = commonSetting.getId();
            switch (id) {
                case 1:
                    SessionHelper.isSessionOpened(this, () -> {
                        UserInfoDetail userInfo = Session.tryToGetUserInfo();
                        if (userInfo != null) {
                            Intent intent;
                            // Contributors go straight to their center, and everyone else goes to
                            // the apply screen with their current contributor status.
                            if (userInfo.isContributor()) {
                                intent = new Intent(SettingActivity.this, ContributorCenterActivity.class);
                            } else {
                                intent = ContributorApplyActivity.genIntent(this, userInfo.getContributorStatus(), "2");
                            }
                            startActivity(intent);
                        }
                    });
                    break;
                case 2:
                    SessionHelper.isSessionOpened(this, () -> {
                        Intent intent = new Intent(this, WallpaperSwitchAct.class);
                        startActivity(intent);
                    });
                    break;
                case 10:
                    SessionHelper.isSessionOpened(this, () -> {
                        // A multi-permission request emits a single combined boolean, so denying
                        // either camera or storage shows the toast instead of opening the scanner.
                        rxPermissions
                                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            ArmsUtils.startActivity(new Intent(SettingActivity.this, ScanQrCodeActivity.class));
                                        } else {
                                            PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    });
                    break;
                case 14:
                    SessionHelper.isSessionOpened(this, () -> {
                        startActivity(new Intent(SettingActivity.this, UserSettingActivity.class));
                    });
                    break;
                case 15:
                    SessionHelper.isSessionOpened(this, () -> {
                        startActivity(new Intent(SettingActivity.this, ChangePasswordActivity.class));
                    });
                    break;
                case 16:
                    SessionHelper.isSessionOpened(this, () -> {
                        // Accounts without trusteeship are offered trusteeship. Accounts that
                        // already have it must re-enter their password, and a correct password
                        // opens the keystore screen.
                        Session session = Session.getActiveSession();
                        if (!session.getUserInfoDetail().isTrusteeship()) {
                            showTrusteeshipDialog();
                        } else {
                            showPasswordDialog();
                        }
                    });
                    break;
                case 36:
                    startActivity(new Intent(this, PartialitySettingActivity.class));
                    //跳转到我的兴趣界面
                    break;
                case 17:
                    startActivity(new Intent(this, UserPowerActivity.class));
                    break;
                case 23:
                    // The cache is cleared with a call from the main thread, and setupAppCache
                    // then recomputes the size for row 23.
                    CacheDataUtils.clearAllCache(SettingActivity.this);
                    setupAppCache();
                    break;
                case 38:
                    startActivity(new Intent(this, PrivacySettingAct.class));
                    break;
                case 22:
                    AnalyticsUtils.getInstance().logEvent("Set_UserFeedback", "Click");
                    startActivity(new Intent(this, FeedBackActivity.class));
                    break;
                case 24:
                    onLoginOutBtnClick();
                    break;
                case 21:
                    if (FastClickUtils.safeClick()){
                        startActivity(new Intent(this, AboutPixbeActivity.class));
                    }
                    break;
                case 18:
                    if (FastClickUtils.safeClick()){
                        startActivity(new Intent(this, SettingMessageActivity.class));
                    }
                    break;
                case 42:
                    SessionHelper.isSessionOpened(this,()->{
                        startActivity(new Intent(this, UserEarningsActivity.class));
                    });
                    break;
                case 37:
                    SessionHelper.isSessionOpened(this,()->{
                        startActivity(new Intent(this, MyContestAct.class));
                    });
                    break;
                case 40:
                    SessionHelper.isSessionOpened(SettingActivity.this, () -> {
                        UserInfoDetail userInfo = Session.tryToGetUserInfo();
                        // Without cached user info the tap does nothing, even inside an open
                        // session.
                        if (userInfo == null) {
                            return;
                        }
                        // Status 1 opens NFT management. Any other status opens the apply flow and
                        // logs nft_apply with from set to me_tab.
                        if (userInfo.getNftStatus() == 1) {
                            Intent intent = NFTManageAct.getIntent(this, false, null);
                            startActivity(intent);

                        } else {
                            NFtApplyActivity.launch(this);
                            AnalyticsUtils.getInstance().logEvent("nft_apply", "from", "me_tab");
                        }
                    });
                    break;
                default:
                    break;
            }

        }
    }

}
