/*
 * The account-login variant of LoginRegisterFragment: it supplies its layout and the login type,
 * then passes login-by-key button clicks to the listener after the base class has handled the
 * click.
 */
package com.caldebex.photon.ui.account;

import android.view.View;

import com.caldebex.photon.R;

public class LoginAccountFragment extends LoginRegisterFragment {
    @Override
    int getLayoutResId() {
        return R.layout.fragment_login_account_layout;
    }

    @Override
    int getType() {
        return LoginRegisterActivity.TYPE_LOGIN;
    }

    @Override
    void onClick(View view) {
        super.onClick(view);
        if(view.getId() == R.id.login_by_key_btn) {
            if(mListener != null) {
                mListener.onLoginByKeyBtnClick();
            }
        }
    }
}
