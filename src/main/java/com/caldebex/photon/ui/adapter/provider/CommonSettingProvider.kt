/*
 * Binds CommonSetting rows of view type 1025 for a multi-type list adapter. convert sets the
 * title, then the description with its truncation side and optional copy icon. It then shows a
 * right icon, loaded by Glide from a URL or taken from a local drawable, followed by the arrow and
 * the dot. Last, it decides description visibility again so that item 36 follows its own flag. One
 * RequestOptions instance is shared by every bind.
 */
package com.caldebex.photon.ui.adapter.provider

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.CommonSetting

class CommonSettingProvider: BaseItemProvider<CommonSetting, BaseViewHolder>() {
    /**
     * The default avatar serves as both the loading image and the failure image.
     */
    private val mOptions = RequestOptions()
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar)

    override fun layout(): Int {
        return R.layout.layout_common_setting
    }

    override fun viewType(): Int {
        return 1025
    }

    override fun convert(helper: BaseViewHolder, item: CommonSetting, position: Int) {
        helper.setText(R.id.common_setting_title, item.title)
        // A non-zero titleColor is a ready color int. 0 means unset, and then clickable rows get a
        // darker grey than non-clickable ones.
        if (item.titleColor != 0) {
            helper.setTextColor(R.id.common_setting_title, item.titleColor)
        } else {
            helper.setTextColor(R.id.common_setting_title, if (item.isClickable) {
                ContextCompat.getColor(mContext, R.color.color_1e1e1e)
            } else {
                ContextCompat.getColor(mContext, R.color.color_505050)
            })
        }

        val descView = helper.getView<TextView>(R.id.common_setting_desc)
        // Item 1 is truncated at the start so the end of its text stays visible.
        descView.ellipsize = if (item.id == 1) TextUtils.TruncateAt.START else TextUtils.TruncateAt.END
        // setCompoundDrawables draws nothing unless the drawable has bounds, hence setBounds.
        // Other rows clear the icon because views are recycled.
        if (item.id == 27) {
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.account_copy)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            descView.setCompoundDrawables(null, null, drawable, null)
        } else {
            descView.setCompoundDrawables(null, null, null, null)
        }

        if (!TextUtils.isEmpty(item.desc)) {
            descView.text = item.desc
            helper.setVisible(R.id.common_setting_desc, true)
        } else {
            helper.setVisible(R.id.common_setting_desc, false)
        }
        // Item 25 takes this path even without a URL, so its icon stays visible and shows the
        // default avatar from mOptions.
        if (!TextUtils.isEmpty(item.rightIconUrl) || item.id == 25) {
            val rightIcon = helper.getView<ImageView>(R.id.common_setting_right_icon)
            Glide.with(mContext).load(item.rightIconUrl).apply(if (item.needCircleIcon) mOptions.optionalCircleCrop() else mOptions).into(rightIcon)
            helper.setVisible(R.id.common_setting_right_icon, true)
            helper.getView<ImageView>(R.id.common_setting_right_icon).scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            // With no URL, a local drawable is shown unscaled and centered. When rightIconRes is 0
            // the icon is hidden.
            if (item.rightIconRes != 0) {
                helper.getView<ImageView>(R.id.common_setting_right_icon).scaleType = ImageView.ScaleType.CENTER
                helper.setImageResource(R.id.common_setting_right_icon, item.rightIconRes)
            }
            helper.setGone(R.id.common_setting_right_icon, item.rightIconRes != 0)
        }
        helper.setGone(R.id.common_setting_arrow, item.showArrow)
        helper.setGone(R.id.common_setting_dot, item.showDot)

        // This overrides the visibility set above. Item 36 shows its description only when
        // newInterest is true, on a red background, whatever its text. Other rows clear any
        // background left by a recycled view.
        if (item.id == 36) {
            if (item.newInterest) {
                descView.visibility = View.VISIBLE
                descView.setBackgroundResource(R.drawable.shape_red_10)
            } else {
                descView.visibility = View.GONE
                descView.background = null
            }
        } else {
            descView.background = null
            descView.visibility = if (TextUtils.isEmpty(item.desc)) View.GONE else View.VISIBLE
        }
        if (item.descColor != 0) {
            helper.setTextColor(R.id.common_setting_desc, item.descColor)
        } else {
            helper.setTextColor(R.id.common_setting_desc, ContextCompat.getColor(mContext, R.color.color_a0a0a0))
        }
    }
}
