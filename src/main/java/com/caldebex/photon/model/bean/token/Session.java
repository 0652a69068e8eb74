/*
 * Keeps one process-wide login session in a static field and mirrors it as Gson JSON in SPUtils
 * under the key "session", so each path that sets the session also rewrites the cache. After a
 * restart, restoreSessionByStrategy must run before getActiveSession returns anything other than
 * null. The static checks and try-getters all read that shared session: token validity comes from
 * AccessToken.isExpired, and user details come from UserInfoDetail.
 */
package com.caldebex.photon.model.bean.token;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.ui.nft.coupon.model.NftActivityAward;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class Session implements Serializable {

    @Expose
    @SerializedName("personalInfo")
    private UserInfoDetail userInfoDetail;

    @Expose
    @SerializedName("tokenInfo")
    private AccessToken accessToken;

    /**
     * The plain Gson instance used here does not filter by Expose, so this field is written to and
     * read from the cache like the other two.
     */
    @SerializedName("extraInfo")
    private NftActivityAward nftActivityAward;

    /**
     * Shared by every static method here; it stays null until a session is created, restored or
     * given a token, and is set back to null on removal.
     */
    private static Session mActiveSession;

    /**
     * Stamps the refresh time before activating, so expiry is measured from this moment. A session
     * without a token is ignored: nothing is activated or cached.
     */
    public static void createWithAccessToken(Session session) {
        if (session.getAccessToken() != null) {
            session.getAccessToken().refreshDate = System.currentTimeMillis();
            setActiveSession(session, true);
        }
    }

    /**
     * The in-memory session is replaced first, then cached, so passing null both clears the field
     * and wipes the stored JSON.
     */
    private static void setActiveSession(Session session, boolean autoCache) {
        mActiveSession = session;

        if (autoCache) {
            cacheSession(session);
        }
    }

    public static void cacheSession(Session session) {
        if (session == null) {
            // An empty string is what restoreSessionByStrategy treats as no saved session.
            SPUtils.getInstance().put("session", "");
        } else {
            String s = new Gson().toJson(session);
            SPUtils.getInstance().put("session", s);
        }

    }

    public static Session restoreSessionByStrategy() {
        String str = SPUtils.getInstance().getString("session");
        if (!TextUtils.isEmpty(str)) {
            Session session = new Gson().fromJson(str, new TypeToken<Session>() {
            }.getType());

            // This goes through the public overload, which resets refreshDate to now and writes
            // the session back, so after a restore expiry counts from the restore time.
            setActiveSession(session);

            return session;
        } else {
            return null;
        }
    }

    public static Session getActiveSession() {
        return mActiveSession;
    }

    /**
     * Besides storing the token, this makes this instance the active session and caches it,
     * replacing any other active session.
     */
    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
        setActiveSession(this, true);
    }

    public UserInfoDetail getUserInfoDetail() {
        return userInfoDetail;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public NftActivityAward getNftActivityAward() {
        return nftActivityAward;
    }

    /**
     * Only changes the field; the cache is updated the next time the session is activated.
     */
    public void setNftActivityAward(NftActivityAward nftActivityAward) {
        this.nftActivityAward = nftActivityAward;
    }

    /**
     * 设置活跃的 Session，并持久化
     *
     * @param session
     */
    public static void setActiveSession(Session session) {
        session.getAccessToken().refreshDate = System.currentTimeMillis();
        setActiveSession(session, true);
    }

    /**
     * Before replacing the details, a digital-work status already on the active session is copied
     * onto the new details so it is not lost.
     */
    public static void setUserInfoDetail(Context context, UserInfoDetail userInfoDetail) {
        // 当前session已有数字作品时，保留该状态
        if (haveDigitalPicture()) {
            userInfoDetail.setHaveDigitalPicture(true);
        }
        setUserInfoDetail(context, userInfoDetail, true);
    }

    /**
     * Returns true when the current details carry the flag or a non-empty header serial; false
     * when there is no session or no details.
     */
    private static boolean haveDigitalPicture() {
        if (mActiveSession != null && mActiveSession.userInfoDetail != null) {
            if (mActiveSession.userInfoDetail.isHaveDigitalPicture()
                    || !TextUtils.isEmpty(mActiveSession.userInfoDetail.getHeaderDcSn())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when no session is active. Otherwise it swaps in the details, re-caches the
     * session and, if asked, broadcasts the change.
     */
    public static void setUserInfoDetail(Context context, UserInfoDetail userInfoDetail, boolean needNotify) {
        if (mActiveSession != null) {
            mActiveSession.userInfoDetail = userInfoDetail;
            setActiveSession(mActiveSession, true);
            if (needNotify) {
                SessionChangedReceiver.sendByTarget(context, mActiveSession, 4);
            }
        }
    }

    /**
     * 检查是否是owner
     *
     * @param currentAccount
     * @return 是否是owner
     */
    public static boolean isOwnerUser(String currentAccount) {
        if (currentAccount == null || TextUtils.isEmpty(currentAccount) || !isSessionOpend()) {
            return false;
        }
        UserInfoDetail detail = getActiveSession().getUserInfoDetail();
        // p跟P开头的账号不分大小写判断
        if (currentAccount.startsWith("p") || currentAccount.startsWith("P")) {
            return currentAccount.equalsIgnoreCase(detail.getName());
        } else {
            // 其他账号区分大小写
            return TextUtils.equals(currentAccount, detail.getName());
        }
    }

    /**
     * 判断session的token是否有效（非空且未过期）
     */
    public static boolean isSessionExpired() {
        return isSessionExpired(getActiveSession());
    }

    /**
     * Returns true only when the session exists, its access token string is non-empty and it has
     * not expired. A fresh, valid token gives true.
     */
    public static boolean isSessionExpired(Session session) {
        return session != null && !TextUtils.isEmpty(session.getAccessToken().accessToken) && !session.getAccessToken().isExpired();
    }

    /**
     * session的所有数据是否可用，以及是否过期
     *
     * @return
     */
    public static boolean isSessionOpend() {
        return isSessionOpend(getActiveSession());
    }

    /**
     * session的所有数据是否可用，以及是否过期
     *
     * @param session
     * @return
     */
    public static boolean isSessionOpend(Session session) {
        // Also requires user details with a non-empty name, so a valid token alone is not enough.
        return session != null && session.getUserInfoDetail() != null && !TextUtils.isEmpty(session.getUserInfoDetail().getName()) && !session.getAccessToken().isExpired();
    }

    /**
     * 移除当前的session，并清除缓存
     */
    public static void removeSessionAndCleanCache() {
        // Clears the in-memory session and stores an empty string in place of the cached JSON.
        setActiveSession(null, true);
    }

    /**
     * 从当前session获取userInfo
     *
     * @return
     */
    public static UserInfoDetail tryToGetUserInfo() {
        if (!isSessionOpend() || getActiveSession() == null) {
            return null;
        }
        return getActiveSession().getUserInfoDetail();
    }

    /**
     * 从当前session中获取tokenInfo
     *
     * @return
     */
    public static String tryToGetAccessToken() {
        // Unlike tryToGetUserInfo, this returns the token string even when it has expired or the
        // user details are missing.
        if (getActiveSession() == null) {
            return null;
        }
        return getActiveSession().getAccessToken().accessToken;
    }

    /**
     * 从当前session中获取account
     *
     * @return
     */
    public static String tryToGetAccount() {
        // Null whenever the session is not open, not only when no session exists.
        UserInfoDetail info = tryToGetUserInfo();
        return info != null ? info.getName() : null;
    }

}
