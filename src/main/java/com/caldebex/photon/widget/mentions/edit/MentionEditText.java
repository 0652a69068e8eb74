/*
 * Inserts items as text carrying a private colour span that remembers the item and the text it was
 * inserted with. spans() collects the spans that still cover exactly that text, in text order.
 * Both getMentions and getFormatCharSequence work from that list, so an edited or deleted mention
 * drops out of both and stays as plain text.
 */
package com.caldebex.photon.widget.mentions.edit;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.caldebex.photon.model.bean.MentionBean;
import com.caldebex.photon.widget.mentions.edit.listener.InsertData;
import com.caldebex.photon.widget.mentions.model.UserRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Edit text into which mentions (users picked from a list) are inserted as coloured text; it
 * gives back the mentions still intact in the text, and the text in its server form.
 */
public class MentionEditText extends AppCompatEditText {

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Inserts the item at the cursor (replacing a selection). */
    public void insert(InsertData data) {
        Editable text = getText();
        if (text == null || data == null) {
            return;
        }
        CharSequence shown = data.charSequence();
        // Start and end are put in order because a selection made backwards has its start after
        // its end, and they are clamped to 0 for a field without a cursor.
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        text.replace(start, end, shown);
        // The span is exclusive at both ends, so text typed right before or after the item does
        // not join it.
        text.setSpan(new MentionSpan(ContextCompat.getColor(getContext(), data.color()), data, shown.toString()),
                start, start + shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(Math.min(start + shown.length(), text.length()));
    }

    /** The inserted users whose text is still whole, in text order. */
    public List<UserRange> getMentions() {
        List<UserRange> ranges = new ArrayList<>();
        for (MentionSpan span : spans()) {
            if (span.data instanceof MentionBean) {
                ranges.add(new UserRange(getText().getSpanStart(span), getText().getSpanEnd(span),
                        span.data.formatData(), ((MentionBean) span.data).getFollowing()));
            }
        }
        return ranges;
    }

    /** The text with each whole inserted item replaced by its server form. */
    public CharSequence getFormatCharSequence() {
        SpannableStringBuilder builder = new SpannableStringBuilder(getText() == null ? "" : getText().toString());
        List<MentionSpan> spans = spans();
        // Replacing from the last span to the first keeps the offsets of the earlier ones valid:
        // in "hi @Ann @Bo", the span at 8 to 11 is rewritten before the one at 3 to 7.
        for (int i = spans.size() - 1; i >= 0; i--) {
            MentionSpan span = spans.get(i);
            builder.replace(getText().getSpanStart(span), getText().getSpanEnd(span),
                    span.data.formatData().formatCharSequence());
        }
        return builder;
    }

    private List<MentionSpan> spans() {
        Editable text = getText();
        List<MentionSpan> whole = new ArrayList<>();
        if (text == null) {
            return whole;
        }
        MentionSpan[] spans = text.getSpans(0, text.length(), MentionSpan.class);
        // Sorted by start so callers get the spans in text order.
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        for (MentionSpan span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // A removed span has start -1, and one whose text was edited no longer matches what
            // was inserted: deleting a letter of "@Ann" leaves "@An", so that span is skipped.
            if (start >= 0 && span.shown.equals(text.subSequence(start, end).toString())) {
                whole.add(span);
            }
        }
        return whole;
    }

    private static class MentionSpan extends ForegroundColorSpan {
        final InsertData data;
        final String shown;

        MentionSpan(int color, InsertData data, String shown) {
            super(color);
            this.data = data;
            this.shown = shown;
        }
    }
}
