/*
 * Vertical list of text rows built by splitting one string on a separator, each row inflated from
 * an item layout with an optional prefix label and the row's text. The constructor reads text
 * size, color, line spacing, prefix, separator and item layout from styled attributes. Every row
 * that setText inflates gets that styling. setText replaces all rows on each call.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.caldebex.photon.R;

public class PrefixTextView extends LinearLayout {

    private String mPrefix;
    private String mContent;
    private String mSeparator;
    private float mTextSize;
    private int mTextColor;
    private float mLineSpace;
    private int mLayoutId;

    public PrefixTextView(Context context) {
        this(context, null);
    }

    public PrefixTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrefixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PrefixTextView, defStyleAttr, 0);
        // Read as a plain number and later passed to setTextSize, which treats it as sp; the
        // default is 12.
        mTextSize = a.getInt(5, 12);
        mTextColor = a.getColor(4, ResourcesCompat.getColor(getResources(), android.R.color.black, null));
        mLineSpace = a.getDimension(3, 0.f);
        // The content attribute must name a string resource; when it is missing the content is
        // left empty.
        mContent = a.getResourceId(0, 0) != 0 ? context.getString(a.getResourceId(0, 0)) : null;
        mPrefix = a.getString(1);
        mSeparator = a.getString(6);
        mLayoutId = a.getResourceId(2, R.layout.prefix_text_view_item);
        a.recycle();
        setOrientation(LinearLayout.VERTICAL);
        setText(mContent);
    }

    public void setText(String text) {
        removeAllViews();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // String.split takes a regular expression, and it drops trailing empty pieces. For
        // example, "a;b;c" with ";" gives three rows, while a missing separator keeps the whole
        // text as one row.
        String[] array = TextUtils.isEmpty(mSeparator)? new String[] {text} : text.split(mSeparator);

        for (int i = 0; i < array.length; i++) {
            addView(inflate(array[i]), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A spacer of the line-space height goes between rows but not after the last, so three
            // rows get two spacers. The float height is truncated to whole pixels.
            if (i != array.length - 1) {
                View line = new View(getContext());
                addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mLineSpace));
            }
        }
    }

    private View inflate(String text) {
        // Inflating with no parent drops the item root's layout params. addView in setText
        // supplies MATCH_PARENT width and WRAP_CONTENT height instead.
        View view = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
        TextView prefix = view.findViewById(R.id.tv_prefix);
        // A custom item layout may lack either text view, and a missing one is skipped.
        if (prefix != null) {
            prefix.setTextColor(mTextColor);
            prefix.setTextSize(mTextSize);
            prefix.setText(mPrefix);
        }

        TextView content = view.findViewById(R.id.tv_text_content);
        if (content != null) {
            content.setTextColor(mTextColor);
            content.setTextSize(mTextSize);
            // The same line space also serves as extra spacing between wrapped lines within one
            // row.
            content.setLineSpacing(mLineSpace, 1.f);
            content.setText(text);
        }
        return view;
    }
}
