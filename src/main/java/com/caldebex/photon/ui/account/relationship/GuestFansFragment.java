/*
 * Shows the fans list of another account, whose id is read from the "account" fragment argument in
 * onCreate and handed to the base class through getAccount. Loads run without a session check. An
 * invalid-token failure asks the user to sign in again, and the sign-in result reloads from the
 * first page.
 */
package com.caldebex.photon.ui.account.relationship;

import android.content.Intent;
import android.os.Bundle;

import com.caldebex.photon.R;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.token.Session;

public class GuestFansFragment extends BaseFansFragment {
    private String mAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null when onCreate runs, or this line throws; a missing
        // "account" key leaves mAccount null.
        mAccount = getArguments().getString("account");
    }

    @Override
    int getTitleResId() {
        return R.string.other_fans_title;
    }

    @Override
    int getItemType() {
        return RelationShipAdapter.TYPE_FOLLOW;
    }

    @Override
    boolean isOwner() {
        // True when the viewed account is the signed-in user's own.
        return Session.isOwnerUser(mAccount);
    }

    @Override
    void beforeLoadData(boolean isRefresh) {
        // No session check is made before loading, unlike the owner's list.
        loadData(isRefresh);
    }

    @Override
    String getAccount() {
        return mAccount;
    }

    @Override
    void loadDataFailure(String errorCode) {
        // Only invalid-token errors are handled here; any other error code is ignored.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), () -> {
                beforeLoadData(true);
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both outcomes reload from the first page, so a cancelled sign-in still refreshes the
        // list.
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
