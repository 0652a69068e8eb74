/*
 * List entity of item type 882, matching EntranceProvider. It holds an icon, a title and a
 * description as text or as string resources, a color resource for the description, and either a
 * red dot or a numeric badge.
 */
package com.caldebex.photon.ui.adapter.provider

import androidx.annotation.StringRes

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R

data class Entrance(val id: Int,
                    val icon: Int,
                    var title: String? = "",
                    var desc: String? = "",
                    @StringRes var titleRes: Int = 0,
                    @StringRes var descRes: Int = 0,
                    var descColor: Int = R.color.color_a0a0a0,
                    var showDot: Boolean = false): MultiItemEntity {
    // setting a number replaces the plain dot
    var dotNum: String = ""
        set(value) {
        field = value
        showDot = false
    }

    override fun getItemType(): Int {
        return 882
    }
}
