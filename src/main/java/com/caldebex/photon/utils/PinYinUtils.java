/*
 * Converts Chinese text to pinyin with the ICU transliterator, either as one lower-case string or
 * as the first letter of each character's reading. The transliterator is built once, lazily, under
 * a class lock, and shared by both methods.
 */
package com.caldebex.photon.utils;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Pinyin of Chinese text (through the platform's Han-Latin transliteration), used to sort and
 * filter names.
 */
public class PinYinUtils {

    private static Transliterator sTransliterator;

    private static synchronized Transliterator transliterator() {
        if (sTransliterator == null) {
            // Han-Latin gives pinyin with tone marks and Latin-ASCII then strips them, so "zhōng"
            // becomes "zhong".
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sTransliterator;
    }

    /**
     * The whole pinyin in lower case without spaces, e.g. "中国" gives "zhongguo".
     */
    public static String getPingYin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // The spaces between syllables are removed; Locale.US keeps lower-casing independent of
        // the device language.
        return transliterator().transliterate(text).replace(" ", "").toLowerCase(Locale.US);
    }

    /**
     * The first letter of each character's pinyin, e.g. "中国" gives "zg".
     */
    public static String getFirstSpell(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // Each char is converted on its own; one that gives nothing or only spaces is skipped,
            // and Latin letters keep their own first letter, e.g. "A中" gives "az".
            String one = transliterator().transliterate(String.valueOf(text.charAt(i))).trim();
            if (!one.isEmpty()) {
                out.append(Character.toLowerCase(one.charAt(0)));
            }
        }
        return out.toString();
    }
}
