/*
 * Fetches pages of portrait protocols through GalleryModel, restricted by the current filter list,
 * and passes the server total to the view. filterData replaces the filter and reloads. A deletion
 * is refused with a tip message when the protocol's status is 2; otherwise the view gets
 * deleteSuccess with the original position.
 */
package com.caldebex.photon.ui.gallery

import android.os.Bundle
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.PortraitProtocol
import com.caldebex.photon.presenter.SimpleListPresenter
import io.reactivex.Observable

class PortraitProtocolListPresenter(view: PortraitProtocolListView) :
    SimpleListPresenter<PortraitProtocol, PortraitProtocolListView>(view) {
    private val mFilter = mutableListOf<Int>()

    override fun getRequest(page: Int): Observable<BasePageListBean<PortraitProtocol>> {
        return GalleryModel.getPortraitListByFilter(page, mFilter)
    }

    fun deleteProtocol(protocol: PortraitProtocol, position: Int) {
        if (protocol.status == 2) {
            view?.showTipMessage("只能删除不可用的协议")
            return
        }
        view?.showLoading()
        val request = GalleryModel.deleteProtocol(protocol.modelReleaseId).subscribe({
            view?.dismissLoading()
            view?.deleteSuccess(position)
        }, {
            errorHandler.invoke(it)
        })
        // Ties the subscription to the presenter's lifecycle.
        addToLife(request)
    }

    override fun initArguments(args: Bundle?) {
    }

    fun filterData(filter: List<Int>) {
        mFilter.clear()
        mFilter.addAll(filter)
        loadData(true)
    }

    override fun handleTotal(total: Int) {
        view?.setTotalCount(total)
    }
}
