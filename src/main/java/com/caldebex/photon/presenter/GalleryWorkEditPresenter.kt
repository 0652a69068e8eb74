/*
 * Saves edits to a gallery work's brief and tags. modifyBriefAndTag joins the tags into one
 * comma-separated string and sends it with the serial number and brief, then reports success or an
 * error code to the editor activity. The request is bound to the activity, so it is disposed on
 * DESTROY, and a loading indicator is shown while it runs.
 */
package com.caldebex.photon.presenter

import android.os.Bundle

import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.model.GalleryWorkModel
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.ui.gallery.GalleryEditorActivity
import com.caldebex.photon.widget.tagview.FOTag
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent

class GalleryWorkEditPresenter(var view: GalleryEditorActivity) : BasePresenter {
    val model = GalleryWorkModel()
    override fun onAttach(bundle: Bundle?) {

    }

    override fun onDestroy() {
    }

    fun modifyBriefAndTag(brief: String, sn: Long, tags: List<FOTag>) {
        // Joins tag texts with commas and no trailing separator: tags a, b, c give "a,b,c", one
        // tag gives its text alone, and an empty list gives an empty string.
        var builder = StringBuilder()
        tags.forEachIndexed { index, foTag ->
            builder.append(foTag.text)
            if (index < tags.size - 1) builder.append(",")
        }
        // modifyWorkInfo takes the tag string first, then sn, then brief, which is the reverse of
        // this method's parameter order.
        model.modifyWorkInfo(builder.toString(), sn, brief)
                .compose(RxLifecycleUtils.bindUntilEvent(view, ActivityEvent.DESTROY))
                .doOnSubscribe {
                    view.showLoading()
                }
                .doFinally {
                    view.dismissLoading()
                }
                .subscribe({
                    if (it.isSuccess) {
                        view.modifySuccess()
                    } else {
                        // Server errors pass the raw code to the view; transport errors pass
                        // the network error code.
                        view.modifyError(it.code)
                    }
                }, {
                    view.modifyError(ResponseCode.NETWORK_ERROR)
                })
    }

}
