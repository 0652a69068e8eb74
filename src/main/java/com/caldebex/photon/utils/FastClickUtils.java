/*
 * Throttles repeated taps: a call passes only if a minimum gap has passed since the last passing
 * call. That time is kept in one static field shared by both overloads.
 */
package com.caldebex.photon.utils;

public class FastClickUtils {
    private static long lastClickTime;
    private final static int MIN_DELAY_TIME = 500;

    public static boolean isFastClick() {
        boolean flag;
        long curClickTime = System.currentTimeMillis();
        // With the default 500 ms gap, calls at 1000, 1300 and 1600 ms pass, fail and pass,
        // because a failing call leaves the stored time unchanged.
        if ((Math.abs(curClickTime - lastClickTime) >= MIN_DELAY_TIME)) {
            flag = false;
            lastClickTime = curClickTime;
        } else {
            flag = true;
        }
        return flag;
    }

    private static boolean isFastClick(int time) {
        boolean flag;
        long curClickTime = System.currentTimeMillis();
        if ((Math.abs(curClickTime - lastClickTime) >= time)) {
            flag = false;
            lastClickTime = curClickTime;
        } else {
            flag = true;
        }
        return flag;
    }

    public static boolean safeClick(){
        return !isFastClick();
    }

    public static boolean safeClick(int time){
        return !isFastClick(time);
    }
}
