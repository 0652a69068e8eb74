/*
 * Runs the phone-number login and registration screen. initData reads the launch extras, shows a
 * login or register fragment and builds a WebView in code whose page script generates keys. When
 * the fragment reports a number through onNextBtnClick, a presenter checks it with the account
 * service and, by response code, opens password login, the invitation-code dialog, or key
 * generation. Key generation is a JavaScript call; the page answers through generateKeystore,
 * which requests an SMS code and then starts the registration screen. The phone fields,
 * mInviteCode, phonelogin and the shared loading dialog must be set before these callbacks read
 * them.
 */
package com.caldebex.photon.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.GenerateKey;
import com.caldebex.photon.model.bean.token.Trusteeship;
import com.caldebex.photon.model.bean.token.WeChatInfo;
import com.caldebex.photon.model.bean.token.WeiboInfo;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.account.recommend.NewRecommendUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The invitation dialog reports a verified code through verifySuccess, and the login/register
 * fragment reports its button clicks through onLoginByKeyBtnClick and onNextBtnClick.
 */
public class LoginRegisterActivity extends BaseActivity implements InvitationCodeDialogFragment.InviteCodeListener, LoginRegisterFragment.LoginRegisterListener {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Both presenters and sendMsgCode make their network calls through this service.
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Bound to the main looper, so work posted from JavaScript bridge callbacks runs on the UI
        // thread. Those callbacks arrive on another thread.
        mHandler = new Handler(Looper.getMainLooper());
        mBackBtn.setOnClickListener(v -> onBackPressed());
        initLoadingDialog();
        initWebView();
        Intent intent = getIntent();
        // The default 0 equals TYPE_LOGIN, so an intent without the type extra opens the login
        // screen.
        param_type = intent.getIntExtra(PARAMS_TYPE, 0);
        mWeChatInfo = intent.getParcelableExtra(PARAMS_WECHAT_INFO);
        third_type = intent.getStringExtra(THIRD_TYPE);
        mWeiboInfo = intent.getParcelableExtra(PARAMS_WEIBO_INFO);
        // from is attached to every analytics event and forwarded to the registration screen.
        // "phonelogin" marks the phone-login entry point, and only that entry skips the show event
        // below.
        from = intent.getStringExtra(FROM);
        if ("phonelogin".equals(from)) {
            phonelogin = true;
        } else {
            AnalyticsUtils.getInstance().logEvent("Register_Flow", "CreateAccount_Show", from);
        }
        LoginRegisterFragment fragment = null;
        if (param_type == TYPE_LOGIN) { //登录界面
            // Reuses a fragment already registered under the shared tag, such as one restored
            // after recreation, instead of stacking a new one.
            fragment = findFragment();
            if (fragment == null) {
                fragment = new LoginAccountFragment();
            }
        } else if (param_type == TYPE_REGISTER) {//注册界面
            fragment = findFragment();
            if (fragment == null) {
                fragment = new RegisterAccountFragment();
            }
        }
        // Any type other than TYPE_LOGIN or TYPE_REGISTER leaves fragment null and stops startup
        // here.
        if (fragment == null) {
            throw new RuntimeException("login register param_type is invalid.");
        }
        addSafeFragment(fragment);
    }

    private LoginRegisterFragment findFragment() {
        // Login and register fragments share one tag, so the cast relies on both being
        // LoginRegisterFragment subclasses.
        return (LoginRegisterFragment) getSupportFragmentManager().findFragmentByTag(TAG_LOGIN_REGISTER);
    }

    @Override
    public int initView(Bundle savedState) {
        return R.layout.activity_login_register_layout;
    }

    /**
     * Skips a fragment that is already attached, which is the restored case. It uses replace, so
     * the container holds one fragment. commitAllowingStateLoss avoids the exception a normal
     * commit throws after state is saved, and any other exception is only printed.
     */
    private void addSafeFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            if (!fragment.isAdded()) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.login_or_register_container, fragment, TAG_LOGIN_REGISTER);
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLoadingDialog() {
        // One indeterminate progress dialog covers every network and key step. Because it cannot
        // be cancelled, each success and failure path must dismiss it.
        mDialog = new MaterialDialog.Builder(this).content(R.string.loading).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
    }

    private void initWebView() {
        mWebView = new WebView(this);
        WebSettings settings = mWebView.getSettings();
        // JavaScript must be on because keys are produced by generateKeys() inside the local asset
        // page.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        LogUtils.e("LoginRegisterActivity  new UA  = " + PixgramUtils.addAndroidWebUA(mWebView));
        PixgramUtils.registerTokenToWeb("file:///android_asset/index.html");
        PixgramUtils.loadHeaderWeb(mWebView, "file:///android_asset/index.html");
        // Exposes this activity to the page as "android", which is how the script reaches
        // generateKeystore and checkMnemonic.
        mWebView.addJavascriptInterface(this, "android");
    }

    @Override
    public void onLoginByKeyBtnClick() {
        // The suffix separates clicks on this page: _0 is back, _1 is password login, _2 is the
        // registration prompt and _3 is private-key login.
        AnalyticsUtils.getInstance().logEvent("Register_Flow", "LoginPage_Click", from + "_3");
        LoginByPrivateKeyActivity.startLoginByPrivateKey(this);
    }

    @Override
    public void onNextBtnClick(String phoneNumber, String countryId, int paramType) {
        mPhoneNumber = phoneNumber;
        mPhoneCountry = countryId;
        // Recomputed from the launch source on every click. LoginPresenter may later force it to
        // true.
        phonelogin = from.equals("phonelogin");
        // The presenter is chosen by the paramType the fragment passes, not by the activity's
        // param_type.
        IVerifyPhonePresenter presenter;
        if (paramType == TYPE_LOGIN) {//登录
            presenter = new LoginPresenter(this);
        } else {
            presenter = new RegisterPresenter(this);
        }
        // Sends "country:number". For example, country "1" and number "5550100" give "1:5550100".
        presenter.verifyPhoneNumber(formatPhoneNum());
    }

    /**
     * verifyPhoneNumber shows the loading dialog and calls verifyPhone on the io scheduler. It
     * then hands the result to the subclass hooks on the main thread, and the subscription is
     * dropped when the activity is destroyed.
     */
    private abstract class IVerifyPhonePresenter {
        LoginRegisterActivity mActivity;

        IVerifyPhonePresenter(LoginRegisterActivity activity) {
            this.mActivity = activity;
        }

        void verifyPhoneNumber(String phone) {
            // Shown here and dismissed by the subclass hooks. The register check-in branch leaves
            // it open for key generation.
            mDialog.show();
            mAccountService.verifyPhone(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(mActivity, ActivityEvent.DESTROY))
                    .subscribe(new ModelSubscriber<Trusteeship>() {
                        @Override
                        public void onSuccess(Trusteeship data) {
                            verifyPhoneSuccess(data);
                        }

                        @Override
                        public void onFailure(String code) {
                            verifyPhoneFailure(code);
                        }
                    });
        }

        /**
         * Receives the server body on the main thread. It may be null, so implementations check it
         * before reading it.
         */
        abstract void verifyPhoneSuccess(Trusteeship data);

        /**
         * Receives the server's error code string, which implementations match with ResponseCode
         * helpers.
         */
        abstract void verifyPhoneFailure(String code);

    }

    /**
     * Login variant: a held account goes to password login, and an unregistered number is offered
     * registration.
     */
    private class LoginPresenter extends IVerifyPhonePresenter {

        LoginPresenter(LoginRegisterActivity activity) {
            super(activity);
        }

        @Override
        void verifyPhoneSuccess(Trusteeship data) {
            mDialog.dismiss();
            // A non-null body flagged as trusteeship leads to password login with the formatted
            // number. Any other body, including null, shows the not-kept dialog in login mode.
            if (data != null && data.isTrusteeship()) {//托管
                AnalyticsUtils.getInstance().logEvent("Register_Flow", "LoginPage_Click", from + "_1");
                LoginByPasswordActivity.startLoginByPassword(mActivity, formatPhoneNum());
            } else {
                showNoKeptDialog(true);
            }
        }

        @Override
        void verifyPhoneFailure(String code) {
            mDialog.dismiss();
            // Unregistered number: confirming the dialog opens the invitation-code dialog, and
            // that dialog's verifySuccess then starts key generation.
            if (ResponseCode.isNotRegistCode(code)) {//没有注册
                showGotoRegisterDialog(new MaterialDialogListener() {
                    @Override
                    public void onPositiveBtnClick() {
                        showVerificationCodeFragment();
                    }

                    @Override
                    public void onNegativeBtnClick() {

                    }
                });
            } else if (ResponseCode.isMobileCheckInCode(code)) {
                // Forces phone-login mode so that sendMsgCode later starts registration with the
                // "phonelogin" source.
                phonelogin = true;
                AnalyticsUtils.getInstance().logEvent("Register_Flow", "LoginPage_Click", from + "_2");
                showGotoRegisterDialog(new MaterialDialogListener() {
                    @Override
                    public void onPositiveBtnClick() {
                        // The dialog was dismissed at the top of this handler, so it is shown
                        // again while the page generates keys. sendMsgCode dismisses it once the
                        // SMS request ends.
                        mDialog.show();
                        generateKeys();
                    }

                    @Override
                    public void onNegativeBtnClick() {

                    }
                });
            } else if (ResponseCode.isAccountNotKeptCode(code)) {
                showNoKeptDialog(true);
            } else {
                PixbeToastUtils.showToastByCode(mActivity, code);
            }
        }
    }

    /**
     * Register variant: a held account is offered login instead, and an unregistered number goes
     * to the invitation dialog.
     */
    private class RegisterPresenter extends IVerifyPhonePresenter {

        RegisterPresenter(LoginRegisterActivity activity) {
            super(activity);
        }

        @Override
        void verifyPhoneSuccess(Trusteeship data) {
            mDialog.dismiss();
            if (data != null && data.isTrusteeship()) {//托管
                // The analytics click is skipped in phone-login mode, so only the register entry
                // points log it.
                if (!phonelogin) {
                    AnalyticsUtils.getInstance().logEvent("Register_Flow", "CreateAccount_Click", from + "_2");
                }
                showGotoLoginDialog();
            } else {
                showNoKeptDialog(false);
            }
        }

        @Override
        void verifyPhoneFailure(String code) {
            // Dismissal is per branch because the check-in branch keeps the dialog open.
            // generateKeys continues the flow there, and sendMsgCode closes the dialog.
            if (ResponseCode.isNotRegistCode(code)) {//没有注册
                mDialog.dismiss();
                showVerificationCodeFragment();
            } else if (ResponseCode.isMobileCheckInCode(code)) {
                if (!phonelogin) {
                    AnalyticsUtils.getInstance().logEvent("Register_Flow", "CreateAccount_Click", from + "_1");
                }
                generateKeys();
            } else if (ResponseCode.isAccountNotKeptCode(code)) {
                mDialog.dismiss();
                showNoKeptDialog(false);
            } else {
                mDialog.dismiss();
                PixbeToastUtils.showToastByCode(mActivity, code);
            }
        }
    }

    private MaterialDialog mDialog;
    private WebView mWebView;
    private Handler mHandler;

    private AccountService mAccountService;

    /**
     * Set only by verifySuccess. On the check-in path no invitation dialog runs, and whatever
     * value it holds is passed on unchanged.
     */
    private String mInviteCode;
    private String mPhoneNumber;
    private String mPhoneCountry;

    /**
     * Returned to the caller by onActivityResult after a successful login or registration.
     */
    public static final int RESULT_CODE_LOGIN = 101;
    protected static final int RESULT_CODE_REGISTER = 100;
    /**
     * Values of the PARAMS_TYPE extra. TYPE_LOGIN is also the fallback when the extra is absent.
     */
    protected static final int TYPE_LOGIN = 0;
    protected static final int TYPE_REGISTER = 1;
    private static final String PARAMS_TYPE = "type";
    public static final String PARAMS_WECHAT_INFO = "wechat_info";
    public static final String PARAMS_WEIBO_INFO = "weibo_info";
    /**
     * Single tag under which the current login or register fragment is stored and looked up.
     */
    private final String TAG_LOGIN_REGISTER = "login_register";
    private String from = "";
    public static final String FROM = "from";
    public static final String THIRD_TYPE = "third_type";
    public static final String THIRD_TYPE_WECHAT = "third_type_Weixin";
    public static final String THIRD_TYPE_WEIBO = "third_type_weibo";

    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    /**
     * Overwritten in initData. onBackPressed reads it to choose which analytics event to log.
     */
    int param_type = -1;
    /**
     * Set at start and recomputed in onNextBtnClick. When no third-party type is set, it chooses
     * the "phonelogin" registration entry.
     */
    private boolean phonelogin = false;
    /**
     * Checked before phonelogin in sendMsgCode to decide which info object travels to
     * registration.
     */
    private String third_type = "";
    private WeChatInfo mWeChatInfo;
    private WeiboInfo mWeiboInfo;

    /**
     * Builds a login launch tagged "phonelogin", so initData logs no show event and the activity
     * starts in phone-login mode.
     */
    static Intent genLoginIntent(Context ctx) {
        Intent r = new Intent(ctx, LoginRegisterActivity.class);
        r.putExtra(PARAMS_TYPE, TYPE_LOGIN);
        r.putExtra(FROM, "phonelogin");
        return r;
    }

    /**
     * Builds a plain register launch tagged "newregister", with no third-party info attached.
     */
    static Intent genRegisterIntent(Context ctx) {
        Intent r = new Intent(ctx, LoginRegisterActivity.class);
        r.putExtra(PARAMS_TYPE, TYPE_REGISTER);
        r.putExtra(FROM, "newregister");
        return r;
    }

    /**
     * Register launch carrying mWeChatInfo. THIRD_TYPE_WECHAT makes sendMsgCode forward that info.
     */
    static Intent genWeChatIntent(Context ctx, WeChatInfo info) {
        Intent r = new Intent(ctx, LoginRegisterActivity.class);
        r.putExtra(PARAMS_TYPE, TYPE_REGISTER);
        r.putExtra(PARAMS_WECHAT_INFO, info);
        r.putExtra(THIRD_TYPE, THIRD_TYPE_WECHAT);
        r.putExtra(FROM, "WeChat");

        return r;
    }

    /**
     * Register launch carrying mWeiboInfo. THIRD_TYPE_WEIBO makes sendMsgCode forward that info.
     */
    static Intent genWeiBoIntent(Context ctx, WeiboInfo info) {
        Intent r = new Intent(ctx, LoginRegisterActivity.class);
        r.putExtra(PARAMS_TYPE, TYPE_REGISTER);
        r.putExtra(PARAMS_WEIBO_INFO, info);
        r.putExtra(THIRD_TYPE, THIRD_TYPE_WEIBO);
        r.putExtra(FROM, "weibo");

        return r;
    }

    /**
     * Reads the parts stored by onNextBtnClick. It is therefore only meaningful after the user has
     * submitted a number.
     */
    private String formatPhoneNum() {
        return mPhoneCountry + ":" + mPhoneNumber;
    }

    @Override
    public void verifySuccess(String inviteCode) {
        mInviteCode = inviteCode;
        NewRecommendUtils.getRecommendInfo(this, "",null);
        mDialog.show();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs the page's generateKeys function. The page is expected to answer through
                // generateKeystore.
                mWebView.loadUrl("javascript:generateKeys();");
            }
        });
    }

    @JavascriptInterface
    public void generateKeystore(final String key) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    GenerateKey generateKey = gson.fromJson(key, new TypeToken<GenerateKey>() { }.getType());
                    sendMsgCode(formatPhoneNum(), generateKey);
                } catch (Exception e) {
                    LogUtils.e("parse generate key store error");
                }
            }
        });
    }

    @JavascriptInterface
    public void checkMnemonic(boolean success) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDialog.dismiss();
                PixbeToastUtils.showShort(R.string.response_error_code_4200);
            }
        });
    }

    /**
     * Requests an SMS code with purpose "binding" for the stored number. On success, third_type is
     * checked first, then phonelogin, and otherwise from is forwarded. For example, third_type
     * THIRD_TYPE_WEIBO forwards mWeiboInfo even in phone-login mode.
     */
    private void sendMsgCode(String phoneNum, final GenerateKey key) {
        mAccountService.sendSmsCode(phoneNum, "binding")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String str) {
                        mDialog.dismiss();
                        if (THIRD_TYPE_WECHAT.equals(third_type)) {
                            RegisterControllerActivity.startRegisterActivity(LoginRegisterActivity.this, formatPhoneNum(), mInviteCode, key, mWeChatInfo, from);
                        } else if(THIRD_TYPE_WEIBO.equals(third_type)){
                            RegisterControllerActivity.startRegisterActivity(LoginRegisterActivity.this, formatPhoneNum(), mInviteCode, key, mWeiboInfo, from);
                        } else if(phonelogin) {
                            RegisterControllerActivity.startRegisterActivity(LoginRegisterActivity.this, formatPhoneNum(), mInviteCode, key, "phonelogin");
                        } else {
                            RegisterControllerActivity.startRegisterActivity(LoginRegisterActivity.this, formatPhoneNum(), mInviteCode, key, from);
                        }
                    }

                    @Override
                    public void onFailure(String code) {
                        mDialog.dismiss();
                        PixbeToastUtils.showToastByCode(LoginRegisterActivity.this, code);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {//登录成功，直接返回调用者
                setResult(LoginRegisterActivity.RESULT_CODE_LOGIN, data);
                finish();
            } else if (requestCode == 1004) {
                setResult(LoginRegisterActivity.RESULT_CODE_REGISTER, data);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (param_type == TYPE_LOGIN) {
            AnalyticsUtils.getInstance().logEvent("Register_Flow", "LoginPage_Click", from + "_0");
        } else {
            AnalyticsUtils.getInstance().logEvent("Register_Flow", "CreateAccount_Click", from + "_0");
        }
        super.onBackPressed();
    }

    /*********
     * 弹出框监听器
     ***********************/
    private interface MaterialDialogListener {
        /**
         * Only the positive callback is reached through showGotoRegisterDialog; onNegativeBtnClick
         * is called only by showConfirmDialog.
         */
        void onPositiveBtnClick();

        void onNegativeBtnClick();
    }

    /**
     * 展示邀请码页面
     */
    void showVerificationCodeFragment() {
        // Looks up the dialog by the "inviteCode" tag and shows it with showNow, so it is attached
        // at once. The isAdded check prevents a second copy when one is already visible.
        InvitationCodeDialogFragment fragment = (InvitationCodeDialogFragment) getSupportFragmentManager().findFragmentByTag("inviteCode");
        if (fragment == null) {
            fragment = new InvitationCodeDialogFragment();
        }
        if (!fragment.isAdded()) {
            fragment.showNow(getSupportFragmentManager(), "inviteCode");
        }
    }

    /**
     * 该手机没有被pixbe 托管
     *
     * @param isLogin 是否登录状态
     */
    void showNoKeptDialog(boolean isLogin) {
        // isLogin selects the login or register wording. Either way, the dialog's action opens
        // private-key login.
        LoginDialogFragment.show(getSupportFragmentManager(), isLogin ? LoginDialogFragment.TYPE_NOT_KEPT : LoginDialogFragment.TYPE_REGIST_NOT_KEPT,
                () -> LoginByPrivateKeyActivity.startLoginByPrivateKey(this));
    }

    /**
     * 跳转到邀请页面
     */
    void showGotoRegisterDialog(final MaterialDialogListener listener) {
        // Only the dialog's action is forwarded, and a null listener is tolerated.
        LoginDialogFragment.show(getSupportFragmentManager(), LoginDialogFragment.TYPE_REGIST,
                () -> {
                    if (listener != null) {
                        listener.onPositiveBtnClick();
                    }
                });
    }

    /**
     * 跳转到登录页面
     */
    void showGotoLoginDialog() {
        // The action opens password login with the currently stored formatted number.
        LoginDialogFragment.show(getSupportFragmentManager(), LoginDialogFragment.TYPE_LOGIN,
                () -> LoginByPasswordActivity.startLoginByPassword(this, formatPhoneNum()));
    }

    /**
     * 通过js 生成key
     */
    void generateKeys() {
        // Posting keeps the WebView call on the main looper whichever thread calls this.
        NewRecommendUtils.getRecommendInfo(LoginRegisterActivity.this, "", null);
        mHandler.post(() -> mWebView.loadUrl("javascript:generateKeys();"));
    }

    /**
     * Builds a two-button confirm dialog. Each button dismisses it before calling the matching
     * listener method, and a null listener just closes it.
     */
    private void showConfirmDialog(int contentResId, int positiveResId, int negativeResId, final MaterialDialogListener listener) {
        MaterialDialog dialog = new MaterialDialog.Builder(this).content(contentResId)
                .positiveText(positiveResId)
                .onPositive((dialog1, which) -> {
                    dialog1.dismiss();
                    if (listener != null) {
                        listener.onPositiveBtnClick();
                    }
                })
                .negativeColor(ContextCompat.getColor(this, R.color.color_f0f0f0))
                .negativeText(negativeResId)
                .onNegative((dialog12, which) -> {
                    dialog12.dismiss();
                    if (listener != null) {
                        listener.onNegativeBtnClick();
                    }
                })
                .build();
        // Applied before show so that the button captions use the helper's caps setting.
        PixgramUtils.setDialogAllCaps(dialog);
        dialog.show();
    }

}
