/*
 * Routing activity that turns an incoming intent into a navigation and then finishes itself. On
 * the first data load and on each new intent, handleJumperIntent logs where the open came from and
 * pulls an action out of a notification deep link. It then either opens HomeActivity with the
 * intent's data, when nothing sits below it in the activity stack, or hands the action to
 * JumpUtils. The activity list comes from the AppManager stored in setupActivityComponent, so that
 * call has to happen before initData.
 */
package com.caldebex.photon.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.ui.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import java.util.List;

public class NavigatorActivity extends BaseActivity {
    private AppManager mAppManager;

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    public void setupActivityComponent(AppComponent appComponent) {
        this.mAppManager = appComponent.appManager();
    }

    public void initData(Bundle savedInstanceState) {
        this.handleJumperIntent(this.getIntent());
    }

    private void handleJumperIntent(Intent intent) {
        boolean isHandle = false;
        Uri uri = intent.getData();
        if (uri != null) {
            // Logged only when the intent carries data: "message" in this parameter counts as an
            // open from a message, and any other value, including a missing one, counts as an open
            // from a scheme.
            String openData = uri.getQueryParameter("_APP_Open_DATA_KEY");
            if (TextUtils.equals(openData, "message")) {
                AnalyticsUtils.getInstance().logEvent("APP_Open", "From", "message");
            } else {
                AnalyticsUtils.getInstance().logEvent("APP_Open", "From", "schema");
            }
        }

        String action = null;
        String data = intent.getDataString();
        if (data != null && data.contains("pixbe://com.valvarel.pixbe/notifation?action=")) {
            // 45 is the length of the notification prefix, so this keeps only the text after
            // "action=", assuming the prefix starts the string.
            action = data.substring(45);
        }

        List<Activity> activities = this.mAppManager.getActivityList();
        Activity preActivity = null;
        // Takes the second-to-last entry as the screen beneath this one, with this activity
        // assumed last; with one entry or none there is no previous screen, as on a cold start
        // from a link.
        if (activities != null && activities.size() > 1) {
            preActivity = activities.get(activities.size() - 2);
        }

        if (intent != null && "android.intent.action.VIEW".equals(intent.getAction()) && BaseJumper.isSupportScheme(intent.getScheme())) {
            if (preActivity == null) {
                //跳转首页
                Intent mainIntent = new Intent(this, HomeActivity.class);
                mainIntent.setAction(Intent.ACTION_VIEW);
                mainIntent.setData(intent.getData());
                this.startActivity(mainIntent);
                isHandle = true;
            } else {
                // With no notification action, the whole data string is passed to JumpUtils
                // instead.
                if(TextUtils.isEmpty(action)) {
                    action = intent.getDataString();
                }
                isHandle = JumpUtils.jumpToTarget(this, action);
            }
        }

        // Makes sure the user lands somewhere: with nothing beneath and nothing handled,
        // HomeActivity opens without data.
        if (!isHandle && preActivity == null) {
            startActivity(new Intent(this, HomeActivity.class));
        }

        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleJumperIntent(intent);
    }
}
