/*
 * Binds protocols to rows of the single-pick chooser in PortraitChooseActivity, building on the
 * plain list row with an error label and a checkbox. The isError and isEnable flags come from
 * handleServerData. isError overrides the status text, and isEnable decides whether the checkbox
 * is shown. The image and "more" views are registered as clickable, and the activity sends those
 * clicks to the detail screen and the delete dialog.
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

class PortraitProtocolChooseAdapter : BaseQuickAdapter<PortraitProtocol, BaseViewHolder>(R.layout.item_portrait_protocol_choose) {
  override fun convert(helper: BaseViewHolder, item: PortraitProtocol) {
    val haveName = !TextUtils.isEmpty(item.modelFirstName)
    helper.setText(R.id.item_portrait_choose_name, if (haveName) item.modelFirstName else mContext.getString(R.string.string_portrait_protocol_default_name))
    helper.setText(R.id.item_portrait_choose_number, item.modelReleaseNumber)
    GlideArms.with(mContext)
      .load(item.modelImage)
      .placeholder(R.drawable.icon_default_portrait)
      .error(R.drawable.icon_default_portrait)
      .into(helper.getView<ImageView>(R.id.item_portrait_choose_image))

    // "more" is visible for any status except 2.
    helper.setGone(R.id.item_portrait_choose_more, item.status != 2)
    // A row from the "fail" list shows the red error label whatever its status.
    if (item.isError) {
      helper.setText(R.id.item_portrait_choose_state, R.string.portrait_choose_error)
      helper.getView<TextView>(R.id.item_portrait_choose_state).setTextColor(ContextCompat.getColor(mContext, R.color.color_ff4343))
    } else {
      helper.setText(R.id.item_portrait_choose_state, mContext.getChooseProtocolStateString(item.status))
      helper.getView<TextView>(R.id.item_portrait_choose_state)
        .setTextColor(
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
          } )
    }
    val ckbChoose = helper.getView<ImageView>(R.id.item_portrait_choose_ckb)
    // isChoosed drives the selected state of the checkbox image.
    ckbChoose.isSelected = item.isChoosed
    // A row disabled through "protocol_ids" hides its checkbox and also disables it.
    helper.setGone(R.id.item_portrait_choose_ckb, item.isEnable)
    ckbChoose.isEnabled = item.isEnable
    helper.addOnClickListener(R.id.item_portrait_choose_more)
    helper.addOnClickListener(R.id.item_portrait_choose_image)
  }
}
