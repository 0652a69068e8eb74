/*
 * Shows a verification success screen with a name line and an ID number line. initView inflates
 * the layout, the generated binding class fills the two TextViews, and initData puts each value
 * into its format string and sets it on the views.
 */
package com.caldebex.photon.ui.account.identity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldebex.photon.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

public class IdentitySuccessFragment extends BaseFragment {

    /**
     * Assigned by IdentitySuccessFragment_ViewBinding from the inflated layout and nulled by its
     * unbind, so initData needs binding to have run first.
     */
    TextView mTvIdentityName;
    TextView mTvIdentityNumber;

    public static IdentitySuccessFragment newInstance() {
        return new IdentitySuccessFragment();
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_identity_success, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String name = "123";
        String identityNumber = "123";

        // Each string resource is a format pattern, and String.format inserts the value using the
        // default locale.
        name = String.format(getString(R.string.identity_verify_name), name);
        identityNumber = String.format(getString(R.string.identity_verify_number), identityNumber);

        mTvIdentityName.setText(name);
        mTvIdentityNumber.setText(identityNumber);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

}
