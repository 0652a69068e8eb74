/*
 * Offers phone sign-in, registration, WeChat and Weibo sign-in, each allowed only after the
 * protocol check is ticked. Phone and registration screens are started for a result; the Weibo
 * path reads the Weibo profile through AccountService and starts registration with it.
 * onActivityResult first gives the Weibo SDK its callback, then turns a non-cancelled login or
 * registration result into an opened session and ends with RESULT_OK. MVPArms calls
 * setupActivityComponent before initData, so the service is ready before any click.
 */
package com.caldebex.photon.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.databinding.ActivityAccountEntryLayout2Binding;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.account.share.WeiboManager;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.webview.WebViewActivity;
import com.jess.arms.di.component.AppComponent;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.valvarel.pixbe.wxapi.WXAuthSourceType;
import com.valvarel.pixbe.wxapi.WXManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The sign-in entry (LoginHelper.launchSignIn, HomeActivity on a first install): phone sign-in or
 * registration once the user protocol is accepted. The session a later screen returns is opened
 * and handed back to the opener with RESULT_OK; closing answers RESULT_CANCELED.
 */
public class AccountEntranceActivity extends BaseActivity {
    /**
     * The two codes must differ, though onActivityResult treats both the same way.
     */
    private static final int REQUEST_LOGIN = 1003;
    private static final int REQUEST_REGISTER = 1004;

    private ActivityAccountEntryLayout2Binding mBinding;
    private String mFromType;
    private AccountService mAccountService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Obtained here because MVPArms calls this before initView and initData; the Weibo
        // listener uses it only later, when a callback arrives.
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_entry_layout2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Child 0 of the content frame is the layout MVPArms inflated from the id initView
        // returned, so binding must follow the base class's setContentView.
        mBinding = ActivityAccountEntryLayout2Binding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mFromType = getIntent().getStringExtra(SessionHelper.FROM_TYPE);
        // The splash flag overrides any FROM_TYPE, so analytics reports such an entry as
        // "splash_register".
        if (getIntent().getBooleanExtra("splash_register", false)) {
            mFromType = "splash_register";
        }
        AnalyticsUtils.getInstance().logEvent("Register_Flow", "Entrance_Show", mFromType);

        // Closing goes through onBackPressed, so both ways out answer RESULT_CANCELED.
        mBinding.closeButton.setOnClickListener(v -> onBackPressed());
        // The check is a plain view whose selected state is the accepted flag; each tap toggles
        // it, and protocolAccepted reads it.
        mBinding.protocolCheck.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        mBinding.protocolLabel.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("extra_link_url", "https://www.app-site.example/user-protocol.html");
            startActivity(intent);
        });
        // Login and registration are started for a result so onActivityResult can open the session
        // they return.
        mBinding.phoneLoginButton.setOnClickListener(v -> {
            if (protocolAccepted()) {
                startActivityForResult(LoginRegisterActivity.genLoginIntent(this), REQUEST_LOGIN);
            }
        });
        mBinding.registerButton.setOnClickListener(v -> {
            if (protocolAccepted()) {
                startActivityForResult(LoginRegisterActivity.genRegisterIntent(this), REQUEST_REGISTER);
            }
        });
        // WeChat sign-in needs the WeChat app; without it a toast is shown and nothing is
        // requested.
        mBinding.wechatLoginButton.setOnClickListener(v -> {
            if (protocolAccepted()) {
                WXManager wxManager = WXManager.getInstance(this);
                if (!wxManager.isWXAppInstalled()) {
                    PixbeToastUtils.showShort(R.string.wexin_not_installed);
                    return;
                }
                wxManager.reqAuth(WXAuthSourceType.TYPE_LOGIN_BY_WECHAT);
            }
        });
        mBinding.weiboLoginButton.setOnClickListener(v -> {
            if (protocolAccepted()) {
                // The callback is registered before auth starts, so the result of this attempt
                // reaches mWeiboAuthListener.
                WeiboManager.getInstance(this).registerAuthCallBack(this, mWeiboAuthListener);
                WeiboManager.getInstance(this).auth(this);
            }
        });
    }

    /** A Weibo grant opens registration with the Weibo profile the token reads. */
    private final WbAuthListener mWeiboAuthListener = new WbAuthListener() {
        @Override
        public void onSuccess(Oauth2AccessToken token) {
            // The profile request runs on the io scheduler and its result on the main thread,
            // where the next screen is started; any failure shows the same toast as a cancelled
            // grant.
            mAccountService.getWeiboUserShow(token.getToken(), token.getUid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(info -> startActivityForResult(LoginRegisterActivity.genWeiBoIntent(AccountEntranceActivity.this, info), REQUEST_REGISTER),
                            error -> PixbeToastUtils.showShort(R.string.weibo_auth_cancle));
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            PixbeToastUtils.showShort(R.string.weibo_auth_cancle);
        }

        @Override
        public void cancel() {
            PixbeToastUtils.showShort(R.string.weibo_auth_cancle);
        }
    };

    /**
     * Shows the toast as its side effect, so every entry button needs just one call to both check
     * and explain.
     */
    private boolean protocolAccepted() {
        if (!mBinding.protocolCheck.isSelected()) {
            PixbeToastUtils.showShort(R.string.protocol_toast_read_all);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Weibo SDK's SSO grant comes back through onActivityResult, so the request is handed
        // to its handler first, whatever the request code.
        SsoHandler ssoHandler = WeiboManager.getInstance(this).getSsoHandler();
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // The login / register screens answer with their own codes and the session in the data,
        // which is opened here for the whole app before the opener hears of it.
        if ((requestCode == REQUEST_LOGIN || requestCode == REQUEST_REGISTER)
                && resultCode != Activity.RESULT_CANCELED) {
            // Any result except RESULT_CANCELED is accepted, including the screens' own codes;
            // missing data or a missing "session" extra skips the broadcast but still closes this
            // screen.
            Session session = data == null ? null : (Session) data.getSerializableExtra("session");
            if (session != null) {
                SessionChangedReceiver.sendByTarget(this, session, SessionChangedReceiver.TYPE_OPEN);
            }
            // Hands the same data, session included, back to the opener; when data is null the
            // opener gets RESULT_OK with no data.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED tells the opener that no session was opened.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
