// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.utils.ArmsUtils: the AppComponent of a Context, and messages
// and screen starts on the top activity.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "context == null");
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException(app.getClass().getName() + " must implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }

    /** Shows the message as a Snackbar on the top activity, or as a Toast when there is none. */
    public static void snackbarText(String text) {
        // Uses the top (last created) activity and falls back to a Toast, whereas MVPArms shows
        // the Snackbar on the current foreground activity and drops the message when there is
        // none.
        Activity top = AppManager.getInstance().getTopActivity();
        if (top != null && top.getWindow() != null) {
            View content = top.findViewById(android.R.id.content);
            if (content != null) {
                Snackbar.make(content, text, Snackbar.LENGTH_SHORT).show();
                return;
            }
        }
        Context app = AppManager.getInstance().getApplication();
        if (app != null) {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        }
    }

    /** Starts the intent from the top activity, or from the application as a new task. */
    public static void startActivity(Intent intent) {
        Activity top = AppManager.getInstance().getTopActivity();
        if (top != null) {
            top.startActivity(intent);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getInstance().getApplication().startActivity(intent);
    }
}
