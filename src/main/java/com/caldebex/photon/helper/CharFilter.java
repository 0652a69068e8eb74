/*
 * Supplies InputFilter lambdas that edit each inserted span of text before a field accepts it.
 */
package com.caldebex.photon.helper;

import android.text.InputFilter;

/**
 * Input filters for single characters.
 */
public class CharFilter {

    /**
     * Drops line breaks, keeping the input on one line.
     */
    public static InputFilter newlineCharFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            if (text.indexOf('\n') < 0 && text.indexOf('\r') < 0) {
                return null;
            }
            // Pasting "a\r\nb" yields "ab"; a returned string replaces the whole inserted span,
            // while the null above accepts it as typed.
            return text.replace("\n", "").replace("\r", "");
        };
    }
}
