/*
 * Callback with no arguments and no result, invoked through run.
 */
package com.google.android.cameraview;

public interface Action1 {

    void run();

}
