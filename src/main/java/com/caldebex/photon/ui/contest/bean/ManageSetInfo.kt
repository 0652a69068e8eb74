/*
 * Holds an account list, a maximum count and privileges, all null by default.
 */
package com.caldebex.photon.ui.contest.bean

data class ManageSetInfo(
        var accounts: List<Account>? = null,
        var maxCount: Int? = null,
        var privileges: Int? = null
)
