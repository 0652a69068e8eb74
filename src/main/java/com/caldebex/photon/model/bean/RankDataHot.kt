/*
 * Holds one leaderboard snapshot: its creation, start, end and update times as Long values,
 * numeric id, section, type, subtype and latest codes, and its list of board entries. Because it
 * is a data class, equality, hashing and copy cover all ten constructor fields.
 */
package com.caldebex.photon.model.bean

data class RankDataHot(var createTime: Long,
                       var endTime: Long,
                       var id: Int,
                       var leaderBoards: List<NewRankLeaderBoard>,
                       var section: Int,
                       var startTime: Long,
                       var subType: Int,
                       var type: Int,
                       var latest: Int,
                       var updateTime: Long)
