/*
 * Holds one message's id, type, expire and create timestamps and a JSON payload, and offers a
 * nested fluent builder for making it. Each builder put method stores one value and returns the
 * same builder, so calls can be chained. builder() then copies every stored value into a new
 * MessageInfo.
 */
package com.caldebex.photon.ui.account.message.pojo;

import com.google.gson.JsonObject;

public class MessageInfo {
    private long messageId; // 消息Id
    private int messageType; // 消息类型
    private long expireTime = 0;  // 有效时间(时间点) 时间戳
    private long createTime = 0;  // 创建时间(时间点) 时间戳
    /**
     * Stored and returned exactly as given; the class never reads into this JSON object.
     */
    private JsonObject messageInfo;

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

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public JsonObject getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(JsonObject messageInfo) {
        this.messageInfo = messageInfo;
    }

    /**
     * Any value left unset keeps its default: 0 for the id, the type and both timestamps, and null
     * for the payload.
     */
    public static class MessageInfoBuilder {
        private long messageId; // 消息Id
        private int messageType; // 消息类型
        private long expireTime = 0;  // 有效时间(时间点) 时间戳
        private long createTime = 0;  // 创建时间(时间点) 时间戳
        private JsonObject msgInfo;

        public MessageInfoBuilder putMessageId(long messageId) {
            this.messageId = messageId;
            return this;
        }

        public MessageInfoBuilder putMsgType(int msgType) {
            this.messageType = msgType;
            return this;
        }

        public MessageInfoBuilder putExpireTime(long expireTime) {
            this.expireTime = expireTime;
            return this;
        }

        public MessageInfoBuilder putCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public MessageInfoBuilder putMsgInfo(JsonObject msgInfo) {
            this.msgInfo = msgInfo;
            return this;
        }

        /**
         * Creates a fresh MessageInfo on every call, so one builder can produce several objects.
         * The JsonObject reference is shared with them, not copied, so a later change to it shows
         * in every built object.
         */
        public MessageInfo builder() {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setMessageId(this.messageId);
            messageInfo.setMessageType(this.messageType);
            messageInfo.setExpireTime(this.expireTime);
            messageInfo.setCreateTime(this.createTime);
            messageInfo.setMessageInfo(this.msgInfo);
            return messageInfo;
        }
    }
}
