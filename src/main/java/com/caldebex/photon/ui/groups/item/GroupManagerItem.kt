/*
 * Row model for a group manager list, with a numeric type and an optional Int callback.
 */
package com.caldebex.photon.ui.groups.item

data class GroupManagerItem(var type: Int, var headUrl: String = "", var nickName: String = "", var account: String = "") {
    companion object {
        const val type_null = 0
        const val type_user = 1
    }
    var action: ((Int) -> Unit)? = null
}
