/*
 * Maps the novice.center host to TaskCenterActivity with a plain explicit intent. generateIntent
 * never returns null and ignores every query parameter on the link.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.novicetask.TaskCenterActivity;

public class NoviceTaskJumper extends BaseJumper {

    private static final String HOST = "novice.center";

    public NoviceTaskJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        return new Intent(context, TaskCenterActivity.class);
    }

    @Override
    protected String getHost() {
        return HOST;
    }

}
