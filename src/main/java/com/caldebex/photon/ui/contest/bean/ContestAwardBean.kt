/*
 * Describes a contest's awards, publish time, selection instructions and status. Each Award
 * doubles as a multi-type list item whose type picks the row kind, which is an award row by
 * default.
 */
package com.caldebex.photon.ui.contest.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContestAwardBean
(
        var awards: List<Award>? = null,
        var publicTime: Long? = null,
        var selectionInstructions: String? = "",
        var status: Int
) : Serializable {
    class Award : MultiItemEntity, Serializable{
        companion object {
            const val TYPE_HEADER = 1
            const val TYPE_FOOTER = 2
            const val TYPE_AWARD = 3
            const val TYPE_AWARD_TITLE = 4
            const val TYPE_AWARD_ADD = 5
            const val TYPE_END_EXPLAIN = 6
        }

        var type = TYPE_AWARD
        var brief: String? = null

        /**
         * Filled from the JSON key "posts".
         */
        @SerializedName("posts")
        var list: MutableList<ContestAwardPostResult>? = null
        var name: String? = null
        var time: Long = 0
        var timeout = false
        var headerText: String? = ""
        /**
         * The value returned is the mutable type field, so changing type changes which view type
         * the adapter picks for this item.
         */
        override fun getItemType(): Int {
            return type
        }
    }
}
