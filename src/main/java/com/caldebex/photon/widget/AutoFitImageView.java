/*
 * Feeds every touch through a GestureDetector whose callbacks turn taps, long presses and
 * one-finger scrolls into EventListener calls. The detector has no callback for the end of a long
 * press, so onTouchEvent detects it: mLongPressed, set in onLongPress, makes the following up or
 * cancel fire onLongPressUp. The listener comes from the context at construction and can be
 * replaced with setEventListener.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its image into itself and reports taps, long presses and one-finger drags
 * to its listener (the hosting screen when it implements the listener).
 */
public class AutoFitImageView extends AppCompatImageView {

    public interface EventListener {
        void onSingleClick(AutoFitImageView scaleImageView);

        void onLongPressDown(AutoFitImageView scaleImageView);

        void onLongPressUp(AutoFitImageView scaleImageView);

        void onSinglePointerScroll(AutoFitImageView scaleImageView, float dx, float dy);
    }

    private EventListener mListener;
    private boolean mLongPressed;
    private final GestureDetector mDetector;

    public AutoFitImageView(Context context) {
        this(context, null);
    }

    public AutoFitImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        if (context instanceof EventListener) {
            mListener = (EventListener) context;
        }
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture; without
                // it no taps, long presses or scrolls would arrive.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.onSingleClick(AutoFitImageView.this);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mLongPressed = true;
                if (mListener != null) {
                    mListener.onLongPressDown(AutoFitImageView.this);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mListener != null && e2.getPointerCount() == 1) {
                    // The detector's distances are the last position minus the current one, so
                    // they are negated: dragging right by 10px reports dx = +10. Scrolls with more
                    // than one finger are not reported.
                    mListener.onSinglePointerScroll(AutoFitImageView.this, -distanceX, -distanceY);
                }
                return true;
            }
        });
    }

    public void setEventListener(EventListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Runs after the detector, and the flag is cleared here, so the up that ends a long press
        // is reported once.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mLongPressed) {
            mLongPressed = false;
            if (mListener != null) {
                mListener.onLongPressUp(this);
            }
        }
        // Falls back to the image view's own handling only when the detector did not consume the
        // event.
        return handled || super.onTouchEvent(event);
    }
}
