/*
 * Limits input to four characters with a length filter and a number keyboard, then draws them
 * itself. onDraw splits the width into four boxes and draws a line under each, with one typed
 * digit above it. A text watcher reports the text whenever its length reaches four. The default
 * background and cursor are removed, so only the drawn boxes show where to type.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of a numeric code of fixed length (4): each digit is drawn in its own box over a line, and
 * the listener gets the code as soon as the last digit is typed.
 */
public class PinEntryEditText extends AppCompatEditText {

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    private static final int MAX_LENGTH = 4;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only one listener is kept; setting another replaces it, and null stops the reports.
     */
    private OnPinEnteredListener mListener;

    public PinEntryEditText(Context context) {
        this(context, null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        mLinePaint.setColor(Color.parseColor("#C8C8C8"));
        mLinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change that leaves four characters, including text set from code.
                // The listener gets the live Editable, so it should copy the value if it needs to
                // keep it after the text changes.
                if (mListener != null && s.length() == MAX_LENGTH) {
                    mListener.onPinEntered(s);
                }
            }
        });
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        mListener = listener;
    }

    /** Takes the focus and opens the keyboard. */
    public void focus() {
        requestFocus();
        // Moves the selection to the end so typed digits go after those already there.
        setSelection(length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the text is never drawn in the usual way; only these
        // lines and digits appear.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float box = width / (float) MAX_LENGTH;
        // Example: 400 px of width gives 100 px boxes and a gap of about 16.7 px, so the first
        // line runs from about 8.3 to 91.7 px after the left padding.
        float gap = box / 6;
        Paint textPaint = getPaint();
        // Sets the view's own text paint to the current state colour before the digits are drawn
        // with it.
        textPaint.setColor(getCurrentTextColor());
        CharSequence text = getText() == null ? "" : getText();
        // Digit baselines sit one gap above the underlines, which run along the bottom padding.
        float baseline = getHeight() - getPaddingBottom() - gap;
        for (int i = 0; i < MAX_LENGTH; i++) {
            float left = getPaddingLeft() + i * box + gap / 2;
            float right = left + box - gap;
            canvas.drawLine(left, getHeight() - getPaddingBottom(), right, getHeight() - getPaddingBottom(), mLinePaint);
            if (i < text.length()) {
                String digit = String.valueOf(text.charAt(i));
                // Centres the digit between the line's ends using its measured width.
                canvas.drawText(digit, (left + right - textPaint.measureText(digit)) / 2, baseline, textPaint);
            }
        }
    }
}
