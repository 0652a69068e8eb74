package com.caldebex.photon.widget.textviewfix;

import android.view.View;

/**
 * The interface to the clickable span
 *
 */
public interface ITouchableSpan {

    /**
     * Set click state
     *
     * @param isPressed
     */
    void setPressed(boolean isPressed);

    /**
     * Click on the callback
     *
     * @param widget
     */
    void onClick(View widget);

}
