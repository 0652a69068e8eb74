/*
 * Shows a password field with a confirm button and a forgotten-password link, and forwards both
 * actions to the host activity through PasswordNoEscrowListener. initView inflates the view
 * binding and initData wires its views, so initData needs mBinding set first. The confirm button
 * is enabled only while the trimmed password is non-empty, and the password reaches the host
 * trimmed.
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

import com.caldebex.photon.databinding.FragmentPasswordByNoEscrowLayoutBinding;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Password entry for an account that keeps its own private key: sign in with the password that
 * protects the key, or reset it with the key.
 */
public class PasswordByNoEscrowFragment extends BaseFragment {
    private FragmentPasswordByNoEscrowLayoutBinding mBinding;
    /**
     * Set only when the host implements PasswordNoEscrowListener; both click handlers check it for
     * null.
     */
    private PasswordNoEscrowListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface leaves mListener null, and the buttons then do nothing.
        if (context instanceof PasswordNoEscrowListener) {
            mListener = (PasswordNoEscrowListener) context;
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
        mBinding = FragmentPasswordByNoEscrowLayoutBinding.inflate(inflater, container, false);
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
                // Whitespace-only input counts as empty, so "  " keeps the button off while " a "
                // turns it on.
                mBinding.passwordConfirmBtn.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.passwordConfirmBtn.setOnClickListener(v -> {
            if (mListener != null) {
                // The trimmed password goes to the host, so " a " is sent as "a".
                mListener.onLoginByKeyClick(mBinding.passwordInput.getText().toString().trim());
            }
        });
        mBinding.forgetPasswordBtn.setOnClickListener(v -> {
            if (mListener != null) {
                // The host decides how to reset the password.
                mListener.onResetBtnClick();
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    public interface PasswordNoEscrowListener {
        void onLoginByKeyClick(String password);

        void onResetBtnClick();
    }
}
