/*
 * Binds a DiscoverHotspot to a card that shows either a music view or an image, plus a collector
 * line and an item name. The bind method takes the digital data from one of two places, depending
 * on whether the hotspot is a mint. A helper then picks the cover URL and chooses which view is
 * visible. A tap on the card opens the person detail screen for the hotspot's account collection.
 */
package com.caldebex.photon.ui.fragment.square

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.digitalcollection.view.MusicView
import com.caldebex.photon.digitalcollection.view.passon.PersonDigitalDetailActivity
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.photo.IBaseViewHolder
import com.caldebex.photon.ui.photo.IPhotoItem

class HotRecommendViewHolder(view: View) : IBaseViewHolder(view) {
    /**
     * These views are looked up once, when the holder is built. The layout must contain these ids,
     * or the cast fails.
     */
    val mMusicView: MusicView = getView(R.id.image_music) as MusicView
    val mImageView: ImageView = getView(com.jess.arms.R.id.image) as ImageView
    val nicknameView: TextView = getView(R.id.user_name_view) as TextView
    val mItemName: TextView = getView(com.valvarel.pixbe.R.id.item_name) as TextView
    /**
     * The options are built once per holder and reused for every image load.
     */
    val placeHolder: RequestOptions = RequestOptions().placeholder(R.drawable.shape_pic_load_bg)
    override fun bindView(photoItem: IPhotoItem?) {
        if (photoItem is DiscoverHotspot) {
            if (photoItem.isDigitalMint) {
                bindDigitalView(photoItem.digitalMint, photoItem)
            } else {
                val bean = photoItem.accountDigitalCollectionVo
                bindDigitalView(bean?.digitalCollectionInfo, photoItem)
            }
            // The account collection is passed here even when the card shows the mint data.
            itemView.setOnClickListener {
                PersonDigitalDetailActivity.launchPersonDetail(
                    itemView.context,
                    photoItem.getAccountDigitalCollectionVo()
                )
            }
        }
    }

    /**
     * Both views' visibility is set on every path because holders are recycled. A row that showed
     * music before may now need the image view back.
     */
    private fun bindDigitalView(data: DigitalBean?, mData: DiscoverHotspot?) {
        // With no digital data or no hotspot the views are cleared of whatever an earlier bind left in them.
        if (data == null || mData == null) {
            mMusicView.setVisibility(View.GONE)
            mImageView.setVisibility(View.VISIBLE)
            // Clearing also cancels any load still pending, so an old request cannot fill this
            // reused view later.
            Glide.with(itemView.context).clear(mImageView)
            nicknameView.text = ""
            mItemName.text = ""
            return
        }
        // In detail mode the info cover is used. Otherwise, if there are no images, the item cover
        // is used.
        val url = if (mData.isDigitalDetail) {
            data.itemInfoCoverImg
        } else if (mData.images.isNullOrEmpty()) {
            data.itemCoverImg
        } else {
            // Outside detail mode the first image's middle-size URL is used.
            mData.images[0].photoMiddlelUrl
        }
        // A music item passes the chosen URL to the music view as its cover, and the plain image
        // view is hidden.
        if (data.isMusic()) {
            mMusicView.setVisibility(View.VISIBLE)
            mMusicView.showPlayView = false
            mMusicView.initMusicData(data, false, url)
            mMusicView.setStyle(3)
            mImageView.setVisibility(View.GONE)
        } else {
            mMusicView.setVisibility(View.GONE)
            mImageView.setVisibility(View.VISIBLE)
            Glide.with(itemView.context).load(url).apply(placeHolder).into(mImageView)
        }
        nicknameView.text = "收藏者：${data.collectionName}"
        mItemName.setText(data.itemName)
    }
}
