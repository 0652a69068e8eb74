/*
 * Shares a WeChat mini-program card into a chat. It builds a release-type mini-program object with
 * a page path from WeChatMiniShareUtil and wraps it in a message with a shortened title, the
 * description and the thumbnail. The message is then sent through WXManager. Post, post-link and
 * video shares also go to the reward check.
 */
package com.caldebex.photon.ui.account.share;

import android.content.Context;

import com.caldebex.photon.utils.TrackUtil;
import com.valvarel.pixbe.wxapi.WXManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

public class WeChatMiniPlatform implements BaseSharePlatform {

    private Context mContext;
    private ShareParams mParams;
    /**
     * Passed to ShareCallback.checkReward; it is 1 unless setType is called first.
     */
    private int type = 1;

    WeChatMiniPlatform(Context context, ShareParams shareParams) {
        mContext = context;
        mParams = shareParams;
    }

    /**
     * This target has no icon resource or title; the getters return 0 and an empty string.
     */
    @Override
    public int getPlatformIcon() {
        return 0;
    }

    @Override
    public String getPlatformTitle() {
        return "";
    }

    @Override
    public void shareContent() {
        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.webpageUrl = TrackUtil.getInstance().getAppendTrackCodeUrl(
                "https://www.sharehost.example/download"); // 兼容低版本的网页链接
        mini.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        mini.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始ID
        mini.path = WeChatMiniShareUtil.INSTANCE.getMiniPath(mParams.getShareType(), mParams); // 小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(mini);

        String title = mParams.getTitle();
        // Cuts the title at the first '-': "Sunset - Photon" gives "Sunset " with the trailing
        // space kept, and a title without '-' is used whole.
        int n = title.indexOf('-');
        msg.title = (n != -1) ? title.substring(0, n) : title;
        msg.description = mParams.getDescription();

        msg.thumbData = mParams.getThumbData();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "Req" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // 小程序支持的场景为WXSceneSession
        WXManager.getInstance(mContext).sendReq(req);
        if (mParams.isVideo() || mParams.getShareType() == ShareConstant.TYPE_POST ||
                mParams.getShareType() == ShareConstant.TYPE_POST_LINK) {
            ShareCallback.checkReward(mParams.getAuthor(), type);
        }
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getIdentifier() {
        return "MiniProgram";
    }
}
