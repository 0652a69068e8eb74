/*
 * Shows the outcome of identity verification by switching among four panels: success, verifying,
 * failed and network error. The status arrives as a Parcelable IdentityInfo extra or as a bare int
 * code extra; when neither is present, it is fetched from AccountService behind a loading dialog.
 * The success panel masks the name and ID number and marks the cached user as verified, while the
 * failed panel's text depends on locale. Reverifying opens a verify screen whose result feeds back
 * into the same panel logic, and leaving through onBackPressed reports RESULT_OK.
 */
package com.caldebex.photon.ui.account.identity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.model.DigitalProtocolLiveData;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.nft.apply.NftApplyIdentityVerifyActivity;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 * 身份认证结果Activity
 */
public class IdentityResultActivity extends BaseActivity {

    /**
     * VERIFY_STATUS_RESULT names both the Parcelable IdentityInfo extra on launch and the int
     * status extra in the verify screen's result.
     */
    public static final String VERIFY_STATUS_RESULT = "status_result";
    public static final String VERIFY_CODE_RESULT = "code_result";
    public static final String REVERIFY_KEY = "re_verify";
    public static final String VERIFY_IS_DIGISTAL = "isdigital";
    /**
     * Tags the startActivityForResult call so onActivityResult can tell the verify screen's reply
     * from other results.
     */
    public static final int REQUEST_CODE_VERIFY = 10002;

    @BindView(R.id.iv_btn_back)
    ImageView mBtnBack;

    @BindView(R.id.ll_identity_success)
    LinearLayout mLLIdentitySuccess;

    @BindView(R.id.ll_identity_verifing)
    LinearLayout mLLIdentityVerifing;

    @BindView(R.id.ll_identity_failed)
    LinearLayout mLLIdentityFailed;

    @BindView(R.id.ll_net_work_error)
    LinearLayout mLLNetWorkError;

    @BindView(R.id.tv_identity_name)
    TextView mTvIdentityName;

    @BindView(R.id.tv_identity_number)
    TextView mTvIdentityNumber;

    @BindView(R.id.tv_identity_des)
    TextView mTvIdentityDes;

    @BindView(R.id.btn_reverify)
    Button mBtnReverify;

    @BindView(com.valvarel.pixbe.R.id.no_follow_discover)
    Button mBtnReLoad;


    @BindView(R.id.btn_complete)
    Button mBtnComplete;

    @BindView(R.id.btn_identity_complete)
    Button mBtnIdentityComplete;

    IdentityInfo mIdentityInfo;

    private AccountService mAccountService;
    private MaterialDialog mDialog;

