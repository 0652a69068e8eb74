/*
 * Runs a phone-number login in one container. It starts on the password page and switches to an
 * SMS code page on request. The pages call back through the two listener interfaces: a password is
 * hashed before login, a verified SMS code is passed straight on, and both use the same
 * account-service login call. Each page is stored under a tag built from its position so it can be
 * found again after recreation. mCurrentPosition is saved with the instance state and decides
 * which page is restored and how back is handled. A successful login returns the Session as the
 * activity result.
 */
package com.caldebex.photon.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginByPasswordActivity extends BaseActivity implements PasswordByEscrowFragment.PasswordEscrowListener, VerificationCodeFragment.VerificationCodeListener{
    @BindView(R.id.back_btn)
    ImageView mBackBtn;

    private static final String PARAMS_PHONE_NUMBER = "phone_number";

    /**
     * Combined with a position to form the fragment tag, so position 1 gives
     * "tag_login_by_password_controller_1".
     */
    private final String FRAGMENT_TAG = "tag_login_by_password_controller_";
    private final String PARAMS_POSITION = "position";
    private final int POSITION_PASSWORD = 0;
    private final int POSITION_VERIFICATION_CODE = 1;
    private int mCurrentPosition;

    private AccountService mAccountService;
    private String mPhoneNumber;
    private MaterialDialog mLoadingDialog;
    /**
     * Set once a session arrives; onLoginBtnClick then ignores further password submissions.
     */
    boolean loginSucess = false;

    public static void startLoginByPassword(FragmentActivity activity, String phoneNumber) {
        Intent intent = new Intent(activity, LoginByPasswordActivity.class);
        intent.putExtra(PARAMS_PHONE_NUMBER, phoneNumber);
        // Callers get the result under request code 1003, with the "session" extra on RESULT_OK.
        activity.startActivityForResult(intent, 1003);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_container_layout;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PARAMS_POSITION, mCurrentPosition);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPhoneNumber = getIntent().getStringExtra(PARAMS_PHONE_NUMBER);

        mLoadingDialog = new MaterialDialog.Builder(this).progress(true,0).build();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);

        mBackBtn.setOnClickListener(view -> onBackPressed());
        
        if (savedInstanceState != null) {
            // After recreation the saved page position is restored, falling back to the password
            // page.
            mCurrentPosition = savedInstanceState.getInt(PARAMS_POSITION, POSITION_PASSWORD);
        } else {
            mCurrentPosition = POSITION_PASSWORD;
        }
        // Reuses the fragment the manager restored under this tag; if one is found and already
        // added, addSafeFragment does nothing, so no duplicate page is stacked.
        Fragment loginPasswordFragment = findFragmentByTag(mCurrentPosition);
        if (loginPasswordFragment == null) {
            loginPasswordFragment = new PasswordByEscrowFragment();
        }
        // The first page is not put on the back stack, so back from it leaves the activity.
        addSafeFragment(loginPasswordFragment, getFragmentTag(mCurrentPosition), false, true);
    }

    @Override
    public void onBackPressed() {
        boolean hasIntercept = false;
        // Only the verification page may consume back; if it returns true, the activity stays on
        // that page.
        switch (mCurrentPosition) {
        case POSITION_VERIFICATION_CODE:
            {
                VerificationCodeFragment verificationCodeFragment = (VerificationCodeFragment)findFragmentByTag(POSITION_VERIFICATION_CODE);
                if (verificationCodeFragment != null) {
                    hasIntercept = verificationCodeFragment.onBackPressed();
                }
            }
            break;
        }
        if (hasIntercept) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onJumpVerificationCodeBtnClick() {
        mLoadingDialog.show();
        // The login SMS is requested first, and the page switches only after the server accepts; a
        // failure shows a toast and stays on the password page.
        mAccountService.sendSmsCode(mPhoneNumber, "login")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
            .subscribe(new ModelSubscriber<String>() {
                @Override
                public void onSuccess(String s) {
                    mLoadingDialog.dismiss();
                    jumpVerificationCodePage();
                }

                @Override
                public void onFailure(String errorCode) {
                    mLoadingDialog.dismiss();
                    PixbeToastUtils.showToastByCode(LoginByPasswordActivity.this, errorCode);
                }
            });
    }

    private void jumpVerificationCodePage() {
        mCurrentPosition = POSITION_VERIFICATION_CODE;
        Fragment verificationCodeFragment = findFragmentByTag(POSITION_VERIFICATION_CODE);
        if (verificationCodeFragment == null) {
            // Uses the same "login" purpose string as the sendSmsCode request.
            verificationCodeFragment = VerificationCodeFragment.newInstance(mPhoneNumber, "login");
        }
        // Added to the back stack so popping it returns to the password page.
        addSafeFragment(verificationCodeFragment, getFragmentTag(mCurrentPosition),true, true);
    }

    @Override
    public void onLoginBtnClick(@NonNull String password) {
        if (loginSucess){
            return ;
        }
        // The password is sent as the MD5 hex of the password concatenated with itself, so "abc"
        // is hashed as "abcabc"; no SMS code is sent.
        login(EncryptUtils.encryptMD5ToString(password + password), null);
    }

    @Override
    public void onVerifySmsCodeSuccess(@NonNull String smsCode) {
        // The SMS path sends no password; the server receives only the verified code.
        login(null, smsCode);
    }

    /**
     * Each caller passes exactly one of password or smsCode, and the other is null.
     */
    private void login(@Nullable String password, @Nullable String smsCode) {
        mLoadingDialog.show();
        mAccountService.login(mPhoneNumber, password, smsCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
            .subscribe(new ModelSubscriber<Session>() {
                @Override
                public void onSuccess(Session session) {
                    mLoadingDialog.dismiss();
                    // A successful response without a session is treated as a failure with
                    // UNKNOWN_ERROR.
                    if (session != null) {
                        loginSucess = true;
                        loginSuccess(session);
                    } else {
                        LogUtils.e("login session is null");
                        loginFailure(ResponseCode.UNKNOWN_ERROR);
                    }
                    // The analytics event is logged on every successful response, including one
                    // with a null session.
                    AnalyticsUtils.getInstance().logEvent("Login", "Type", "Phone");

                }

                @Override
                public void onFailure(String errorCode) {
                    mLoadingDialog.dismiss();
                    loginFailure(errorCode);
                }
                @Override
                protected void showMsg(String msg) {
                    mLoadingDialog.dismiss();
                    PixbeToastUtils.showToastLong(msg);
                }
            });
    }

    private void loginSuccess(@NonNull Session session) {
        Intent data = new Intent();
        data.putExtra("session", session);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void loginFailure(String errorCode) {
        PixbeToastUtils.showToastByCode(LoginByPasswordActivity.this, errorCode);
    }

    @Override
    public void onCancelDialogConfirmBtnClick() {
        // The position is reset before popping, so the next back press and any saved state refer
        // to the password page.
        mCurrentPosition = POSITION_PASSWORD;
        super.onBackPressed();
    }

    private Fragment findFragmentByTag(int position) {
        return getSupportFragmentManager().findFragmentByTag(getFragmentTag(position));
    }

    private String getFragmentTag(int position) {
        return FRAGMENT_TAG + position;
    }

    /**
     * Does nothing if the fragment is null or already added; exceptions from the transaction are
     * caught and printed so the activity keeps running.
     */
    private void addSafeFragment(Fragment fragment, String tag, boolean isAddBackStack, boolean allowLossCommit) {
        if(fragment == null) {
            return;
        }
        try {
            if(fragment.isAdded()) {
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace keeps only one page in the container at a time.
            transaction.replace(R.id.account_container_view, fragment, tag);
            if(isAddBackStack) {
                transaction.addToBackStack(null);
            }
            if(allowLossCommit) {
                // The state-loss commit lets a page switch happen after onSaveInstanceState, for
                // example when the SMS response arrives while the activity is in the background.
                transaction.commitAllowingStateLoss();
            }
            else {
                transaction.commit();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
