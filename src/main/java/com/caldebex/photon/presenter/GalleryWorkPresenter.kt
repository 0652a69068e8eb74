/*
 * Loads pages of gallery works of one type for a fragment. The page number lives in a lazily
 * created PageableData, and isRequesting keeps requests from overlapping. loadData sets the page,
 * asks GalleryWorkModel for it and binds the stream to the fragment's lifecycle. It then reports
 * success or failure back to the fragment with the refresh flag.
 */
package com.caldebex.photon.presenter

import android.os.Bundle

import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.model.GalleryWorkModel
import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.bean.GalleryWork
import com.caldebex.photon.model.bean.ListBean
import com.caldebex.photon.ui.fragment.gallery.GalleryWorkFragment
import com.caldebex.photon.utils.PageableData
import com.jess.arms.integration.lifecycle.Lifecycleable
import com.jess.arms.utils.RxLifecycleUtils

class GalleryWorkPresenter(var type: Int, var view: GalleryWorkFragment) : BasePresenter {

    var postId: String? = ""
    var author: String? = ""
    var permlink: String? = ""
    var pageableData: PageableData? = null
    /**
     * Set before each request and cleared in both callbacks. While it is true, loadData returns at
     * once, so a second refresh or load-more is dropped rather than queued.
     */
    var isRequesting = false

    val model: GalleryWorkModel = GalleryWorkModel()

    override fun onAttach(state: Bundle?) {
    }

    override fun onDestroy() {
    }

    fun loadData(isRefresh: Boolean) {
        if (isRequesting) return
        if (pageableData == null) {
            pageableData = PageableData()
        }
        isRequesting = true
        if (isRefresh) {
            pageableData?.currentPage = 1
        } else {
            // The page advances before the request, and a failed load-more steps currentPage
            // back; with a null page the next page is 1.
            pageableData?.currentPage = (pageableData?.currentPage ?: 0) + 1
        }
        // The fragment must implement Lifecycleable for this cast, which binds the request to the
        // fragment's lifecycle.
        model.getWorkList(type, pageableData?.currentPage ?: 1)
                .compose(RxLifecycleUtils.bindToLifecycle(view as Lifecycleable))
                .subscribe(object : ModelSubscriber<ListBean<GalleryWork>>() {
                    override fun onSuccess(data: ListBean<GalleryWork>) {
                        isRequesting = false
                        view.loadSuccess(isRefresh, data)
                    }

                    override fun onFailure(errorCode: String?) {
                        isRequesting = false
                        // Only a load-more is rolled back. If page 3 fails, currentPage returns to
                        // 2, so the next load-more asks for 3 again. A failed refresh stays at
                        // page 1.
                        if (!isRefresh) pageableData?.currentPage = (pageableData?.currentPage ?: 1) - 1
                        view.loadFailed(errorCode)
                    }

                })
    }

}
