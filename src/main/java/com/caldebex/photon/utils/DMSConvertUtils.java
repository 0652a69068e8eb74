/*
 * Formats a decimal degree value as degrees, minutes and seconds text, with seconds to two
 * decimals.
 */
package com.caldebex.photon.utils;

import java.util.Locale;

/**
 * Decimal degrees to degrees, minutes and seconds.
 */
public class DMSConvertUtils {

    /**
     * E.g. 30.2555 gives 30°15'19.80".
     */
    public static String float2DFM(float value) {
        // The sign is dropped, so -30.2555 gives the same text as 30.2555.
        double abs = Math.abs((double) value);
        int degrees = (int) abs;
        double minutesFull = (abs - degrees) * 60;
        int minutes = (int) minutesFull;
        double seconds = (minutesFull - minutes) * 60;
        return String.format(Locale.US, "%d°%d'%.2f\"", degrees, minutes, seconds);
    }
}
