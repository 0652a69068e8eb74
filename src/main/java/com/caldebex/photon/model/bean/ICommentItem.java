/*
 * Contract for comment-like items: an author, a permlink, and a replaceable list of reply
 * Comments.
 */
package com.caldebex.photon.model.bean;

import java.util.ArrayList;

public interface ICommentItem {

    String getAuthor();

    String getPermlink();

    ArrayList<Comment> getReplies();

    void setReplies(ArrayList<Comment> replies);
}
