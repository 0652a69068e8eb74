/*
 * Handles the Boolean result of a publish step for PublishPictureActivity. On true it logs a
 * "Publish_done" analytics event carrying the activity's mFrom value and then calls upload. On
 * false or on an error, it shows an unknown-error toast and hides the loading state.
 */
package com.caldebex.photon.ui.activity;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.utils.PixbeToastUtils;

import io.reactivex.internal.observers.BlockingBaseObserver;

class PublishResultObserver extends BlockingBaseObserver<Boolean> {
    /**
     * Kept for the observer's whole life; onNext reads its mFrom value and calls upload or
     * hideLoading on it.
     */
    final PublishPictureActivity activity;

    PublishResultObserver(final PublishPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        if (aBoolean) {
            // The event is logged before upload is called, so the event records that the step
            // finished even if the upload later fails.
            AnalyticsUtils.getInstance().logEvent("Publish_done", "From", activity.mFrom);
            activity.upload();
        }
        else {
            // A false result gets the same toast and loading reset as onError.
            PixbeToastUtils.showShort(R.string.string_unknow_error);
            activity.hideLoading();
        }
    }

    /**
     * On error the toast is shown and the loading state is hidden.
     */
    @Override
    public void onError(Throwable e) {
        PixbeToastUtils.showShort(R.string.string_unknow_error);
        activity.hideLoading();
    }
}
