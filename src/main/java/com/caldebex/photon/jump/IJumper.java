/*
 * Picked by isSupport; JumpUtils then builds the Intent, asks checkShouldJump, and on refusal
 * calls onJumpInterrupted.
 */
package com.caldebex.photon.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface IJumper {

    boolean checkShouldJump(Context context);

    Intent generateIntent(Context context);

    boolean isSupport();

    void onJumpInterrupted(Activity activity);
}
