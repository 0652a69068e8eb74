/*
 * Loads the discovery tags and passes them to the view's loadFragments, or reports failure through
 * loadTagsFailed.
 */
package com.caldebex.photon.presenter

import android.os.Bundle
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.contract.DisCoverGroupContract
import com.caldebex.photon.model.DisCoverGroupModel

class DisCoverGroupPresenter(view: DisCoverGroupContract.View) :
    BasePresenterImp<DisCoverGroupContract.View>(view), BasePresenter {

    val model = DisCoverGroupModel()

    override fun onAttach(bundle: Bundle?) {
    }

    fun loadData() {

    }

    fun loadTags() {
        model.loadTags().subscribe({
            if (it.isSuccess) {
                // The tag list is copied into a new ArrayList, and null data is passed on as null.
                view?.loadFragments(it.data?.let { data -> ArrayList(data) })
            } else {
                view?.loadTagsFailed()
            }
        }, {
            // A stream error is reported the same way as a response whose isSuccess is false.
            view?.loadTagsFailed()
        })
    }

    override fun onDestroy() {


    }
}
