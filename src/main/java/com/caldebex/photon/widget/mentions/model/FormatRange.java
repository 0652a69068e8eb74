/*
 * An immutable record of two text offsets and the object that gives the range's server text.
 * Subclasses add only a type or an extra value, and MentionEditText fills the offsets from span
 * positions.
 */
package com.caldebex.photon.widget.mentions.model;

/**
 * A range [from, to) of the edited text, with the form the range takes in the text sent to the
 * server.
 */
public class FormatRange {

    /** Gives the server form of an inserted item. */
    public interface FormatData {
        CharSequence formatCharSequence();
    }

    private final int from;
    private final int to;
    private final FormatData formatData;

    public FormatRange(int from, int to, FormatData formatData) {
        this.from = from;
        this.to = to;
        this.formatData = formatData;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public FormatData getFormatData() {
        return formatData;
    }
}
