/*
 * Holds contest limits, rules and timing settings. The numeric fields and rules default to null,
 * while tips, selectionTime and fillingTime default to empty strings.
 */
package com.caldebex.photon.ui.contest.bean

data class ContestVerification(var managerMaxCount: Int? = null,
                               var pixt: Double? = null,
                               var reviewTime: Int? = null,
                               var rules: String? = null,
                               var maxRewardsNum: Int? = null,
                               var tips: String? = "",
                               var selectionTime: String? = "",
                               var fillingTime: String? = "")
