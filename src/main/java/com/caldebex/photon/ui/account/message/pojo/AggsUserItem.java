/*
 * Plain record of public fields describing a user: nickname, account, header URL, token amount,
 * type, creation time and follow flag.
 */
package com.caldebex.photon.ui.account.message.pojo;

public class AggsUserItem {

    public String nickname;
    public String account;
    public String headerUrl;
    public double token;
    public int type;
    public long createTime;
    public boolean follow;
}
