/*
 * Binds each protocol to a list row showing the name, or a default name when the name is empty,
 * plus the release number and a status label. The label is colored by status: 2 is grey, 3 is red,
 * and any other value is orange. The model image uses the default portrait both as placeholder and
 * on load error.
 */
package com.caldebex.photon.ui.gallery

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.PortraitProtocol
import com.jess.arms.http.imageloader.glide.GlideArms

class PortraitProtocolAdapter : BaseQuickAdapter<PortraitProtocol, BaseViewHolder>(R.layout.item_portrait_protocol,
  ArrayList<PortraitProtocol>()) {
  override fun convert(helper: BaseViewHolder, item: PortraitProtocol) {
    val haveName = !TextUtils.isEmpty(item.modelFirstName)
    helper.setText(R.id.item_portrait_name, if (haveName) item.modelFirstName else mContext.getString(R.string.string_portrait_protocol_default_name))
    helper.setText(R.id.item_portrait_number, item.modelReleaseNumber)
    helper.setText(R.id.item_portrait_state, mContext.getProtocolStateString(item.status))
    helper.getView<TextView>(R.id.item_portrait_state).setTextColor(
      when (item.status) {
        2 -> {
          ContextCompat.getColor(mContext, R.color.color_a0a0a0)
        }
        3 -> {
          ContextCompat.getColor(mContext, R.color.color_ff4343)
        }
        else -> {
          ContextCompat.getColor(mContext, R.color.color_f5a623)
        }
      }
    )
    // The "more" button appears for every status but 2 (approved), as in the chooser, and is the
    // only clickable child.
    helper.setGone(R.id.item_portrait_more, item.status != 2)

    GlideArms.with(mContext)
      .load(item.modelImage)
      .placeholder(R.drawable.icon_default_portrait)
      .error(R.drawable.icon_default_portrait)
      .into(helper.getView<ImageView>(R.id.item_portrait_image))
    // Registers the "more" click so it reaches the hosting screen's item child click listener.
    helper.addOnClickListener(R.id.item_portrait_more)
  }
}
