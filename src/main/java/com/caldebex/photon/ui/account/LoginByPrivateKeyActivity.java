/*
 * Drives a private-key login as a small wizard of three fragments in one container: import the
 * key, enter the password, or set a new password. The fragments report back through listener
 * callbacks, and the activity keeps the shared state: the private key, the owner key and the
 * current step. Each callback that moves forward swaps in the next fragment and pushes the move
 * onto the back stack. The network calls run on the io scheduler, deliver on the main thread and
 * are disposed on DESTROY. A modal progress dialog covers every request and is dismissed on each
 * outcome. In check mode, a verified key just finishes with RESULT_OK instead of logging in.
 */
package com.caldebex.photon.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.utils.AesEncryptionUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginByPrivateKeyActivity extends BaseActivity implements ImportPrivateKeyFragment.PrivateKeyListener, PasswordByNoEscrowFragment.PasswordNoEscrowListener, SetPasswordFragment.SetPasswordListener {

    /**
     * The step position is appended to this prefix to build each fragment's tag, for example step
     * 1 gives "tag_login_by_key_controller_1".
     */
    private final String FRAGMENT_TAG = "tag_login_by_key_controller_";
    private final String PARAMS_PRIVATE_KEY = "private_key";
    private final String PARAMS_OWNER_KEY = "owner_key";
    private final String PARAMS_POSITION = "position";
    public static final String EXTRA_CKECK_KEY = "ischeckkey";

    /**
     * The step indexes are 0, 1 and 2, and each is also the suffix of that step's fragment tag.
     */
    private final int POSITION_IMPORT_PRIVATE_KEY = 0;
    private final int POSITION_PASSWORD = POSITION_IMPORT_PRIVATE_KEY + 1;
    private final int POSITION_RESET_PASSWORD = POSITION_PASSWORD + 1;

    public static final int REQUEST_CKECK_KEY = 342;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;

    private String mPrivateKey;
    private String mOwnerKey;
    /**
     * This must match the fragment on screen: it is set before each forward transaction and
     * stepped back in onBackPressed before the back stack pops.
     */
    private int mCurrentPosition;
    private AccountService mAccountService;
    private MaterialDialog mLoadingDialog;

    public static void startLoginByPrivateKey(FragmentActivity activity) {
        // This uses the fixed request code 1003, so the caller tells this flow apart from the
        // check-key flow, which uses REQUEST_CKECK_KEY.
        activity.startActivityForResult(new Intent(activity, LoginByPrivateKeyActivity.class), 1003);
    }

    public static void startByCheckPrivateKey(FragmentActivity activity) {
        Intent intent = new Intent(activity, LoginByPrivateKeyActivity.class);
        // The flag is forwarded to the import and password fragments through their arguments.
        intent.putExtra(EXTRA_CKECK_KEY, true);
        activity.startActivityForResult(intent, REQUEST_CKECK_KEY);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_container_layout;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PARAMS_PRIVATE_KEY, mPrivateKey);
        outState.putString(PARAMS_OWNER_KEY, mOwnerKey);
        outState.putInt(PARAMS_POSITION, mCurrentPosition);
    }

    @Override
    public void onBackPressed() {
        // The position is moved one step back before super pops the back stack, so it names the
        // fragment that will be shown. At step 0 the back stack is empty, so super finishes the
        // activity.
        if (mCurrentPosition == POSITION_RESET_PASSWORD) {
            mCurrentPosition = POSITION_PASSWORD;
        } else if (mCurrentPosition == POSITION_PASSWORD) {
            mCurrentPosition = POSITION_IMPORT_PRIVATE_KEY;
        }
        super.onBackPressed();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The keys and the step are restored so that fragments the FragmentManager recreates keep
        // working against the same state.
        if (savedInstanceState != null) {
            mPrivateKey = savedInstanceState.getString(PARAMS_PRIVATE_KEY);
            mOwnerKey = savedInstanceState.getString(PARAMS_OWNER_KEY);
        }

        mBackBtn.setOnClickListener(v -> onBackPressed());

        // The dialog is indeterminate and cannot be cancelled, so the user cannot leave it while a
        // request is in flight. Only the request callbacks dismiss it.
        mLoadingDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .build();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);

        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(PARAMS_POSITION, POSITION_IMPORT_PRIVATE_KEY);
        } else {
            mCurrentPosition = POSITION_IMPORT_PRIVATE_KEY;
        }
        // After recreation the restored fragment for the saved step is found by its tag. A fresh
        // ImportPrivateKeyFragment is built only when nothing is found.
        Fragment fragment = findFragmentByTag(mCurrentPosition);
        if (fragment == null) {
            fragment = new ImportPrivateKeyFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean(EXTRA_CKECK_KEY, getIntent().getBooleanExtra(EXTRA_CKECK_KEY, false));
            fragment.setArguments(arguments);
        }
        // The first step is not added to the back stack, so pressing back from it closes the
        // activity.
        addSafeFragment(fragment, mCurrentPosition, false, true);
    }

    @Override
    public void onPrivateKeyCalled(String privateKey, String ownerKey) {
        // These keys are kept for the later login or reset calls, which read them from the fields.
        mPrivateKey = privateKey;
        mOwnerKey = ownerKey;
        mCurrentPosition = POSITION_PASSWORD;
        Fragment fragment = findFragmentByTag(mCurrentPosition);
        if (fragment == null) {
            fragment = new PasswordByNoEscrowFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean(EXTRA_CKECK_KEY, getIntent().getBooleanExtra(EXTRA_CKECK_KEY, false));
            fragment.setArguments(arguments);
        }
        // This is added to the back stack so that back returns to the import step.
        addSafeFragment(fragment, mCurrentPosition, true, true);
    }

    @Override
    public void onResetBtnClick() {
        mCurrentPosition = POSITION_RESET_PASSWORD;
        Fragment fragment = findFragmentByTag(mCurrentPosition);
        if (fragment == null) {
            fragment = SetPasswordFragment.newInstance(R.string.string_done_text);
        }
        addSafeFragment(fragment, mCurrentPosition, true, true);
    }

    @Override
    public void checkKey(String privateKey) {
        checkPrivateKey(privateKey);
    }

    /**
     * The key is verified against the account from Session.tryToGetAccount(). doFinally dismisses
     * the dialog on success, on failure and on disposal.
     */
    private void checkPrivateKey(final String privateKey) {
        mLoadingDialog.show();
        mAccountService.verifyOwnerKey(privateKey, Session.tryToGetAccount())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mLoadingDialog.dismiss();
                })
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<String>() {

                    @Override
                    public void onSuccess(String data) {
                        // A successful check returns RESULT_OK with no session extra, unlike
                        // loginSuccess.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // An invalid token hands off to SessionHelper and returns early, so no
                        // error toast is shown.
                        if (ResponseCode.isInValidToken(errorCode)) {
                            SessionHelper.tokenExpired(LoginByPrivateKeyActivity.this, null);
                            return;
                        }

                        PixbeToastUtils.showToastByCode(LoginByPrivateKeyActivity.this, errorCode);
                    }
                });


    }

    @Override
    public void onLoginByKeyClick(String password) {
        // The password is concatenated with itself before the MD5 hash, so "abc" is sent as the
        // MD5 of "abcabc". onSetPasswordCompleted uses the same scheme.
        final String md5Password = EncryptUtils.encryptMD5ToString(password + password);
        mLoadingDialog.show();
        loginByKey(md5Password, password);
    }

    /**
     * The caller must have shown the dialog first, because every branch here dismisses it. The raw
     * password is kept only to encrypt the private key locally.
     */
    private void loginByKey(final String md5Password, final String password) {
        mAccountService.loginByPrivateKey(mOwnerKey, md5Password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<Session>() {
                    @Override
                    public void onSuccess(Session session) {
                        mLoadingDialog.dismiss();
                        // A null session counts as a failure. Only a real session stores the
                        // private key, encrypted with the raw password, under "privateKeystore".
                        if (session != null) {
                            String newPrivateKey = AesEncryptionUtils.encrypePrivateKeyByAes(mPrivateKey, password);
                            SPUtils.getInstance().put("privateKeystore", newPrivateKey);
                            loginSuccess(session);
                        } else {
                            LogUtils.e("login session is null");
                            loginFailure(ResponseCode.UNKNOWN_ERROR);
                        }
                        // The analytics event is logged on both branches, including when the
                        // session was null.
                        AnalyticsUtils.getInstance().logEvent("Login", "Type", "Phone");
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mLoadingDialog.dismiss();
                        loginFailure(errorCode);
                    }

                    // The message case must also dismiss the dialog, or the modal would stay up.
                    @Override
                    protected void showMsg(String msg) {
                        mLoadingDialog.dismiss();
                        PixbeToastUtils.showToastLong(msg);
                    }
                });
    }

    @Override
    public void onSetPasswordCompleted(String password) {
        // The private key is encrypted locally with the new password and sent together with the
        // hashed password and the owner key.
        final String privateKeyEncryed = AesEncryptionUtils.encrypePrivateKeyByAes(mPrivateKey, password);
        final String newPassword = EncryptUtils.encryptMD5ToString(password + password);
        mLoadingDialog.show();
        mAccountService.resetPassword(newPassword, mOwnerKey, privateKeyEncryed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The dialog stays up here: it carries over into loginByKey, which
                        // dismisses it. The new hash and the raw password are reused so that the
                        // user is logged in at once.
                        loginByKey(newPassword, password);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mLoadingDialog.dismiss();
                        PixbeToastUtils.showToastByCode(LoginByPrivateKeyActivity.this, errorCode);
                    }
                });
    }

    private void loginSuccess(Session session) {
        Intent intent = new Intent();
        // The caller reads the session from the "session" extra of the result intent.
        intent.putExtra("session", session);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loginFailure(String errorCode) {
        PixbeToastUtils.showToastByCode(LoginByPrivateKeyActivity.this, errorCode);
    }

    private Fragment findFragmentByTag(int position) {
        return getSupportFragmentManager().findFragmentByTag(getFragmentTag(position));
    }

    private String getFragmentTag(int position) {
        return FRAGMENT_TAG + position;
    }

    /**
     * This does nothing for a null fragment or for one already added, such as a fragment restored
     * after recreation. replace swaps out whatever is in the container. Any exception is printed
     * and swallowed, so a failed transaction leaves the current screen and mCurrentPosition as
     * they were.
     */
    private void addSafeFragment(Fragment fragment, int position, boolean isShowBack, boolean allowingStateLoss) {
        if (fragment == null) {
            return;
        }
        try {
            if (!fragment.isAdded()) {
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.account_container_view, fragment, getFragmentTag(position));
                if (isShowBack) {
                    beginTransaction.addToBackStack(null);
                }
                if (allowingStateLoss) {
                    // Every caller passes true, so a commit after the state is saved does not
                    // throw but may be lost.
                    beginTransaction.commitAllowingStateLoss();
                } else {
                    beginTransaction.commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
