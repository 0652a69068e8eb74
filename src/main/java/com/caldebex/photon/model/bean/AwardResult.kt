/*
 * Carries one page of ContestAward entries, and only the list may be null.
 */
package com.caldebex.photon.model.bean

data class AwardResult(
        var list:List<ContestAward>?,
        var totalPage:Int,
        var pageFlag:Int,
        var totalRecord:Int
)
