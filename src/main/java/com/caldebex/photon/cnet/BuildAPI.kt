/*
 * Fetches a Retrofit service through the application's AppComponent, so
 * PhotonApplication.mInstance must already be set.
 */
package com.caldebex.photon.cnet

import com.caldebex.photon.app.PhotonApplication

/**
 * Retrofit services from the app's repository manager, for code outside the MVP components.
 */
object BuildAPI {
    fun <T> buildAPISevers(service: Class<T>): T =
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(service)
}
