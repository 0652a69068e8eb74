/*
 * Keeps tag separators (comma, semicolon, their full-width forms, newline, '#' and space) from
 * being typed, and finds the first one in a string.
 */
package com.caldebex.photon.widget.text;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TagFilter implements InputFilter {
    private static String[] filter = new String[]{",", "\n", ";", "，", "；", "#", " "};

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (String val : filter) {
            // Only a source equal to a single separator is dropped, so a pasted chunk that
            // contains separators passes.
            if (TextUtils.equals(source, val)) {
                return "";
            }
        }
        return null;
    }

    public static int hasGenerateTagChar(String source) {
        List<Integer> filterPos = new ArrayList<>();
        for (String filterChar : filter) {
            int pos = source.indexOf(filterChar);
            if (pos >= 0) {
                filterPos.add(pos);
            }

        }

        // Keeps the smallest index among the separators found, or -1 if none is found: "ab#c d"
        // gives 2.
        int finalPos = -1;
        for (int pos : filterPos) {
            if (finalPos >= 0) {
                //不等于-1
                finalPos = Math.min(pos, finalPos);
            } else {
                finalPos = pos;
            }
        }

        return finalPos;
    }
}
