/*
 * Describes a comment change by a type code plus the local comment, the server's copy of it, and
 * optionally the post author, permlink and blog. The shorter constructors and buildDelete all
 * delegate to the seven-argument constructor, passing null for any value they lack. The sender is
 * held only weakly, so getSender may return null once the sending object has been collected. The
 * error code is never set by a constructor and stays null until setErrorCode is called.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.model.bean.Comment;

import java.lang.ref.WeakReference;

/**
 * 评论事件
 */

public class CommentEvent {

    public static final int TYPE_COMMENT = 0;//用户本地创建的评论
    public static final int TYPE_DELETE = 1;//用户删除的评论
    public static final int TYPE_COMMENTED = 2;//用户评论的评论
    /**
     * Holds one of the TYPE_ constants, but nothing checks the value, and setType can change it
     * after construction.
     */
    private int type;

    public static final int TYPE_LIKE = 3;

    public static final int TYPE_COMMENT_ERROR = 4;//用户本地创建的评论，但是评论失败
    private String postAuthor;
    private String postPermlink;
    private String blog;

    private Comment comment;
    private Comment serverComment;

    /**
     * A weak reference, so a queued or stored event does not keep the sender reachable.
     */
    private WeakReference<Object> sender;

    private String errorCode;

    public CommentEvent(Comment comment, int type, Object sender) {
        // Sets only the local comment, type and sender; the post fields and serverComment stay
        // null.
        this(null, null, null, comment, null, type, sender);
    }

    public CommentEvent(String postAuthor, String postPermlink, String blog, Comment comment, Comment serverComment, int type, Object sender) {
        this.postAuthor = postAuthor;
        this.postPermlink = postPermlink;
        this.blog = blog;
        this.comment = comment;
        this.serverComment = serverComment;
        this.type = type;
        this.sender = new WeakReference<>(sender);
    }

    public CommentEvent(Comment comment, Comment serverComment, int type, Object sender) {
        this(null, null, null, comment, serverComment ,type, sender);
    }

    /**
     * A delete carries only the server comment, so getComment returns null for events built here.
     */
    public static CommentEvent buildDelete(Comment serverComment, Object sender) {
        return new CommentEvent(null, serverComment, TYPE_DELETE, sender);
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Comment getServerComment() {
        return serverComment;
    }

    public void setServerComment(Comment serverComment) {
        this.serverComment = serverComment;
    }

    public Object getSender() {
        // Returns null when null was passed as the sender or when the referent has been collected;
        // the reference itself is created in every constructor path, so it is never null.
        return sender != null ? sender.get() : null;
    }

    public String getPostAuthor() {
        return postAuthor;
    }

    public void setPostAuthor(String postAuthor) {
        this.postAuthor = postAuthor;
    }

    public String getPostPermlink() {
        return postPermlink;
    }

    public void setPostPermlink(String postPermlink) {
        this.postPermlink = postPermlink;
    }

    public String getBlog() {
        return blog;
    }

    public void setBlog(String blog) {
        this.blog = blog;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
