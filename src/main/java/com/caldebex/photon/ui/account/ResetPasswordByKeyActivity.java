/*
 * Runs the two-step password reset by private key. An import-key fragment hands back the private
 * and owner keys through onPrivateKeyCalled, and a set-password fragment reports the new password
 * through onSetPasswordCompleted. resetPass sends a hash of that password and the AES-encrypted
 * private key to AccountService. On success, loginByKey logs in with the same hash, stores the
 * re-encrypted key locally and activates the session. mCurrentPosition, mOwnerKey and mPrivateKey
 * are the state shared between the steps, kept across recreation by onSaveInstanceState and
 * initData.
 */
package com.caldebex.photon.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.app.session.SessionChangedReceiver;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordByKeyActivity extends BaseActivity implements ImportPrivateKeyFragment.PrivateKeyListener, SetPasswordFragment.SetPasswordListener {

    /**
     * The caller's onActivityResult receives RESULT_OK under this request code only after both the
     * reset and the follow-up login succeed.
     */
    public static final int REQUEST_RESET_PASSWORD_BY_KEY_CODE = 1005;
    private final String FRAGMENT_TAG = "tag_reset_password_controller_";
    private final String PARAMS_POSITION = "position";
    private final String PARAMS_OWNER_KEY = "owner_key";
    private final String PARAMS_PRIVATE_KEY = "private_key";
    /**
     * Step positions; each also serves as the suffix of that step's fragment tag and is the value
     * saved under PARAMS_POSITION.
     */
    private final int POSITION_IMPORT_KEY = 0;
    private final int POSITION_RESET_PASSWORD = 1;
    /**
     * Current step: onPrivateKeyCalled moves it to POSITION_RESET_PASSWORD and onBackPressed moves
     * it back to POSITION_IMPORT_KEY.
     */
    private int mCurrentPosition;
    /**
     * Both keys stay null until onPrivateKeyCalled runs; resetPass and loginByKey read them from
     * here.
     */
    private String mOwnerKey;
    private String mPrivateKey;
    /**
     * Shown from the start of resetPass until the reset fails or the login answers.
     */
    private MaterialDialog mLoadingDialog;
    private AccountService mAccountService;

    /**
     * Started for a result, so the outcome comes back to the calling activity under
     * REQUEST_RESET_PASSWORD_BY_KEY_CODE.
     */
    public static void startResetPasswordActivity(FragmentActivity context) {
        Intent intent = new Intent(context, ResetPasswordByKeyActivity.class);
        context.startActivityForResult(intent, REQUEST_RESET_PASSWORD_BY_KEY_CODE);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Both network calls, resetPass and loginByKey, go through this service.
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_container_layout;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PARAMS_OWNER_KEY, this.mOwnerKey);
        outState.putString(PARAMS_PRIVATE_KEY, this.mPrivateKey);
        outState.putInt(PARAMS_POSITION, this.mCurrentPosition);
    }

    @Override
    public void onBackPressed() {
        // On the reset step, back pops the back-stacked set-password fragment, so the position is
        // moved back first to match the fragment left showing. On the import step, back finishes
        // the activity because that fragment has no back stack entry.
        if (this.mCurrentPosition == POSITION_RESET_PASSWORD) {
            this.mCurrentPosition = POSITION_IMPORT_KEY;
        }
        super.onBackPressed();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.mOwnerKey = savedInstanceState.getString(PARAMS_OWNER_KEY);
            this.mPrivateKey = savedInstanceState.getString(PARAMS_PRIVATE_KEY);
        }
        this.mBackBtn.setOnClickListener(v -> onBackPressed());

        this.mLoadingDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .build();
        // Neither an outside touch nor back can close it while a reset or login request is
        // pending.
        this.mLoadingDialog.setCanceledOnTouchOutside(false);
        this.mLoadingDialog.setCancelable(false);

        if (savedInstanceState != null) {
            this.mCurrentPosition = savedInstanceState.getInt(PARAMS_POSITION, POSITION_IMPORT_KEY);
        } else {
            this.mCurrentPosition = POSITION_IMPORT_KEY;
        }

        // A fragment the FragmentManager restored under the current step's tag is reused, and a
        // new import fragment is made only when none is found. Either way it is placed under the
        // import-key tag, with no back stack entry and state loss allowed.
        Fragment fragment = findFragmentByTag(this.mCurrentPosition);
        if (fragment == null) {
            fragment = new ImportPrivateKeyFragment();
        }
        addSafeFragment(fragment, POSITION_IMPORT_KEY, false, true);
    }

    @Override
    public void checkKey(String privateKey) {

    }

    @Override
    public void onPrivateKeyCalled(String privateKey, String ownerKey) {
        this.mOwnerKey = ownerKey;
        this.mPrivateKey = privateKey;
        // The step is switched before the lookup, so the search uses the set-password tag and
        // reuses a set-password fragment that survived recreation.
        this.mCurrentPosition = POSITION_RESET_PASSWORD;

        Fragment fragment = findFragmentByTag(mCurrentPosition);
        if (fragment == null) {
            fragment = SetPasswordFragment.newInstance(R.string.string_done_text);
        }

        // Back-stacked, so pressing back returns to the import fragment, and committed with a
        // plain commit.
        addSafeFragment(fragment, mCurrentPosition, true, false);
    }

    @Override
    public void onSetPasswordCompleted(String newPassword) {
        resetPass(newPassword);
    }

    /**
     * The password is sent as the MD5 of itself repeated twice.
     */
    private void resetPass(final String newPassword) {
        // Example: a new password "abc" is hashed as "abcabc". The plain password, not the hash,
        // goes with the private key to AesEncryptionUtils.
        String password = newPassword + newPassword;
        final String encryptPassword = EncryptUtils.encryptMD5ToString(password);
        String encrypePrivateKey = AesEncryptionUtils.encrypePrivateKeyByAes(this.mPrivateKey, newPassword);
        // The dialog stays up through loginByKey; it is dismissed only by a reset failure or by
        // the login result.
        this.mLoadingDialog.show();
        this.mAccountService.resetPassword(encryptPassword, this.mOwnerKey, encrypePrivateKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<String>() {

                    @Override
                    public void onSuccess(String data) {
                        // Logs in at once with the hash just set on the server, keeping the
                        // loading dialog up.
                        loginByKey(encryptPassword, newPassword);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mLoadingDialog.dismiss();
                        PixbeToastUtils.showToastByCode(ResetPasswordByKeyActivity.this, errorCode);
                    }
                });
    }

    /**
     * newPassword receives the MD5 hash from resetPass; rawPasword is the plain text used to
     * re-encrypt the private key for local storage.
     */
    private void loginByKey(String newPassword, final String rawPasword) {
        this.mAccountService.loginByPrivateKey(mOwnerKey, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<Session>() {

                    @Override
                    public void onSuccess(Session session) {
                        mLoadingDialog.dismiss();
                        // A successful response with no session is reported as UNKNOWN_ERROR, and
                        // the activity stays open with no result set.
                        if (session != null) {
                            String encrypePrivateKey = AesEncryptionUtils.encrypePrivateKeyByAes(mPrivateKey, rawPasword);
                            // The encrypted key is written under "privateKeystore" only after the
                            // login works, so a failed login leaves any earlier stored value in
                            // place.
                            SPUtils.getInstance().put("privateKeystore", encrypePrivateKey);
                            loginSuccess(session);
                        }else {
                            LogUtils.e("reset password login session is null");
                            loginFailure(ResponseCode.UNKNOWN_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mLoadingDialog.dismiss();
                        loginFailure(errorCode);
                    }
                });
    }

    /**
     * Activates the session, broadcasts it as opened, then returns RESULT_OK to the caller and
     * closes.
     */
    private void loginSuccess(Session session) {
        Session.setActiveSession(session);
        SessionChangedReceiver.sendByTarget(this, session, SessionChangedReceiver.TYPE_OPEN);
        PixbeToastUtils.showShort(R.string.string_reset_password_success);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The server-side reset has already happened by this point; the failure is only toasted, and
     * the user stays on the set-password step.
     */
    private void loginFailure(String errorCode) {
        PixbeToastUtils.showToastByCode(ResetPasswordByKeyActivity.this, errorCode);
    }

    private Fragment findFragmentByTag(int position) {
        return this.getSupportFragmentManager().findFragmentByTag(getFragmentTag(position));
    }


    /**
     * Example: position 1 gives the tag "tag_reset_password_controller_1".
     */
    private String getFragmentTag(int position) {
        return FRAGMENT_TAG + position;
    }

    /**
     * Replaces the contents of account_container_view with the fragment under its position tag.
     * isSaveBacktrace adds a back stack entry, and isAllowLoss selects commitAllowingStateLoss
     * over commit. A null or already added fragment is ignored. Any exception from the
     * transaction, such as commit after state is saved, is printed and swallowed, leaving the
     * previous fragment shown.
     */
    private void addSafeFragment(Fragment fragment, int position, boolean isSaveBacktrace, boolean isAllowLoss) {
        if (fragment == null) return;
        try {
            if (!fragment.isAdded()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.account_container_view, fragment, getFragmentTag(position));
                if (isSaveBacktrace) {
                    ft.addToBackStack(null);
                }
                if (isAllowLoss) {
                    ft.commitAllowingStateLoss();
                } else {
                    ft.commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.back_btn)
    ImageView mBackBtn;
}
