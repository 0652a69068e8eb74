package com.caldebex.photon.ui.wallet;

import static com.caldebex.photon.app.StartTest.shows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.jump.JumperFactory;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Opens wallet, VIP, contributor and task screens as their callers do, for a user signed in against the stand-in. */
public final class SignedInScreens {
    /**
     * Not instantiable; every helper is static.
     */
    private SignedInScreens() {
    }

    /** Agreed, started and signed in as "ann", with the personal info given as JSON fields. */
    public static PhotonApplication signIn(String personalInfo) {
        // The cast only holds because the tests configure an application that is a
        // PhotonApplication.
        PhotonApplication app = ApplicationProvider.getApplicationContext();
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        // personalInfo is spliced straight after the nickname field, so it must start with a
        // comma: for example ",\"contributorStatus\":2" gives
        // {"name":"ann","nickname":"Ann","contributorStatus":2}.
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nickname\":\"Ann\"" + personalInfo + "},"
                + "\"tokenInfo\":{\"access_token\":\"token-w\",\"expires_in\":7200}}", Session.class);
        // The session arrives through a broadcast, and idle lets the main looper run it before the
        // app is returned.
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
        idle();
        return app;
    }

    /** Signs out as the app does, so that the next test starts signed out. */
    public static void signOut() {
        Session.removeSessionAndCleanCache();
    }

    public static Activity link(String link) {
        Context context = ApplicationProvider.getApplicationContext();
        try {
            // The app's own JumperFactory turns the link into an intent, so the test takes the
            // same route as a tapped link; reflective failures become assertion errors so that
            // callers need not declare them.
            return start(new JumperFactory().createJumper(link).generateIntent(context));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Activity start(Intent intent) {
        try {
            // The class comes from the intent's explicit component; an intent with no component
            // fails here with a NullPointerException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, resume and makes the window visible, so the views can be
            // searched on return.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen shows the text. */
    public static Activity await(Activity activity, String text) {
        // At most 500 rounds of idle, each advancing the looper 10 ms and sleeping 10 ms, so
        // roughly five seconds of real time before the assertion.
        for (int i = 0; i < 500 && !shows(activity.getWindow().getDecorView(), text); i++) {
            idle();
        }
        // The message lists everything shown, so a failure tells what the screen held instead.
        assertTrue(activity.getClass().getSimpleName() + " shows " + text + " among " + texts(activity.getWindow().getDecorView()),
                shows(activity.getWindow().getDecorView(), text));
        return activity;
    }

    /** The texts the view shows, and the item counts of its lists, for a failure's message. */
    private static String texts(View view) {
        // isShown also checks ancestors, so a hidden subtree contributes nothing.
        if (!view.isShown()) {
            return "";
        }
        // Text views, edit fields included, end the descent and are bracketed, for example
        // "[300]".
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder all = new StringBuilder();
        // Off-screen rows are not in the view tree, so the adapter's item count is reported as
        // well.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            all.append("{list of ").append(((RecyclerView) view).getAdapter().getItemCount()).append("}");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The text of the app's last toast (the app shows its own toast view). */
    public static String toasted() {
        // Settling first lets a toast posted by pending work appear before it is read.
        settle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // The app's toast uses its own layout, so its tv_toast text is preferred; otherwise the
        // toast's plain text is returned.
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.tv_toast);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the activity starts, waiting for it. */
    public static Intent next(Activity activity) {
        Intent intent = null;
        // The condition assigns intent, so the loop stops on the first started activity;
        // getNextStartedActivity removes it, so a second call waits for the one after.
        for (int i = 0; i < 1500 && (intent = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            idle();
        }
        assertNotNull(activity.getClass().getSimpleName() + " starts a screen", intent);
        return intent;
    }

    /** What the app last sent to the path, waiting for it. */
    public static Map<String, String> sent(String path) {
        List<Map<String, String>> all = StandInApplication.standIn.received(path);
        for (int i = 0; i < 500 && all.isEmpty(); i++) {
            idle();
            // The log is read again each round, because a request may land during any idle.
            all = StandInApplication.standIn.received(path);
        }
        assertTrue("sent " + path, !all.isEmpty());
        // Only the newest request is returned; earlier calls to the same path are ignored.
        return all.get(all.size() - 1);
    }

    /** What the app sent to the path after it had been sent to the given number of times, waiting for it. */
    public static Map<String, String> sent(String path, int before) {
        // For example, with before = 1 this waits for a second request, then returns it through
        // sent as the newest.
        for (int i = 0; i < 500 && count(path) <= before; i++) {
            idle();
        }
        assertTrue("sent " + path + " again", count(path) > before);
        return sent(path);
    }

    public static int count(String path) {
        return StandInApplication.standIn.received(path).size();
    }

    /** Clicks as a user does, past the app's guard against fast repeated clicks. */
    public static void tap(View view) {
        try {
            // Sleeping 510 ms of real time and idling 600 ms of looper time moves both clocks past
            // the guard; assertTrue fails if the view has no click handler.
            Thread.sleep(510); // the guard reads the wall clock
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.performClick());
    }

    public static void idle() {
        // Advances both the looper clock and the wall clock by 10 ms, so work scheduled on either
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Settles pending work for a short bounded while. */
    public static void settle() {
        // With no condition, this is 30 rounds, about 300 ms on both clocks.
        for (int i = 0; i < 30; i++) {
            idle();
        }
    }
}
