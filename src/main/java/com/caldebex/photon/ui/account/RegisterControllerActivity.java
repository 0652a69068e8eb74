/*
 * Runs a multi-step account registration flow. The caller launches it for a result with a phone
 * number, an invite code, generated keys and, optionally, a WeChat or Weibo profile. It shows a
 * password page and then an account page in one container, swapping each in through a tagged
 * replacement that is pushed on the back stack. The fragment callbacks store the password,
 * nickname, gender and avatar in fields. Once the account page finishes, register() builds a
 * RegisterInfo, posts it through AccountService and hands the returned Session back to the caller.
 * mCurrentPosition tracks the visible step and drives back navigation, title visibility and result
 * forwarding.
 */
package com.caldebex.photon.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.GenerateKey;
import com.caldebex.photon.model.bean.token.AccountKeys;
import com.caldebex.photon.model.bean.token.RegisterInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.model.bean.token.WeChatInfo;
import com.caldebex.photon.model.bean.token.WeiboInfo;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.utils.AesEncryptionUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements all three page listener interfaces so each fragment reports back here. On a fresh
 * start initData calls the verification callback directly, so the flow opens on the password page.
 */
public class RegisterControllerActivity extends BaseActivity implements VerificationCodeFragment.VerificationCodeListener,
        SetPasswordFragment.SetPasswordListener, SetAccountFragment.SetAccountListener {
    private static final String PARAMS_PHONE_NUMBER = "phone_number";

    /**
     * Keys for the saved-instance bundle. Only the values the fragments collected and the step
     * index are saved. Phone, invite code, keys and profile data are read back from the intent in
     * parseParams.
     */
    private final String PARAMS_PASSWORD = "password";
    private final String PARAMS_NICK_NAME = "account_name";
    private final String PARAMS_GENDER = "gender";
    private final String PARAMS_POSITION = "position";
    /**
     * Prefix for fragment tags. getFragmentTag appends the step index, so position 2 gives
     * tag_register_controller_2.
     */
    private final String FRAGMENT_TAG = "tag_register_controller_";

    /**
     * Step indices. They are used both as mCurrentPosition values and as fragment tag suffixes, so
     * one tag always maps to one page.
     */
    private final int POSITION_VERIFICATION_CODE = 0;
    private final int POSITION_SET_PASSWORD = 1;
    private final int POSITION_SET_ACCOUNT = 2;

    /**
     * Index of the visible step. It is set before each fragment swap and rolled back in
     * onBackPressed so that it matches the back stack.
     */
    private int mCurrentPosition;
    private String mInviteCode;
    private WeiboInfo mWeiBoinfo;

    public static final String FROM = "from";

    /**
     * parseParams overwrites both fields from the intent, so either can become null if its extra
     * is absent. The constant.equals and TextUtils.equals checks below tolerate null. from becomes
     * the analytics label prefix, and type chooses which third-party profile supplies the
     * defaults.
     */
    private String from = "";
    private String type = "";

    private AccountService mAccountService;

    private MaterialDialog mLoadingDialog;

    private static final String PARAMS_INVITE_CODE = "invite_code";
    private static final String PARAMS_GENERATE_KEY = "generate_key";
    private static final String TYPE = "type";
    private static final String TYPE_WECHAT = "type_weixin";
    private static final String TYPE_WEIBO = "type_weibo";
    private String mPhoneNumber;
    private GenerateKey mGenerateKey;
    private String mPassword;
    private String mNickName;
    private GenderEnum mGender;
    private String mAvatarKey;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    private WeChatInfo mWeChatInfo;
    @BindView(R.id.title)
    TextView title;

    /**
     * WeChat launcher, using request code 1004. The three overloads put the same extras except for
     * the type and the profile object, and the caller reads the Session from the result intent
     * under the key session.
     */
    public static void startRegisterActivity(@NonNull FragmentActivity activity, String phoneNumber, String inviteCode, GenerateKey generateKey, WeChatInfo info, String from) {
        Intent intent = new Intent(activity, RegisterControllerActivity.class);
        intent.putExtra(PARAMS_PHONE_NUMBER, phoneNumber);
        intent.putExtra(PARAMS_INVITE_CODE, inviteCode);
        intent.putExtra(TYPE, TYPE_WECHAT);
        intent.putExtra(FROM, from);
        intent.putExtra(PARAMS_GENERATE_KEY, generateKey);
        intent.putExtra("wechat_info", info);
        activity.startActivityForResult(intent, 1004);
    }

    public static void startRegisterActivity(@NonNull FragmentActivity activity, String phoneNumber, String inviteCode, GenerateKey generateKey, WeiboInfo info, String from) {
        Intent intent = new Intent(activity, RegisterControllerActivity.class);
        intent.putExtra(PARAMS_PHONE_NUMBER, phoneNumber);
        intent.putExtra(PARAMS_INVITE_CODE, inviteCode);
        intent.putExtra(TYPE, TYPE_WEIBO);
        intent.putExtra(FROM, from);
        intent.putExtra(PARAMS_GENERATE_KEY, generateKey);
        intent.putExtra("weibo_info", info);
        activity.startActivityForResult(intent, 1004);
    }

    /**
     * Phone-only launcher. It puts no TYPE extra, so type is null, and getNickName and getGender
     * return their empty defaults.
     */
    public static void startRegisterActivity(@NonNull FragmentActivity activity, String phoneNumber, String inviteCode, GenerateKey generateKey, String from) {
        Intent intent = new Intent(activity, RegisterControllerActivity.class);
        intent.putExtra(PARAMS_PHONE_NUMBER, phoneNumber);
        intent.putExtra(PARAMS_INVITE_CODE, inviteCode);
        intent.putExtra(PARAMS_GENERATE_KEY, generateKey);
        intent.putExtra(FROM, from);
        activity.startActivityForResult(intent, 1004);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_container_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run before register(), because this Retrofit service is the only network path this
        // activity uses.
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Phone, invite code and keys are not stored here because parseParams reads them back from
        // the intent on recreation.
        outState.putString(PARAMS_PASSWORD, mPassword);
        outState.putString(PARAMS_NICK_NAME, mNickName);
        outState.putInt(PARAMS_POSITION, mCurrentPosition);
        outState.putSerializable(PARAMS_GENDER, mGender);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fields are restored first so that any fragment callback that follows sees the saved
        // password, nickname and gender.
        parseParams(savedInstanceState);
        // Indeterminate progress dialog, made non-cancellable so the user cannot dismiss it while
        // the registration request runs. Every subscriber callback in register dismisses it.
        mLoadingDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .build();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);
        mBackBtn.setOnClickListener(v -> onBackPressed());
        // On recreation the FragmentManager restores the pages and back stack itself, so only the
        // position and the title visibility are put back. The position falls back to
        // POSITION_SET_PASSWORD if the key is missing.
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(PARAMS_POSITION, POSITION_SET_PASSWORD);
            if (mCurrentPosition == POSITION_SET_ACCOUNT) {
                title.setVisibility(View.VISIBLE);
            }
        } else {
            mCurrentPosition = POSITION_SET_PASSWORD;
            // A fresh start skips the verification page. Calling the callback with an empty code
            // shows the password page and logs the verification event.
            onVerifySmsCodeSuccess("");
        }
    }

    /**
     * The saved bundle supplies only the user-entered values. Everything else always comes from
     * the launching intent, which survives recreation.
     */
    private void parseParams(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mPassword = savedInstanceState.getString(PARAMS_PASSWORD);
            mNickName = savedInstanceState.getString(PARAMS_NICK_NAME);
            mGender = (GenderEnum) savedInstanceState.getSerializable(PARAMS_GENDER);
        }
        Intent intent = getIntent();
        mPhoneNumber = intent.getStringExtra(PARAMS_PHONE_NUMBER);
        mInviteCode = intent.getStringExtra(PARAMS_INVITE_CODE);
        mGenerateKey = intent.getParcelableExtra(PARAMS_GENERATE_KEY);

        mWeChatInfo = intent.getParcelableExtra("wechat_info");
        mWeiBoinfo = intent.getParcelableExtra("weibo_info");

        from = intent.getStringExtra(FROM);
        type = intent.getStringExtra(TYPE);
    }

    @Override
    public void onVerifySmsCodeSuccess(String code) {
        // The suffix _1 marks a forward step and _0 in onBackPressed marks backing out. With from
        // set to login the label is login_1, and with from null it is null_1.
        AnalyticsUtils.getInstance().logEvent("Register_Flow", "VerificationPage_Click", from + "_1");

        mCurrentPosition = POSITION_SET_PASSWORD;
        // Reuses a fragment already registered under the same tag, for example after recreation,
        // instead of creating a second copy.
        Fragment fragment = findFragmentByTag(mCurrentPosition);
        if (fragment == null) {
            fragment = SetPasswordFragment.newInstance(R.string.string_next_step);
        }

        // The page is pushed on the back stack, so the back press handled in super.onBackPressed
        // pops it and returns to the previous step.
        addSafeFragment(fragment, mCurrentPosition, true, true);
    }

    @Override
    public void onCancelDialogConfirmBtnClick() {
        // Calls the superclass handler directly, bypassing this class's position bookkeeping in
        // onBackPressed.
        super.onBackPressed();
    }

    @Override
    public void onSetPasswordCompleted(String password) {
        // Kept in memory for getRegisterInfo, which both hashes it and passes it to the AES step
        // for the private WIF.
        this.mPassword = password;
        AnalyticsUtils.getInstance().logEvent("Register_Flow", "PasswordPage_Click", from + "_1");

        mCurrentPosition = POSITION_SET_ACCOUNT;
        Fragment fragment = findFragmentByTag(mCurrentPosition);
        if (fragment == null) {
            fragment = new SetAccountFragment();
        }
        // The title shows only on the account step. onBackPressed hides it again when returning to
        // the password page.
        title.setVisibility(View.VISIBLE);
        addSafeFragment(fragment, mCurrentPosition, true, true);
    }

    @Override
    public void onSetAccountCompleted(String nickName, GenderEnum gender, String avatarKey) {
        // getRegisterInfo reads these three fields, so they must be assigned before register()
        // runs.
        this.mNickName = nickName;
        this.mGender = gender;
        this.mAvatarKey = avatarKey;

        register();
    }

    @Override
    public String getNickName() {
        if (TYPE_WECHAT.equals(type)) {
            if (mWeChatInfo != null) {
                return mWeChatInfo.getNickname();
            }
        }
        if (TYPE_WEIBO.equals(type)) {
            if (mWeiBoinfo != null) {
                return mWeiBoinfo.getNickName();
            }
        }
        return "";
    }

    @Override
    public GenderEnum getGender() {
        if (TYPE_WECHAT.equals(type)) {
            if (mWeChatInfo != null) {
                return GenderEnum.genderEnum(mWeChatInfo.getSex());
            }
        }
        if (TYPE_WEIBO.equals(type)) {
            if (mWeiBoinfo != null) {
                // Weibo mapping: "m" becomes 1, "f" becomes 2, and any other value, including
                // null, stays 3.
                int gender = 3;
                if ("m".equals(mWeiBoinfo.getGender())) {
                    gender = 1;
                } else if ("f".equals(mWeiBoinfo.getGender())) {
                    gender = 2;
                }
                return GenderEnum.genderEnum(gender);
            }
        }
        return null;
    }

    private void register() {
        // The dialog stays up until one of the three subscriber callbacks dismisses it. The
        // request runs on the io scheduler, its results arrive on the main thread, and the
        // subscription ends when the activity reaches DESTROY.
        mLoadingDialog.show();
        mAccountService.registerAccount(getRegisterInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<Session>() {
                    @Override
                    public void onSuccess(Session session) {
                        mLoadingDialog.dismiss();
                        // A null session is treated as an unknown-error failure. The Weibo token
                        // is stored only when a session exists, before loginSuccess finishes the
                        // activity.
                        if (session != null) {
                            saveWeiBoInfo();
                            loginSuccess(session);
                        } else {
                            LogUtils.e("login session is null");
                            loginFailure(ResponseCode.UNKNOWN_ERROR);
                        }
                        // These events are logged whenever onSuccess runs. The method label comes
                        // from type, and a null or unmatched type is logged as Phone.
                        AnalyticsUtils.getInstance().logEvent("Register_Flow", "RegisterPage_Click", from + "_1");
                        if (TextUtils.equals(type, TYPE_WECHAT)) {
                            AnalyticsUtils.getInstance().logEvent("RegisterMethod_First", "Type", "Wechat");
                        } else if (TextUtils.equals(type, TYPE_WEIBO)) {
                            AnalyticsUtils.getInstance().logEvent("RegisterMethod_First", "Type", "Weibo");
                        } else {
                            AnalyticsUtils.getInstance().logEvent("RegisterMethod_First", "Type", "Phone");
                        }
                    }

                    @Override
                    public void onFailure(String code) {
                        mLoadingDialog.dismiss();
                        // On failure the activity stays open on the account page, so the user can
                        // change the input and submit again.
                        loginFailure(code);
                    }

                    @Override
                    protected void showMsg(String msg) {
                        mLoadingDialog.dismiss();
                        PixbeToastUtils.showToastLong(msg);
                    }
                });

    }

    private void saveWeiBoInfo() {
        // Runs only in the Weibo flow. It copies the uid, token and expiry into an
        // Oauth2AccessToken and stores it through SharePreferenceUtils, so that authorisation
        // remains available after registration.
        if (mWeiBoinfo != null && TYPE_WEIBO.equals(type)) {
            Oauth2AccessToken token = new Oauth2AccessToken();
            token.setUid(mWeiBoinfo.getUid());
            token.setToken(mWeiBoinfo.getToken());
            token.setExpiresTime(mWeiBoinfo.getExpiretime());
            SharePreferenceUtils.putWeiboAuth(this, token);
        }
    }

    @Override
    public String getAvatar() {
        // Does not check type, so WeChat profile data takes priority if both profiles are present.
        // It returns null for the phone flow.
        if (mWeChatInfo != null) {
            return mWeChatInfo.getHeadimgurl();
        }
        if (mWeiBoinfo != null) {
            return mWeiBoinfo.getAvatar_large();
        }
        return null;
    }

    @Override
    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    /**
     * Hands the Session back to the launcher, which used request code 1004, under the key session,
     * and closes the activity.
     */
    private void loginSuccess(Session session) {
        Intent intent = new Intent();
        intent.putExtra("session", session);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only shows a toast mapped from the code. It changes no fields and does not navigate.
     */
    private void loginFailure(String code) {
        PixbeToastUtils.showToastByCode(this, code);
    }

    /**
     * Requires non-null mGenerateKey and mGender, because both are dereferenced here. A null value
     * would throw NullPointerException during the build.
     */
    private RegisterInfo getRegisterInfo() {
        // The password is hashed after being joined to itself, so abc is hashed as abcabc. The
        // request carries only this hex digest.
        String passwordMD5 = EncryptUtils.encryptMD5ToString(mPassword + mPassword);

        // Each of the four private keys is encrypted with the embedded public key through
        // PixgramUtils.encryptByPublic, while its matching public key is sent unchanged.
        AccountKeys keys = new AccountKeys();
        keys.setActive(PixgramUtils.encryptByPublic(mGenerateKey.getKeys().getActive(), "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"));
        keys.setActivePubkey(mGenerateKey.getKeys().getActivePubkey());
        keys.setMemo(PixgramUtils.encryptByPublic(mGenerateKey.getKeys().getMemo(), "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"));
        keys.setMemoPubkey(mGenerateKey.getKeys().getMemoPubkey());
        keys.setOwner(PixgramUtils.encryptByPublic(mGenerateKey.getKeys().getOwner(), "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"));
        keys.setOwnerPubkey(mGenerateKey.getKeys().getOwnerPubkey());
        keys.setPosting(PixgramUtils.encryptByPublic(mGenerateKey.getKeys().getPosting(), "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"));
        keys.setPostingPubkey(mGenerateKey.getKeys().getPostingPubkey());
        // The WIF private key is passed to AesEncryptionUtils together with the plain password,
        // not the hash. The public WIF and the mnemonic go in as they are.
        keys.setPrivateWif(AesEncryptionUtils.encrypePrivateKeyByAes(mGenerateKey.getPrivateWif(), mPassword));
        keys.setPublicWif(mGenerateKey.getPublicWif());
        keys.setMnemonic(mGenerateKey.getMnemonic());

        RegisterInfo info = new RegisterInfo();
        info.setGender(mGender.getGender());
        info.setNickname(mNickName);
        info.setAvatar(mAvatarKey);
        info.setKeys(keys);

        info.setPassword(passwordMD5);
        info.setPhone(mPhoneNumber);
        info.setInvitationCode(mInviteCode);
        // The WeChat ids are sent only when the WeChat info exists and the value is non-empty, and
        // null otherwise. Unlike the Weibo fields below, this check does not depend on type.
        info.setSnsOpenId(mWeChatInfo != null && !TextUtils.isEmpty(mWeChatInfo.getOpenid()) ? mWeChatInfo.getOpenid() : null);
        info.setUnionid(mWeChatInfo != null && !TextUtils.isEmpty(mWeChatInfo.getUnionid()) ? mWeChatInfo.getUnionid() : null);

        // The Weibo fields are set only in the Weibo flow. A missing nickname is sent as an empty
        // string rather than null.
        if (TYPE_WEIBO.equals(type) && mWeiBoinfo != null) {
            info.setWeiboId(mWeiBoinfo.getUid());
            info.setWeiboNickName(TextUtils.isEmpty(mWeiBoinfo.getNickName()) ? "" : mWeiBoinfo.getNickName());
        }

        return info;
    }

    @Override
    public void onBackPressed() {
        // On the password page, the first visible page, back closes the whole flow at once instead
        // of popping the back stack.
        if (mCurrentPosition == POSITION_SET_PASSWORD) {
            AnalyticsUtils.getInstance().logEvent("Register_Flow", "PasswordPage_Click", from + "_0");
            finish();
            return;
        }

        // Rolls the position back before super.onBackPressed pops the account page, so that
        // mCurrentPosition still matches the page on screen.
        if (mCurrentPosition == POSITION_SET_ACCOUNT) {
            mCurrentPosition = POSITION_SET_PASSWORD;
            AnalyticsUtils.getInstance().logEvent("Register_Flow", "RegisterPage_Click", from + "_0");
            title.setVisibility(View.GONE);
        }

        super.onBackPressed();
    }

    private Fragment findFragmentByTag(int position) {
        return getSupportFragmentManager().findFragmentByTag(getFragmentTag(position));
    }

    private String getFragmentTag(int position) {
        return FRAGMENT_TAG + position;
    }

    /**
     * The replace runs only when the fragment is not already added, so it is never attached twice.
     * commitAllowingStateLoss lets a commit go through even after the state has been saved. Any
     * exception is printed and swallowed, which leaves the current page in place.
     */
    private void addSafeFragment(Fragment fragment, int position, boolean addStack, boolean allowingState) {
        if (fragment == null) {
            return;
        }

        try {
            if (!fragment.isAdded()) {
                FragmentManager manager = getSupportFragmentManager();

                FragmentTransaction transaction = manager.beginTransaction();
                // Replacing rather than adding keeps one page in the container. Tagging by
                // position is what lets findFragmentByTag reuse it later.
                transaction.replace(R.id.account_container_view, fragment, getFragmentTag(position));
                if (addStack) {
                    transaction.addToBackStack(null);
                }
                if (allowingState) {
                    transaction.commitAllowingStateLoss();
                } else {
                    transaction.commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded, and only while the account step is current. Only
        // that step's fragment receives them.
        if (resultCode == RESULT_OK) {
            // forward successful results to the account page
            if (mCurrentPosition == POSITION_SET_ACCOUNT) {
                Fragment fragment = findFragmentByTag(POSITION_SET_ACCOUNT);
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

}
