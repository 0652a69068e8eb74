/*
 * Binds each AI creation to a grid cell, sizing the image from the item's height-to-width ratio
 * and then choosing one of three display states. A finished item loads its thumbnail and hides the
 * status overlay. A failed item shows a failure message. Any other item counts as in progress and
 * shows either its queue time or a generating message. The views are fetched once per bind and
 * reused across the branches.
 */
package com.caldebex.photon.ui.account.homepage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeItem
import com.caldebex.photon.widget.DynamicHeightImageView

class AiCreativeListAdapter :
    BaseQuickAdapter<AiCreativeItem, BaseViewHolder>(R.layout.item_ai_creative_list) {

    /**
     * Shared by every row, so the same placeholder is shown while loading and when a load fails.
     */
    val mOptions: RequestOptions = RequestOptions()
        .centerCrop()
        .dontTransform()
        .placeholder(R.drawable.staggered_item_image_back)
        .error(R.drawable.staggered_item_image_back)

    override fun convert(helper: BaseViewHolder?, item: AiCreativeItem?) {
        item?.apply {
            helper?.getView<TextView>(R.id.ai_creative_content)?.text = content
            val statusContainer = helper?.getView<View>(R.id.status_container)
            val statusBg = helper?.getView<View>(R.id.status_bg)
            val photoImageView = helper?.getView<DynamicHeightImageView>(R.id.photo_image_view)
            val statusIcon = helper?.getView<ImageView>(R.id.status_icon)
            val statusTextView = helper?.getView<TextView>(R.id.ai_creative_status_text)
            val releasedTextView = helper?.getView<TextView>(R.id.ai_creative_released_text)

            // Height/width ratio kept within [0.5, 1.333]; 1.0 when the size is unknown
            val hByW: Double = try {
                // A null height or width makes !! throw, which the catch turns into 1.0. A zero
                // width with a positive height gives Infinity, which is capped at 1.333. For
                // example, 300/1000 = 0.3 is raised to 0.5.
                val ratio = (height!!.toDouble() / width!!.toDouble())
                if (ratio < 0.5) {
                    0.5
                } else {
                    ratio.coerceAtMost(1.333)
                }
            } catch (e: Exception) {
                1.0
            }
            photoImageView?.setLimitHeight(false)
            photoImageView?.setHeightRatio(hByW)
            // isSuccess is checked first, so an item flagged as both success and failure renders
            // as a success.
            if (isSuccess) {
                // Loading is skipped when there is no thumbnail URL; the view is still made
                // visible below.
                if (photoImageView != null && !thumbUrl.isNullOrEmpty()) {
                    Glide.with(mContext)
                        .asBitmap()
                        .load(thumbUrl)
                        .apply(mOptions)
                        .into(photoImageView)
                }
                photoImageView?.visibility = View.VISIBLE
                statusContainer?.visibility = View.GONE
                statusBg?.visibility = View.GONE
                releasedTextView?.visibility = if (isPublishWorks) View.VISIBLE else View.GONE
            } else if (isFailure) {
                // INVISIBLE rather than GONE keeps the ratio-sized space, so the cell height
                // matches finished items.
                photoImageView?.visibility = View.INVISIBLE
                statusContainer?.visibility = View.VISIBLE
                statusBg?.visibility = View.VISIBLE
                statusIcon?.setImageDrawable(mContext.resources.getDrawable(R.drawable.ai_filter_tip_icon_white))
                statusTextView?.text = mContext.getString(R.string.failed_ai_creative_title)
                releasedTextView?.visibility = View.GONE
            } else {
                photoImageView?.visibility = View.INVISIBLE
                statusContainer?.visibility = View.VISIBLE
                statusBg?.visibility = View.VISIBLE
                statusIcon?.setImageDrawable(mContext.resources.getDrawable(R.drawable.ai_filter_tip_icon_white))
                releasedTextView?.visibility = View.GONE
                // The queue text is shown only while time remains; otherwise the item falls back
                // to the generating title.
                if (isQueuing && lastQueueTimeNum() > 0) {
                    statusTextView?.text = queueTimeStr(mContext)
                } else {
                    statusTextView?.text =
                        mContext.getString(R.string.ai_creative_detail_generating_title)
                }
            }
        }
    }
}
