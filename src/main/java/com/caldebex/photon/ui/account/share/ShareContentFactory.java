/*
 * Turns a platform code into the matching BaseSharePlatform, each built around the same context
 * and ShareParams. Codes 1 and 2 both yield WeChatSharePlatform and differ only in its timeline
 * flag, which switches the chat versus moments scene, icon, title and identifier.
 */
package com.caldebex.photon.ui.account.share;

import android.content.Context;

public class ShareContentFactory {
    /**
     * These platform codes are a separate numbering from ShareConstant's share types; value 1 here
     * is not TYPE_POST.
     */
    public static final int WECHAT_PLATFORM_TYPE = 1;
    public static final int MOMENT_PLATFORM_TYPE = 2;
    public static final int MORE_PLATFORM_TYPE = 3;
    public static final int WEIBO_PLATFORM_TYPE = 4;
    public static final int WECHAT_MINI_PLATFORM_TYPE = 5;

    public static BaseSharePlatform createSharePlatform(Context context, ShareParams mCustomShareParams, int platformType) {
        BaseSharePlatform platform = null;
        // Any code outside 1 to 5 matches no case, so the method returns null and callers must
        // check before using it.
        switch (platformType) {
            case WECHAT_PLATFORM_TYPE:
                platform = createWechatPlatform(context, mCustomShareParams);
                break;
            case MOMENT_PLATFORM_TYPE:
                platform = createMomentsPlatform(context, mCustomShareParams);
                break;
            case MORE_PLATFORM_TYPE:
                platform = createMorePlatform(context, mCustomShareParams);
                break;
            case WEIBO_PLATFORM_TYPE:
                platform = createWeiBoPlatform(context, mCustomShareParams);
                break;
            case WECHAT_MINI_PLATFORM_TYPE:
                platform = createWeChatMiniPlatform(context, mCustomShareParams);
                break;
        }
        return platform;
    }

    private static BaseSharePlatform createWechatPlatform(Context context, ShareParams customShareParams) {
        return new WeChatSharePlatform(context, customShareParams, false);
    }

    /**
     * Same class as the chat target but with isTimeLine true; code 2 gives scene WXSceneTimeline
     * and identifier "Wechat_Timeline".
     */
    private static BaseSharePlatform createMomentsPlatform(Context context, ShareParams customShareParams) {
        return new WeChatSharePlatform(context, customShareParams, true);
    }

    private static BaseSharePlatform createMorePlatform(Context context, ShareParams customShareParams) {
        return new MoreSharePlatform(context, customShareParams);
    }

    private static BaseSharePlatform createWeChatMiniPlatform(Context context, ShareParams customShareParams) {
        return new WeChatMiniPlatform(context, customShareParams);
    }

    private static BaseSharePlatform createWeiBoPlatform(Context context, ShareParams customShareParams) {
        return new WeiBoSharePlatform(context, customShareParams);
    }
}
