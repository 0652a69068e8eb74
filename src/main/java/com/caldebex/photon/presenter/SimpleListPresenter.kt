/*
 * Drives paged list loading, where subclasses supply only the request for a page and optional
 * hooks. refresh and loadMore both go through loadData. It runs only one request at a time,
 * advances the page counter on success and decides whether the last page was reached. It then
 * sends either new or appended data to the view.
 */
package com.caldebex.photon.presenter

import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.contract.SimpleListContract
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.utils.PageableData

import io.reactivex.Observable

abstract class SimpleListPresenter<T, V : SimpleListContract.View<T>>(view: V) : BasePresenterImp<V>(view),
    SimpleListContract.Presenter {

    /**
     * Set while a request is in flight, so any refresh or loadMore made meanwhile is dropped
     * rather than queued.
     */
    protected var isRequest = false

    protected val pageData = PageableData(1)

    override fun refresh() {
        loadData(true)
    }

    override fun loadMore() {
        loadData(false)
    }

    protected open fun loadData(isRefresh: Boolean) {
        if (isRequest) {
            return
        }
        isRequest = true

        if (isRefresh) {
            view?.setRefresh(true)
            pageData.currentPage = 1
            pageData.isLastPage = false
        }

        val disposable = getRequest(pageData.currentPage)
            ?.doFinally {
                view?.setRefresh(false)
                isRequest = false
            }
            ?.subscribe({ data ->
                if (isRandom()) {
                    // 如果是随机属性，下一页应该为当前page+1
                    pageData.currentPage = data.pageNum + 1
                } else {
                    pageData.addPage()
                }

                handOther(isRefresh, data)

                if (data.list != null) {
                    // When pageFlag and totalPage are both 0, the server's next-page flag decides.
                    // Otherwise, for example, pageFlag 3 with totalPage 3 marks the last page.
                    pageData.isLastPage =
                        if (data.pageFlag == 0 && data.totalPage == 0) !data.isHasNextPage else data.pageFlag >= data.totalPage

                    if (isRefresh) {
                        handleTotal(data.totalRecord)
                        view?.setNewData(data.list ?: arrayListOf())
                    } else {
                        view?.addData(data.list ?: arrayListOf())
                    }

                    handleData(isRefresh, data.list ?: arrayListOf())

                    view?.loadMoreState(true, !pageData.isLastPage)

                    if (pageData.isLastPage) {
                        // The counter is pinned to totalPage, at least 1, so a later loadMore asks
                        // for that page again rather than one past the end.
                        pageData.currentPage =
                            data.totalPage.coerceAtLeast(1)
                    }
                } else {
                    // A null list is treated as the end of the data.
                    pageData.isLastPage = true
                    pageData.currentPage =
                        data.totalPage.coerceAtLeast(1)
                    view?.addData(arrayListOf())
                    view?.loadMoreState(false, !pageData.isLastPage)
                }
            }, {
                // A failed request leaves isLastPage unchanged and reports it to the view as a
                // failed load.
                handleError(it) {
                    view?.loadMoreState(false, !pageData.isLastPage)
                }
            })

        if (disposable != null) {
            addToLife(disposable)
        } else {
            // getRequest may return null. No request runs then, so both flags are reset here at
            // once.
            view?.setRefresh(false)
            isRequest = false
        }
    }

    abstract fun getRequest(page: Int): Observable<BasePageListBean<T>>?

    protected open fun isRandom() = false

    protected open fun handleData(isRefresh: Boolean, data: List<T>) {}

    protected open fun handleTotal(total: Int) {}

    protected open fun handOther(isRefresh: Boolean, info: BasePageListBean<T>) {}
}
