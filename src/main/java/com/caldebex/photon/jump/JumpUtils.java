/*
 * Launches the screen named by an action string. A factory set through setFactory picks the
 * handler, the handler builds the Intent and may veto the jump, an optional decorator adds to the
 * Intent, and the Intent is started plainly or for a result. Every overload funnels into one
 * method, which returns true only when an activity start was issued.
 */
package com.caldebex.photon.jump;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

public class JumpUtils {

    static JumperFactory instance;

    /**
     * The -1 sentinel selects startActivity; any other value, including 0, uses
     * startActivityForResult.
     */
    private static int NO_REQUEST_CODE = -1;

    public static void setFactory(JumperFactory factory) {
        instance = factory;
    }

    public static boolean jumpToTargetForResult(Activity activity, String action,
                                                IDecorateIntent intent, int requestCode) {
        // This check is outside the try block, so an unset factory throws NullPointerException to
        // the caller rather than returning false.
        Objects.requireNonNull(instance, "the Factory is not set,please call " +
                "JumpUtils.setFactory to set a instance");
        try {
            IJumper jumper = instance.createJumper(action);
            if (jumper == null) {
                // No handler matched, so false is returned and callers can run their fallback.
                return false;
            } else {
                // The Intent is built before the veto check, so generateIntent runs even when the
                // jump is then refused.
                Intent realIntent = jumper.generateIntent(activity);
                if (!jumper.checkShouldJump(activity)) {
                    jumper.onJumpInterrupted(activity);
                    return false;
                }
                if (realIntent == null) {
                    return false;
                }
                if (intent != null) {
                    intent.decorateIntent(realIntent);
                }
                if (requestCode == NO_REQUEST_CODE) {
                    activity.startActivity(realIntent);
                } else {
                    activity.startActivityForResult(realIntent, requestCode);
                }
                return true;
            }
        } catch (Exception e) {
            // Reflection failures from the factory and errors from starting the activity end here
            // and yield false.
            e.printStackTrace();
        }
        return false;
    }

    public static boolean jumpToTargetForResult(FragmentActivity activity, String action,
                                                int requestCode) {
        return jumpToTargetForResult(activity, action, null, requestCode);
    }

    public static boolean jumpToTarget(Activity activity, String action, IDecorateIntent intent) {
        return jumpToTargetForResult(activity, action, intent, NO_REQUEST_CODE);
    }

    public static boolean jumpToTarget(Activity activity, String action) {
        return jumpToTarget(activity, action, null);
    }

    public static boolean handleJumperIntent(Activity activity, Intent realIntent) {
        return false;
    }
}
