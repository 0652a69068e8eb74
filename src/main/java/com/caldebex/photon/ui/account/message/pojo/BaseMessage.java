/*
 * Serializable base for stored messages. createTime is protected so subclasses can set it
 * directly, while id goes through its accessors.
 */
package com.caldebex.photon.ui.account.message.pojo;

import java.io.Serializable;

/**
 * Common part of the locally kept post and fans messages.
 */
public class BaseMessage implements Serializable {
    private long id;
    protected long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
