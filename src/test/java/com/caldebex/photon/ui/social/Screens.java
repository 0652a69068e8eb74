package com.caldebex.photon.ui.social;

import static com.caldebex.photon.app.StartTest.shows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.jump.JumperFactory;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the social tests share: opening screens as their callers do, waiting for the stand-in's data, a session. */
final class Screens {
    private Screens() {
    }

    /**
     * The generic return of getApplicationContext is cast here, so it throws ClassCastException if
     * the running application is not a PhotonApplication.
     */
    static PhotonApplication app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Opens the session ann ("Ann Lee") as the sign-in screens hand it to the app. */
    static void signIn() {
        // Gson fills the nested personalInfo and tokenInfo objects straight from JSON, so the
        // session is built without calling any setters.
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nickname\":\"Ann Lee\"},"
                + "\"tokenInfo\":{\"access_token\":\"token-3\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app(), session, SessionChangedReceiver.TYPE_OPEN);
    }

    static Activity open(String link) throws Exception {
        return start(new JumperFactory().createJumper(link).generateIntent(app()));
    }

    static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component: for an implicit one getComponent() is null
        // and this throws, and asSubclass throws if the class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, resume and makes the activity visible, so the returned
        // screen has been laid out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last. */
    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // following start, and the assert fails when nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    static void await(Activity activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, text));
        // The condition is checked again here only to attach a message naming the screen, since
        // the polling assert carries none.
        assertTrue(activity.getClass().getSimpleName() + " shows " + text, shows(root, text));
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is tested before each round, so it costs no idling when already true;
        // otherwise it waits at most 500 rounds, about 5 s of looper time plus 5 s of wall time,
        // before the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(10);
    }

    /** What the app last sent to the path (earlier tests of the run may have sent to it too). */
    static Map<String, String> sent(String path) {
        List<Map<String, String>> all = StandInApplication.standIn.received(path);
        // Throws IndexOutOfBoundsException when the path was never requested, because the size is
        // 0 and the index becomes -1.
        return all.get(all.size() - 1);
    }

    static int count(String path) {
        // Tests read this before an action and wait for it to grow, since the history also
        // includes requests from earlier tests.
        return StandInApplication.standIn.received(path).size();
    }

    /** The agreement read and the SDKs started, as after the first start. */
    static void agreed() {
        SharePreferenceUtils.putProtocolRead(true);
        app().initSDK();
    }
}
