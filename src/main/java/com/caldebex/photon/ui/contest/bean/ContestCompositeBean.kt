/*
 * Groups three optional contest lists, each null until assigned.
 */
package com.caldebex.photon.ui.contest.bean

data class ContestCompositeBean(
        var collectContests: List<ContestBean>? = null,
        var contests: List<ContestBean>? = null,
        var otherContests: List<ContestBean>? = null)
