/*
 * Maps numeric posts-message types to the string resources used as their titles, and builds a
 * static type-to-resource table once when the enum class loads. The enum is marked deprecated.
 */
package com.caldebex.photon.ui.account.message;

import android.util.SparseIntArray;

import com.caldebex.photon.R;

@Deprecated
public enum PostsType {
    UPVOTE_MESSAGE(0, R.string.string_parise_works),
    COMMENT_MESSAGE(1, R.string.string_comment_works),
    REPLY_MESSAGE(2, R.string.string_replied_comment),
    UPVOTE_COMMENT_MESSAGE(3, R.string.string_upvote_comment),
    TRANSMIT_MESSAGE(4, R.string.string_transmit_picture),
    UPVOTE_REPLY_MESSAGE(5, R.string.string_upvote_reply),
    MENTION_MESSAGE(6, R.string.string_mention_you),
    VERIFY_MESSAGE(7, R.string.string_verify_message),
    WITHDRAW_MESSAGE(8, R.string.string_withdraw_message),
    /**
     * Content 0 means this type has no title string.
     */
    JOIN_GROUP_MESSAGE(9, 0),
    AUTHOR_COMMENT(10, R.string.author_comment_message_title),
    CREATE_GROUP(11, R.string.group_message_create_title),
    COLLECTION(12, R.string.collection_message_title),
    /**
     * Type 13 has no constant, so it falls through to the default lookup result.
     */
    SECOND_COMMENT_MSG(14, R.string.second_comment_msg_title)
    ;

    private int type;
    private int content;
    /**
     * Filled by the static block below, which runs after every constant has been constructed, so
     * values() already returns all of them.
     */
    private static final SparseIntArray messageItems = new SparseIntArray();

    static {
        for (PostsType tempType : PostsType.values()) {
            messageItems.put(tempType.getType(), tempType.getContent());
        }
    }

    public int getType() {
        return type;
    }

    public int getContent() {
        return content;
    }

    PostsType(int type, int content) {
        this.type = type;
        this.content = content;
    }

    /**
     * SparseIntArray.get returns 0 for a missing key, so unknown types such as 13 resolve to 0,
     * the same as JOIN_GROUP_MESSAGE; for example, 1 resolves to string_comment_works.
     */
    public static int getContentByMessageType(int type) {
        if (messageItems.get(type) >= 0) {
            return messageItems.get(type);
        }
        return 0;
    }
}
