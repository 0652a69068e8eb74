/*
 * Holds an OAuth-style token parsed from JSON by Gson, plus a local refresh timestamp in
 * milliseconds that is compared against expiresIn, read here as seconds, to decide expiry.
 */
package com.caldebex.photon.model.bean.token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessToken implements Serializable {

    @Expose
    @SerializedName("expires_in")
    public long expiresIn;

    /**
     * AccessToken刷新的日期。
     * {@link System#currentTimeMillis()}
     */
    public long refreshDate;

    @Expose
    @SerializedName("scope")
    public String scope = new String();

    @Expose
    @SerializedName("access_token")
    public String accessToken = new String();

    @Expose
    @SerializedName("refresh_token")
    public String refreshToken = new String();

    @Expose
    @SerializedName("token_type")
    public String tokenType = new String();

    @Expose
    @SerializedName("productName")
    public String productName = new String();

    /**
     * access token是否过期
     */
    public boolean isExpired() {
        // Elapsed time is cut to whole seconds: a refreshDate 7,250,900 ms ago gives 7250, which
        // is more than an expiresIn of 7200, so the token is expired. At exactly 7200 it is not
        // yet expired, because the test is strictly greater.
        final long second = (System.currentTimeMillis() - refreshDate) / 1000;
        return second > expiresIn;
    }
}
