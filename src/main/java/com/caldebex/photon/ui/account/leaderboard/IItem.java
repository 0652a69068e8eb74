/*
 * Tags each leaderboard row with one of the ItemType constants.
 */
package com.caldebex.photon.ui.account.leaderboard;

interface IItem {
    @ItemType
    int getLeaderBoardItemType();
}
