/*
 * Methods a home page exposes: app bar elevation, scrolling to the top, and an analytics key.
 */
package com.caldebex.photon.ui.account.homepage

interface HomePageBaseContract {
    fun showAppBarElevation(): Boolean

    fun scrollToTop()

    fun getAnalyticsKey(): String
}
