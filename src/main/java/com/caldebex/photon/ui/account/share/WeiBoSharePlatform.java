/*
 * Builds a Weibo share message from the ShareParams given at construction and hands it to the
 * WeiboManager singleton. shareContent picks by share type either a text-plus-image message, with
 * text from getTextObject and picture from getImageObject, or a link-only text message from
 * getLinkTextObject, then sends it. For plain posts, post links and videos it also schedules a
 * reward check two seconds later, passing the author and the type value set through setType.
 */
package com.caldebex.photon.ui.account.share;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.utils.BitmapDecodeUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.TrackUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.io.File;

public class WeiBoSharePlatform implements BaseSharePlatform {
    private Context context;
    private ShareParams shareParams;
    /**
     * Sent as the second argument of ShareCallback.checkWBReward; stays 1 unless setType is called
     * before shareContent.
     */
    private int type = 1;

    WeiBoSharePlatform(Context context, ShareParams shareParams) {
        this.shareParams = shareParams;
        this.context = context;
    }

    @Override
    public String getPlatformTitle() {
        return context.getString(R.string.share_weibo);
    }

    @Override
    public void shareContent() {
        // Without parameters nothing is built or sent and no reward check is scheduled.
        if (shareParams == null) {
            return;
        }
        WeiboMultiMessage message = new WeiboMultiMessage();
        // Share types listed in neither group leave the message with no text or image object, yet
        // it is still passed to share below.
        switch (shareParams.getShareType()) {
            case ShareConstant.TYPE_POST:
            case ShareConstant.TYPE_USER_POST:
            case ShareConstant.TYPE_GROUP_POST:
            case ShareConstant.TYPE_GROUP_MARK:
            case ShareConstant.TYPE_BLOCK_CHAIN:
            case ShareConstant.TYPE_HONOR_CERTIFICATE:
            case ShareConstant.TYPE_USER_CARD:
            case ShareConstant.TYPE_GROUP_CARD:
            case ShareConstant.TYPE_EVENT_IMG:
            case ShareConstant.TYPE_AWARD_CERTIFICATE:
            case ShareConstant.TYPE_MEDAL:
            case ShareConstant.TYPE_COURSE:
            case ShareConstant.TYPE_CONTEST_IMAGE:
            case ShareConstant.TYPE_DIGITAL_DETAIL:
            case ShareConstant.TYPE_DIGITAL_MINE_DETAIL:
            case ShareConstant.TYPE_DIGITAL_DETAIL_COMMUNITY:
            case ShareConstant.TYPE_PERSON_DIGITAL_LIST_POSTER:
            case ShareConstant.TYPE_AI_CREATIVE_POSTER:
                // Poster and image shares carry both a text object and a local picture.
                message.textObject = getTextObject();
                message.imageObject = getImageObject();
                break;
            case ShareConstant.TYPE_POST_LINK:
            case ShareConstant.TYPE_EVENT_LINK:
            case ShareConstant.TYPE_INVITE_FRIEND:
            case ShareConstant.TYPE_SELECTED_WORKS:
            case ShareConstant.TYPE_TAG:
            case ShareConstant.TYPE_PORTRAIT_PROTOCOL:
            case ShareConstant.TYPE_COMPETITION_LINK:
            case ShareConstant.TYPE_COURSE_LINK:
            case ShareConstant.TYPE_CONTEST_LINK:
            case ShareConstant.TYPE_DIGITAL_LINK:
            case ShareConstant.TYPE_DIGITAL_DETAIL_COMMUNITY_LINK:
            case ShareConstant.TYPE_DIGITAL_MINE_DETAIL_LINK:
            case ShareConstant.TYPE_PERSON_DIGITAL_LIST_LINK:
                // Link shares send text only; the link travels in the text and in actionUrl.
                message.textObject = getLinkTextObject();
                break;
        }
        // Does nothing unless WeiboManager.register has run with an activity, and only shows a
        // toast when the Weibo client is not installed.
        WeiboManager.getInstance(context).share(message);
        if (shareParams.isVideo() || shareParams.getShareType() == ShareConstant.TYPE_POST || shareParams.getShareType() == ShareConstant.TYPE_POST_LINK) {
            // The Handler binds to the looper of the calling thread, so shareContent must run on a
            // thread with a looper, normally the main thread. The check fires 2000 ms later
            // whether or not the share has finished. Example: a video share with type left at 1
            // calls checkWBReward(author, 1) two seconds after share returns.
            new Handler().postDelayed(() -> ShareCallback.checkWBReward(shareParams.getAuthor(), type), 2000);
        }
    }

