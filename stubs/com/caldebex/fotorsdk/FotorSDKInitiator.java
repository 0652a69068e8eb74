// Stand-in for the Fotor SDK (com.caldebex.fotorsdk, native code not shipped with the tree): its start-up call;
// there is nothing to start.
package com.caldebex.fotorsdk;

import android.content.Context;

public class FotorSDKInitiator {
    public static void initial(Context context) {
    }
}
