package com.caldebex.photon.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.AccountEntranceActivity;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Home signed in against the stand-in: an invalid-token code signs the user out; a websocket message reaches the badge; a terminated app stops reconnecting. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = StandInApplication.class)
public class SignedInBackendTest {
    private static final String POWER_INFO = "/api/account/user-power-info";

    @Before
    public void signedIn() {
        SharePreferenceUtils.putProtocolRead(true);
        Context app = ApplicationProvider.getApplicationContext();
        ((PhotonApplication) app).initSDK();
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nickname\":\"Ann\"},"
                + "\"tokenInfo\":{\"access_token\":\"t\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
    }

    @After
    public void powerInfoAnswersAgain() {
        StandInApplication.standIn.put(POWER_INFO, JsonNull.INSTANCE);
    }

    /** HomeActivity asks UserPowerManager for the power info; its invalid-token code reaches SessionHelper.tokenExpired. */
    @Test
    public void anInvalidTokenCodeSignsOut() {
        StandInApplication.standIn.fail(POWER_INFO, "403", "token invalid");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> Session.getActiveSession() == null);
        assertNull(Session.getActiveSession());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.string_login_out_of_date), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(AccountEntranceActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The app's websocket (started by initSDK) hands a type-8 message to MessageDispatcher; the community tab's badge shows it. */
    @Test
    public void aPushedMessageShowsOnTheHomeBadge() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView badge = home.findViewById(R.id.view_title_msg_tv);
        await(() -> {
            StandInApplication.standIn.push("{\"messageType\":8,\"messageInfo\":{\"interactiveMsg\":{\"count\":3}}}");
            return badge.getVisibility() == View.VISIBLE;
        });
        assertEquals("3", badge.getText().toString());
    }

    /** Once the app is terminated, its websocket no longer listens for network changes to reconnect. */
    @Test
    public void aTerminatedAppStopsReconnectingOnNetworkChanges() {
        Application app = ApplicationProvider.getApplicationContext();
        app.onTerminate();
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(receiver.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
