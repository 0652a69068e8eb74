/*
 * Lists NFT news events as an image with a title. Each imgUrl is loaded with Glide through one
 * RequestOptions that is built per adapter and shared by all rows, showing
 * staggered_item_image_back while loading and on failure.
 */
package com.caldebex.photon.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.fragment.event.EventListBean

class NftManageNewsAdapter : BaseQuickAdapter<EventListBean, BaseViewHolder>(R.layout.item_nft_manage_news) {
    val mOptions = RequestOptions().centerCrop().dontTransform()
            .placeholder(R.drawable.staggered_item_image_back)
            .error(R.drawable.staggered_item_image_back)
    override fun convert(helper: BaseViewHolder, item: EventListBean) {
        Glide.with(mContext)
                .load(item.imgUrl)
                .apply(mOptions)
                .into(helper.getView<ImageView>(R.id.image))
        helper.setText(R.id.title, item.title)
    }

}
