/*
 * Static helpers the account tests share to act as a user would: build screens from recorded
 * intents, wait for text or state, read what the server received, read toasts and tap list rows.
 * until underlies every wait: it idles the main looper in 10 ms steps with 10 ms of real sleep,
 * for up to 500 rounds, and returns quietly on timeout, so callers assert after it. signIn chains
 * the other helpers: it registers an account on the server, drives the password screen, takes the
 * session from the screen's result and broadcasts it.
 */
package com.caldebex.photon.ui.account;

import static com.caldebex.photon.app.StartTest.shows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.config.ConfigManager;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the sign-in, settings and link tests do as a user does: start screens, wait for text, tap rows, sign in. */
public final class AccountScreens {
    private AccountScreens() {
    }

    /** Signs in as the app does: the password screen against the stand-in, then the entrance opens the session. */
    public static Session signIn(String phone, String password, String name, String accessToken) throws Exception {
        // The phone is stored with the 86: prefix, the same form passed to the password screen,
        // and the nickname is always Ann Lee whatever name is given.
        StandInApplication.standIn.putAccount("86:" + phone, password, JsonParser.parseString("{\"personalInfo\":{\"name\":\""
                + name + "\",\"nickname\":\"Ann Lee\",\"phone\":\"86:" + phone + "\"},\"tokenInfo\":{\"access_token\":\""
                + accessToken + "\",\"expires_in\":7200}}"));
        FragmentActivity opener = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // This only records a start on the opener; next takes the recorded intent and start builds
        // the screen from it.
        LoginByPasswordActivity.startLoginByPassword(opener, "86:" + phone);
        Activity login = start(next(opener));
        ((TextView) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.password_confirm_btn).performClick();
        // until does not fail on timeout, so a password the server refuses surfaces as a failure
        // when the result is read on the next line.
        until(login::isFinishing);
        Session session = (Session) shadowOf(login).getResultIntent().getSerializableExtra("session");
        // Broadcasting the session with TYPE_OPEN is the step that lets the rest of the app see
        // the user as signed in.
        SessionChangedReceiver.sendByTarget(ApplicationProvider.getApplicationContext(), session, SessionChangedReceiver.TYPE_OPEN);
        return session;
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails with the starting screen's name when nothing was started; getNextStartedActivity
        // also removes the intent, so a later call returns the start after it.
        assertNotNull(activity.getClass().getSimpleName() + " started a screen", intent);
        return intent;
    }

    /** The next screen the activity starts, once its request has come back. */
    public static Intent awaitNext(Activity activity) throws Exception {
        // peek leaves the intent queued, so next can still take it once the wait ends.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }

    public static void await(Activity activity, String text) throws Exception {
        until(() -> shows(activity.getWindow().getDecorView(), text));
        // The assertion repeats the check, because until returns silently when time runs out.
        assertTrue(activity.getClass().getSimpleName() + " shows " + text, shows(activity.getWindow().getDecorView(), text));
    }

    /** Polls the main looper (the app's requests answer on other threads) until the condition holds, for at most 5 s. */
    public static void until(BooleanSupplier condition) throws Exception {
        // 500 rounds of 10 ms give about 5 s; idleFor moves the looper's clock forward, and the
        // sleep lets other threads deliver their replies.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** The app's settings, loaded from the stand-in as the home screen loads them at start, allow sharing. */
    public static void allowSharing() throws Exception {
        ConfigManager config = ConfigManager.getInstance(ApplicationProvider.getApplicationContext());
        until(() -> config.getConfigInfo() != null); // the start's own load is answered first, so it can't land after the one below
        StandInApplication.standIn.put("/api/account/config-info", JsonParser.parseString("{\"appConfigVo\":{\"isForbiddenShare\":0}}"));
        // Asks for the settings again, so the reply just put, with isForbiddenShare 0, is the one
        // loaded, and the next line waits until sharing is allowed.
        config.getServerConfigInfo(null, null);
        until(() -> !config.forbiddenShare());
    }

    /** Lets the app's click filter (FastClickUtils: 500 ms of the wall clock between taps) pass the next tap. */
    public static void pause() throws Exception {
        // 550 ms gives a 50 ms margin past the 500 ms filter, and waiting through until keeps the
        // main looper running meanwhile.
        long end = System.currentTimeMillis() + 550;
        until(() -> System.currentTimeMillis() >= end);
    }

    /** What the app last sent to the path (earlier tests of the run may have sent to it too). */
    public static Map<String, String> sent(String path) throws Exception {
        // Waits for at least one request to the path, then fails with the path's name if there is
        // still none.
        until(() -> !StandInApplication.standIn.received(path).isEmpty());
        List<Map<String, String>> all = StandInApplication.standIn.received(path);
        assertTrue("the app sent " + path, !all.isEmpty());
        return all.get(all.size() - 1);
    }

    /** What the app last sent to the path so far, or an empty map. */
    public static Map<String, String> lastSent(String path) {
        List<Map<String, String>> all = StandInApplication.standIn.received(path);
        // Does not wait; it returns an immutable empty map when nothing has been sent yet.
        return all.isEmpty() ? java.util.Collections.emptyMap() : all.get(all.size() - 1);
    }

    /** The text of the toast the tap makes (the app's own layout, text in tv_toast). */
    public static String toastOf(Runnable tap) throws Exception {
        // Counting toasts before the tap means a toast shown earlier does not count as the tap's
        // toast.
        int before = ShadowToast.shownToastCount();
        tap.run();
        until(() -> ShadowToast.shownToastCount() > before);
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("a toast", toast);
        // A toast with the app's own view gives its text from tv_toast; any other toast falls back
        // to the text the shadow recorded.
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Taps the row of the list that shows the title. */
    public static void tapRow(RecyclerView list, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        // Lays the list out 1080 by 20000 pixels, so rows are bound as child views without
        // scrolling; a row below that height is never searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Only laid-out child views are searched, and the first row in layout order whose text
        // contains the title is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (holds(row, title)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + title);
    }

    /** Taps the item at the adapter position. */
    public static void tapItem(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // findViewHolderForAdapterPosition returns null for a position with no laid-out row, and
        // this line then throws NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean holds(View view, String text) {
        // Matching uses contains, so a title that is only part of a longer text still counts as a
        // match.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
