/*
 * Rebuilds the text of a TextView so that every URLSpan keeps its URL and range but draws without
 * an underline, then sets the rebuilt text back.
 */
package com.caldebex.photon.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * Link text without underlines.
 */
public class LinkTextUtils {

    /**
     * Replaces the URL spans of the text view with ones drawn without underline.
     */
    public static void stripUnderlines(TextView textView) {
        CharSequence text = textView.getText();
        // Plain strings carry no spans and a text without links is left alone, so setText is only
        // called when something changes.
        if (!(text instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) text;
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        if (spans.length == 0) {
            return;
        }
        // The spans come from the original, but the SpannableString copy holds the same span
        // objects, so their start and end can be looked up in the copy.
        SpannableString copy = new SpannableString(spannable);
        for (URLSpan span : spans) {
            int start = copy.getSpanStart(span);
            int end = copy.getSpanEnd(span);
            copy.removeSpan(span);
            copy.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // super applies the link color and underline; clearing the underline
                    // afterwards keeps the color.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, end, 0);
        }
        textView.setText(copy);
    }
}
