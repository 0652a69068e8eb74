/*
 * Binds selectable entries for a group mark picker: a checkbox, the author's name and avatar, and
 * then a cover taken from the first image. The cover's height-to-width ratio is clamped to between
 * 0.5 and 4/3 before it goes to the dynamic-height view, so very tall or very wide photos keep row
 * heights bounded. The bitmap is loaded through Glide into a custom target that halves bitmaps
 * taller than 1920 pixels before showing them.
 */
package com.caldebex.photon.ui.groups.adapter

import android.graphics.Bitmap
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.GroupMarkSelectBean
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.widget.DynamicHeightImageView
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.jess.arms.http.imageloader.glide.GlideArms

class GroupMarkSelectAdapter : BaseQuickAdapter<GroupMarkSelectBean, BaseViewHolder>(R.layout.item_group_mark_select) {
    private val minRatio = 0.5
    private val maxRatio = 4.0 / 3.0

    override fun convert(helper: BaseViewHolder, item: GroupMarkSelectBean?) {
        if (item == null) return
        // Checkbox, name and avatar are set before the image checks so recycled views always
        // show the current item's values.
        helper.setChecked(R.id.item_group_mark_select_ckb, item.isChecked)
        helper.setText(R.id.item_group_mark_select_name, item.nickName)
        helper.getView<MultiImageView>(R.id.item_group_mark_select_avatar).showAvatarByUrl(item.headerUrl, item.headerDcSn)
        item.images?.run {
            // These returns end convert itself because run is inline, so without a first image the
            // image view is left untouched.
            if (isEmpty()) return
            val image = this[0] ?: return
            val imgView = helper.getView<DynamicHeightImageView>(R.id.item_group_mark_select_img)
            // Falls back to a square ratio of 1.0 when computing the ratio throws.
            var heightRatio= try {
                image.photoHeight.toDouble() / image.photoWidth.toDouble()
            } catch (e: Exception) {
                1.0
            }
            //为图片限制宽高比例范围
            heightRatio=if(heightRatio<minRatio){
                minRatio
            }else if(heightRatio>maxRatio){
                maxRatio
            }else{
                heightRatio
            }
            imgView.setLimitHeight(false)
            imgView.heightRatio=heightRatio
            // The placeholder is set at once so a recycled view shows it, not the previous item's
            // picture, while loading.
            imgView.setImageResource(R.drawable.staggered_ads_item_image_back)
            GlideArms.with(mContext)
                    .asBitmap()
                    .load(image.photoSmallUrl)
                    .placeholder(R.drawable.staggered_ads_item_image_back)
                    .error(R.drawable.staggered_ads_item_image_back)
                    .centerCrop()
                    .into(object : BitmapImageViewTarget(imgView) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            //对大图进行二次压缩
                            if (resource.height > 1920) {
                                // Scales the bitmap by 0.5 through BitmapUtils.scaleBitmap, then
                                // returns so the full-size bitmap is never set on the view.
                                val scaledBitmap = BitmapUtils.scaleBitmap(resource, 0.5f)
                                imgView.setImageBitmap(scaledBitmap)
                                return
                            }
                            imgView.setImageBitmap(resource)
                        }
                    })
        }
    }
}
