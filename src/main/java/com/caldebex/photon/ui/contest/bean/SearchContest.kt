/*
 * Holds one titled group of contest search results, typed as mine, collected or other, with other
 * as the default.
 */
package com.caldebex.photon.ui.contest.bean

class SearchContest {
    var title = ""

    var more = ""

    var type: Int = TYPE_OTHER

    companion object {

        const val TYPE_MINE = 1
        const val TYPE_COLLECTION = 2
        const val TYPE_OTHER = 3
    }

    var list: List<ContestBean>? = null

}
