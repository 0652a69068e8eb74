// Stand-in for FlycoTabLayout (com.flyco.tablayout.widget.MsgView), written from its callers.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A round red badge showing an unread count (or a dot when empty), with an optional white outline. */
public class MsgView extends TextView {

    private final GradientDrawable background = new GradientDrawable();
    private int strokeWidth;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getBackground() == null) {
            background.setColor(Color.parseColor("#F95757"));
            setBackground(background);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        background.setCornerRadius(h / 2f);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Takes the width as pixels with a fixed white colour; the library's MsgView converts it
        // from dp.
        background.setStroke(strokeWidth, Color.WHITE);
    }
}
