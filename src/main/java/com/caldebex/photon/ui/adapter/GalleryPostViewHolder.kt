/*
 * Binds one gallery work into a staggered-grid cell. It sizes the image from the work's clamped
 * height-to-width ratio, loads the thumbnail, picks a caption and builds a status label that
 * starts with an icon span. The status text starts as the getSellStateString label. It is then
 * cleared or replaced depending on the holder's type (1 or 3), the portrait-release fields and
 * whether checkshowWaterStates reports a watermark state. The click listener reuses those
 * decisions to open the portrait screen or the watermark screen, passing the work as the
 * "galleryWork" extra.
 */
package com.caldebex.photon.ui.adapter

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.GalleryWork
import com.caldebex.photon.ui.gallery.getSellStateString
import com.caldebex.photon.ui.gallery.PicturePortraitAct
import com.caldebex.photon.ui.gallery.WaterMarkActivity
import com.caldebex.photon.widget.DynamicHeightImageView

/**
 * type is fixed for the life of the holder; only 1 and 3 have branches in bindView, so any other
 * value keeps the sell-state text untouched and gets the green icon.
 */
class GalleryPostViewHolder(view: View, val type: Int) : BaseViewHolder(view) {
    /**
     * Bounds on the height-to-width ratio: wide images are shown at least half as tall as wide,
     * and tall images at most 4/3 as tall.
     */
    private val MIN_RATIO = 0.5
    private val MAX_RATIO = 1.3333333333333333

