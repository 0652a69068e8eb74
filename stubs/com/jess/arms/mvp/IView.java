// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.mvp.IView: what a presenter may ask of its screen.
package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    /**
     * This is abstract in MVPArms; here it defaults to ArmsUtils.snackbarText.
     */
    default void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    default void killMyself() {
    }
}
