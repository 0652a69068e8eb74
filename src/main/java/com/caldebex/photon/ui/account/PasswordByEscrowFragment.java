/*
 * Shows a password field with a confirm button and a link to verification-code login, and forwards
 * both actions to the host activity through PasswordEscrowListener. initView inflates the view
 * binding and initData wires its views, so initData relies on mBinding being set first. The
 * confirm button stays disabled until the trimmed password is non-empty, and the password is
 * passed on trimmed.
 */
package com.caldebex.photon.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.caldebex.photon.databinding.FragmentPasswordByEscrowLayoutBinding;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Password entry for an account whose key the server keeps: sign in with the password, or switch
 * to an SMS code.
 */
public class PasswordByEscrowFragment extends BaseFragment {
    private FragmentPasswordByEscrowLayoutBinding mBinding;
    /**
     * Set only when the host implements PasswordEscrowListener, so both click handlers check it
     * for null.
     */
    private PasswordEscrowListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, and both buttons
        // then do nothing.
        if (context instanceof PasswordEscrowListener) {
            mListener = (PasswordEscrowListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentPasswordByEscrowLayoutBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Disabled until the watcher sees a password that is not blank.
        mBinding.passwordConfirmBtn.setEnabled(false);
        mBinding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty, so three spaces keep the button disabled.
                mBinding.passwordConfirmBtn.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.passwordConfirmBtn.setOnClickListener(v -> {
            if (mListener != null) {
                // Trimmed the same way as in the watcher, so a password sent from the enabled
                // button is not blank.
                mListener.onLoginBtnClick(mBinding.passwordInput.getText().toString().trim());
            }
        });
        mBinding.loginByVerificationCodeBtn.setOnClickListener(v -> {
            if (mListener != null) {
                // The host decides how to switch to verification-code login.
                mListener.onJumpVerificationCodeBtnClick();
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    public interface PasswordEscrowListener {
        void onJumpVerificationCodeBtnClick();

        void onLoginBtnClick(@NonNull String password);
    }
}
