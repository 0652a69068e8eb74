/*
 * Provides an initialize entry point for the Application that performs no work.
 */
package com.caldebex.photon.push;

import android.app.Application;

public class PixInitialize {
    private static final String TAG = "PixInitialize";

    public void initialize(Application application) {
    }
}
