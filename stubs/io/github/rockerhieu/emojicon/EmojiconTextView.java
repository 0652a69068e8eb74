// Stand-in for emojicon 1.x (io.github.rockerhieu.emojicon.EmojiconTextView, in the fork's form with
// initWidth/getCloseTextDot), written from its callers. Emojis are drawn by the platform's emoji font.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView that can tell how a text would be cut to its width and its maximum lines. */
public class EmojiconTextView extends AppCompatTextView {

    private static final String DOTS = "...";
    private int mWidth;

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The width, padding included, that texts are measured against before the view is laid out. */
    public void initWidth(int width) {
        this.mWidth = width;
    }

    /**
     * Measures {@code text} against the width and the maximum lines: when it takes more lines, the result holds
     * the text of those lines followed by "..." and says it was cut; else it holds the whole text.
     */
    public CommentBean getCloseTextDot(CharSequence text) {
        SpannableStringBuilder content = new SpannableStringBuilder(text == null ? "" : text);
        int width = (mWidth > 0 ? mWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        int maxLines = getMaxLines();
        if (width <= 0 || maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            return new CommentBean(content, false);
        }
        StaticLayout layout = StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        if (layout.getLineCount() <= maxLines) {
            return new CommentBean(content, false);
        }
        int end = layout.getLineEnd(maxLines - 1);
        float lastLineWidth = layout.getLineWidth(maxLines - 1);
        float dotsWidth = getPaint().measureText(DOTS);
        // Makes room for the dots on the last line.
        while (end > layout.getLineStart(maxLines - 1) && lastLineWidth + dotsWidth > width) {
            end--;
            lastLineWidth = getPaint().measureText(content, layout.getLineStart(maxLines - 1), end);
        }
        while (end > 0 && content.charAt(end - 1) == '\n') {
            end--;
        }
        SpannableStringBuilder cut = new SpannableStringBuilder(content, 0, end);
        cut.append(DOTS);
        return new CommentBean(cut, true);
    }

    /** The text to show and whether it was cut. */
    public static class CommentBean {
        private final CharSequence commentContentOpen;
        private final boolean commentStatus;

        public CommentBean(CharSequence commentContentOpen, boolean commentStatus) {
            this.commentContentOpen = commentContentOpen;
            this.commentStatus = commentStatus;
        }

        public CharSequence getCommentContentOpen() {
            return commentContentOpen;
        }

        public boolean isCommentStatus() {
            return commentStatus;
        }
    }
}
