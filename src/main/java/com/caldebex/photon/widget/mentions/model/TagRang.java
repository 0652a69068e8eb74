/*
 * Adds nothing to its base; the type alone marks a tag range.
 */
package com.caldebex.photon.widget.mentions.model;

/**
 * The range of a tag in the edited text.
 */
public class TagRang extends FormatRange {

    public TagRang(int from, int to, FormatData formatData) {
        super(from, to, formatData);
    }
}
