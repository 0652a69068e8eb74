/*
 * Holds an empty static initial method; calling it does nothing.
 */
package com.caldebex.libcge;

public class CGEInitiator {
    public static void initial() {
    }
}
