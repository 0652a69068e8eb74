/*
 * An InputFilter that strips leading white space from text inserted at the very start, and leaves
 * every other insertion alone.
 */
package com.caldebex.photon.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps the text from starting with white space.
 */
public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Insertions anywhere else pass unchanged, so spaces after the first character are kept.
        if (dstart != 0) {
            return null;
        }
        int i = start;
        while (i < end && Character.isWhitespace(source.charAt(i))) {
            i++;
        }
        // null keeps the input as typed; pasting "  ab" at position 0 inserts "ab", and a lone
        // space inserts nothing.
        return i == start ? null : source.subSequence(i, end);
    }
}
