/*
 * Holds new and overall totals for users and works; privileges defaults to 0 while the totals
 * default to null.
 */
package com.caldebex.photon.ui.contest.bean

data class ContestManageBean(var newUserTotal: Int? = null,
                             var newWorkTotal: Int? = null,
                             var userTotal: Int? = null,
                             var workTotal: Int? = null,
                             var privileges: Int? = 0)
