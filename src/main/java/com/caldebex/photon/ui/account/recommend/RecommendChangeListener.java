/*
 * Callback for the button in the recommend list's change row.
 */
package com.caldebex.photon.ui.account.recommend;

public interface RecommendChangeListener {
    void onChangeBtnClick();
}
