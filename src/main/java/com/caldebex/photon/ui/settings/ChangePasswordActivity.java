/*
 * Changes the signed-in user's password and re-encrypts their private key with the new password.
 * The three password fields enable the submit button only when none is blank. Submitting validates
 * the input locally and checks the old password with the server. After the session is confirmed,
 * the key is decrypted with the old password, re-encrypted with the new one, and sent with the
 * update request. The loading dialog opens before the first request and is dismissed on every
 * ending. mLocalKeystore carries a locally stored key from the re-encryption step to the update's
 * success handler.
 */
package com.caldebex.photon.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.weldera.ccomponent.ApiException;
import com.caldebex.photon.R;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.UpdatePasswordBody;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.account.ResetPasswordByKeyActivity;
import com.caldebex.photon.utils.AesEncryptionUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.VerifyTextUtils;
import com.caldebex.photon.widget.XEditText;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordActivity extends BaseActivity {

    ImageView mBackBtn;
    XEditText etOldPwdView;
    XEditText etNewPwdView;
    XEditText etConfirmPwdView;
    Button modifyBtn;
    TextView mResetPasswordBtn;

    /**
     * Retrofit service used for both the old-password check and the update; assigned in
     * setupActivityComponent.
     */
    private AccountService mAccountService;

    /**
     * Non-cancelable progress dialog kept open from checkPassword until the update succeeds or any
     * step fails.
     */
    private MaterialDialog mLoadingDialog;

    /**
     * Rebuilt for each update request; its fields are read back as the request arguments.
     */
    UpdatePasswordBody mPasswordBody;

    String oldPass, newPass;

    /**
     * Null when the key is sent to the server; otherwise the key re-encrypted with the new
     * password, written to preferences only after the update succeeds, so a failed update leaves
     * the stored copy under the old password.
     */
    private String mLocalKeystore;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBackBtn.setOnClickListener((v) -> {
            finish();
        });
        // Stays disabled until checkBtnEnable sees all three fields non-empty.
        modifyBtn.setEnabled(false);
        modifyBtn.setOnClickListener((v) -> {
            verifyPassword();
        });

        mResetPasswordBtn.setOnClickListener((v) -> {
            ResetPasswordByKeyActivity.startResetPasswordActivity(this);
        });

        // The indeterminate progress dialog cannot be dismissed by the user, which blocks new
        // input while requests run.
        mLoadingDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .build();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);

        // Each of the three watchers re-checks the button state on every edit, so clearing any
        // field disables it again.
        etOldPwdView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etOldPwdView.requestFocus();
        etOldPwdView.setFocusableInTouchMode(true);

        etNewPwdView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etConfirmPwdView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The Done action calls verifyPassword even while the button is disabled, so
        // VerifyTextUtils is the only guard here; returning false keeps the editor's default
        // handling.
        etConfirmPwdView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyPassword();
            }
            return false;
        });

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    /**
     * Trims all three fields and stops with a hint toast if the validation fails. It stops with
     * only a log if there is no session or user info. Otherwise it sends the account name with the
     * hashed old password to the server.
     */
    private void verifyPassword() {
        String oldPwd = etOldPwdView.getText().toString().trim();
        String newPwd = etNewPwdView.getText().toString().trim();
        oldPass = oldPwd;
        newPass = newPwd;
        String cPwd = etConfirmPwdView.getText().toString().trim();

        VerifyTextUtils.VerifyResult pwdVerifyResult = new VerifyTextUtils.VerifyResult();
        VerifyTextUtils.verifyPassword(pwdVerifyResult, oldPwd, newPwd, cPwd);
        if (!pwdVerifyResult.isValid) {
            PixbeToastUtils.showShort(pwdVerifyResult.hintResId);
            return;
        }

        if (Session.getActiveSession() == null || Session.getActiveSession().getUserInfoDetail() == null) {
            LogUtils.e("set password session is null or userinfo is null");
            return;
        }

        String account = Session.getActiveSession().getUserInfoDetail().getName();
        // The old password is hashed as MD5 of itself written twice, e.g. "abc" becomes
        // MD5("abcabc"); decryptPrivateKey hashes both passwords the same way.
        String encryptOldPassword = EncryptUtils.encryptMD5ToString(oldPwd + oldPwd);
        checkPassword(account, encryptOldPassword);
    }

    /**
     * Runs the request on the IO scheduler, delivers results on the main thread, and drops them
     * once the activity is destroyed. On success the dialog stays open and control passes to
     * checkPasswordSuccess. A password-error code gets its own message; other codes go to
     * showToastByCode.
     */
    private void checkPassword(String account, String encryptOldPassword) {
        mLoadingDialog.show();
        mAccountService.checkPassword(account, encryptOldPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        checkPasswordSuccess(data);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mLoadingDialog.dismiss();
                        if (ResponseCode.isPasswordError(errorCode)) {
                            PixbeToastUtils.showShort(R.string.string_old_password_error);
                        } else {
                            PixbeToastUtils.showToastByCode(ChangePasswordActivity.this, errorCode);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1005: request code of the reset password screen
        if (requestCode == 1005) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
        SessionHelper.checkIsOtherAccountRequiredSignIn(this, requestCode, resultCode, data, null);
    }

    private void checkBtnEnable() {
        // Whitespace-only input counts as empty because of the trim.
        String oldpwd = etOldPwdView.getText().toString().trim();
        String pwd = etNewPwdView.getText().toString().trim();
        String cpwd = etConfirmPwdView.getText().toString().trim();
        if (TextUtils.isEmpty(oldpwd) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(cpwd)) {
            modifyBtn.setEnabled(false);
        } else {
            modifyBtn.setEnabled(true);
        }
    }

    /**
     * Confirms the session before touching the key. A key returned with the user info is
     * re-encrypted and sent to the server. Without one, the copy saved under "privateKeystore" is
     * re-encrypted and kept locally. An expired session only closes the dialog.
     */
    private void checkPasswordSuccess(UserInfo info) {
        SessionHelper.isSessionOpened(this, new SessionHelper.SessionCallback() {
            @Override
            public void sessionOpened() {
                String privateKeyAes = info.getPrivateKey();

                if (!TextUtils.isEmpty(privateKeyAes)) {
                    decryptPrivateKey(privateKeyAes, true);
                } else {
                    privateKeyAes = SPUtils.getInstance().getString("privateKeystore");
                    decryptPrivateKey(privateKeyAes, false);
                }
            }

            @Override
            public void sessionExpired() {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Reads the fields again rather than reusing the values from verifyPassword. Decrypts the key
     * with the old password, encrypts the result with the new one, and hashes both passwords for
     * the request.
     */
    private void decryptPrivateKey(String pkey, boolean isTrusteeShip) {
        String oldPwd = etOldPwdView.getText().toString().trim();
        String newPwd = etNewPwdView.getText().toString().trim();
        String decryptPrivateKeystorePwd = AesEncryptionUtils.decryptPrivateKeyByAes(pkey, oldPwd);
        String encrypePrivateKey = AesEncryptionUtils.encrypePrivateKeyByAes(decryptPrivateKeystorePwd, newPwd);
        String encrypeOldPwd = EncryptUtils.encryptMD5ToString(oldPwd + oldPwd);

        String encrypeNewPwd = EncryptUtils.encryptMD5ToString(newPwd + newPwd);
        // Server-held keys go in the request and mLocalKeystore is cleared. Otherwise the request
        // carries an empty key and the new ciphertext waits in mLocalKeystore.
        if (isTrusteeShip) {
            mLocalKeystore = null;
            updatePassword(encrypeNewPwd, encrypeOldPwd, encrypePrivateKey);
        } else {
            mLocalKeystore = encrypePrivateKey;
            updatePassword(encrypeNewPwd, encrypeOldPwd, "");
        }

    }

    /**
     * Builds an UpdatePasswordBody and passes its three values as separate arguments next to the
     * fixed null and "1". A non-success response is thrown as an ApiException from the success
     * consumer, and RxJava sends it to the error handler below.
     */
    private void updatePassword(final String encrypeNewPwd, String encrypeOldPwd, String privateKey) {
        mPasswordBody = new UpdatePasswordBody();
        mPasswordBody.setNewPassword(encrypeNewPwd);
        mPasswordBody.setOldPassword(encrypeOldPwd);
        mPasswordBody.setPrivateKey(privateKey);
        mAccountService.updatePassword(null, "1",
                mPasswordBody.getNewPassword(),
                mPasswordBody.getOldPassword(),
                mPasswordBody.getPrivateKey()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new Consumer<BaseResponseBean<Object>>() {
                    @Override
                    public void accept(BaseResponseBean<Object> data) throws Exception {
                        if (data.isSuccess()) {
                            // Only the local-keystore branch has something to save here.
                            if (mLocalKeystore != null) {
                                SPUtils.getInstance().put("privateKeystore", mLocalKeystore);
                            }
                            mLoadingDialog.dismiss();
                            PixbeToastUtils.showShort(getString(R.string.string_password_save_succeed));
                            finish();
                        } else {
                            throw new ApiException(data.getCode(), data.getMsg());
                        }
                    }
                }, (throwable) -> {
                    // Always closes the dialog. An invalid-token code hands off to
                    // SessionHelper.tokenExpired, and other ApiException codes show a toast. Any
                    // other throwable, such as a network error, only closes the dialog.
                    mLoadingDialog.dismiss();
                    if (throwable instanceof ApiException) {
                        ApiException e = (ApiException) throwable;
                        if (ResponseCode.isInValidToken(e.getCode())) {
                            SessionHelper.tokenExpired(ChangePasswordActivity.this, null);
                        } else {
                            PixbeToastUtils.showToastByCode(ChangePasswordActivity.this, e.getCode());
                        }
                    }
                });
    }

}
