/*
 * Staggered-grid adapter for NFT works that mixes upload cards, digital hot cards and NFT post
 * cards, chosen by view type. The re-upload listener given at construction and photoListener are
 * attached when each holder is created, so photoListener must be set before rows are created.
 * replaceData swaps a local upload entry for the server item with the same upload id.
 * findWaterFallViewHolderByUploadId finds the on-screen upload card for a given upload id.
 */
package com.caldebex.photon.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.adapter.viewholder.NftManagePostVH
import com.caldebex.photon.ui.fragment.square.StraggerDigitalViewHolder
import com.caldebex.photon.ui.photo.IPhotoAdapter
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.ui.photo.IPhotoType
import com.caldebex.photon.ui.photo.StaggeredPhotoActionListener
import com.caldebex.photon.ui.photo.StaggeredPhotoHolder
import com.caldebex.photon.ui.photo.upload.WaterFallsViewHolder
import com.caldebex.photon.upload.ReUploadListener
import com.caldebex.photon.upload.entity.UploadWorkInfo

class NFTWorksAdapter : IPhotoAdapter {
    private val reUploadListener: ReUploadListener?
    var photoListener: StaggeredPhotoActionListener? = null
    val nftType: Int

    constructor(recyclerView: RecyclerView, layoutManager: StaggeredGridLayoutManager, nftType: Int, reUploadListener: ReUploadListener? = null) : super(recyclerView, layoutManager) {
        this.reUploadListener = reUploadListener
        this.nftType = nftType
    }

    /**
     * View type 3 gets the upload card with the re-upload listener, and 26 or 27 get the digital
     * hot card. Every other type falls through to NftManagePostVH, which is built with nftType.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        if (viewType == 3) {
            val upLoadView = LayoutInflater.from(mContext).inflate(R.layout.item_upload_staggered_photo, parent, false)
            val holder = WaterFallsViewHolder(mContext, upLoadView)
            holder.setReUploadListener(reUploadListener)
            return holder
        }
        val digital = 26 == viewType || 27 == viewType
        if (digital) {
            val hotView = LayoutInflater.from(mContext).inflate(R.layout.staggered_digital_hot_item, parent, false)
            val holder = StraggerDigitalViewHolder(hotView)
            holder.mPhotoListener = photoListener
            return holder
        }
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.staggered_photo_item_nft, null, false)
        val holder = NftManagePostVH(mContext, itemView, nftType)
        holder.setPhotoListener(photoListener)
        return holder
    }

    /**
     * Only StaggeredPhotoHolder and WaterFallsViewHolder instances are bound here; a holder of any
     * other type is left as it was created.
     */
    override fun convert(helper: BaseViewHolder?, item: IPhotoItem?) {
        if (helper is StaggeredPhotoHolder) {
            helper.bindView(item)
        } else if (helper is WaterFallsViewHolder) {
            helper.bindView(helper, item)
        }
    }

    /**
     * Each local upload item whose upload id equals the hotspot's first gets the hotspot's photo
     * URL. It is then replaced at the same index by the hotspot through setData. If no id matches,
     * the list is unchanged.
     */
    fun replaceData(discoverHotspot: DiscoverHotspot) {
        val photoItems = data
        if (photoItems.size > 0) {
            for (item in photoItems) {
                if (IPhotoType.TYPE_LOCAL_UPLOAD_ITEM == item.getViewType()) {
                    val uploadWorkInfo = item as UploadWorkInfo
                    val index = photoItems.indexOf(uploadWorkInfo)
                    if (uploadWorkInfo.getUploadId() == discoverHotspot.getUploadId()) {
                        uploadWorkInfo.setPhotoUrl(discoverHotspot.photoUrl)
                        setData(index, discoverHotspot)
                    }
                }
            }
        }
    }

    /**
     * Only holders currently attached to the layout manager are searched, so an upload whose card
     * is scrolled off screen returns null, as an unknown id does. TextUtils.equals also treats two
     * null ids as equal, and child views with other holder types are logged and skipped.
     */
    fun findWaterFallViewHolderByUploadId(uploadId: String?): WaterFallsViewHolder? {
        if (data == null || data.size == 0) {
            return null
        }
        val childCount = mLayoutManager.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childView = mLayoutManager.getChildAt(i) ?: continue
                val childViewHolder = mRecyclerView.getChildViewHolder(childView)
                if (childViewHolder != null && childViewHolder is WaterFallsViewHolder) {
                    val waterFallsViewHolder = childViewHolder
                    val uploadWorkInfo = waterFallsViewHolder.mUploadWorkInfo
                    if (uploadWorkInfo != null && TextUtils.equals(uploadId, uploadWorkInfo.uploadId)) {
                        return waterFallsViewHolder
                    }
                } else {
                    LogUtils.e("upload", "更新进度未找到对应viewHolder=" + childViewHolder.javaClass)
                }
            }
        }
        return null
    }
}
