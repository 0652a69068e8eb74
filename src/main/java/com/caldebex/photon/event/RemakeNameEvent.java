/*
 * Carries an account name and the alias set for it, both fixed at construction; the constructor
 * takes the account name first, while the fields are declared alias first.
 */
package com.caldebex.photon.event;

/**
 * Description: 1）从ChatActivity页面设置别名后返回聊天列表页面，更新补给站列表对应的名字；
 * TODO 2）从ChatActivity页面设置别名后返回聊天列表页面，并且将对应的聊天页面移除后，若此时用户接收到同一个人的新消息，
 * 发现聊天页面没有对应的消息列表，此时创建一个，并更新对应的补给站的名字。
 */

public class RemakeNameEvent {

    private String remakeName;
    private String accountName;

    public RemakeNameEvent(String accountName, String remakeName) {
        this.remakeName = remakeName;
        this.accountName = accountName;
    }

    public String getRemakeName() {
        return remakeName;
    }

    public String getAccountName() {
        return accountName;
    }
}
