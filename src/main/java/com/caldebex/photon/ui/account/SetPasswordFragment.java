/*
 * Collects a new password twice and hands it to the hosting activity once it passes validation.
 * The host gets the result only if it implements SetPasswordListener, which is captured in
 * onAttach and dropped in onDetach. The action button's label comes from the resource id given to
 * newInstance. The button stays disabled until both fields hold non-blank text, and both the
 * button and the keyboard's done action on the confirm field run the same nextStep check.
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
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import com.caldebex.photon.R;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.VerifyTextUtils;
import com.caldebex.photon.widget.XEditText;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

public class SetPasswordFragment extends BaseFragment implements View.OnClickListener {
    private static final String PARAMS_NEXT_RESID = "next_resid";
    /**
     * These three view fields are package-visible so the generated binding class can assign and
     * clear them.
     */
    XEditText mSetPasswordView;
    XEditText mConfirmPasswordView;
    Button mPasswordNextBtn;
    private int mResId;
    private SetPasswordListener mSetPasswordListener;

    /**
     * resId must be a string resource id, because initData passes it to Button.setText.
     */
    public static SetPasswordFragment newInstance(int resId) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMS_NEXT_RESID, resId);
        SetPasswordFragment fragment = new SetPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener still shows the screen, but a valid password
        // then goes nowhere.
        if (context instanceof SetPasswordListener) {
            mSetPasswordListener = (SetPasswordListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mSetPasswordListener = null;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_password_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Falls back to the done text when the key is missing; the arguments bundle itself is
        // expected to have been set by newInstance.
        mResId = arguments.getInt(PARAMS_NEXT_RESID, R.string.string_done_text);
        mPasswordNextBtn.setText(mResId);
        mPasswordNextBtn.setOnClickListener(this);
        // Starts disabled because both fields are empty at this point; the watchers below
        // re-evaluate the state on every edit.
        mPasswordNextBtn.setEnabled(false);

        mSetPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkNextBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSetPasswordView.requestFocus();
        mSetPasswordView.setFocusableInTouchMode(true);

        mConfirmPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkNextBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Pressing done on the confirm field calls nextStep directly, even while the button is
        // disabled, so the validation in nextStep is the only check on that path. Returning false
        // leaves the action unconsumed.
        mConfirmPasswordView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                nextStep();
            }
            return false;
        });
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Enabling depends only on both trimmed values being non-empty, so "  " and "abc" keep the
     * button disabled; whether the two values match is left to nextStep.
     */
    private void checkNextBtnEnable() {
        String password = mSetPasswordView.getText().toString().trim();
        String confirmPassword = mConfirmPasswordView.getText().toString().trim();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            mPasswordNextBtn.setEnabled(false);
        } else {
            mPasswordNextBtn.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.password_next_btn:
                nextStep();
                break;
        }
    }

    private void nextStep() {
        // The trimmed password is both validated and passed on, so leading or trailing spaces
        // never reach the listener.
        String password = mSetPasswordView.getText().toString().trim();
        String confirmPassword = mConfirmPasswordView.getText().toString().trim();
        VerifyTextUtils.VerifyResult verifyResult = new VerifyTextUtils.VerifyResult();
        VerifyTextUtils.verifyPassword(verifyResult, password, confirmPassword);
        // verifyPassword reports through the result object; on failure its hintResId is shown as a
        // toast and the listener is not called.
        if (!verifyResult.isValid) {
            PixbeToastUtils.showShort(verifyResult.hintResId);
            return;
        }

        if (mSetPasswordListener != null) {
            mSetPasswordListener.onSetPasswordCompleted(password);
        }
    }


    public interface SetPasswordListener {
        void onSetPasswordCompleted(String password);
    }
}
