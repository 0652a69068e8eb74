/*
 * Carries which work was deleted: the author, permlink, blog and AI creative id, all set once in
 * the constructor. It also holds a postType that stays 0 until setPostType is called.
 */
package com.caldebex.photon.event;

/**
 * 删除作品事件: the deleted work (author, permlink, blog for a repost) and its AI creative id.
 */
public class DeletePictureEvent {

    private String author;
    private String permlink;
    private String aiCreativeId;
    private String blog;
    private int postType;

    /**
     * No argument is checked, so any of the four may be null.
     */
    public DeletePictureEvent(String author, String permlink, String aiCreativeId, String blog) {
        this.author = author;
        this.permlink = permlink;
        this.aiCreativeId = aiCreativeId;
        this.blog = blog;
    }

    public String getAuthor() {
        return author;
    }

    public String getPermlink() {
        return permlink;
    }

    public String getAiCreativeId() {
        return aiCreativeId;
    }

    public String getBlog() {
        return blog;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }
}
