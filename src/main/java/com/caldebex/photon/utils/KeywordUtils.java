/*
 * Builds a SpannableString that colors each case-insensitive match of a keyword inside a text.
 */
package com.caldebex.photon.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Highlights a keyword in a text.
 */
public class KeywordUtils {

    /**
     * The text with every occurrence of the keyword (ignoring case) in the given color; null when
     * text or keyword is empty.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return null;
        }
        SpannableString spannable = new SpannableString(text);
        String lowerText = text.toLowerCase();
        // Both sides are lower-cased so "cat" finds "Cat" and "CAT"; the spans use the indexes
        // found in lowerText.
        String lowerKey = keyword.toLowerCase();
        int index = lowerText.indexOf(lowerKey);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), index, index + lowerKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so matches never overlap: key "aa" in "aaa"
            // colors only the first two letters.
            index = lowerText.indexOf(lowerKey, index + lowerKey.length());
        }
        return spannable;
    }
}
