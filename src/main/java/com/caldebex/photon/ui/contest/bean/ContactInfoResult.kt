/*
 * Holds an image URL, title and integer status, each with a default.
 */
package com.caldebex.photon.ui.contest.bean

data class ContactInfoResult(
    var imgUrl: String? = "",
    var status: Int = 0,
    var title: String? = ""
)
