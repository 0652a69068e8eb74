package com.caldebex.photon.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.databinding.ActivityAccountEntryLayout2Binding;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.webview.WebViewActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The sign-in entry (LoginHelper.launchSignIn, HomeActivity on a first install): phone sign-in or
 * registration once the user protocol is accepted. The session a later screen returns is opened
 * and handed back to the opener with RESULT_OK; closing answers RESULT_CANCELED.
 */
public class AccountEntranceActivity extends BaseActivity {
    private static final int REQUEST_LOGIN = 1003;
    private static final int REQUEST_REGISTER = 1004;

    private ActivityAccountEntryLayout2Binding mBinding;
    private String mFromType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_entry_layout2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mBinding = ActivityAccountEntryLayout2Binding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mFromType = getIntent().getStringExtra(SessionHelper.FROM_TYPE);
        if (getIntent().getBooleanExtra("splash_register", false)) {
            mFromType = "splash_register";
        }
        AnalyticsUtils.getInstance().logEvent("Register_Flow", "Entrance_Show", mFromType);

        mBinding.closeButton.setOnClickListener(v -> onBackPressed());
        mBinding.protocolCheck.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        mBinding.protocolLabel.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("extra_link_url", "https://www.app-site.example/user-protocol.html");
            startActivity(intent);
        });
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
        // No service call in the app signs in with a WeChat or Weibo grant, so those entries stay
        // hidden.
        mBinding.wechatLoginButton.setVisibility(View.GONE);
        mBinding.wechatImage.setVisibility(View.GONE);
        mBinding.wechatLabel.setVisibility(View.GONE);
        mBinding.weiboLoginButton.setVisibility(View.GONE);
    }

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
        // The login / register screens answer with their own codes and the session in the data,
        // which is opened here for the whole app before the opener hears of it.
        if ((requestCode == REQUEST_LOGIN || requestCode == REQUEST_REGISTER)
                && resultCode != Activity.RESULT_CANCELED) {
            Session session = data == null ? null : (Session) data.getSerializableExtra("session");
            if (session != null) {
                SessionChangedReceiver.sendByTarget(this, session, SessionChangedReceiver.TYPE_OPEN);
            }
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