    /**
     * Read from the intent in initData; it decides whether reverifying opens the NFT verify screen
     * or IdentityVerifyActivity.
     */
    boolean isDigital = false;// 判断是否是数字推集合发布那边进入还是正常那边过来

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // getIdentityVerifyStatus issues its request through this service.
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_container_identity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Indeterminate progress dialog, built here before showLoading or hideLoading can use it.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mBtnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        isDigital = getIntent().getBooleanExtra(VERIFY_IS_DIGISTAL, false);
        // The Parcelable extra wins over the int code, and the status is requested only when
        // neither extra is present; a null Parcelable leaves the panels as laid out.
        if (getIntent().hasExtra(VERIFY_STATUS_RESULT)) {
            mIdentityInfo = getIntent().getParcelableExtra(VERIFY_STATUS_RESULT);
            if (mIdentityInfo != null) {
                showResultLayoutByStatusCode(mIdentityInfo);
            }
        } else if (getIntent().hasExtra(VERIFY_CODE_RESULT)) {
            // The -1 default applies only if the extra is present but not an int, and it maps to
            // the failed panel.
            int verifyCode = getIntent().getIntExtra(VERIFY_CODE_RESULT, -1);
            showResultLayoutByStatusCode(verifyCode);
        } else {
            showLoading();
            getIdentityVerifyStatus();
        }
    }

    private void getIdentityVerifyStatus() {
        // The request runs through SessionHelper.isSessionOpened, executes on the io scheduler,
        // delivers on the main thread and is disposed at DESTROY.
        SessionHelper.isSessionOpened(this, () -> mAccountService
            .getIdentityVerifyStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
            .subscribe(new ModelSubscriber<IdentityInfo>() {
                @Override
                public void onSuccess(IdentityInfo data) {
                    hideLoading();
                    // A null body only dismisses the dialog and changes no panel.
                    if (data != null) {
                        mIdentityInfo = data;
                        // Caches the raw status code under "identity_verify" in shared
                        // preferences.
                        SPUtils.getInstance().put("identity_verify", data.getStatusCode());
                        showResultLayoutByStatusCode(data);
                    }
                }

                @Override
                public void onFailure(String code) {
                    hideLoading();
                    // An invalid token hands off to the session expiry flow and a used ID card
                    // shows a toast; neither changes the panels, while every other failure shows
                    // the network error panel with its retry button.
                    if (ResponseCode.isInValidToken(code)) {
                        SessionHelper.tokenExpired(IdentityResultActivity.this, null);
                    } else if (ResponseCode.isIdentityCardUsed(code)) {
                        // 设置请求返回错误码为181 "该身份证已被使用" 时 提示
                        PixbeToastUtils.showShort(IdentityResultActivity.this.getString(R.string.response_error_code_181));
                    } else {
                        netWorkError();
                    }
                }
            }));
    }

    private void showLoading() {
        // Show is skipped while the dialog is already showing, so repeated loads do not call it
        // twice.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    final void hideLoading() {
        // Dismiss is skipped once the activity is finishing.
        if (mDialog != null && !isFinishing()) {
            mDialog.dismiss();
        }
    }

    private void showResultLayoutByStatusCode(IdentityInfo identityInfo) {
        int statusCode = identityInfo.getStatusCode();
        // -1 sends the user straight to the verify form with reVerify false and closes this
        // screen; codes outside -1 to 2 leave the panels unchanged.
        switch (statusCode) {
            case -1:// 未认证
                startIdentityVerifyActivity(false);
                finish();
                break;

            case 0:
                verifing();
                break;

            case 1:
                verifySuccess(identityInfo);
                break;

            case 2:
                verifyFailed();
                break;
        }
    }

    private void showResultLayoutByStatusCode(int statusCode) {
        // Unlike the IdentityInfo overload, code 1 maps here to the verifying panel, and -1 and 2
        // both show the failed panel; other codes change nothing.
        switch (statusCode) {
            case -1:
            case 2:
                verifyFailed();
                break;
            case 0:
            case 1:
                verifing();
                break;
        }
    }

    private void verifySuccess(IdentityInfo identityInfo) {
        mLLIdentitySuccess.setVisibility(View.VISIBLE);
        mLLIdentityVerifing.setVisibility(View.GONE);
        mLLIdentityFailed.setVisibility(View.GONE);
        // Returns before the name, ID and cached status are touched.
        if (identityInfo == null) {
            return;
        }
        StringBuilder names;
        // Only the first character is masked, so a name "ABC" displays as "*BC"; an empty name
        // leaves the name view untouched.
        if (!TextUtils.isEmpty(identityInfo.getName())) {
            names = new StringBuilder(identityInfo.getName());
            names.replace(0, 1, "*");
            mTvIdentityName.setText(getString(R.string.identity_name, names));
        }
        StringBuilder ids = new StringBuilder(identityInfo.getIdentificationNumber());
        // Every character except the first and last becomes "*", so "123456" displays as "1****6";
        // IDs of one or two characters stay unmasked.
        for (int i = 0; i < ids.length(); i++) {
            if (i > 0 && i < ids.length() - 1) {
                ids.replace(i, (i + 1), "*");
            }
        }
        mTvIdentityNumber.setText(getString(R.string.identity_id_card, ids));
        mLLNetWorkError.setVisibility(View.GONE);

        // 更新缓存用户的认证状态
        UserInfoDetail userInfo = Session.tryToGetUserInfo();
        // Marks the cached user as verified and asks DigitalProtocolLiveData to recheck, but only
        // when a cached user exists.
        if (userInfo != null) {
            userInfo.setIdentityVerifyStatus(1);
            DigitalProtocolLiveData.get().checkStatus();
        }
        mBtnIdentityComplete.setOnClickListener(v -> {
            onBackPressed();

        });
    }

    private void verifing() {
        mLLIdentitySuccess.setVisibility(View.GONE);
        mLLIdentityVerifing.setVisibility(View.VISIBLE);
        mLLIdentityFailed.setVisibility(View.GONE);
        mLLNetWorkError.setVisibility(View.GONE);
        // Binds the verifying panel's complete button, which leaves through onBackPressed so
        // RESULT_OK is set.
        mBtnComplete.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void verifyFailed() {
        mLLIdentitySuccess.setVisibility(View.GONE);
        mLLIdentityVerifing.setVisibility(View.GONE);
        mLLIdentityFailed.setVisibility(View.VISIBLE);
        // The description starts hidden; errorResult below only sets its text.
        mTvIdentityDes.setVisibility(View.GONE);
        mLLNetWorkError.setVisibility(View.GONE);
        errorResult();
    }

    private void errorResult() {
        // For English, the audit conclusion is shown only when it equals one of three localized
        // messages, otherwise blank. For other languages, the raw conclusion is shown unless it is
        // empty, in which case the text is left as it was.
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage().toLowerCase();
        String errResponse = "";
        if (lang.equals("en")) {
            if (mIdentityInfo != null) {
                if (getString(R.string.identity_error_id_card_one).equals(
                    mIdentityInfo.getAuditConclusions())) {
                    errResponse = getString(R.string.identity_error_id_card_one);
                } else if (getString(R.string.identity_error_id_card_two).equals(
                    mIdentityInfo.getAuditConclusions())) {
                    errResponse = getString(R.string.identity_error_id_card_two);
                } else if (getString(R.string.identity_error_id_card_three).equals(
                    mIdentityInfo.getAuditConclusions())) {
                    errResponse = getString(R.string.identity_error_id_card_three);
                } else {
                    errResponse = "";
                }
            } else {
                errResponse = "";
            }
            mTvIdentityDes.setText(errResponse);

        } else {
            if (mIdentityInfo != null
                && !TextUtils.isEmpty(mIdentityInfo.getAuditConclusions())) {
                mTvIdentityDes.setText(mIdentityInfo.getAuditConclusions());
            }
        }
    }

    final void netWorkError() {
        mLLIdentitySuccess.setVisibility(View.GONE);
        mLLIdentityVerifing.setVisibility(View.GONE);
        mLLIdentityFailed.setVisibility(View.GONE);
        mLLNetWorkError.setVisibility(View.VISIBLE);
        // Retry reissues the status request; the panel stays on network error until a new response
        // changes it.
        mBtnReLoad.setOnClickListener(v -> {
            getIdentityVerifyStatus();
        });
    }

    @OnClick({R.id.btn_reverify})
    void OnClick(View v) {
        // Passes reVerify true, whereas the -1 status path passes false.
        if (v.getId() == R.id.btn_reverify) {// 已身份认证跳转和跳转未进行身份信息认证到认证页面都有个区别
            startIdentityVerifyActivity(true);
        }
    }

    private void startIdentityVerifyActivity(boolean reVerify) {
        Intent intent = new Intent(this, IdentityVerifyActivity.class);
        intent.putExtra(REVERIFY_KEY, reVerify);
        // In the digital flow, the NFT verify screen is launched instead, so no
        // REQUEST_CODE_VERIFY result comes back to this activity from it.
        if (isDigital) {
            intent.putExtra(VERIFY_IS_DIGISTAL, isDigital);
            // 跳转到数字藏品那边认证
            NftApplyIdentityVerifyActivity.launch(this, true);
        } else {
            startActivityForResult(intent, REQUEST_CODE_VERIFY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CODE_VERIFY with data updates the panel; its int status
        // uses the int mapping, with -1 when the extra is missing.
        if (resultCode == RESULT_OK) {
            if (REQUEST_CODE_VERIFY == requestCode) {
                if (data != null) {
                    int verifyCode = data.getIntExtra(VERIFY_STATUS_RESULT, -1);
                    showResultLayoutByStatusCode(verifyCode);
                }
            }
        }
        // Every result, whatever its code, also goes to SessionHelper's sign-in check; a completed
        // sign-in reloads the status and a cancelled one closes the screen.
        SessionHelper.checkIsOtherAccountRequiredSignIn(this, requestCode, resultCode, data,
            new SessionHelper.LoginResultCallback() {
                @Override
                public void onResultOk() {
                    showLoading();
                    getIdentityVerifyStatus();
                }

                @Override
                public void onResultCancel() {
                    finish();
                }
            });
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before finishing, so the caller gets OK whichever panel was shown.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }
}
