/*
 * Leaderboard entry with Int cover and icon; targetUrl and title default empty.
 */
package com.caldebex.photon.model.bean

data class HotLeaderBoard(
        var cover: Int, var icon: Int, var id: Long, var targetUrl: String? = "", var title: String? = ""
)
