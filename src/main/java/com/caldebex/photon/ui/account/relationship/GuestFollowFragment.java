/*
 * Shows the accounts that another user follows, for the account id given in the "account" fragment
 * argument. Failures with an invalid token prompt a new sign-in. After that sign-in returns, the
 * list reloads from page one whether it succeeded or was cancelled.
 */
package com.caldebex.photon.ui.account.relationship;

import android.content.Intent;
import android.os.Bundle;

import com.caldebex.photon.R;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.token.Session;

public class GuestFollowFragment extends BaseFollowFragment {
    private String mAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws if the fragment was created without arguments; a missing key leaves mAccount
        // null.
        mAccount = getArguments().getString("account");
    }

    @Override
    int getTitleResId() {
        return R.string.other_following_title;
    }

    @Override
    int getItemType() {
        return RelationShipAdapter.TYPE_FOLLOW;
    }


    @Override
    boolean isOwner() {
        // True when the viewed account belongs to the signed-in user.
        return Session.isOwnerUser(mAccount);
    }


    @Override
    void beforeLoadData(boolean isRefresh) {
        // Loads directly without checking the session first.
        loadData(isRefresh);
    }

    @Override
    String getAccount() {
        return mAccount;
    }

    @Override
    void loadDataFailure(String errorCode) {
        // Errors other than an invalid token are left unhandled here.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), () -> {
                beforeLoadData(true);
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the OK and cancel outcomes reload from the first page.
        SessionHelper.handleSignInOnActivityResult(getActivity(), requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                beforeLoadData(true);
            }

            @Override
            public void onResultCancel() {
                beforeLoadData(true);
            }
        });
    }
}
