/*
 * Adds one immutable value to the base range; MentionEditText fills it from the inserted
 * MentionBean's getFollowing when it lists the mentions.
 */
package com.caldebex.photon.widget.mentions.model;

/**
 * The range of a mentioned user in the edited text, with the account that user follows under.
 */
public class UserRange extends FormatRange {

    private final CharSequence following;

    public UserRange(int from, int to, FormatData formatData, CharSequence following) {
        super(from, to, formatData);
        this.following = following;
    }

    public CharSequence getFollowing() {
        return following;
    }
}
