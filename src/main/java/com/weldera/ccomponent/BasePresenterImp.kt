/*
 * Presenter base that holds a nullable view and routes errors to it. errorHandler and handleError
 * both dismiss loading, print the stack trace, then dispatch by type: ApiException and
 * TokenException go to their own view handlers, and everything else, HTTP errors included, goes to
 * showNetErrorMsg. onDestroy disposes the subscriptions grouped under the view's key before
 * dropping the view, because the key is read from the view.
 */
package com.weldera.ccomponent

import android.os.Bundle
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

open class BasePresenterImp<V : BaseView> : BasePresenter {

    var view: V?= null
        protected set
    constructor(view:V?) {
        this.view = view
    }

    protected var errorHandler: (throwable: Throwable) -> Unit = {throwable->
        throwable.printStackTrace()
        view?.dismissLoading()
        when (throwable) {
            is ApiException ->view?.handleApiExp(throwable)
            is HttpException ->view?.showNetErrorMsg(throwable)
            is TokenException -> view?.handleTokenExp(throwable)
            else -> view?.showNetErrorMsg(throwable)
        }
    }

    protected fun handleError(throwable:Throwable, action: (() -> Unit)?=null){
        view?.dismissLoading()
        throwable.printStackTrace()
        when (throwable) {
            is ApiException -> view?.handleApiExp(throwable)
            is HttpException ->view?.showNetErrorMsg(throwable)
            is TokenException ->view?.handleTokenExp(throwable)
           else->view?.showNetErrorMsg(throwable)
        }
        action?.invoke()
    }

    fun addToLife(disposable:Disposable){
        // With a null view the key is null, which RxNetLife.add ignores, so the disposable is not
        // tracked.
        RxNetLife.add(view?.getNetKey(),disposable)
    }

    @JvmName("addToLifeOf")
    fun Disposable.addToLife() {
        addToLife(this)
    }


    override fun onAttach(bundle: Bundle?) {

    }
    override fun onDestroy() {
        RxNetLife.clear(view?.getNetKey())
        view = null
    }
}
