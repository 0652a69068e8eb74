/*
 * Base screen for real-name identity checks: subclasses supply the layout, the bound views, the
 * submit handler and the attempt count, while this class wires text watchers, a progress dialog
 * and the camera permission request. Once permission is granted, requestAuth validates the name
 * and ID number. It then either submits them to get an encrypted verify token, which is decrypted
 * and handed to the real-identity SDK, or skips straight to completion when the stored status is
 * 0. The SDK result is mapped to a status code, stored and reported to the server, and
 * identityResult either returns the code to the caller or opens a result screen.
 */
package com.caldebex.photon.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.identity.IdentityInfo;
import com.caldebex.photon.ui.account.identity.IdentityResultActivity;
import com.caldebex.photon.utils.AesEncryptionUtils;
import com.caldebex.photon.utils.CheckIdCardUtils;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.widget.XEditText;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Title: identify verify
 */
public abstract class BaseIdentityVerifyActivity extends BaseActivity<IPresenter> {
    public static final String IDENTITY_VERIFY_KEY = "identity_verify";

    protected Toolbar mToolbar;
    protected TextView toolbarTitle;
    protected Button mBtnSubmit;
    protected XEditText mIdentityName;
    protected XEditText mIdentityNumber;

    public TextView mTvNotice;

    /**
     * Status from the last SDK result: 0 for passed or still in audit, 2 for failed or errored,
     * and -1 for not audited or not yet run.
     */
    protected int mCurrentStatusCode = -1;
    protected AccountService mAccountService;
    protected MaterialDialog mDialog;
    protected RxPermissions mRxPermissions;
    protected boolean mIsReVerify;
    public int mVerifyCount;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return getContentLayout();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The "re_verify" extra decides where the final status goes: back to the caller through
        // setResult, or on to IdentityResultActivity.
        if (getIntent().hasExtra("re_verify")) {
            mIsReVerify = getIntent().getBooleanExtra("re_verify", false);
        }
        // The subclass must bind its views before this runs, because initView dereferences the
        // toolbar, the button and both edit fields. RxPermissions is created last, and requestAuth
        // depends on it.
        initView();
        identityVerifyCount();
        mRxPermissions = new RxPermissions(this);
    }


    protected void initView() {
        // Indeterminate progress dialog shared by showLoading and both hideLoading variants.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();

        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        toolbarTitle.setText("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // The button starts disabled and is re-evaluated by checkBtnEnable after every edit in
        // either field.
        mBtnSubmit.setEnabled(false);

        mIdentityName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBtnEnable();
            }

        });

        mIdentityNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBtnEnable();
            }
        });

    }

    protected void checkBtnEnable() {
        String idNumber = mIdentityNumber.getText().toString().trim().toUpperCase();
        String idName = mIdentityName.getText().toString().trim();
        if (TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(idName) || mVerifyCount <= 0) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(true);
        }
    }

    protected void showLoading() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    protected void hideLoading() {
        // Dismissal is skipped while the activity is finishing, which covers the delayed call
        // below firing after the screen closes.
        if (mDialog != null && !isFinishing()) {
            mDialog.dismiss();
        }
    }

    protected void hideLoading(long delayed) {
        // The Handler is tied to the looper of the calling thread. It is called from onSuccess,
        // which runs on the main thread, so hideLoading also runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseIdentityVerifyActivity.this.hideLoading();
            }
        }, delayed);
    }

    protected void submitIdentityInfo(String idNumber, String idName) {
        showLoading();
        // The request runs only once SessionHelper confirms an open session, and an empty
        // cancel-callback array is passed.
        SessionHelper.isSessionOpened(this, () -> {
            Observable<com.caldebex.photon.model.bean.BaseResponseBean<IdentityInfo>> observable = mAccountService.submitIdentityInfo(idNumber, 2, idName);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(BaseIdentityVerifyActivity.this, ActivityEvent.DESTROY))
                    .subscribe(new ModelSubscriber<IdentityInfo>() {
                        @Override
                        public void onSuccess(IdentityInfo data) {
                            // The dialog stays up for 1500 ms rather than closing at once. An
                            // empty decrypted token ends the flow silently, without starting the
                            // SDK.
                            hideLoading(1500);
                            String token = AesEncryptionUtils.decryptTokenByKey(data.getVerifyToken());
                            if (!TextUtils.isEmpty(token)) {
                                identityVerify(token);
                            }
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            hideLoading();
                            // An invalid-token error code sends the user through session-expiry
                            // handling, and any other code is shown as a toast.
                            if (ResponseCode.isInValidToken(errorCode)) {
                                SessionHelper.tokenExpired(BaseIdentityVerifyActivity.this, null);
                            } else {
                                PixbeToastUtils.showToastByCode(BaseIdentityVerifyActivity.this, errorCode);
                            }
                        }
                    });
        }, new LoginHelper.CancelCallback[0]);

    }

    protected void identityVerify(String verifyToken) {

        // Without cached user info the SDK is not launched.
        if (Session.tryToGetUserInfo() == null)
            return;

        // Example: AUDIT_IN_AUDIT sets code 0 just as AUDIT_PASS does, so an audit in progress
        // reaches identityResult as a pass. AUDIT_NOT sets -1, which still calls
        // identityVerifyComplete, but identityResult then returns without navigating. A result
        // outside the five listed leaves mCurrentStatusCode at its previous value.
        RPVerify.start(this, verifyToken, new RPEventListener() {
            @Override
            public void onFinish(RPResult rpResult, String s, String s1) {

                if (rpResult == RPResult.AUDIT_PASS) {
                    mCurrentStatusCode = 0;
                    identityVerifyComplete(mCurrentStatusCode);
                } else if (rpResult == RPResult.AUDIT_FAIL) {
                    mCurrentStatusCode = 2;
                    identityVerifyComplete(mCurrentStatusCode);
                } else if (rpResult == RPResult.AUDIT_IN_AUDIT) {
                    mCurrentStatusCode = 0;
                    identityVerifyComplete(mCurrentStatusCode);
                } else if (rpResult == RPResult.AUDIT_NOT) {
                    mCurrentStatusCode = -1;
                    identityVerifyComplete(mCurrentStatusCode);
                } else if (rpResult == RPResult.AUDIT_EXCEPTION) {
                    mCurrentStatusCode = 2;
                    identityVerifyComplete(mCurrentStatusCode);
                }

                // The code is persisted under IDENTITY_VERIFY_KEY after every callback, including
                // results outside the five handled cases.
                SPUtils.getInstance().put(IDENTITY_VERIFY_KEY, mCurrentStatusCode);

            }
        });
    }

    protected void identityVerifyComplete(int statusCode) {
        // The server is told that verification finished before identityResult acts on statusCode,
        // and a failure here means no navigation happens.
        SessionHelper.isSessionOpened(this, () -> {
            mAccountService.identityVerifyComplete().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(BaseIdentityVerifyActivity.this, ActivityEvent.DESTROY))
                    .subscribe(new ModelSubscriber<IdentityInfo>() {
                        @Override
                        public void onSuccess(IdentityInfo data) {
                            identityResult(statusCode);
                            hideLoading();

                        }

                        @Override
                        public void onFailure(String errorCode) {
                            hideLoading();

                            if (ResponseCode.isInValidToken(errorCode)) {
                                SessionHelper.tokenExpired(BaseIdentityVerifyActivity.this, null);
                            } else {
                                PixbeToastUtils.showToastByCode(BaseIdentityVerifyActivity.this, errorCode);
                            }
                        }
                    });
        }, new LoginHelper.CancelCallback[0]);
    }

    protected void identityResult(int statusCode) {
        // A status of -1 leaves the screen as it is, with no result set and no navigation.
        if (-1 == statusCode) {
            return;
        }

        if (mIsReVerify) {
            Intent data = new Intent();
            data.putExtra("status_result", statusCode);
            setResult(RESULT_OK, data);
            finish();
        } else {
            Intent intent = new Intent(BaseIdentityVerifyActivity.this, IdentityResultActivity.class);
            intent.putExtra("code_result", statusCode);
            // Request code 10002 is matched in onActivityResult, which closes this screen when the
            // result screen returns RESULT_OK.
            startActivityForResult(intent, 10002);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && 10002 == requestCode) {
            finish();
        }
    }

    void onClick(View view) {
        if (view.getId() == com.valvarel.pixbe.R.id.btn_submit && FastClickUtils.safeClick()) {
            submitClick();
        }
    }

    /**
     * Subclass hook run on a submit click that passes the FastClickUtils check.
     */
    protected abstract void submitClick();

    protected abstract int getContentLayout();

    public void requestAuth() {
        mRxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        String idName = mIdentityName.getText().toString();
                        String idNumber = mIdentityNumber.getText().toString().toUpperCase();
                        // Name and ID number must be non-empty, and the upper-cased number must
                        // pass CheckIdCardUtils.validate_effective; otherwise a toast asks for
                        // input and nothing is sent. Unlike in checkBtnEnable, the input is not
                        // trimmed here.
                        if (TextUtils.isEmpty(idName) || TextUtils.isEmpty(idNumber) || !CheckIdCardUtils.validate_effective(idNumber)) {
                            showIDCardInvidate();
                            return;
                        }

                        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
                        if (userInfoDetail != null) {
                            String userId = userInfoDetail.getName();
                            // The stored status is read under the user's name with a default of
                            // -1. Only 0 bypasses submission and calls identityVerifyComplete
                            // directly, and any other value submits the details. With no cached
                            // user info, nothing happens.
                            int status = SPUtils.getInstance().getInt(userId, -1);
                            if (status == 0) {
                                identityVerifyComplete(status);
                            } else {
                                submitIdentityInfo(idNumber, idName);
                            }
                        }


                    } else {
                        // A denied camera permission shows a dialog whose only button dismisses
                        // it.
                        new MaterialDialog.Builder(this)
                                .positiveText(getString(R.string.user_change_withdraw_sure))
                                .content(getString(R.string.string_not_open_camera_premission))
                                .onPositive((dialog, which) -> dialog.dismiss())
                                .build().show();
                    }
                });
    }

    protected void showIDCardInvidate() {
        PixbeToastUtils.showShort(getString(R.string.identity_verify_input));
    }

    /**
     * Subclass hook called from initData after the views are set up.
     */
    protected abstract void identityVerifyCount();

}
