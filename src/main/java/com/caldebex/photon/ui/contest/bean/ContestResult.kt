/*
 * Wraps a contest list that starts empty rather than null, so callers can iterate it directly.
 */
package com.caldebex.photon.ui.contest.bean

class ContestResult {
    var list: List<ContestBean> = emptyList()
}
