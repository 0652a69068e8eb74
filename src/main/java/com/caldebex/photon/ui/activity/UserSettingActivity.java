/*
 * Runs the user settings screen as a list of setting rows built by UserCenterData, where a tapped
 * row is routed by its setting id to an editor screen, the clipboard, a confirmation dialog, or a
 * WeChat or Weibo authorization flow. Results come back through onActivityResult (avatar pick,
 * phone change), the WeChat listener, or the Weibo callbacks, and a successful server call stores
 * the returned UserInfoDetail in Session and then calls updateUI to rebuild the rows. updateUI
 * also requests the identity verification status again, which patches the identity row and fills
 * mIdentityInfo for later taps. Both the WeChat listener and the shared progress dialog are set up
 * in initData, and the listener, the Weibo callback and the permission subscriptions are released
 * in onDestroy.
 */
package com.caldebex.photon.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.user.MyDigitalActivity;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.UserCenterData;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.api.service.CommonService;
import com.caldebex.photon.model.bean.CommonSetting;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.CardShareActivity;
import com.caldebex.photon.ui.account.PhoneVerificationAct;
import com.caldebex.photon.ui.account.identity.IdentityInfo;
import com.caldebex.photon.ui.account.identity.IdentityResultActivity;
import com.caldebex.photon.ui.account.identity.IdentityStatus;
import com.caldebex.photon.ui.account.identity.IdentityVerifyActivity;
import com.caldebex.photon.ui.account.share.WeiboManager;
import com.caldebex.photon.ui.adapter.CommonSettingAdapter;
import com.caldebex.photon.ui.settings.ModifyUserInfoActivity;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.utils.TrackUtil;
import com.caldebex.photon.widget.ChoosePictureView;
import com.caldebex.photon.widget.decoration.SBDecoration;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valvarel.pixbe.wxapi.WXAuthListener;
import com.valvarel.pixbe.wxapi.WXManager;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements WbAuthListener so the Weibo SDK reports sign-in results straight to this activity,
 * and the adapter's item-click listener so one method routes every row tap.
 */
