package com.caldebex.photon.model.bean;

import com.caldebex.photon.model.api.PageInfo;

/**
 * A page of the leader board.
 */
public class LeaderBoardPageInfo extends PageInfo<LeaderBoard> {
}
