/*
 * Reads a search-type int as a bit set with flags 1, 2 and 4 and turns it into a display label;
 * the getters expose the private flag values.
 */
package com.caldebex.photon.utils

import android.content.Context

import com.caldebex.photon.R

object SearchTipsTypeUtils {
    private val SearchTipsTypeUser: Int = 1
    private val UserRoleLimitTypeTag: Int = 2
    private val UserRoleLimitTypeGroup: Int = 4

    fun getSearchTipsTypeUser(): Int {
        return SearchTipsTypeUser
    }

    fun getUserRoleLimitTypeTag(): Int {
        return UserRoleLimitTypeTag
    }

    fun getUserRoleLimitTypeGroup(): Int {
        return UserRoleLimitTypeGroup
    }

    /**
     * Appends the localized title of each set flag in a fixed order, adding " | " only once some
     * text exists. For example, 5 yields the user title, the separator, then the circle title,
     * while 0 or 8 yields an empty string.
     */
    fun searchTypeStringWithValue(value: Int, context: Context): String {
        var searchTypeDescribe: String = ""
        if(searchTypeWithValue(value, SearchTipsTypeUser)){
            searchTypeDescribe += context.getString(R.string.search_user_title)
        }
        if(searchTypeWithValue(value, UserRoleLimitTypeTag)){
            if(searchTypeDescribe.length > 0){
                searchTypeDescribe += " | "
            }
            searchTypeDescribe += context.getString(R.string.search_tag_title)
        }
        if(searchTypeWithValue(value, UserRoleLimitTypeGroup)){
            if(searchTypeDescribe.length > 0){
                searchTypeDescribe += " | "
            }
            searchTypeDescribe += context.getString(R.string.search_circle_title)
        }
        return searchTypeDescribe
    }

    /**
     * True only when every bit of type is also set in value, so a type of 0 always matches.
     */
    fun searchTypeWithValue(value: Int, type: Int): Boolean {
        return (value and type) == type
    }
}
