/*
 * An InputFilter that rebuilds typed or pasted text, dropping characters that are not letters,
 * digits or '_' and those that would push the width past the maximum. filter first sums the width
 * of the text that stays around the edit, then adds source characters in order while they still
 * fit.
 */
package com.caldebex.photon.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through letters (Chinese included), digits and '_' only, and, when a maximum is given,
 * limits the text to that width with a Chinese character counting 2.
 */
public class ChineseInputFilter implements InputFilter {

    private final int mMaxWidth;

    public ChineseInputFilter() {
        this(Integer.MAX_VALUE);
    }

    public ChineseInputFilter(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only text outside the replaced range counts, so replacing a selection frees its width.
        int keptWidth = width(dest, 0, dstart) + width(dest, dend, dest.length());
        StringBuilder out = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int w = isChinese(c) ? 2 : 1;
            if ((Character.isLetterOrDigit(c) || c == '_') && keptWidth + w <= mMaxWidth) {
                out.append(c);
                keptWidth += w;
            } else {
                changed = true;
            }
        }
        // null keeps the source as typed, spans included. Example: max 6, kept text "ab中" (width
        // 4), typed "中c" gives "中", since c would make 7.
        return changed ? out.toString() : null;
    }

    private static int width(CharSequence text, int from, int to) {
        int width = 0;
        for (int i = from; i < to; i++) {
            width += isChinese(text.charAt(i)) ? 2 : 1;
        }
        return width;
    }

    private static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}
