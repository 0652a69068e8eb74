/*
 * Register page of the shared phone entry: supplies the register layout and reports TYPE_REGISTER
 * with the number.
 */
package com.caldebex.photon.ui.account;

import com.caldebex.photon.R;

public class RegisterAccountFragment extends LoginRegisterFragment {
    @Override
    int getLayoutResId() {
        return R.layout.fragment_register_account_layout;
    }

    @Override
    int getType() {
        return LoginRegisterActivity.TYPE_REGISTER;
    }
}