public class UserSettingActivity extends BaseActivity implements WbAuthListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Passed to the Matisse picker and matched in onActivityResult to find the chosen image path.
     */
    private static final int REQUEST_CODE_CHOOSE = 10001;
    private CommonSettingAdapter mAdapter;
    MaterialDialog mDialog;
    RecyclerView mRecycler;
    TextView toolbarTitle;
    Toolbar mToolbar;
    /**
     * Collects the storage-permission subscriptions made from the avatar picker; onDestroy
     * disposes it and sets it to null.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private RxPermissions rxPermissions;
    /**
     * Replaced by updateUI on each refresh; the identity, account-copy, Weibo and share-card rows
     * read from it.
     */
    private UserInfoDetail userInfo;
    /**
     * Set only once, in initData, so the bind callbacks decide between "bind" and "rebind"
     * messages from the user as it was when the screen opened.
     */
    private UserInfoDetail user;
    /**
     * Registered under key 0 in initData and unregistered under the same key in onDestroy;
     * WXManager calls it after reqAuth(0) finishes.
     */
    private WXAuthListener mWxAuthListener = new WXAuthListener() {
        @Override
        public void notifyWXAuthCompleted(final String wxAuthCode) {
            LogUtils.d("WXAuth completed and wxAuthCode: " + wxAuthCode);
            // A blank auth code is dropped without a message, so no bind request is sent.
            if (!TextUtils.isEmpty(wxAuthCode)) {
                bindWeiXin(wxAuthCode);
            }
        }

        @Override
        public void notifyWxAuthCanceled(int errorCode) {
            int msgResId = R.string.wexin_authorize_cancel;
            // -4: authorization denied
            if (errorCode == -4) {
                msgResId = R.string.wexin_authorize_failure;
            }
            PixbeToastUtils.showShort(msgResId);
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The request methods below call these services, so they must be set before initData
        // fetches the identity status.
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
        mCommonService= appComponent.repositoryManager().obtainRetrofitService(CommonService.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Key 0 matches the key used in registerWXAuthListener, so only this screen's listener is
        // removed.
        WXManager.getInstance(this).unRegisterWXAuthListener(0);
        WeiboManager.getInstance(this).unRegisterAuthCallBack();
        // The null check is needed because the disposable is set to null after it is disposed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_setting2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        WXManager.getInstance(this).registerWXAuthListener(0, mWxAuthListener);
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText(R.string.user_setting_title);
        // One indeterminate progress dialog is shared by the avatar upload and the bind requests;
        // it can't be cancelled by touch or back, so it stays up until a callback dismisses it.
        mDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);


        rxPermissions = new RxPermissions(this);
        // Without a stored user the method returns before the adapter exists, so the list stays
        // empty and no status request is sent.
        UserInfoDetail user = Session.tryToGetUserInfo();
        if (user == null) {
            return;
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonSettingAdapter(UserCenterData.INSTANCE.getUserSettingEntrance(this));
        List<Integer> ignoreType = new ArrayList<>();
        // Item type 871 is passed to SBDecoration as its ignore list, along with a 16dp size and
        // the divider color.
        ignoreType.add(871);
        mRecycler.addItemDecoration(new SBDecoration(SizeUtils.dp2px(16), ContextCompat.getColor(this, R.color.color_f4f4f4), ignoreType));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Both fields start with the same instance; after this only userInfo is refreshed.
        this.userInfo = user;
        this.user = user;
        getIdentityVerifyStatus();
    }

    @Override
    protected void onRestart () {
        // onRestart runs when the user comes back from a screen opened with startActivity, such as
        // the nickname or gender editor, so changes saved there show up in the rows.
        super.onRestart();
        updateUI();
    }

    final void updateUI() {
        // If the session user is gone by now, the screen closes instead of showing stale rows.
        userInfo = Session.tryToGetUserInfo();
        if(userInfo == null) {
            finish();
            return;
        }
        // Rebuilds all rows from scratch; the identity row gets its default text until
        // getIdentityVerifyStatus patches it.
        mAdapter.setNewData(UserCenterData.INSTANCE.getUserSettingEntrance(this));
        getIdentityVerifyStatus();
    }

    /**
     * Stops with a toast when WeChat is missing; otherwise the result of reqAuth(0) arrives later
     * through mWxAuthListener.
     */
    public void loginWeixin() {
        WXManager wxmanager = WXManager.getInstance(this);
        if (!wxmanager.isWXAppInstalled()) {
            PixbeToastUtils.showShort(R.string.wexin_not_installed);
            return;
        }
        wxmanager.reqAuth(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the result-code check, so the Weibo SDK finishes an auth started with
        // auth(this) even on a non-OK result; its outcome reaches onSuccess, cancel or onFailure
        // here.
        SsoHandler ssoHandler = WeiboManager.getInstance(this).getSsoHandler();
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // Also runs for every result, ahead of the request-code handling below.
        SessionHelper.checkIsOtherAccountRequiredSignIn(this, requestCode, resultCode, data, null);
        // Any result other than RESULT_OK returns here, so a cancelled image pick or phone change
        // leaves the screen as it is.
        switch (resultCode) {
            case Activity.RESULT_OK:
        if(requestCode == 22120) {
            updateUI();
        }
                break;
            default:
                return;
        }


        // The picker puts the file path in the "extra_result_selection_path" extra; the file is
        // sent as the "avatar" form part with a name built from the current time.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            String fileUri = data.getStringExtra("extra_result_selection_path");
            if (!TextUtils.isEmpty(fileUri)) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), new File(fileUri));
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("avatar", MatisseUtils.getFileName(System.currentTimeMillis()), fileBody);
                if (requestCode == 22120) {
                    String itemId= data.getStringExtra("item_id");
                    modifyAccountAvatar(filePart, true,itemId);
                } else {
                    // A gallery pick uploads with isDigital false and an empty item id.
                    modifyAccountAvatar(filePart, false,"");
                }
            }
        }else if(requestCode == 32){
            String phone=data.getStringExtra("phone");
            Session.tryToGetUserInfo().setPhone(phone);
            mAdapter.findSettingById(32).setDesc(phone);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs only when SessionHelper reports an open session, then shows the dialog and posts the
     * image with isDigital and itemId as text/plain parts. A non-null returned user is saved to
     * Session and the rows are rebuilt; an invalid-token code sends the user to the token-expired
     * flow, and any other code becomes a toast.
     */
    private void modifyAccountAvatar(final MultipartBody.Part body,boolean isDigital,String itemId) {
        SessionHelper.isSessionOpened(this, () -> {
            mDialog.show();
            mCommonService.modifyAccountAvatar(body, RequestBody.create(MediaType.parse("text/plain"), isDigital ? "true" : "false"), RequestBody.create(MediaType.parse("text/plain"), itemId ))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new ModelSubscriber<UserInfoDetail>() {
                        @Override
                        public void onSuccess(UserInfoDetail userInfo) {
                            mDialog.dismiss();
                            // A null body still dismisses the dialog but shows no message and
                            // keeps the old data.
                            if (userInfo != null) {
                                PixbeToastUtils.showShort(getString(R.string.set_avatar_success));
                                Session.setUserInfoDetail(UserSettingActivity.this,userInfo);
                                updateUI();
                            }
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            mDialog.dismiss();
                            if (ResponseCode.isInValidToken(errorCode)) {
                                SessionHelper.tokenExpired(UserSettingActivity.this, null);
                            } else {
                                PixbeToastUtils.showToastByCode(UserSettingActivity.this, errorCode);
                            }
                        }
                    });
        });
    }

    @Override
    public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
        bindWeiBo(oauth2AccessToken);
    }

    /**
     * The flatMap runs the bind only after the Weibo profile request returns, using the uid and
     * nickname from that profile; a failure in either step lands in onFailure.
     */
    private void bindWeiBo(final Oauth2AccessToken oauth2AccessToken) {
        mDialog.show();
        mAccountService.getWeiboUserShow(oauth2AccessToken.getToken(), oauth2AccessToken.getUid())
                .flatMap(weiboInfo -> mAccountService.bindWeibo(weiboInfo.getUid(), weiboInfo.getNickName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<UserInfoDetail>() {
                    @Override
                    public void onSuccess(UserInfoDetail userInfo) {
                        mDialog.dismiss();
                        // A user who had no Weibo nickname when the screen opened gets the
                        // first-bind message; anyone else gets the rebind message.
                        if (user != null && TextUtils.isEmpty(user.getWeiboNickName())) {
                            PixbeToastUtils.showShort(R.string.weibo_bind_success);
                        } else {
                            PixbeToastUtils.showShort(R.string.weibo_rebind_success);
                        }

                        // The Weibo token is saved only after the server accepts the bind.
                        SharePreferenceUtils.putWeiboAuth(UserSettingActivity.this, oauth2AccessToken);
                        Session.setUserInfoDetail(UserSettingActivity.this,userInfo);
                        updateUI();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // Any failure clears the stored Weibo token, including the invalid-token
                        // case.
                        AccessTokenKeeper.clear(UserSettingActivity.this);
                        mDialog.dismiss();
                        if (ResponseCode.isInValidToken(errorCode)) {
                            SessionHelper.tokenExpired(UserSettingActivity.this, null);
                        } else {
                            // Rebinding shows its own messages for codes "265" and "169" and a
                            // generic one otherwise, while a first bind maps the code through
                            // showToastByWeiboCode.
                            if (user != null && !TextUtils.isEmpty(user.getWeiboNickName())) {
                                if (errorCode.equals("265")) {
                                    PixbeToastUtils.showShort(R.string.rebind_weibo_faile_nochange);
                                } else if(errorCode.equals("169")){
                                    PixbeToastUtils.showShort(R.string.rebind_weibo_failed_169);
                                }else {
                                    PixbeToastUtils.showShort(R.string.rebind_failed);
                                }
                            } else {
                                PixbeToastUtils.showToastByWeiboCode(UserSettingActivity.this, errorCode);
                            }
                        }
                    }
                });
    }

    /**
     * Needs an open session; the auth code from WeChat is sent in one bind request and handled
     * like the Weibo bind, but no token is stored locally.
     */
    private void bindWeiXin(final String wxCode) {
        SessionHelper.isSessionOpened(this, () -> {
            mDialog.show();
            mAccountService.bindWeiXin(wxCode).subscribeOn((Schedulers.io()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                    .subscribe(new ModelSubscriber<UserInfoDetail>() {
                        @Override
                        public void onSuccess(UserInfoDetail userInfo) {
                            mDialog.dismiss();
                            // As with Weibo, an empty WeChat nickname on the user captured in
                            // initData picks the first-bind message.
                            if (user != null && TextUtils.isEmpty(user.getWechatNickName())) {
                                PixbeToastUtils.showShort(R.string.wexin_bind_success);
                            } else {
                                PixbeToastUtils.showShort(R.string.wexin_rebind_success);
                            }
                            Session.setUserInfoDetail(UserSettingActivity.this,userInfo);
                            updateUI();
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            mDialog.dismiss();
                            if (ResponseCode.isInValidToken(errorCode)) {
                                SessionHelper.tokenExpired(UserSettingActivity.this, null);
                            } else {
                                // Rebind failures with codes "265" and "169" get WeChat-specific
                                // messages; first-bind failures go through the generic
                                // code-to-toast mapping.
                                if (user != null && !TextUtils.isEmpty(user.getWechatNickName())) {
                                    if (errorCode.equals("265")) {
                                        PixbeToastUtils.showShort(R.string.rebind_wechat_faile_nochange);
                                    } else if(errorCode.equals("169")){
                                        PixbeToastUtils.showShort(R.string.rebind_wechat_failed_169);
                                    }else {
                                        PixbeToastUtils.showShort(R.string.rebind_failed);
                                    }
                                } else {
                                    PixbeToastUtils.showToastByCode(UserSettingActivity.this, errorCode);
                                }

                            }
                        }
                    });
        });
    }

    /**
     * Weibo connection errors are ignored; no dialog is open yet, since bindWeiBo shows it only
     * after a token arrives.
     */
    @Override
    public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
    }

    @Override
    public void cancel() {
        // Shown when the user backs out of Weibo authorization.
        PixbeToastUtils.showShort(getString(R.string.weibo_auth_cancle));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity itemEntity = mAdapter.getItem(position);
        if (itemEntity instanceof CommonSetting) {
            CommonSetting setting = ((CommonSetting) itemEntity);
            switch (setting.getId()) {
                // Id 25 either opens a choice sheet or goes straight to the image picker,
                // depending on whether the user has a digital picture.
                case 25:
                    showChoiceAvatarType();
                    break;
                case 26:
                    startActivity(ModifyUserInfoActivity.genNickNameIntent(this));
                    break;
                case 27:
                    // Id 27 copies the account name to the clipboard under the label "pxbee".
                    if (userInfo != null) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("pxbee", userInfo.getName());
                        cmb.setPrimaryClip(clipData);
                        PixbeToastUtils.showShort(getString(R.string.copy_account_success));
                    }
                    break;
                case 28:
                    startActivity(ModifyUserInfoActivity.genGenderIntent(this));
                    break;
                case 29:
                    // The location screen opens only when SessionHelper reports an open session.
                    SessionHelper.isSessionOpened(this, () -> {
                        startActivity(new Intent(UserSettingActivity.this, LocationCountryActivity.class));
                    });
                    break;
                case 30:
                    startActivity(ModifyUserInfoActivity.genBriefIntent(this));
                    break;
                case 31:
                    SessionHelper.isSessionOpened(this, () -> {
                        // mIdentityInfo stays null until the first status request succeeds, so a
                        // tap before then does nothing.
                        if (mIdentityInfo == null) {
                            return;
                        }
                        // Status code -1 opens the verification form; any other code opens the
                        // result screen with the IdentityInfo passed as "status_result".
                        if (mIdentityInfo.getStatusCode() != -1) {
                            Intent intent = new Intent(UserSettingActivity.this, IdentityResultActivity.class);
                            intent.putExtra("status_result", mIdentityInfo);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(UserSettingActivity.this, IdentityVerifyActivity.class));
                        }

                    });
                    break;
                case 32:
                    // Asks for confirmation first; the positive button starts phone verification
                    // with argument 5 and request code 32, which onActivityResult handles.
                    new MaterialDialog.Builder(this)
                            .positiveText(R.string.dialog_hint_modify_now)
                            .onPositive((dialog, which) -> startActivityForResult(PhoneVerificationAct.genIntent(UserSettingActivity.this, 5), 32))
                            .onNegative((dialog, which) -> dialog.dismiss())
                            .negativeText(R.string.action_cancel)
                            .content(R.string.dialog_content_bind_phone)
                            .build()
                            .show();
                    break;
                case 33:
                    startActivity(ModifyUserInfoActivity.genEmailIntent(this));
                    break;
                case 34:
                    // With no WeChat nickname on the active session user, authorization starts at
                    // once; otherwise the user must confirm the rebind first.
                    if (Session.isSessionOpend()) {
                        if (TextUtils.isEmpty(Session.getActiveSession().getUserInfoDetail().getWechatNickName())) {
                            loginWeixin();
                        } else {
                            resetBindAccount(true);

                        }
                    }
                    break;
                case 35:
                    if (Session.isSessionOpend()) {
                        // The Weibo callback is registered on each tap, before either a direct
                        // auth or the rebind dialog's auth can start.
                        WeiboManager.getInstance(this).registerAuthCallBack(this, this);
                        // Unlike the WeChat row, this check reads the Weibo id from userInfo, the
                        // copy kept by updateUI.
                        if (TextUtils.isEmpty(userInfo.getWeiboId())) {
                            WeiboManager.getInstance(this).auth(this);
                        } else {
                            resetBindAccount(false);
                        }
                    }
                    break;
                case 39: {
                    startActivity(new Intent(UserSettingActivity.this, UnbindAccountAct.class));
                    break;
                }
                case 9: {
                    // Builds the personal card URL from the current account, localizes it, appends
                    // the tracking code, and opens the share screen with the user's nickname.
                    SessionHelper.isSessionOpened(UserSettingActivity.this, () -> {
                                String webUrl = "https://www.sample-host.example/share-card-personal/" + Session.tryToGetAccount();
                                CardShareActivity.startCardShareActivity(UserSettingActivity.this, TrackUtil.getInstance().getAppendTrackCodeUrl(PixgramUtils.urlLocalizable(webUrl)), userInfo.getNickname(), "PersonalCard", Session.tryToGetUserInfo());
                            });
                }
                default:
                    break;
            }
        }
    }

    /**
     * Users with a digital picture get a bottom sheet with gallery, digital picture and cancel
     * options; others go straight to the storage permission request and the picker.
     */
    private void showChoiceAvatarType() {
        UserInfoDetail userInfo = Session.tryToGetUserInfo();
        if (userInfo != null && userInfo.isHaveDigitalPicture()) {
            ChoosePictureView.Builder builder = new ChoosePictureView.Builder();
            builder.setContentView(R.layout.dialog_choose_picture).setContext(this)
                    .setBackGroudAlpha(this, 0.5f).setOutSideCancel(true)
                    .setFouse(true).setAnimationStyle(R.style.choose_picture_anim).builder();
            final ChoosePictureView view = new ChoosePictureView(builder).showAtLocation(R.layout.activity_user_setting2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The larger-image option and its divider are hidden because this sheet only changes
            // the avatar.
            view.getItemView(R.id.tv_larger_image).setVisibility(View.GONE);
            view.getItemView(R.id.div_larger_image).setVisibility(View.GONE);
            view.setOnClickListener(R.id.tv_change_image, v -> {
                // Read and write storage permissions are requested together; the picker opens only
                // if both are granted, and a denial shows a toast on this path.
                compositeDisposable.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                MatisseUtils.initAvatarMatisse(UserSettingActivity.this, REQUEST_CODE_CHOOSE, 1.0F,true);
                            } else {
                                PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission));
                            }
                        }));
                view.dismiss();
            });
            view.setOnClickListener(R.id.tv_change_digital_image, v -> {
                // The digital avatar flow runs in MyDigitalActivity; this screen picks up the
                // change when it restarts.
                MyDigitalActivity.launchByAvatar(UserSettingActivity.this);
                view.dismiss();
            });
            view.setOnClickListener(R.id.tv_cancel, v -> {
                view.dismiss();
            });
            view.setVisible(R.id.tv_change_digital_image,View.VISIBLE);
        } else {
            // On this path a denied permission just does nothing, with no toast.
            compositeDisposable.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            MatisseUtils.initAvatarMatisse(UserSettingActivity.this, REQUEST_CODE_CHOOSE, 1.0F,true);
                        }
                    }));
        }

    }

    /**
     * Shows a confirmation dialog whose title and text depend on isWx; confirming repeats the same
     * authorization used for a first bind, so the bind callbacks later show the rebind messages.
     */
    public void resetBindAccount(boolean isWx) {
        new MaterialDialog.Builder(this)
                .positiveText(getString(R.string.modify_wx_wb))
                .onPositive((dialog, which) -> {
                    if (isWx) {
                        loginWeixin();
                    } else {
                        WeiboManager.getInstance(this).auth(this);
                    }
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .negativeText(getString(R.string.action_cancel))
                .title(getString(isWx ? R.string.rebind_wechat : R.string.rebind_title_weibo))
                .content(getString(isWx ? R.string.rebind_content_wechat : R.string.rebind_content_weibo))
                .build()
                .show();
    }

    private AccountService mAccountService;
    private CommonService mCommonService;
    /**
     * Needs an open session. On success, row 31's text and color come from IdentityStatus for the
     * returned code, and the code is written into the session user. The code is then cached in
     * mIdentityInfo and in SPUtils under "identity_verify", even when the row is missing.
     */
    private void getIdentityVerifyStatus() {
        SessionHelper.isSessionOpened(this, () -> {
            mAccountService.getIdentityVerifyStatus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                    .subscribe(new ModelSubscriber<IdentityInfo>() {
                        @Override
                        public void onSuccess(IdentityInfo identityInfo) {
                            // Dismisses the shared dialog, which this request never shows itself.
                            hideLoading();
                            CommonSetting identityItem = mAdapter.findSettingById(31);
                            if (identityItem != null) {
                                identityItem.setDesc(getString(IdentityStatus.getStringResByCode(identityInfo.getStatusCode())));
                                identityItem.setDescColor(getResources().getColor(IdentityStatus.getColorByCode(identityInfo.getStatusCode())));
                                UserInfoDetail userInfo = Session.tryToGetUserInfo();
                                if (userInfo != null) {
                                    userInfo.setIdentityVerifyStatus(identityInfo.getStatusCode());
                                    Session.setUserInfoDetail(UserSettingActivity.this,userInfo);
                                }
                                // The whole list is redrawn because only the row's data object was
                                // changed.
                                mAdapter.notifyDataSetChanged();
                            }
                            mIdentityInfo = identityInfo;
                            SPUtils.getInstance().put("identity_verify",identityInfo.getStatusCode());
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            hideLoading();
                            if (ResponseCode.isInValidToken(errorCode)) {
                                SessionHelper.tokenExpired(UserSettingActivity.this, null);
                            } else {
                                PixbeToastUtils.showToastByCode(UserSettingActivity.this, errorCode);
                            }
                        }
                    });
        });
    }

    private void showLoading() {
        // Skips show when the dialog is missing or already visible.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void hideLoading() {
        // Skips dismiss while the activity is finishing.
        if (mDialog != null && !isFinishing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Latest identity status from getIdentityVerifyStatus, read by the identity row's tap handler;
     * null until the first successful response.
     */
    private IdentityInfo mIdentityInfo;
}
