/*
 * Base ViewModel that ties RxJava subscriptions to its own lifetime and exposes shared UI state.
 * Disposables passed to addToLifecycle gather in one CompositeDisposable, and onCleared disposes
 * it. After that, any newly added disposable is disposed at once. LiveData fields carry the
 * loading-dialog flag, one-shot notification events, errors and status codes for the screen to
 * observe.
 */
package com.caldebex.photon.ui.nft.base

import android.app.Application

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val compositeDisposable = CompositeDisposable()

    protected fun getString(@StringRes resId: Int): String {
        return getApplication<Application>().getString(resId)
    }

    /**
     * Public and mutable, so code outside subclasses can post to it; observers should use the
     * read-only showLoadingDialog.
     */
    val _showLoadingDialog = MutableLiveData<Boolean>()
    val showLoadingDialog: LiveData<Boolean>
        get() = _showLoadingDialog
    protected val _showNotification = MutableLiveData<Event<String>>()
    val showNotification: LiveData<Event<String>>
        get() = _showNotification

    /**
     * 请求状态
     */
    var isRequesting = false

    /**
     * 共用的error监听
     */
    val throwableObserver = MutableLiveData<Throwable?>()

    /**
     * 共用的响应码监听
     */
    val statusObserver = MutableLiveData<Int?>()

    /**
     * 是否第一次init
     */
    var isFirstInit = true

    var page = 1

    fun addToLifecycle(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * The extension compiles to a JVM method that takes the Disposable as its parameter, which
     * would clash with the member addToLifecycle(Disposable), so it is renamed.
     */
    @JvmName("addToLifecycleOf")
    fun Disposable.addToLifecycle() {
        addToLifecycle(this)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
