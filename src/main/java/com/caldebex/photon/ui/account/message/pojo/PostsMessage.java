/*
 * Serializable message record about a post or comment. It holds who acted, the post and its parent
 * by author and permlink, and the comment body. It also holds the post author's account, nickname
 * and header URL, plus photos, mentions, status and the parent author's nickname and remark.
 * Besides getters and setters, only toString adds behaviour, and it prints a subset of the fields.
 */
package com.caldebex.photon.ui.account.message.pojo;

import com.caldebex.photon.model.bean.Mention;

import java.io.Serializable;
import java.util.List;

public class PostsMessage extends BaseMessage implements Serializable {
    /**
     * Kept separate from postsType; the class itself never relates the two values.
     */
    private int type;
    private String account;
    private String permlink; //  OP Permlink
    private String parentAuthor; // Comment Parent Author
    private String parentPermlink; // Comment Parent Permlink
    private String icon;

    // comment
    private String body; // comment content

    private String opAccount; // OP Account
    private String opNickname; // OP nickname
    private String opHeaderUrl;// Op HeaderUrl
    private String url;
    /**
     * Photos are kept as one string; this class does not split or parse it.
     */
    private String photos;
    /**
     * Java serialization writes this list along with the object, so any Mention it holds must
     * itself be serializable for that to succeed.
     */
    private List<Mention> signs;
    /**
     * Stored independently of signs: setting one does not update the other, and nothing here
     * converts between the list and this string.
     */
    private String signsData;
    private int postsType;

    private int status;
    private String parentNickname; // 父级作者昵称
    private String parentFollowingRemark; // 父级作者备注信息

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    /**
     * Declared below its accessors, but it is an ordinary instance field. It is stored and
     * returned as is, like parentFollowingRemark.
     */
    private String followingRemark;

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

    public List<Mention> getSigns() {
        return signs;
    }

    public void setSigns(List<Mention> signs) {
        this.signs = signs;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSignsData() {
        return signsData;
    }

    public void setSignsData(String signsData) {
        this.signsData = signsData;
    }

    public int getPostsType() {
        return postsType;
    }

    public void setPostsType(int postsType) {
        this.postsType = postsType;
    }

    public String getParentNickname() {
        return parentNickname;
    }

    public void setParentNickname(String parentNickname) {
        this.parentNickname = parentNickname;
    }

    public String getParentFollowingRemark() {
        return parentFollowingRemark;
    }

    public void setParentFollowingRemark(String parentFollowingRemark) {
        this.parentFollowingRemark = parentFollowingRemark;
    }

    /**
     * Prints only type, body, postsType and the inherited createTime. Accounts, permlinks, URLs,
     * photos and mentions are left out of the text.
     */
    @Override
    public String toString() {
        return "PostsMessage{" +
                "type=" + type +
                ", body='" + body + '\'' +
                ", postsType=" + postsType +
                ", createTime=" + createTime +
                '}';
    }
}