    private TextObject getLinkTextObject() {
        TextObject textObject = new TextObject();
        String weiboContent = shareParams.getWeiboContent();
        // Replaces null with an empty string so the concatenation below doesn't put the literal
        // text null before the URL.
        if (TextUtils.isEmpty(weiboContent)) {
            weiboContent = "";
        }
        if (PixgramUtils.isShortLink(shareParams.getWeiboUrl())) {
            textObject.text = weiboContent + shareParams.getShareUrl();
        } else {
            // 类型 20、21 直接使用原始链接，不追加追踪参数
            if (shareParams.getShareType() == ShareConstant.TYPE_COURSE ||
                    shareParams.getShareType() == ShareConstant.TYPE_COURSE_LINK) {
                textObject.text = weiboContent + shareParams.getShareUrl();
            } else {
                // Other link types pass the share URL through TrackUtil to append a tracking code,
                // then through urlLocalizable.
                textObject.text = weiboContent + PixgramUtils.urlLocalizable(TrackUtil.getInstance().getAppendTrackCodeUrl(shareParams.getShareUrl()));
            }

        }

        // The actionUrl follows the same three-way choice as the text, but keyed on whether the
        // share URL itself is a short link.
        if (PixgramUtils.isShortLink(shareParams.getShareUrl())) {
            textObject.actionUrl = shareParams.getShareUrl();
        } else {
            if (shareParams.getShareType() == ShareConstant.TYPE_COURSE ||
                    shareParams.getShareType() == ShareConstant.TYPE_COURSE_LINK) {
                textObject.actionUrl = shareParams.getShareUrl();
            } else {
                textObject.actionUrl = PixgramUtils.urlLocalizable(TrackUtil.getInstance().getAppendTrackCodeUrl(shareParams.getShareUrl()));
            }
        }
        textObject.title = shareParams.getTitle();

        return textObject;
    }

    private ImageObject getImageObject() {
        ImageObject imageObject = new ImageObject();
        if (Build.VERSION.SDK_INT >= 30) {
            // From API 30 the picture reaches the SDK as a bitmap read through a content URI. The
            // authority must match a FileProvider declared in the manifest, and the path must lie
            // inside its configured paths, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, "com.caldebex.photon.fileprovider", new File(shareParams.getSharePath()));
            // BitmapDecodeUtils.decode is given 1280 by 1280 as its size arguments.
            imageObject.setImageObject(BitmapDecodeUtils.decode(context, uri, 1280, 1280));
        } else {
            // Below API 30 only the file path is passed, and the SDK reads the file itself.
            imageObject.imagePath = shareParams.getSharePath();
        }
        return imageObject;
    }


    /**
     * Unlike getLinkTextObject, the text here is built from the Weibo URL rather than the share
     * URL, and the short-link check and tracking apply to that same Weibo URL.
     */
    private final TextObject getTextObject() {
        TextObject textObject = new TextObject();
        String weiboContent = shareParams.getWeiboContent();
        if (TextUtils.isEmpty(weiboContent)) {
            weiboContent = "";
        }
        if (PixgramUtils.isShortLink(shareParams.getWeiboUrl())) {
            textObject.text = weiboContent + shareParams.getWeiboUrl();
        } else {
            textObject.text = weiboContent + PixgramUtils.urlLocalizable(TrackUtil.getInstance().getAppendTrackCodeUrl(shareParams.getWeiboUrl()));
        }
        if (PixgramUtils.isShortLink(shareParams.getShareUrl())) {
            textObject.actionUrl = shareParams.getShareUrl();
        } else {
            textObject.actionUrl = PixgramUtils.urlLocalizable(TrackUtil.getInstance().getAppendTrackCodeUrl(shareParams.getShareUrl()));
        }
        textObject.title = shareParams.getTitle();
        textObject.actionUrl = shareParams.getShareUrl();
        return textObject;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getPlatformIcon() {
        return R.drawable.weibo_share_selector;
    }

    @Override
    public String getIdentifier() {
        // Fixed identifier for this platform, independent of the localized title from
        // getPlatformTitle.
        return "Weibo";
    }
}
