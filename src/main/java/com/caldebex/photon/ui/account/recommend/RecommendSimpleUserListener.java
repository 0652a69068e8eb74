/*
 * Callback for a tap on the compact recommended-users row.
 */
package com.caldebex.photon.ui.account.recommend;

public interface RecommendSimpleUserListener {
    void itmeOnclick();
}
