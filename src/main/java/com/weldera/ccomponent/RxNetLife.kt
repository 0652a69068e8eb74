/*
 * Process-wide registry that groups Rx disposables by string key, so that all of a screen's
 * subscriptions can be disposed together.
 */
package com.weldera.ccomponent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object RxNetLife {
    private val disposableHashMap = LinkedHashMap<String,CompositeDisposable>()
    fun add(key:String?,disposable: Disposable?){
        if (disposable==null||key==null) return
        var group = disposableHashMap[key]
        if(group==null){
            group = CompositeDisposable()
            disposableHashMap[key] = group
        }
        group.add(disposable)
    }
    fun clear(key: String?){
        if(key==null) return
        // CompositeDisposable.clear disposes every member, then the key is removed so a later add
        // starts a fresh group.
        disposableHashMap[key]?.apply {
            clear()
        }
        disposableHashMap.remove(key)
    }
}
