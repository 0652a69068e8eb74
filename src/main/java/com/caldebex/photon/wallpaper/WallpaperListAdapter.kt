/*
 * Binds each DiscoverHotspot to a grid cell. It loads the URL from the first image's
 * getPhotoMiddlelUrl through GlideArms and shows the same drawable as placeholder and on error.
 */
package com.caldebex.photon.wallpaper

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.jess.arms.http.imageloader.glide.GlideArms

class WallpaperListAdapter() : BaseQuickAdapter<DiscoverHotspot, BaseViewHolder>(R.layout.item_list_wallpaper) {

    override fun convert(helper: BaseViewHolder, item: DiscoverHotspot) {
        // An item with no images loads an empty string instead of failing.
        val firstImage = item.images.firstOrNull()
        GlideArms.with(mContext)
                .load(firstImage?.getPhotoMiddlelUrl() ?: "")
                .placeholder(R.drawable.shape_pic_load_bg)
                .error(R.drawable.shape_pic_load_bg)
                .into(helper.getView<ImageView>(R.id.item_wallpaper_image))
        // The image-group view's visibility depends on whether the item has more than one image; a
        // null list counts as zero.
        helper.setGone(R.id.item_wallpaper_image_group, (item.images?.size ?: 0) > 1)
    }
}
