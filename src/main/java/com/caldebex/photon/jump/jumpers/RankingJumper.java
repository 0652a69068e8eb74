/*
 * Opens the ranking screen for the ranking.main host through RankActivity.genIntent with the fixed
 * arguments 2 and 0. Nothing from the link's path or query is read.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.rank.RankActivity;

public class RankingJumper extends BaseJumper {

    public static final String HOST = "ranking.main";

    public RankingJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        return RankActivity.genIntent(context, 2, 0);
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
