/*
 * Handles recommend.user.main URIs, whose host is returned inline rather than from a constant, by
 * opening UserRecommendActivity with a _from extra set to jumper.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.fragment.post.recommend.UserRecommendActivity;

public class UserRecommendJumper extends BaseJumper {

    public UserRecommendJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    public Intent generateIntent(Context context) {
        Intent intent = new Intent(context, UserRecommendActivity.class);
        intent.putExtra("_from", "jumper");
        return intent;
    }

    @Override
    protected String getHost() {
        return "recommend.user.main";
    }
}
