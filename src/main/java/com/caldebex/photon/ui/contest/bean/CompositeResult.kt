/*
 * Pairs a contest list with a type code, which defaults to 0 (TYPE_CREATE).
 */
package com.caldebex.photon.ui.contest.bean

class CompositeResult {
    val TYPE_CREATE = 0
    val TYPE_COLLEC = 1
    val TYPE_OTHER = 2

    var type: Int = 0
    var list: MutableList<ContestBean>? = mutableListOf()
}
