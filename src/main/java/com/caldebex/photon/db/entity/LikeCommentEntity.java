/*
 * A mutable holder with a default constructor and one getter and setter per field; nothing is
 * checked, converted or copied, so each getter returns exactly what was last set.
 */
package com.caldebex.photon.db.entity;

import com.caldebex.photon.model.bean.Mention;
import java.util.List;

/**
 * Like or comment notice; stored in like_comment_table.
 */
public class LikeCommentEntity {
    /**
     * Starts at 0; the int fields below also default to 0 when never set.
     */
    private int id;
    /**
     * A bare int: nothing here checks which values stand for a like or a comment.
     */
    private int type;
    private String account;
    /**
     * parentAuthor and parentPermlink are two separate strings, never joined or compared by this
     * class.
     */
    private String parentAuthor;
    private String parentPermlink;
    private String icon;
    private String body;
    /**
     * A long, so a millisecond timestamp fits.
     */
    private long createTime;
    /**
     * The op fields are set independently; nothing keeps opAccount, opNickname and opHeaderUrl in
     * step.
     */
    private String opAccount;
    private String opNickname;
    private String opHeaderUrl;
    private String permlink;
    private String url;
    /**
     * One string, not a list, so callers must pack and unpack several photos themselves.
     */
    private String photos;
    private int status;
    /**
     * The only list field, null until setSigns is called.
     */
    private List<Mention> signs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getParentAuthor() {
        return parentAuthor;
    }

    public void setParentAuthor(String parentAuthor) {
        this.parentAuthor = parentAuthor;
    }

    public String getParentPermlink() {
        return parentPermlink;
    }

    public void setParentPermlink(String parentPermlink) {
        this.parentPermlink = parentPermlink;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getOpAccount() {
        return opAccount;
    }

    public void setOpAccount(String opAccount) {
        this.opAccount = opAccount;
    }

    public String getOpNickname() {
        return opNickname;
    }

    public void setOpNickname(String opNickname) {
        this.opNickname = opNickname;
    }

    public String getOpHeaderUrl() {
        return opHeaderUrl;
    }

    public void setOpHeaderUrl(String opHeaderUrl) {
        this.opHeaderUrl = opHeaderUrl;
    }

    public String getPermlink() {
        return permlink;
    }

    public void setPermlink(String permlink) {
        this.permlink = permlink;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Mention> getSigns() {
        // Returns the stored list itself, so changes made to it show up in this entity.
        return signs;
    }

    public void setSigns(List<Mention> signs) {
        this.signs = signs;
    }
}
