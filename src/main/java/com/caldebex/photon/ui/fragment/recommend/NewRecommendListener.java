/*
 * Callback fired when the user asks to reload the recommendation list.
 */
package com.caldebex.photon.ui.fragment.recommend;

public interface NewRecommendListener {

    void onRefreshBtnClick();
}
