/*
 * Maps an inspire.list URI to a SelectedWorksActivity Intent, passing the sectionId query
 * parameter along as a string.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.photo.SelectedWorksActivity;

public class SelectedWorksJumper extends BaseJumper {

    private final String HOST = "inspire.list";

    public SelectedWorksJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    public Intent generateIntent(Context context) {
        String sectionId = mUri.getQueryParameter("sectionId");
        // A missing sectionId becomes the string -1 so the activity never receives null; an empty
        // value such as sectionId= is passed on as an empty string.
        sectionId = sectionId == null ? "-1" : sectionId;
        return SelectedWorksActivity.getIntent(context, sectionId);
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
