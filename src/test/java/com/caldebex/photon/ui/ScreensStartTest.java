package com.caldebex.photon.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.jump.jumpers.UserFollowerJumper;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.relationship.RelationShipActivity;
import com.caldebex.photon.ui.activity.SearchActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Screens that crashed at start: started as their callers start them, showing the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class ScreensStartTest {
    private final BackendStandIn server = StandInApplication.standIn;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void agreed() {
        SharePreferenceUtils.putProtocolRead(true);
        ((PhotonApplication) app).initSDK();
    }

    @Test
    public void myFansListShowsTheFan() throws Exception {
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\"},"
                + "\"tokenInfo\":{\"access_token\":\"token-2\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
        server.put("/api/account/user-fans", JsonParser.parseString("{\"list\":[{\"follower\":\"bob\",\"nickName\":\"Bob Fan\"}]}"));
        Activity fans = Robolectric.buildActivity(RelationShipActivity.class,
                new UserFollowerJumper("pixbe://com.valvarel.pixbe/myFollowers.list").generateIntent(app)).setup().get();
        assertTrue(waitFor(() -> shows(fans.getWindow().getDecorView(), "Bob Fan")));
    }

    @Test
    public void searchUserTabShowsTheUser() throws Exception {
        server.put("/api/home/search-nickname", JsonParser.parseString("{\"list\":[{\"author\":\"cal\",\"nickName\":\"Cal Smith\"}]}"));
        SearchActivity.startSearchActivity(app, "Cal", "Search");
        Activity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.search_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> shows(search.getWindow().getDecorView(), "Cal Smith")));
    }

    private static boolean waitFor(java.util.function.BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return cond.getAsBoolean();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
