/*
 * Opens the invite-friend share screen with a link built from the signed-in user's name, plus an
 * avatar thumbnail when the user has an avatar URL. share() stops with a toast if config forbids
 * sharing and stops silently when there is no user info. Without an avatar it launches
 * ShareActivity at once; otherwise Glide loads the avatar into the shared target, whose callbacks
 * show a progress dialog, build the thumbnail and launch the same screen. Cancelling the dialog
 * clears that Glide request.
 */
package com.caldebex.photon.ui.account.invite;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.share.ShareActivity;
import com.caldebex.photon.ui.account.share.ShareConstant;
import com.caldebex.photon.ui.account.share.ShareParamUtils;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.utils.BitmapDecodeUtils;
import com.caldebex.photon.utils.I18nUrl;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.Utils;

import java.io.File;

public class InviteFriendShareHelper {

    private FragmentActivity mActivity;
    /**
     * Caches both the original and the transformed avatar on disk, so sharing again can skip the
     * download.
     */
    private RequestOptions mOptions;
    private MaterialDialog mDialog;
    private String shareTitle;
    private String shareDesc;

    /**
     * One target per helper, driving the dialog: load start shows it, and both ready and failed
     * dismiss it.
     */
    private SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            mDialog.dismiss();
            // User info is read again when the bitmap arrives, and if there is none nothing is
            // shared, although the dialog is already closed.
            UserInfoDetail info = Session.tryToGetUserInfo();
            if (info == null) {
                return;
            }
            // The avatar is saved as a JPEG at quality 90 under a generated name in the external
            // cache directory, then decoded back from that file at 150 by 150.
            File tempFile = new File(mActivity.getExternalCacheDir(), Utils.generateFileName("jpg"));
            Utils.saveBitmap2Path(tempFile.getPath(), resource, 90);
            // shrink the avatar to a thumbnail of at most 5 KB
            Bitmap imgData = ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(BitmapDecodeUtils.decode(mActivity, Uri.fromFile(tempFile), 150, 150), 5 * 1024L, false));
            // Encodes the compressed bitmap as JPEG bytes, and these bytes are the thumbnail
            // passed to genShareLinkParam.
            byte[] thumb = ImageUtils.bitmap2Bytes(imgData, Bitmap.CompressFormat.JPEG, 100);
            // The link is what parseUrl builds from the base and path, followed by the user's name
            // as the code; for example, the name abc gives a URL ending in code=abc.
            String url = I18nUrl.parseUrl("https://www.gallery.example/", "share-inviting/?code=") + info.getName();
            // An empty or null custom title or description falls back to the default string
            // resources.
            String title = TextUtils.isEmpty(shareTitle) ?
                    mActivity.getString(R.string.invite_friend_share_title) :
                    shareTitle;
            String desc = TextUtils.isEmpty(shareDesc) ?
                    mActivity.getString(R.string.invite_friend_share_content) :
                    shareDesc;
            ShareActivity.launchActivity(mActivity, ShareConstant.TYPE_INVITE_FRIEND,
                    ShareParamUtils.INSTANCE.genShareLinkParam(url, title, desc, thumb), "InviteFriends");
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            mDialog.show();
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            mDialog.dismiss();
            // A failed load shows the toast for code 999, and nothing is shared.
            PixbeToastUtils.showToastByCode(mActivity, "999");
        }
    };

    public InviteFriendShareHelper(FragmentActivity activity) {
        mActivity = activity;
        mOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // This is an indeterminate progress dialog. Cancelling it clears the Glide request on
        // target, so a late avatar no longer triggers onResourceReady and sharing.
        mDialog = new MaterialDialog.Builder(mActivity)
                .progress(true, 0)
                .cancelListener(dialog -> Glide.with(mActivity).clear(target)).build();
        // A tap outside the dialog does not cancel the load.
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Title and description may be null or empty; share then uses the default resources.
     */
    public InviteFriendShareHelper(FragmentActivity activity, String shareTitle, String shareDesc) {
        this(activity);
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
    }

    public void share() {
        if (ConfigManager.getInstance(mActivity).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong();
            return;
        }
        UserInfoDetail info = Session.tryToGetUserInfo();
        if (info == null) {
            return;
        }

        String headUrl = info.getHeaderUrl();
        // With no avatar there is nothing to load, so the link is shared at once with a null
        // thumbnail.
        if (TextUtils.isEmpty(headUrl)) {
            String url = I18nUrl.parseUrl("https://www.gallery.example/", "share-inviting/?code=") + info.getName();
            String title = TextUtils.isEmpty(shareTitle) ?
                    mActivity.getString(R.string.invite_friend_share_title) :
                    shareTitle;
            String desc = TextUtils.isEmpty(shareDesc) ?
                    mActivity.getString(R.string.invite_friend_share_content) :
                    shareDesc;
            ShareActivity.launchActivity(mActivity, ShareConstant.TYPE_INVITE_FRIEND,
                    ShareParamUtils.INSTANCE.genShareLinkParam(url, title, desc, null), "InviteFriends");

        } else {
            // The result goes to target, which then shows the dialog and continues the share
            // there.
            Glide.with(mActivity)
                    .asBitmap()
                    .load(headUrl)
                    .apply(mOptions)
                    .into(target);
        }
    }

}
