/*
 * Runs the SMS code step: it shows the target number, takes a four-digit code, checks it with the
 * server and reports the outcome to the host activity. initData builds the loading and leave
 * dialogs, a main-thread Handler that drives a once-per-second resend countdown, and the
 * description text. Requests go through AccountService on an io thread, deliver results on the
 * main thread, and are cut off when the view is destroyed. A successful check passes the code to
 * VerificationCodeListener, while a failure clears the input and shows a toast. The countdown
 * value is saved in instance state so a recreated view resumes it.
 */
package com.caldebex.photon.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.widget.PinEntryEditText;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VerificationCodeFragment extends BaseFragment implements View.OnClickListener {
    private static final String PARAMS_PHONE_NUMBER = "phone_number";
    private static final String PARAMS_TYPE = "type";
    /**
     * Key under which onSaveInstanceState stores mCurrentTime for initData to restore.
     */
    private final String PARAMS_COUNT_DOWN = "count_down";
    private final int COUNT_DOWN_WHAT = 1;
    private final int MILLISECOND = 1000;
    /**
     * Code length required before the keyboard's done action triggers verification.
     */
    private final int MAX_LENGTH = 4;
    /**
     * Countdown start in seconds, with each tick lasting MILLISECOND.
     */
    private final int DEFAULT_TIMES = 60;

    TextView mDesView;
    PinEntryEditText mVerificationCodeView;
    TextView mVerificationBtnView;

    /**
     * Last code sent for verification, kept on the instance so initData refills a rebuilt view
     * with it; it is not written to the saved state.
     */
    private String mSmsCode;
    /**
     * Seconds left before resend is allowed; the handler resets this to DEFAULT_TIMES once it
     * passes zero.
     */
    private int mCurrentTime = DEFAULT_TIMES;
    private String mPhoneNumber;
    private String mType;
    private AccountService mAccountService;
    private MaterialDialog mLoadingDialog;
    private MaterialDialog mCancelDialog;
    private VerificationCodeListener mListener;
    private Handler mHandler;

    public static VerificationCodeFragment newInstance(String phoneNumber, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_PHONE_NUMBER, phoneNumber);
        bundle.putString(PARAMS_TYPE, type);
        VerificationCodeFragment fragment = new VerificationCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true to tell the caller the back press was consumed; leaving happens only through
     * the dialog's positive button. mCancelDialog is created in initData, so this must not be
     * called before initData has run.
     */
    public boolean onBackPressed() {
        mCancelDialog.show();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VerificationCodeListener) {
            mListener = (VerificationCodeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The service is obtained from the app component here, so it exists only after this setup
        // hook has run.
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verification_code_layout, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the remaining seconds lets initData continue the countdown instead of restarting
        // it at 60.
        outState.putInt(PARAMS_COUNT_DOWN, mCurrentTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pin listener is attached only while the fragment is resumed and is removed in
        // onPause, so a pin completed while paused starts no request.
        mVerificationCodeView.setOnPinEnteredListener(pinEntry -> {
            verifyVerificationCode(String.valueOf(pinEntry));
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mVerificationCodeView.setOnPinEnteredListener(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending tick so the handler never updates a destroyed view; mHandler is
        // created in initData and must exist by this point.
        mHandler.removeMessages(COUNT_DOWN_WHAT);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCurrentTime = savedInstanceState.getInt(PARAMS_COUNT_DOWN, DEFAULT_TIMES);
        }
        // The loading dialog cannot be dismissed by the user, so it stays up until a request
        // callback dismisses it.
        mLoadingDialog = new MaterialDialog.Builder(getContext())
                .progress(true, 0)
                .build();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);

        mCancelDialog = new MaterialDialog.Builder(getContext())
                .title(R.string.general_tips)
                .content(R.string.general_message_content)
                .positiveText(R.string.general_message_leave)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    if (mListener != null) {
                        mListener.onCancelDialogConfirmBtnClick();
                    }
                })
                .negativeText(R.string.general_message_wait)
                .onNegative((dialog, which) -> dialog.dismiss())
                .build();
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Trace from 60: the first tick shows 59, and later ticks count down to 0 and
                // still repost. The tick after 0 makes the value -1, which resets it to 60,
                // enables the button and shows the resend text, so the countdown is visible for
                // about 61 seconds.
                if (msg.what == COUNT_DOWN_WHAT) {
                    mCurrentTime--;
                    if (mCurrentTime >= 0) {
                        mVerificationBtnView.setEnabled(false);
                        mVerificationBtnView.setText(getString(R.string.account_verification_code_countdown_text, String.valueOf(mCurrentTime)));
                        mHandler.sendEmptyMessageDelayed(COUNT_DOWN_WHAT, MILLISECOND);
                    } else {
                        mCurrentTime = DEFAULT_TIMES;
                        mVerificationBtnView.setEnabled(true);
                        mVerificationBtnView.setText(R.string.resend_text);
                    }
                }
            }
        };
        Bundle arguments = getArguments();
        mPhoneNumber = arguments.getString(PARAMS_PHONE_NUMBER, "");
        mType = arguments.getString(PARAMS_TYPE);
        // The phone number is expected as two parts joined by a colon, so "1:5551234" is shown as
        // "+1" and "5551234". The whole string, colon included, is what the service calls receive.
        String[] split = mPhoneNumber.split(":");
        try {
            mDesView.setText(getString(R.string.account_verification_code_des, "+" + split[0], split[1]));
        } catch (Exception e) {
            mDesView.setText(getString(R.string.account_verification_code_des, "+" + mPhoneNumber, ""));
        }
        // A restored value of 0 shows the resend text right away, while any positive value,
        // including the default 60, starts or continues the countdown.
        if (mCurrentTime > 0) {
            initVerificationBtnView();
        } else {
            mVerificationBtnView.setEnabled(true);
            mVerificationBtnView.setText(R.string.resend_text);
        }
        mVerificationBtnView.setOnClickListener(this);

        mVerificationCodeView.focus();
        mVerificationCodeView.setText(mSmsCode);
        mVerificationCodeView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String verificationCode = mVerificationCodeView.getText().toString().trim();
                // Verifies only an exact four-character entry and then returns false, so the
                // action is not consumed. Any other action or length returns true, which swallows
                // the key.
                if (!TextUtils.isEmpty(verificationCode) && verificationCode.length() == MAX_LENGTH) {
                    verifyVerificationCode(verificationCode);
                    return false;
                }
            }
            return true;
        });
    }

    @Override
    public void setData(Object data) {

    }

    private void initVerificationBtnView() {
        mVerificationBtnView.setEnabled(false);
        mVerificationBtnView.setText(getString(R.string.account_verification_code_countdown_text, String.valueOf(mCurrentTime)));
        // Each call posts one tick, and the handler keeps reposting itself until the count runs
        // out.
        mHandler.sendEmptyMessageDelayed(COUNT_DOWN_WHAT, MILLISECOND);
    }

    private void verifyVerificationCode(String smsCode) {
        mSmsCode = smsCode;
        mLoadingDialog.show();
        // bindUntilEvent ends the subscription at DESTROY_VIEW, so neither callback runs against
        // views that are gone.
        mAccountService.verifySmsCode(mPhoneNumber, mType, smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mLoadingDialog.dismiss();
                        if (mListener != null) {
                            // The listener receives the code captured by this call, not mSmsCode,
                            // which a later call may already have overwritten.
                            mListener.onVerifySmsCodeSuccess(smsCode);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mLoadingDialog.dismiss();
                        // Clearing the input lets the user type a fresh code; PixbeToastUtils
                        // turns the error code into the message shown.
                        mVerificationCodeView.setText("");
                        PixbeToastUtils.showToastByCode(VerificationCodeFragment.this.getContext(), errorCode);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verification_btn:
                resendSmsCode();
                break;
        }
    }

    private void resendSmsCode() {
        mLoadingDialog.show();
        mAccountService.sendSmsCode(mPhoneNumber, mType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mLoadingDialog.dismiss();
                        // The countdown restarts only after the server confirms the resend; on
                        // failure the button stays enabled.
                        initVerificationBtnView();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mLoadingDialog.dismiss();
                        PixbeToastUtils.showToastByCode(VerificationCodeFragment.this.getContext(), errorCode);
                    }
                });
    }

    public interface VerificationCodeListener {
        void onVerifySmsCodeSuccess(String smsCode);

        void onCancelDialogConfirmBtnClick();
    }
}
