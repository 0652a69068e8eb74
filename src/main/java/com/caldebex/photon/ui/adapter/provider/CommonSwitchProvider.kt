/*
 * Binds CommonSwitch rows of view type 1026, each a SwitchCompat whose boldness, checked state and
 * title come from the item. The title is a string resource. When showDot is set and the red dot
 * drawable loads, the title is rebuilt as a spannable with the dot drawn inline after it;
 * otherwise the plain string is used.
 */
package com.caldebex.photon.ui.adapter.provider

import android.text.Spannable
import android.text.SpannableStringBuilder

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.CommonSwitch
import com.caldebex.photon.ui.adapter.CommonSettingViewHolder
import com.caldebex.photon.widget.text.NameBagesTextView

class CommonSwitchProvider: BaseItemProvider<CommonSwitch, CommonSettingViewHolder>() {

    override fun layout(): Int {
        return R.layout.item_setting_switch
    }

    override fun viewType(): Int {
        return 1026
    }

    override fun convert(helper: CommonSettingViewHolder, item: CommonSwitch, position: Int) {
        val settingSwitch = helper.getView<SwitchCompat>(R.id.item_setting_switch)
        settingSwitch.paint.isFakeBoldText = item.isBold;
        settingSwitch.isChecked = item.isOpen
        helper.addOnCheckedChangeListener(settingSwitch)

        if (item.showDot) {
            val draw = ContextCompat.getDrawable(mContext, R.drawable.shape_red_dot)
            draw?.setBounds(0, 0, draw.intrinsicWidth, draw.intrinsicHeight)
            if (null != draw) {
                val builder = SpannableStringBuilder(mContext.getString(item.title))
                val index = builder.length
                // Take a title "Sound" of length 5. index is 5 and " img" fills 5..9. The span
                // covers 6..9, so the image replaces "img" and the space remains as a gap before
                // the dot.
                builder.append(" img")
                builder.setSpan(NameBagesTextView.CenterVertialImageSpan(draw), index + 1, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                settingSwitch.text = builder
            } else {
                settingSwitch.setText(item.title)
            }
        } else {
            settingSwitch.setText(item.title)
        }
    }
}
