/*
 * Carries one message of the message center as received. It is a bean of private fields, each with
 * a getter and a setter and no checks, so unset numbers stay 0 and unset strings stay null.
 * Nothing here splits icons or images or interprets type and postType; every value is returned
 * exactly as it was set.
 */
package com.caldebex.photon.ui.account.message.pojo;

/**
 * One message of the message centre; icons and images are comma-separated urls, aggsId marks a folded group of messages, targetUri is where a tap leads, sender is the account that sent it.
 */
public class ApiMessageItem {
    /**
     * type and postType are integer codes stored as given; this class gives them no meaning.
     */
    private int type;
    private String title;
    private String body;
    private String icons;
    private String images;
    private int postType;
    private long createTime;
    /**
     * aggsId is separate from id: id names this one message, while aggsId is shared by the
     * messages folded into a group.
     */
    private String aggsId;
    private String targetUri;
    private long id;
    private String sender;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAggsId() {
        return aggsId;
    }

    public void setAggsId(String aggsId) {
        this.aggsId = aggsId;
    }

    public String getTargetUri() {
        return targetUri;
    }

    public void setTargetUri(String targetUri) {
        this.targetUri = targetUri;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }
}
