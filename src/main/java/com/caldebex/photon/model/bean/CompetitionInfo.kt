/*
 * Holds one competition's details as a serializable value: image data, timing, status flags and
 * the accounts involved travel together, with the nested Account type for each account and one
 * extra field attached after construction.
 */
package com.caldebex.photon.model.bean

import com.caldebex.photon.ui.contest.bean.AccountContestReq
import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy use only these constructor parameters.
 * Parameters with defaults may be omitted, so startTime and endTime stay null unless given.
 */
data class CompetitionInfo constructor(val accounts: List<Account>?,
                                       val brief: String?,
                                       val detailUrl: String?,
                                       val id: Int,
                                       val imgUrl: String?,
                                       var imgProportion: Float? = 0F,
                                       val imgMiniUri: String?,
                                       val postType: Int,
                                       var lastTime: Long,
                                       var tags: String,
                                       var status: Int,
                                       val isShowAward: Int,
                                       var recommendTags: String = "",
                                       var noticePeriod: String? = "",
                                       var noticePeriodTitle: String? = "",
                                       val title: String?,
                                       val sponsor: String?,
                                       var collect: Boolean,
                                       var cancel: Int,
                                       var reviewStatus: Int,
                                       var role: Int,
                                       var subType: Int,
                                       var needPassword: Int,
                                       var startTime: Long? = null,
                                       var endTime: Long? = null,
                                       var tips: String?,
                                       var sn: String?): Serializable {

    // Must itself be Serializable because accounts is serialized along with the enclosing object.
    data class Account constructor(val account: String,
                                   val headerUrl: String,
                                   val nickname: String): Serializable

    // Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts
    // with it null.
    var accountContestsDetail: AccountContestReq? = null
}
