// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which is not served here: a Weibo access
// token as the app stores it (token, uid, expiry time in milliseconds).
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String token = "";
    private String uid = "";
    private long expiresTime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
