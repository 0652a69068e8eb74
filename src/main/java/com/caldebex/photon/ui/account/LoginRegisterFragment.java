/*
 * Collects a phone number and a country calling code for the login and register screens;
 * subclasses supply only the layout and the type passed on. initView finds the views by id, and
 * initData labels the country selector and keeps the next button disabled until the number field
 * holds text. onClick either opens the country picker or validates the number and passes number,
 * code and type to the host activity through LoginRegisterListener. The picker's reply arrives in
 * onActivityResult, which replaces mCountryCode and clears the number, so a number typed for one
 * code is never submitted under another. initView must run before initData, because initData uses
 * the views it found.
 */
package com.caldebex.photon.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.activity.AccountCountryActivity;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.VerifyTextUtils;
import com.caldebex.photon.widget.XEditText;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Phone number entry shared by the login and register pages: a country code picker, the number,
 * and a next button that hands both to the host activity.
 */
public abstract class LoginRegisterFragment extends BaseFragment {
    /**
     * The code the selector starts on and the only one that gets the strict check in onClick; any
     * other code, such as one chosen in the picker, only needs a non-empty number.
     */
    private static final String DEFAULT_COUNTRY_CODE = "86";
    /**
     * Request code that onActivityResult matches to pick out the country picker's reply.
     */
    private static final int REQUEST_COUNTRY_CODE = 12345;

    /**
     * Package-private so subclasses can reach the host; it is set only when the host activity
     * implements the interface, so every use must check it for null.
     */
    LoginRegisterListener mListener;
    /**
     * Kept only as long as this fragment instance; nothing here saves it, so a recreated fragment
     * starts again at the default.
     */
    private String mCountryCode = DEFAULT_COUNTRY_CODE;
    private TextView mCountrySelector;
    private XEditText mPhoneInput;
    private Button mNextBtn;

    abstract int getLayoutResId();

    /**
     * LoginRegisterActivity.TYPE_LOGIN or TYPE_REGISTER.
     */
    abstract int getType();

    @Override
    public void onAttach(Context context) {
        // Keeps the host as listener when it implements LoginRegisterListener; otherwise mListener
        // stays null and the next button validates but reports nowhere.
        super.onAttach(context);
        if (context instanceof LoginRegisterListener) {
            mListener = (LoginRegisterListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment never calls into an activity that is
        // going away.
        mListener = null;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass layout must contain the three ids looked up below; login_by_key_btn may be
        // absent, which is why only it is checked for null.
        View root = inflater.inflate(getLayoutResId(), container, false);
        mCountrySelector = root.findViewById(R.id.phone_country_selector);
        mPhoneInput = root.findViewById(R.id.phone_input_view);
        mNextBtn = root.findViewById(R.id.next_btn);
        View loginByKey = root.findViewById(R.id.login_by_key_btn);
        if (loginByKey != null) {
            loginByKey.setOnClickListener(this::onClick);
        }
        return root;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCountrySelector.setText("+" + mCountryCode);
        mCountrySelector.setOnClickListener(this::onClick);
        mNextBtn.setOnClickListener(this::onClick);
        // Starts disabled because the field is empty at first; the watcher below enables it again.
        mNextBtn.setEnabled(false);
        mPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button, even spaces only; onClick trims before
                // validating, so a blank entry still fails the check there.
                mNextBtn.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    void onClick(View view) {
        // One handler for every clickable view, dispatched by view id.
        int id = view.getId();
        if (id == R.id.phone_country_selector) {
            // The picker's answer comes back through onActivityResult under REQUEST_COUNTRY_CODE.
            startActivityForResult(new Intent(getContext(), AccountCountryActivity.class), REQUEST_COUNTRY_CODE);
        } else if (id == R.id.next_btn) {
            // A null text becomes an empty string, and surrounding spaces are cut, so " 138 " is
            // checked and sent as "138".
            String phone = mPhoneInput.getText() == null ? "" : mPhoneInput.getText().toString().trim();
            // Only numbers of the default country get the full format check.
            VerifyTextUtils.VerifyResult result = new VerifyTextUtils.VerifyResult();
            if (DEFAULT_COUNTRY_CODE.equals(mCountryCode)) {
                VerifyTextUtils.verifyCnPhone(result, phone);
            } else {
                VerifyTextUtils.verifyRequiredField(result, phone);
            }
            // On failure the verifier's message is shown as a toast and nothing is passed on.
            if (!result.isValid) {
                PixbeToastUtils.showShort(result.hintResId);
                return;
            }
            if (mListener != null) {
                // The host gets the trimmed number, the selected code without the plus sign and
                // the subclass's type.
                mListener.onNextBtnClick(phone, mCountryCode, getType());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a reply without an intent.
        if (requestCode == REQUEST_COUNTRY_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String code = data.getStringExtra("result_code");
            // An empty or missing code leaves the current selection as it is.
            if (!TextUtils.isEmpty(code)) {
                mCountryCode = code;
                mCountrySelector.setText("+" + code);
                // Clearing the number also fires the watcher, which disables the next button
                // again.
                mPhoneInput.setText(null);
            }
        }
    }

    /**
     * Implemented by the host activity and picked up in onAttach.
     */
    public interface LoginRegisterListener {
        void onLoginByKeyBtnClick();

        void onNextBtnClick(String phoneNumber, String countryId, int paramType);
    }
}
