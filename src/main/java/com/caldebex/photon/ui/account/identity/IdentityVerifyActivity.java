/*
 * Fetches how many identity verification attempts remain, shows a matching notice, and sends
 * submit taps on to requestAuth. identityVerifyCount sends its request only once the session
 * helper runs its callback. The request runs on the IO scheduler, delivers on the main thread and
 * is dropped when the activity is destroyed. On success the notice text and colour are set and the
 * count is stored in mVerifyCount. On failure an invalid token goes to the session-expired flow
 * and any other code shows a toast.
 */
package com.caldebex.photon.ui.account.identity;

import com.caldebex.photon.R;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.ui.BaseIdentityVerifyActivity;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IdentityVerifyActivity extends BaseIdentityVerifyActivity {

    @Override
    protected void identityVerifyCount() {
        SessionHelper.isSessionOpened(this, () -> {
            ModelSubscriber<IdentityInfo> subscriber = new ModelSubscriber<IdentityInfo>() {
                @Override
                public void onSuccess(IdentityInfo data) {
                    int verifyCount = data.getVerifyCount();
                    // The count is checked in three bands: two or more gives the plain notice,
                    // exactly one gives the last-attempt text in red, and zero or below gives the
                    // code-179 message in red. For example, a count of 1 turns the notice red.
                    if (verifyCount >= 2) {
                        mTvNotice.setText(getString(R.string.identity_verify_notice));
                    } else if (verifyCount == 1) {
                        mTvNotice.setText(getString(R.string.identity_verify_last_count_notice));
                        mTvNotice.setTextColor(getResources().getColor(R.color.color_ff0000));
                    } else {
                        mTvNotice.setText(getString(R.string.response_error_code_179));
                        mTvNotice.setTextColor(getResources().getColor(R.color.color_ff0000));
                    }
                    // The inherited field is updated only on success, so a failed request leaves
                    // the previous value in place.
                    mVerifyCount = verifyCount;
                }

                @Override
                public void onFailure(String errorCode) {
                    if (ResponseCode.isInValidToken(errorCode)) {
                        SessionHelper.tokenExpired(IdentityVerifyActivity.this, null);
                    } else {
                        PixbeToastUtils.showToastByCode(IdentityVerifyActivity.this, errorCode);
                    }
                }
            };

            // The subscriber above runs on the main thread, which is why it can touch mTvNotice
            // directly.
            mAccountService.identityVerifyCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                    .subscribe(subscriber);
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_identity_verify;
    }

    @Override
    protected void submitClick() {
        requestAuth();
    }
}
