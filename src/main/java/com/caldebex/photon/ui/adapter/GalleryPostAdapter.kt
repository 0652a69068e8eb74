/*
 * Shows gallery works with one row kind. Every holder is a GalleryPostViewHolder built from
 * item_gallery_post and given the adapter's type, and convert passes each item to its bindView.
 */
package com.caldebex.photon.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.GalleryWork

class GalleryPostAdapter(data:List<GalleryWork>?, var type: Int):BaseQuickAdapter<GalleryWork, BaseViewHolder>(data) {

    override fun convert(helper: BaseViewHolder?, item: GalleryWork?) {
        if(helper is GalleryPostViewHolder){
            helper.bindView(item)
        }
    }

    /**
     * Only delegates to the base type, so this adapter adds no view types of its own.
     */
    override fun getDefItemViewType(position: Int): Int {
        return super.getDefItemViewType(position)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return GalleryPostViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gallery_post, parent, false), type)
    }
}
