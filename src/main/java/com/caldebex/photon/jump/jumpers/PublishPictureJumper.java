/*
 * Starts the photo publishing flow from a publish.photo link. With an open session, generateIntent
 * reads tagName, groupName, groupNickname, workType and isContest from the link and calls
 * MatisseUtils.initMatisseToUpload with them. Without a session it starts sign-in instead. It
 * returns null in both branches, so the caller receives no intent to start.
 */
package com.caldebex.photon.jump.jumpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.media.AlbumActivity;
import com.caldebex.photon.utils.MatisseUtils;

/**
 * 发布图片
 */

public class PublishPictureJumper extends BaseJumper {
    public final static String HOST = "publish.photo";
    public final static String TAG_NAME = "tag_name";
    public final static String GROUP_NAME = "group_name";
    public final static String GROUP_NICK_NAME = "group_nick_name";
    public final static String TYPE_ISCONTEST = "isContest";

    public String mAction;

    public PublishPictureJumper(String action) {
        super(action);
        // Keeps the raw action string so generateIntent can parse it again on its own instead of
        // using mUri.
        mAction = action;
    }

    @Override
    public Intent generateIntent(Context context) {
        if (Session.isSessionOpend()) {
            Uri uri = Uri.parse(mAction);
            String tageName = uri.getQueryParameter("tagName");
            String groupName = uri.getQueryParameter("groupName");
            String groupNickname = uri.getQueryParameter("groupNickname");
            String workType = uri.getQueryParameter("workType");
            // Only isContest is read by its extra constant; the other parameters are read by their
            // own camel-case names, which differ from the extra keys they are stored under.
            boolean isContest = uri.getBooleanQueryParameter(TYPE_ISCONTEST, false);
            Intent intent = new Intent(context, AlbumActivity.class);
            intent.putExtra(TAG_NAME, tageName);
            intent.putExtra(GROUP_NAME, groupName);
            intent.putExtra(GROUP_NICK_NAME, groupNickname);
            intent.putExtra(TYPE_ISCONTEST, isContest);

            int isSupportVideo = 0;
            UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
            // Video is enabled only when stored user info exists, its publishVideo is 1 and the
            // link has workType=1. For example, workType=0 keeps 0 even for such a user.
            if (userInfoDetail != null && userInfoDetail.getPublishVideo() == 1 && "1".equals(workType)) {
                isSupportVideo = 1;
            }

            // The Activity cast throws for a non-Activity context, and unlike the sign-in branch
            // this call is not wrapped in a try/catch.
            MatisseUtils.initMatisseToUpload((Activity) context, 13000,
                    null, "SchemaPublishPthoto", tageName, groupName, groupNickname, isSupportVideo);
        } else {
            try {
                // A failed FragmentActivity cast is caught and only printed, so no sign-in screen
                // appears.
                LoginHelper.launchSignIn((FragmentActivity) context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
