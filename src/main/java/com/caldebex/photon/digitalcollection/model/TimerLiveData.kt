/*
 * Emits a growing tick count every second to active observers through one shared instance. The
 * interval subscription starts when the first observer becomes active and is disposed when the
 * last one leaves. Each reactivation therefore starts a new interval, and the count begins again
 * from 0.
 */
package com.caldebex.photon.digitalcollection.model

import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TimerLiveData : LiveData<Long>() {

    private val TAG="TimerLiveData"
    var subscribe: Disposable?=null
    companion object {
       private var sInstance : TimerLiveData? = null
        @JvmStatic
        fun get(): TimerLiveData {
            if (sInstance == null) {
                sInstance = TimerLiveData()
            }
            return sInstance!!
        }
    }

    override fun onActive() {
        super.onActive()
        startTimer()
        LogUtils.d(TAG,"onActive() called")
    }

    fun startTimer() {
       subscribe= Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(object : Consumer<Long> {
                    override fun accept(times: Long?) {
                        // Ticks arrive on an io thread, so postValue hands them to the main
                        // thread; the first value, 0, comes after one second.
                        postValue(times)
                    }
                })
    }

    override fun onInactive() {
        super.onInactive()
        subscribe?.dispose()
        LogUtils.d(TAG,"onInactive() called")
    }
}
