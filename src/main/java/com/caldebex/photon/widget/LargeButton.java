/*
 * Button that, after its style is applied, centres its text, keeps its case, draws it bold and
 * sets a minimum height of 48 dp in pixels.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Large action button: bold text, at least 48 dp high.
 */
public class LargeButton extends AppCompatButton {

    public LargeButton(Context context) {
        this(context, null);
    }

    public LargeButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public LargeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setAllCaps(false);
        getPaint().setFakeBoldText(true);
        // Density turns dp into pixels, so at density 3 this is 144 px; the cast drops any
        // fraction.
        setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
    }
}