    fun bindView(item: GalleryWork?) {
        if (item == null) {
            return
        }
        val imageView = getView<DynamicHeightImageView>(com.jess.arms.R.id.image)
        val briefView = getView<TextView>(com.valvarel.pixbe.R.id.brief)
        val statusView = getView<TextView>(R.id.text_status)
        var ratio = 1.0
        try {
            // Example: height 1200, width 800 gives 1.5, clamped down to 1.333; 300 by 1000 gives
            // 0.3, raised to 0.5; any exception falls back to a square 1.0.
            ratio = item.height * 1.0 / item.width
            if (ratio < MIN_RATIO) {
                ratio = MIN_RATIO
            } else if (ratio > MAX_RATIO) {
                ratio = MAX_RATIO
            }
        } catch (e: Exception) {
            ratio = 1.0
        }

        imageView.setLimitHeight(false)
        imageView.setHeightRatio(ratio)

        // Placeholder and error use the same background drawable, so a failed load looks the same
        // as one still loading.
        Glide.with(itemView).asBitmap()
            .load(item.photoSmallUrl)
            .apply(RequestOptions().centerCrop().dontTransform()
                .placeholder(R.drawable.staggered_item_image_back)
                .error(R.drawable.staggered_item_image_back))
            .into(imageView)
        // Caption fallback order is brief, then description, then a hashtag list; e.g. primaryTag
        // "city" and tags ["night","rain"] give "#city #night #rain " with a trailing space, and
        // an empty string when neither exists.
        var brief: CharSequence?
        if (item.brief.isNullOrEmpty()) {
            if (item.description.isNullOrEmpty()) {
                brief = StringBuilder().apply {
                    if (item.primaryTag.isNullOrEmpty().not()) {
                        append("#")
                        append(item.primaryTag)
                        append(" ")
                    }
                    item.tags?.forEach {
                        append("#")
                        append(it)
                        append(" ")
                    }
                }
            } else {
                brief = item.description
            }
        } else {
            brief = item.brief
        }
        briefView.text = brief
        // The yellow icon is kept only when a watermark state is shown; otherwise iconId becomes
        // typeIconId, which is yellow for type 1 and green for every other type.
        var iconId = R.drawable.shape_imagestatus_yello
        val typeIconId = if (type == 1) R.drawable.shape_imagestatus_yello else R.drawable.shape_imagestatus_green
        var showWaterMark = false
        // Starts as the sell-state label; the branches below either keep it, clear it so the
        // status view is hidden, or replace it.
        val value = StringBuilder(
            itemView.context.getSellStateString(item.sellStatus, item.noSale)
        )
        when (type) {
            1 -> {
                // For type 1 on sale (sellStatus 3 or 4), a positive portrait count with
                // portraitStatus not 2 replaces the text with the release state: -1, 0 and 1 map
                // to strings and any other value leaves it empty; otherwise only a watermark state
                // can refill it.
                if (item.sellStatus == 3 || item.sellStatus == 4) {
                    // 出售中的，显示待肖像权或者待微点信息
                    if (item.portrait > 0 && item.portraitStatus != 2) {
                        value.clear()
                        when (item.portraitStatus) {
                            -1 -> {
                                value.append(itemView.context.getString(R.string.vh_no_model_release))
                            }
                            0 -> {
                                value.append(itemView.context.getString(R.string.vh_no_modelunder_review))
                            }
                            1 -> {
                                value.append(itemView.context.getString(R.string.vh_no_modelunder_failed))
                            }
                        }

                    } else {
                        value.clear()
                        showWaterMark = checkshowWaterStates(item)
                    }
                } else {
                    // For type 1 outside sellStatus 3 or 4, the sell-state label is never shown.
                    value.clear()
                    showWaterMark = checkshowWaterStates(item)
                }
            }
            3 -> {
                // Type 3 keeps the sell-state label only for sellStatus 3 or 4, but always checks
                // for a watermark state.
                if (item.sellStatus != 3 && item.sellStatus != 4) {
                    value.clear()
                }
                showWaterMark = checkshowWaterStates(item)
            }
        }

        // Only imageStatus "0", "1" and "3" replace the text; any other value keeps value as it
        // stands, which is empty for type 1 and may be the sell-state label for type 3.
        if(showWaterMark){
            when(item.imageStatus){
                "0" -> {
                    // 未添加加水印
                    value.clear().append(itemView.context.getString(R.string.watermark_can_add))
                }
                "1" -> {
                    // 正在处理中
                    value.clear().append(itemView.context.getString(R.string.vh_watermark_process))
                }
                "3"-> {
                    // 处理失败
                    value.clear().append(itemView.context.getString(R.string.vh_watermark_failed))
                }
            }
        }else{
            iconId = typeIconId
        }

        val span = ImageSpan(itemView.context, iconId, DynamicDrawableSpan.ALIGN_BASELINE)
        // Empty text hides the whole view, so the icon never appears without a label.
        if (value.isNullOrEmpty().not()) {
            // "m" is a placeholder character replaced by the status icon span
            val content = "m $value"
            val sp = SpannableString(content)
            // The span covers only index 0, the placeholder character, so the space after it
            // separates the icon from the label.
            sp.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            statusView.visibility = View.VISIBLE
            statusView.text = sp
        } else {
            statusView.visibility = View.GONE
        }


        // The listener is set again on each bind and captures this bind's item and showWaterMark.
        // The portrait condition matches the one that chose the release text and takes priority.
        // When neither case applies, a tap does nothing.
        statusView.setOnClickListener {
            var intent: Intent? = null
            if (type == 1
                && (item.sellStatus == 3 || item.sellStatus == 4)
                && item.portrait > 0
                && item.portraitStatus != 2
            ) {
                intent = Intent(statusView.context, PicturePortraitAct::class.java)
            } else if (showWaterMark) {
                intent = Intent(statusView.context, WaterMarkActivity::class.java)
            }
            if (intent != null) {
                intent.putExtra("galleryWork", item)
                statusView.context.startActivity(intent)
            }
        }

    }

    /**
     * 是否展示水印状态
     */
    private fun checkshowWaterStates(item: GalleryWork): Boolean {
        // Returns true only when imageStatus is non-empty, is not "2", and sellStatus is 0, 2, 3
        // or 4; e.g. imageStatus "1" with sellStatus 2 gives true, and with sellStatus 1 gives
        // false.
        var showWaterMark = false
        if(item.imageStatus.isNullOrEmpty().not() && item.imageStatus != "2"){
            when (item.sellStatus) {
                3, 4 -> {
                    showWaterMark = true
                }
                0, 2 -> {
                    showWaterMark = true
                }
            }
        }
        return showWaterMark
    }

}
