/*
 * Represents a user who can be mentioned with @ in a text editor, and carries that user between
 * Android components as a Parcelable. Through InsertData it supplies the visible text "@nickname "
 * and a FormatData whose formatCharSequence turns the user into a <user> tag. Equality matches on
 * nickname or following, and compareTo orders by the letters field so that purely alphabetic
 * entries sort first. writeToParcel and the Parcel constructor share one field order, and
 * getItemType gives a fixed row type for the adapter library.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.widget.mentions.edit.listener.InsertData;
import com.caldebex.photon.widget.mentions.model.FormatRange;

public class MentionBean implements Parcelable, Comparable<MentionBean>, MultiItemEntity, InsertData, ITextBean {
    /**
     * Fixed row type returned by getItemType, so every MentionBean uses the same adapter layout.
     */
    public static final int ITEM_TYPE = 0x368;

    public static final Parcelable.Creator<MentionBean> CREATOR = new Parcelable.Creator<MentionBean>() {
        @Override
        public MentionBean createFromParcel(Parcel source) {
            return new MentionBean(source);
        }

        @Override
        public MentionBean[] newArray(int size) {
            return new MentionBean[size];
        }
    };

    /**
     * None of these fields has an initializer, so a bean made with the no-argument constructor
     * holds nulls until the setters run.
     */
    private String nickName;
    private String following;
    private String headerUrl;
    private String letters;
    private String followingRemake;

    public static final int MAX_MENTION_COUNT = 10;

    private boolean isSelect;

    public MentionBean() {
    }

    public String getFollowingRemake() {
        return followingRemake;
    }

    public void setFollowingRemake(String followingRemake) {
        this.followingRemake = followingRemake;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Two beans are equal when either their nickNames or their following values match under
     * TextUtils.equals, so two beans whose nickNames are both null are equal even if their
     * following values differ.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null || getClass() != object.getClass()) return false;
        if (this == object) {
            return true;
        }
        MentionBean other = (MentionBean) object;
        return (TextUtils.equals(this.getNickName(), other.getNickName())
                || TextUtils.equals(this.getFollowing(), other.getFollowing()));
    }

    /**
     * Both letters values must be non-null because isLetter calls matches on them. Two all-letter
     * strings compare case-insensitively, so "b" against "A" is positive and A sorts first. An
     * all-letter string sorts before any other ("a" before "#" gives -1), and two non-letter
     * strings tie at 0.
     */
    @Override
    public int compareTo(MentionBean another) {
        String letter = this.getLetters();
        String oLetter = another.getLetters();
        boolean isLetter = this.isLetter(letter);
        boolean isOLetter = this.isLetter(oLetter);

        if (isLetter && isOLetter) {
            return letter.toLowerCase().compareTo(oLetter.toLowerCase());
        } else if (!isLetter && !isOLetter) {
            return 0;
        } else {
            if (isLetter) return -1;
            if (isOLetter) return 1;
        }
        return 0;
    }

    /**
     * True only when the whole string is one or more ASCII letters; "", "a1" and accented letters
     * give false.
     */
    private boolean isLetter(String s) {
        return s.matches("[a-zA-Z]+");
    }

    @Override
    public CharSequence charSequence() {
        return "@" + getNickName() + " ";
    }

    @Override
    public FormatRange.FormatData formatData() {
        return new UserConvert(this);
    }

    /**
     * Inner class that keeps a reference to the bean and builds the markup form of the mention.
     */
    private class UserConvert implements FormatRange.FormatData {

        /**
         * The following id fills the attribute, and the nick name fills both the nickname
         * attribute and the body. Values are HTML-escaped before insertion.
         */
        public static final String USER_FORMART = "&nbsp;<user following='%s' nickname='%s'>%s</user>&nbsp;";
        private final MentionBean user;

        public UserConvert(MentionBean user) {
            this.user = user;
        }

        public MentionBean getUser() {
            return user;
        }

        /**
         * String.valueOf turns a null field into "null" before escaping. For following u1 and
         * nickname A&B the result is "&nbsp;<user following='u1'
         * nickname='A&amp;B'>A&amp;B</user>&nbsp;".
         */
        @Override
        public CharSequence formatCharSequence() {
            String following = TextUtils.htmlEncode(String.valueOf(user.getFollowing()));
            String nickName = TextUtils.htmlEncode(String.valueOf(user.getNickName()));
            return String.format(USER_FORMART, following, nickName, nickName);
        }
    }

    @Override
    public String getShowText() {
        return getNickName();
    }

    @Override
    public int color() {
        // Returns a color resource id, not a resolved color value, so callers must resolve it
        // against a Context.
        return R.color.mention_color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five strings, then isSelect as one byte; the Parcel constructor reads them back in
     * this exact order, so a field added or reordered here must change there too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickName);
        dest.writeString(this.following);
        dest.writeString(this.headerUrl);
        dest.writeString(this.letters);
        dest.writeString(this.followingRemake);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel; any nonzero byte restores isSelect as true.
     */
    protected MentionBean(Parcel in) {
        this.nickName = in.readString();
        this.following = in.readString();
        this.headerUrl = in.readString();
        this.letters = in.readString();
        this.followingRemake = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
