/*
 * Opens RecordDetailActivity for a photo. It accepts an isPxBeeScheme link with host
 * photoComment.main, or a web link on the site's host under /photocomment/, /en/photocomment/ or
 * /zh/photocomment/. For web links, generateIntent reads the account, the photo id and an optional
 * object author and permlink from path segments. For other links it reads the matching query
 * parameters. Only non-empty values become extras, under author, permlink, objAuthor and
 * objPermlink, and a present showType is parsed as an int.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.activity.RecordDetailActivity;

import java.util.List;

public class PhotoMainJumper extends BaseJumper {
    private static final String TAG = "PhotoMainJumper";
    private static final String HOST = "photoComment.main";
    private static final String PATH = "/photocomment/";
    private static final String PATH_ZH = "/zh" + PATH;
    private static final String PATH_EN = "/en" + PATH;
    public static final String PARAM_ACCOUNT = "account";
    public static final String PARAM_AUTHOR = "author";
    public static final String PARAM_PERMLINK = "permlink";
    public static final String PARAM_OBJECT_AUTHOR = "objAuthor";
    public static final String PARAM_OBJECT_PERMLINK = "objPermlink";
    public static final String PARAM_PHOTOID = "photoId";
    public static final String PARAM_SHOWTYPE = "showType";

    public PhotoMainJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        Intent intent = new Intent(context, RecordDetailActivity.class);
        String account, photoid, objAuthor, objPermlink;

        if (isHttpScheme()) {
            // path: [/lang]/photocomment/{account}/{photoId}[/{objAuthor}/{objPermlink}]
            List<String> pathSegments = mUri.getPathSegments();
            account = null;
            photoid = null;
            objAuthor = null;
            objPermlink = null;
            // At least three segments are needed; /photocomment/alice has two, so every field
            // stays null and the intent carries no ids.
            if (pathSegments != null && pathSegments.size() >= 3) {
                String lang = pathSegments.get(0);
                int index = 1;
                // A language prefix shifts the ids one segment right: /en/photocomment/alice/p1
                // gives index 2, account alice and photoid p1. The photocomment segment itself is
                // not checked here.
                if ("en".equals(lang) || "zh".equals(lang)) {
                    index = 2;
                }

                try {
                    account = pathSegments.get(index);
                    photoid = pathSegments.get(index + 1);
                    // With index 1, /photocomment/alice/p1/bob has 3 < 4, so objAuthor becomes bob
                    // and then reading segment 4 throws.
                    if (index + 2 < pathSegments.size()) {
                        objAuthor = pathSegments.get(index + 2);
                        objPermlink = pathSegments.get(index + 3);
                    }
                } catch (Exception e) {
                    // Fields assigned before the throw keep their values. For example,
                    // /en/photocomment/alice sets account to alice and leaves photoid null, and
                    // the intent is still returned.
                    LogUtils.eTag(TAG, "invalid photocomment url:" + mUri);
                }
            }
        } else {
            account = mUri.getQueryParameter(PARAM_ACCOUNT);
            photoid = mUri.getQueryParameter(PARAM_PHOTOID);
            objAuthor = mUri.getQueryParameter(PARAM_OBJECT_AUTHOR);
            objPermlink = mUri.getQueryParameter(PARAM_OBJECT_PERMLINK);
        }

        // Empty or missing values are left out rather than put as null, so the activity sees an
        // absent extra.
        if (!TextUtils.isEmpty(account)) {
            intent.putExtra("author", account);
        }
        if (!TextUtils.isEmpty(photoid)) {
            intent.putExtra("permlink", photoid);
        }
        if (!TextUtils.isEmpty(objAuthor)) {
            intent.putExtra("objAuthor", objAuthor);
        }
        if (!TextUtils.isEmpty(objPermlink)) {
            intent.putExtra("objPermlink", objPermlink);
        }

        if (mUri.getBooleanQueryParameter(PARAM_SHOWTYPE, false)) {
            // A non-numeric showType such as abc makes parseInt throw out of generateIntent, since
            // no catch surrounds it; showType=0 or showType=false skips the extra.
            intent.putExtra("showType", Integer.parseInt(mUri.getQueryParameter(PARAM_SHOWTYPE)));
        }

        return intent;
    }

    @Override
    public boolean isSupport() {
        if (isPxBeeScheme()) {
            String host = mUri.getHost();
            if (HOST.equals(host)) {
                return true;
            }
        }

        if (isHttpScheme()) {
            String host = mUri.getHost();
            String path = mUri.getPath();
            String testHost = Uri.parse("https://www.photo-site.example/").getHost();
            if (testHost.equals(host) && !TextUtils.isEmpty(path)) {
                // /photocomment/alice/p1 passes, while /photocomments/x fails because it does not
                // start with "/photocomment/".
                return path.startsWith(PATH) || path.startsWith(PATH_EN) || path.startsWith(PATH_ZH);
            }
        }
        return false;
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
