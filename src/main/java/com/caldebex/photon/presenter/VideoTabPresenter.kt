/*
 * Loads video items page by page for the lab id the view supplies, either replacing the view's
 * list on refresh or appending to it on load-more. Each request sends two page counters: the
 * server-derived `pageableData.currentPage` and the local `currentPage`. Only a successful
 * response advances either counter.
 */
package com.caldebex.photon.presenter

import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.contract.VideoTabContract
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.utils.PageableData

class VideoTabPresenter(model: VideoTabContract.Model, view: VideoTabContract.View) :
    PostActionBasePresenter<VideoTabContract.Model, VideoTabContract.View>(model, view) {
    var model = model
    var view = view
    val pageableData: PageableData
    /**
     * Local page counter, reset to 1 on refresh and incremented after every successful response.
     */
    var currentPage = 1
    init {
        pageableData = PageableData(-1)
    }

    fun loadVideoData(isrefresh: Boolean = true) {
        if (isrefresh) {
            currentPage = 1
        }
        // The third argument is 1 for a refresh and 0 for load-more.
        val disposable = model.videoData(pageableData.currentPage,
            view.getLabId(), if (isrefresh) 1 else 0,
            currentPage)
            .doOnSubscribe {
                // The refresh indicator turns on at subscribe time, and `doFinally` turns it off
                // after either success or error.
                view.setRefresh(true)
            }
            .doFinally { view.setRefresh(false) }.
            subscribe({
                // A null or empty list marks the last page, and the view then gets no new items.
                pageableData.isLastPage = it?.list == null || it.list.size == 0
                if (!pageableData.isLastPage) {
                    if (isrefresh) {
                        view.setNewData(
                            mutableListOf<IPhotoItem>().apply {
                                addAll(it.list)
                            })
                    } else {
                        view.addData(mutableListOf<IPhotoItem>().apply {
                            addAll(it.list)
                        })
                    }
                }
                // The next request uses the server's page plus one; for example, pageNum 3 makes
                // the next call send 4.
                pageableData.currentPage = it.pageNum + 1
                view?.loadComplete(true, pageableData.isLastPage)
                currentPage++
            }, {
                // On error neither counter moves, so a retry asks for the same page.
                view?.loadComplete(false, false)
            })
        RxNetLife.add(this::class.java.simpleName, disposable)
    }
}
