/*
 * Sends the share through Android's system chooser instead of a specific app. shareContent prefers
 * the share URL as plain text and falls back to the image file at the share path. Afterwards it
 * may report a reward through ShareCallback, using the type set by setType. The parameters and
 * context are fixed at construction.
 */
package com.caldebex.photon.ui.account.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.caldebex.photon.R;

import java.io.File;

/**
 * 更多分享平台
 */
public class MoreSharePlatform implements BaseSharePlatform {
    private ShareParams mShareParams;
    private Context mContext;
    /**
     * Second argument to ShareCallback.checkReward; it stays 1 unless setType changes it before
     * shareContent runs.
     */
    private int type = 1;

    public MoreSharePlatform(Context context, ShareParams params) {
        mShareParams = params;
        mContext = context;
    }

    @Override
    public int getPlatformIcon() {
        return R.drawable.weixin_more_selector;
    }

    @Override
    public String getPlatformTitle() {
        return mContext.getString(R.string.share_more);
    }

    @Override
    public void shareContent() {
        // With no parameters nothing is shared and no reward check happens.
        if (mShareParams == null) {
            return;
        }
        String url = mShareParams.getShareUrl();
        // A non-empty URL wins: when both URL and path are set, only the text is shared and the
        // file is ignored.
        if (!TextUtils.isEmpty(url)) {
            //分享
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TITLE, url);
            intent.putExtra(Intent.EXTRA_TEXT, url);
            intent.setType("text/plain");
            mContext.startActivity(Intent.createChooser(intent, "分享"));
        } else if (!TextUtils.isEmpty(mShareParams.getSharePath())) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            // Up to Lollipop a file Uri is built from the path; later versions need a content Uri
            // from the FileProvider because file Uris cannot be handed to other apps.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mShareParams.getSharePath())));
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, "com.caldebex.photon.fileprovider", new File(mShareParams.getSharePath())));
            }
            mContext.startActivity(Intent.createChooser(intent, "分享"));
        }

        // Runs whether or not a chooser was started, so a post share with both URL and path empty
        // still reaches the reward check.
        if (mShareParams.isVideo() || mShareParams.getShareType() == ShareConstant.TYPE_POST ||
            mShareParams.getShareType() == ShareConstant.TYPE_POST_LINK) {
            ShareCallback.checkReward(mShareParams.getAuthor(), type);
        }
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getIdentifier() {
        return "Other";
    }
}
