/*
 * Binds Entrance items of view type 882 into the entrance layout. Title and description each pass
 * through setText, which prefers literal text over a string resource and hides the view when both
 * are empty. The plain red dot and the numeric badge are toggled separately.
 */
package com.caldebex.photon.ui.adapter.provider

import android.text.TextUtils

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R

class EntranceProvider: BaseItemProvider<Entrance, BaseViewHolder>() {

    override fun layout(): Int {
        return R.layout.item_common_entrance
    }

    override fun viewType(): Int {
        return 882
    }

    override fun convert(helper: BaseViewHolder, data: Entrance, position: Int) {
        helper.setImageResource(R.id.item_entrance_icon, data.icon)
        setText(helper, R.id.item_entrance_title, data.title, data.titleRes)
        setText(helper, R.id.item_entrance_desc, data.desc, data.descRes)

        // descColor is a color resource id resolved here, unlike the color ints used by
        // CommonSettingProvider.
        helper.setTextColor(R.id.item_entrance_desc, ContextCompat.getColor(mContext, data.descColor))
        helper.setGone(R.id.item_entrance_red_point, data.showDot)
        // The badge text is cleared when empty so a recycled view shows no stale number. The badge
        // is visible only when dotNum is non-empty.
        val numEmpty = TextUtils.isEmpty(data.dotNum)
        if (numEmpty) {
            helper.setText(R.id.item_entrance_red_point_num, "")
        } else {
            helper.setText(R.id.item_entrance_red_point_num, data.dotNum)
        }
        helper.setGone(R.id.item_entrance_red_point_num, !numEmpty)
    }

    private fun setText(helper: BaseViewHolder, @IdRes viewId: Int, text: String?, @StringRes textRes: Int) {
        val textEmpty = TextUtils.isEmpty(text)
        var visible = true
        if (textEmpty) {
            if (textRes != 0) {
                helper.setText(viewId, textRes)
            } else {
                visible = false
            }
        } else {
            helper.setText(viewId, text)
        }
        helper.setGone(viewId, visible)
    }
}
