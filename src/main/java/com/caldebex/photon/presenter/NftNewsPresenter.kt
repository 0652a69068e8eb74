/*
 * Supplies NFT news pages to SimpleListPresenter, which drives paging. Each requested page number
 * is passed to NFTModel.getNftNews with the fixed arguments 12 and 3.
 */
package com.caldebex.photon.presenter

import android.os.Bundle
import com.caldebex.photon.contract.SimpleListContract
import com.caldebex.photon.model.NFTModel
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.ui.fragment.event.EventListBean
import io.reactivex.Observable

class NftNewsPresenter(view: SimpleListContract.View<EventListBean>)
    : SimpleListPresenter<EventListBean, SimpleListContract.View<EventListBean>>(view){
    /**
     * No arguments are read, so each request depends only on the page number.
     */
    override fun initArguments(args: Bundle?) {
    }

    override fun getRequest(page: Int): Observable<BasePageListBean<EventListBean>> =
        NFTModel.getNftNews(page, 12, 3)
}
