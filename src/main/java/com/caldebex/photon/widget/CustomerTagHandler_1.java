/*
 * On each opening span it pushes the current end of the output and the raw style attribute onto a
 * stack. On the matching close it applies colour and size spans from that start to the current
 * end. Nested spans pair up last-opened, first-closed, and returning true for every span keeps the
 * platform from handling it as well.
 */
package com.caldebex.photon.widget;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Styles {@code <span style="color:#rrggbb; font-size:NNpx">} in server text (colour and size of
 * the span's text); other tags are left to the platform.
 */
public class CustomerTagHandler_1 implements HtmlParser.TagHandler {

    private static final Pattern COLOR = Pattern.compile("color\\s*:\\s*(#[0-9a-fA-F]{6,8})");
    private static final Pattern SIZE = Pattern.compile("font-size\\s*:\\s*(\\d+)px");

    /**
     * Each entry is {start offset as Integer, style string}, with an empty string when the span
     * had no style.
     */
    private final Deque<Object[]> mOpen = new ArrayDeque<>();

    @Override
    public boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes) {
        if (!"span".equalsIgnoreCase(tag)) {
            return false;
        }
        if (opening) {
            String style = attributes == null ? null : attributes.getValue("style");
            mOpen.push(new Object[]{output.length(), style == null ? "" : style});
            return true;
        }
        // A closing span with no recorded opening is consumed without any styling.
        Object[] open = mOpen.poll();
        if (open == null) {
            return true;
        }
        int start = (Integer) open[0];
        String style = (String) open[1];
        Matcher color = COLOR.matcher(style);
        if (color.find()) {
            output.setSpan(new ForegroundColorSpan(Color.parseColor(color.group(1))), start, output.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher size = SIZE.matcher(style);
        if (size.find()) {
            // The true flag makes the size read as dp rather than pixels, so font-size:14px gives
            // 14 dp.
            output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size.group(1)), true), start, output.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return true;
    }
}
