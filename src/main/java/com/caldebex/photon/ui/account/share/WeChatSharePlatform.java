/*
 * Shares to a WeChat chat or, with the timeline flag, to moments; the flag also picks the icon,
 * title and identifier. shareContent stops with a toast when WeChat is missing. Otherwise,
 * according to shareType, it builds an image message from sharePath or a web page message from
 * shareUrl, title, description and thumbnail, and sends it through WXManager. Some branches set
 * the static WXManager.SHARE_TYPE, and post, post-link and video shares go on to the reward check.
 */
package com.caldebex.photon.ui.account.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.valvarel.pixbe.wxapi.WXManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;

public class WeChatSharePlatform implements BaseSharePlatform {
    private ShareParams mShareParams;
    private Context mContext;
    /**
     * Fixed at construction by ShareContentFactory: false for the chat target, true for moments.
     */
    private boolean mIsTimeLine = false;
    /**
     * Second argument to ShareCallback.checkReward; it is 1 unless setType runs before
     * shareContent.
     */
    private int type = 1;

    WeChatSharePlatform(Context context, ShareParams shareParams, boolean isTimeLine) {
        mShareParams = shareParams;
        mContext = context;
        mIsTimeLine = isTimeLine;
    }

    @Override
    public int getPlatformIcon() {
        return mIsTimeLine ? R.drawable.weixin_timeline_selector : R.drawable.weixin_share_selector;
    }

    @Override
    public String getPlatformTitle() {
        return mIsTimeLine ? mContext.getString(R.string.share_moments) : mContext.getString(R.string.share_wechat);
    }

    @Override
    public void shareContent() {
        if(mShareParams == null) {
            return;
        }
        // Checked before any message is built, so when the app is absent there is no send and no
        // reward check.
        if (!WXManager.getInstance(mContext).isWXAppInstalled()) {
            //微信未安装
            PixbeToastUtils.showShort(mContext.getString(R.string.wexin_not_installed));
            return;
        }
        WXMediaMessage msg = null;
        int shareType = mShareParams.getShareType();
        switch (shareType) {
            case ShareConstant.TYPE_POST:
            case ShareConstant.TYPE_GROUP_POST:
            case ShareConstant.TYPE_USER_POST:
            case ShareConstant.TYPE_USER_CARD:
            case ShareConstant.TYPE_GROUP_CARD:
            case ShareConstant.TYPE_EVENT_IMG:
            case ShareConstant.TYPE_AWARD_CERTIFICATE:
            case ShareConstant.TYPE_MEDAL:
            case ShareConstant.TYPE_GROUP_MARK:
            case ShareConstant.TYPE_COURSE:
            case ShareConstant.TYPE_BLOCK_CHAIN:
            case ShareConstant.TYPE_HONOR_CERTIFICATE:
            case ShareConstant.TYPE_DIGITAL_DETAIL:
            case ShareConstant.TYPE_DIGITAL_MINE_DETAIL:
            case ShareConstant.TYPE_CONTEST_IMAGE:
            case ShareConstant.TYPE_PERSON_DIGITAL_LIST_POSTER:
            case ShareConstant.TYPE_AI_CREATIVE_POSTER:
            case ShareConstant.TYPE_DIGITAL_DETAIL_COMMUNITY:
                // Image types send only the picture; title, description and thumbnail are not set
                // on this message.
                WXImageObject imageObject = new WXImageObject();
                // From Android 11 (VERSION_CODES.R, API 30) on, WeChat gets a FileProvider content
                // Uri, with a read grant to its package, passed as a string in the image path;
                // older versions get the raw file path.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    Uri uri = FileProvider.getUriForFile(mContext, "com.caldebex.photon.fileprovider", new File(mShareParams.getSharePath()));
                    // Without this grant the receiving package cannot open the content Uri.
                    mContext.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    imageObject.setImagePath(uri.toString());
                }else{
                    imageObject.setImagePath(mShareParams.getSharePath());
                }
                msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                // Only posts and group marks set the shared static SHARE_TYPE to 1; other image
                // types leave whatever value it already holds.
                if (ShareConstant.TYPE_POST == shareType || ShareConstant.TYPE_GROUP_MARK == shareType)
                    WXManager.SHARE_TYPE = 1;
                break;
            case ShareConstant.TYPE_POST_LINK:
            case ShareConstant.TYPE_EVENT_LINK:
            case ShareConstant.TYPE_INVITE_FRIEND:
            case ShareConstant.TYPE_COMPETITION_LINK:
            case ShareConstant.TYPE_TAG:
            case ShareConstant.TYPE_SELECTED_WORKS:
            case ShareConstant.TYPE_PORTRAIT_PROTOCOL:
            case ShareConstant.TYPE_COURSE_LINK:
            case ShareConstant.TYPE_CONTEST_LINK:
            case ShareConstant.TYPE_DIGITAL_LINK:
            case ShareConstant.TYPE_DIGITAL_DETAIL_COMMUNITY_LINK:
            case ShareConstant.TYPE_DIGITAL_MINE_DETAIL_LINK:
            case ShareConstant.TYPE_PERSON_DIGITAL_LIST_LINK:
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = mShareParams.getShareUrl();
                // A link share with a non-empty sharePath also sets SHARE_TYPE to 1, though the
                // file itself is not attached.
                if(!TextUtils.isEmpty(mShareParams.getSharePath())){
                    WXManager.SHARE_TYPE = 1;
                }
                msg = new WXMediaMessage(webpage);
                msg.title = mShareParams.getTitle();
                msg.description = mShareParams.getDescription();
                msg.thumbData = mShareParams.getThumbData();
                break;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "Req" + System.currentTimeMillis();
        req.message = msg;
        // The timeline flag decides where WeChat posts the message: moments when true, a chat when
        // false.
        req.scene = mIsTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WXManager.getInstance(mContext).sendReq(req);
        // Uses the shareType read earlier, so the reward check covers posts, post links and any
        // video share, in both scenes.
        if (mShareParams.isVideo() || shareType == ShareConstant.TYPE_POST ||
                shareType == ShareConstant.TYPE_POST_LINK) {
            ShareCallback.checkReward(mShareParams.getAuthor(), type);
        }
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getIdentifier() {
        return mIsTimeLine ? "Wechat_Timeline" : "Wechat";
    }
}
