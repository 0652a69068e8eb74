/*
 * Opens CommentReplyActivity for the photoComment.detail host and identifies the photo by an
 * author and permlink pair. generateIntent prefers the author and permlink query parameters and
 * otherwise reads account and photoId. Either way it stores the pair under the extras author and
 * permlink. objAuthor and objPermlink are added when objAuthor is present.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.activity.CommentReplyActivity;

public class PhotoCommentJumper extends BaseJumper {
    private static final String HOST = "photoComment.detail";
    public static final String PARAM_ACCOUNT = "account";
    public static final String PARAM_PHOTOID = "photoId";
    public static final String PARAM_AUTHOR = "author";
    public static final String PARAM_PERMLINK = "permlink";
    public static final String PARAM_OBJECT_AUTHOR = "objAuthor";
    public static final String PARAM_OBJECT_PERMLINK = "objPermlink";
    public static final String PARAM_TYPE = "showType";

    public PhotoCommentJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        Intent intent = new Intent(context, CommentReplyActivity.class);
        String author, permlink;
        // The boolean read only tests presence: author=false or author=0 counts as absent and
        // sends the lookup to account and photoId.
        if (mUri.getBooleanQueryParameter(PARAM_AUTHOR, false)) {
            author = mUri.getQueryParameter(PARAM_AUTHOR);
            permlink = mUri.getQueryParameter(PARAM_PERMLINK);
            intent.putExtra("author", author);
            intent.putExtra("permlink", permlink);
        } else {
            author = mUri.getQueryParameter(PARAM_ACCOUNT);
            permlink = mUri.getQueryParameter(PARAM_PHOTOID);
            intent.putExtra("author", author);
            intent.putExtra("permlink", permlink);
        }

        // objPermlink is copied only when objAuthor passes this check, even if objPermlink alone
        // is present on the link.
        if (mUri.getBooleanQueryParameter(PARAM_OBJECT_AUTHOR, false)) {
            String objAuthor = mUri.getQueryParameter(PARAM_OBJECT_AUTHOR);
            String objPermlink = mUri.getQueryParameter(PARAM_OBJECT_PERMLINK);
            intent.putExtra("objAuthor", objAuthor);
            intent.putExtra("objPermlink", objPermlink);
        }

        // showType is always 1 here, and PARAM_TYPE is never read from the link.
        intent.putExtra("showType", 1);
        return intent;
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
