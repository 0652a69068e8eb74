/*
 * Simulates publishing a flaunt post by posting status 1, then status 0 a second later from
 * viewModelScope.
 */
package com.caldebex.photon.digitalcollection.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.ui.nft.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DigitalFlauntPublishViewModel(application: Application) : BaseViewModel(application) {
    val publishLiveData = MutableLiveData<Boolean>()
    fun publish(digitalDetail: DigitalDetail, content: String) {
        statusObserver.postValue(1)
        // Only shows the loading state for a second; nothing is sent
        viewModelScope.launch {
            // If the ViewModel is cleared within the second, viewModelScope cancels this coroutine
            // and status 0 is never posted.
            delay(1000)
            statusObserver.postValue(0)
        }

    }
}
