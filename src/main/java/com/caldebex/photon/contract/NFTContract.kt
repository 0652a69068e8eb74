/*
 * Declares the view and presenter pair for the NFT page. The presenter adds nothing to
 * BasePresenter, and every View callback has an empty default body, so a screen implementing it
 * overrides only the callbacks it needs and the others do nothing.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.NftPostBean
import com.caldebex.photon.model.bean.NftKey
import com.caldebex.photon.ui.ad.HotAdsEntity
import com.caldebex.photon.ui.fragment.event.EventListBean
import com.caldebex.photon.ui.nft.main.model.NftPageModel

class NFTContract {

    interface View: BaseView {
        fun setNftNews(list: ArrayList<EventListBean>?) {

        }

        fun setBlockChains(blockChains: List<NftPageModel.BlockChain>?) {

        }

        fun loadNftWorksSuccess(refresh: Boolean, list: List<NftPostBean>?, totalRecord: Int) {

        }

        fun loadNftWorksFailed(err: Throwable) {

        }

        /**
         * Delivers news and ad data in one call, so both can be rendered together; either argument
         * may be null.
         */
        fun setNftNewsAndAds(list: ArrayList<EventListBean>?, hotAdsEntity: HotAdsEntity?){

        }

        fun setTipAdvertisement(tipAdvertisement: NftPageModel.TipAdvertisement?) {

        }

        /**
         * Passes the key list together with the password string in a single call.
         */
        fun goPrivateKeyManage(keys: java.util.ArrayList<NftKey>, passWordStr: String) {

        }

        fun nftManageError() {

        }
    }

    interface Presenter: BasePresenter {

    }
}
