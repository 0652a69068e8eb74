// Stand-in for the Matisse fork (com.zhihu.matisse.internal.entity.IncapableCause), written from its callers.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.widget.Toast;

/** Why an item cannot be picked; shown to the user as a toast. */
public class IncapableCause {

    private final String mMessage;

    public IncapableCause(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public static void handleCause(Context context, IncapableCause cause) {
        if (cause == null || context == null) {
            return;
        }
        // Always a short toast here; Matisse's IncapableCause can also ask for a dialog or for no
        // message.
        Toast.makeText(context, cause.mMessage, Toast.LENGTH_SHORT).show();
    }
}
