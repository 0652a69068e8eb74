package com.caldebex.photon.widget.textviewfix;

/**
 * The text view span touch fix interface
 *
 */
public interface ISpanTouchFix {

    /**
     * Determine if the touch event hit
     *
     * @param touchSpanHit
     */
    void setTouchSpanHit(boolean touchSpanHit);

}
