// Stand-in for emojicon 1.x (io.github.rockerhieu.emojicon.EmojiconPage), written from its callers.
package io.github.rockerhieu.emojicon;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

/** One page of an emoji keyboard: its type, its emojis (null when the keyboard fills them in) and its tab icon. */
public class EmojiconPage {

    private final int type;
    private final Emojicon[] emojicons;
    private final boolean stickyEmoji;
    private final int icon;

    public EmojiconPage(int type, Emojicon[] emojicons, boolean stickyEmoji, int icon) {
        this.type = type;
        this.emojicons = emojicons;
        this.stickyEmoji = stickyEmoji;
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public Emojicon[] getEmojicons() {
        return emojicons;
    }

    public boolean isStickyEmoji() {
        return stickyEmoji;
    }

    public int getIcon() {
        return icon;
    }
}
