/*
 * Holds one pushed message: an id, a type number, the text, a url and the creation time as a long.
 */
package com.caldebex.photon.model.bean;

/**
 * A pushed message (JSON of the push payload).
 */
public class NotifyMessage {
    private long messageId;
    /**
     * messageType is a plain int. No values are defined in this class, so the handlers decide what
     * each number means.
     */
    private int messageType;
    private String content;
    private String url;
    private long createTime;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
