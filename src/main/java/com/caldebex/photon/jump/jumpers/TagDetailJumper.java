/*
 * Converts a tag.detail URI into a TagGalleryActivity Intent. The tag name and bannerId go through
 * as raw strings, while tagType and showType are turned into integers that default to 0.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.tags.TagGalleryActivity;

public class TagDetailJumper extends BaseJumper {

    public static final String HOST = "tag.detail";

    public TagDetailJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    public Intent generateIntent(Context context) {
        String tagName = mUri.getQueryParameter("tag");
        String tagTypeStr = mUri.getQueryParameter("tagType");
        String showType = mUri.getQueryParameter("showType");
        String bannerId = mUri.getQueryParameter("bannerId");
        int tagType = 0;
        int show = 0;
        // isDigitsOnly guards the parse, so an absent, empty or non-numeric value such as -1 or 2a
        // leaves the default 0, while tagType=3 gives 3.
        if (!TextUtils.isEmpty(tagTypeStr) && TextUtils.isDigitsOnly(tagTypeStr)) {
            tagType = Integer.valueOf(tagTypeStr);
        }
        if (!TextUtils.isEmpty(showType) && TextUtils.isDigitsOnly(showType)) {
            show = Integer.valueOf(showType);
        }
        return TagGalleryActivity.getIntent(context, tagName, tagType, show, bannerId);
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
