/*
 * Maps an action URI to a named target type, and each constant exposes a handler class. http and
 * https schemes resolve to BROWSER; for any other scheme the URI authority is looked up among each
 * constant's host string. Matching uses substring tests, and the first constant in declaration
 * order that matches wins. An empty action, or a URI lacking a scheme or an authority, yields
 * null.
 */
package com.caldebex.photon.jump;

import android.net.Uri;
import android.text.TextUtils;

import com.caldebex.photon.jump.jumpers.BrowserJumper;
import com.caldebex.photon.jump.jumpers.CircleDetailJumper;
import com.caldebex.photon.jump.jumpers.EarningRecordJumper;
import com.caldebex.photon.jump.jumpers.GroupMemberManageJumper;
import com.caldebex.photon.jump.jumpers.GroupPreferenceJumper;
import com.caldebex.photon.jump.jumpers.InviteJumper;
import com.caldebex.photon.jump.jumpers.MessageListJumper;
import com.caldebex.photon.jump.jumpers.NoviceTaskJumper;
import com.caldebex.photon.jump.jumpers.PhotoCommentJumper;
import com.caldebex.photon.jump.jumpers.PhotoMainJumper;
import com.caldebex.photon.jump.jumpers.PublishPictureJumper;
import com.caldebex.photon.jump.jumpers.RankingJumper;
import com.caldebex.photon.jump.jumpers.StrategyJumper;
import com.caldebex.photon.jump.jumpers.TransferDetailJumper;
import com.caldebex.photon.jump.jumpers.UserCircleJumper;
import com.caldebex.photon.jump.jumpers.UserEarningJumper;
import com.caldebex.photon.jump.jumpers.UserFollowerJumper;
import com.caldebex.photon.jump.jumpers.UserJumper;
import com.caldebex.photon.jump.jumpers.UserPreferenceJumper;
import com.caldebex.photon.jump.jumpers.VerifyResultJumper;
import com.caldebex.photon.jump.jumpers.WebViewJumper;
import com.caldebex.photon.jump.jumpers.WithdrawDetailJumper;

public enum JumpType {
    /**
     * Both schemes share one string, so the scheme test is a substring check against "http|https";
     * "http" and "https" both match.
     */
    BROWSER(PxBeeHosts.HTTP_SHCEME + "|" + PxBeeHosts.HTTPS_SHCEME, BrowserJumper.class),
    WEBVIEW(PxBeeHosts.WEBVIEW, WebViewJumper.class),
    RANKING(PxBeeHosts.RANKING_MAIN, RankingJumper.class),
    NOVICEJHUMPER(PxBeeHosts.NEWTASK_MAIN, NoviceTaskJumper.class),
    OTHERUSER(PxBeeHosts.HOMEPAGE, UserJumper.class),
    CIRCLEDETAIL(PxBeeHosts.CIRCLE_DETAIL, CircleDetailJumper.class),
    USEREARNING(PxBeeHosts.USER_EARNING, UserEarningJumper.class),
    EARNINGRECORD(PxBeeHosts.EARNING_RECORD, EarningRecordJumper.class),
    MESSAGELIST(PxBeeHosts.MESSAGE_LIST, MessageListJumper.class),
    USERFOLLOWE(PxBeeHosts.USER_FOLLOWE, UserFollowerJumper.class),
    PHOTOCOMMENT(PxBeeHosts.PHOTO_COMMENT, PhotoCommentJumper.class),
    PHOTOCOMAIN(PxBeeHosts.PHOTO_MAIN, PhotoMainJumper.class),
    INVITE(PxBeeHosts.INVITE, InviteJumper.class),
    STRATEGY(PxBeeHosts.STRATEGY, StrategyJumper.class),
    WITHDRAW_DETAIL(PxBeeHosts.WITHDRAW_DETAIL, WithdrawDetailJumper.class),
    USERCIRCLE(PxBeeHosts.USERCIRCLE, UserCircleJumper.class),
    VERIFYRESULT(PxBeeHosts.VERIFY_RESULT, VerifyResultJumper.class),
    GROUPPREFERENCE(PxBeeHosts.GROUP_PREFERENCE, GroupPreferenceJumper.class),
    USERPREFERENCE(PxBeeHosts.USER_PREFERENCE, UserPreferenceJumper.class),
    TRANSFER_DETAIL(PxBeeHosts.TRANSFER_DETAIL, TransferDetailJumper.class),
    MEMBER_MANAGE(PxBeeHosts.MEMBER_MANAGE, GroupMemberManageJumper.class),
    PUBLISHPTICTURE(PxBeeHosts.PUBLISH_PICTURE, PublishPictureJumper.class),
    DIGITAL_PERSONAL(PxBeeHosts.DIGITAL_PERSONAL, PublishPictureJumper.class);

    /**
     * Holds the host string, or for BROWSER the joined scheme list; several constants may point to
     * the same handler class.
     */
    private String mHosts;
    private Class<? extends BaseJumper> mClazz;

    JumpType(String host, Class<? extends BaseJumper> clazz) {
        mHosts = host;
        mClazz = clazz;
    }

    public Class<? extends BaseJumper> getJumperClazz() {
        return mClazz;
    }

    private boolean isMatchScheme(String scheme) {
        return mHosts.contains(scheme);
    }

    private boolean isMatchAuthority(String authority) {
        return mHosts.contains(authority);
    }

    public static JumpType parseFromAction(String action) {
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        Uri uri = Uri.parse(action);
        final String scheme = uri.getScheme();
        final String authority = uri.getAuthority();

        // Both parts are required even for http actions, so an http or https string with no host
        // returns null.
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(authority)) {
            return null;
        }
        if (JumpType.BROWSER.isMatchScheme(scheme)) {
            return JumpType.BROWSER;
        } else {
           return findTypeByAuthority(authority);
        }
    }

    private static JumpType findTypeByAuthority(String authority) {
        // values() walks the constants in declaration order and includes BROWSER, so the earliest
        // host that contains the authority wins.
        for (JumpType jumpType : values()) {
            if (jumpType.isMatchAuthority(authority)) {
                return jumpType;
            }
        }
        return null;
    }
}
