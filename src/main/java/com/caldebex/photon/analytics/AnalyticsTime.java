/*
 * Labels a duration by the first BOUNDS value it is below.
 */
package com.caldebex.photon.analytics;

/**
 * Turns a stay time in seconds into the range label the analytics events carry.
 */
public class AnalyticsTime {

    private static final long[] BOUNDS = {3, 10, 30, 60, 180, 600};

    public static String convertViewTime(long seconds) {
        long low = 0;
        for (long bound : BOUNDS) {
            if (seconds < bound) {
                // 45 stops at 60, giving "30-60s"; negatives give "0-3s".
                return low + "-" + bound + "s";
            }
            low = bound;
        }
        // 600 or more gives ">600s".
        return ">" + low + "s";
    }
}
