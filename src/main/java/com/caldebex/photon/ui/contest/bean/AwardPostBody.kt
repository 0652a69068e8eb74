/*
 * Request body for submitting awards. Each award carries its name, brief and work IDs packed into
 * one string.
 */
package com.caldebex.photon.ui.contest.bean

class AwardPostBody {
    var awards: MutableList<Award> = mutableListOf()
    var selectionInstructions: String? = ""

    class Award {
        var name: String? = ""
        var workIds: String? = ""
        var brief: String? = ""
    }
}
