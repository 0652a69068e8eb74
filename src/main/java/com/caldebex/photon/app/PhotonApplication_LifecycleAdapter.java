/*
 * Forwards process lifecycle events to PhotonApplication: ON_STOP calls onAppBackgrounded,
 * ON_START calls onAppForegrounded, and the any-event pass and every other event do nothing.
 */
package com.caldebex.photon.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PhotonApplication_LifecycleAdapter implements GeneratedAdapter {
    
    final PhotonApplication mReceiver;

    PhotonApplication_LifecycleAdapter(PhotonApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // With a logger present, approveCall returns false when this method was already called
            // during the current dispatch, so it is not run twice; with no logger, the call always
            // goes through.
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                    mReceiver.onAppBackgrounded();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
                    mReceiver.onAppForegrounded();
            }
            return;
        }
    }
}
