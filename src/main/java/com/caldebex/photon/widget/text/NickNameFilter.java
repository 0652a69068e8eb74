package com.caldebex.photon.widget.text;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NickNameFilter implements InputFilter {

    public static Pattern p = Pattern.compile("[0-9a-zA-Z|\u4e00-\u9fa5]{1,32}");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning "" drops the insertion and null keeps it; only the inserted text is tested,
        // not the field.
        Matcher m = p.matcher(source.toString());
        if (!m.matches()) {
            return "";
        }
        return null;
    }

    public static boolean isMatchName(String source){
        return p.matcher(source).matches();
    }
}
