/*
 * Registers itself for locale change broadcasts and forwards only that action to
 * onLanguageChanged, which subclasses implement.
 */
package com.caldebex.photon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Told when the system language changes.
 */
public abstract class LanguageReceiver extends BroadcastReceiver {

    public void register(Context context) {
        // The caller must pass a context it later unregisters this receiver from.
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked again so any other broadcast reaching this receiver is ignored.
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            onLanguageChanged();
        }
    }

    public abstract void onLanguageChanged();
}
