package com.caldebex.photon.ui.groups;

import static com.caldebex.photon.app.StartTest.shows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.jump.JumperFactory;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.FeedsTest;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

/** Steps the group, contest and rank tests share: open a screen as the app does, wait for what it shows. */
public final class ScreenSteps {
    private ScreenSteps() {
    }

    /** What the app last sent to the path (earlier tests of the run may have sent to it too). */
    public static Map<String, String> sent(String path) {
        // Asserting first makes an empty record fail with the path in the message, rather than
        // with an index error from get(-1).
        List<Map<String, String>> all = StandInApplication.standIn.received(path);
        assertTrue("sent to " + path, !all.isEmpty());
        return all.get(all.size() - 1);
    }

    public static int sentCount(String path) {
        // The count covers every request to the path in the run, so only its change across an
        // action shows what that action sent.
        return StandInApplication.standIn.received(path).size();
    }

    /** Opens the session the app's sign-in opens, for the account ann. */
    public static void signIn() {
        // Gson fills the Session from JSON, and the broadcast with TYPE_OPEN hands it on as an
        // opened session.
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nickname\":\"Ann Lee\"},"
                + "\"tokenInfo\":{\"access_token\":\"token-3\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(ApplicationProvider.getApplicationContext(), session, SessionChangedReceiver.TYPE_OPEN);
    }

    /** Opens the deep link as NavigatorActivity's jumper does. */
    public static Activity open(String link) throws Exception {
        // A jumper that starts its screen itself returns no intent, and start's null check then
        // fails.
        return start(new JumperFactory().createJumper(link).generateIntent(ApplicationProvider.getApplicationContext()));
    }

    public static Activity start(Intent intent) throws Exception {
        assertNotNull("an intent", intent);
        // The intent must name an explicit component. Its class is loaded and checked to be an
        // Activity, then setup runs create, start and resume and makes it visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last. */
    public static Activity next(Activity activity) throws Exception {
        // Peeking waits without consuming, so the pop below takes that same intent off the
        // shadow's queue.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return start(shadowOf(activity).getNextStartedActivity());
    }

    public static void await(Activity activity, String text) throws Exception {
        await(() -> shows(activity.getWindow().getDecorView(), text));
        assertTrue(activity.getClass().getSimpleName() + " shows " + text, shows(activity.getWindow().getDecorView(), text));
    }

    public static void await(BooleanSupplier condition) throws Exception {
        // The loop runs at most 500 rounds of 10 ms looper time plus a 10 ms sleep, about 5 s of
        // each, before the final assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until the list's pages have come in: its row count holds for 300 ms. */
    public static void settled(RecyclerView list) throws Exception {
        // Example: 20 rows before the wait and 40 after repeat the loop; 40 and 40 end it after
        // the second round.
        int rows;
        do {
            rows = list.getAdapter().getItemCount();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        } while (list.getAdapter().getItemCount() != rows);
    }

    /** Asserts that the list row showing the text is attached, has a height and lies within the window. */
    public static void laidOut(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        View row = FeedsTest.find(root, text, false);
        assertNotNull(text + " shown", row);
        // Climbs from the view holding the text up to the list's direct child, which is the row
        // itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The row's top must be at or below the window top, and its bottom no lower than the decor
        // view's height.
        assertTrue(text + " laid out", row.isAttachedToWindow() && row.getHeight() > 0 && at[1] >= 0
                && at[1] + row.getHeight() <= root.getHeight());
    }

    /**
     * Asserts that the view shows in the window with a size and draws something (an image, a background, a text or a
     * child that draws), then puts a finger down and up on its middle through the window.
     */
    public static void tap(View view) {
        Rect shown = new Rect();
        View window = view.getRootView();
        assertTrue(view + " shows", view.isShown() && draws(view) && view.getGlobalVisibleRect(shown));
        // Uses the middle of the visible part, so a partly clipped view is tapped where it shows.
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            // Sent to the root, the events pass through the window's own dispatch, so overlapping
            // views or interceptors decide who receives them.
            window.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Example: a FrameLayout with no background whose child ImageView has a drawable draws through
     * the child loop; a visible but empty TextView does not.
     */
    private static boolean draws(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        boolean drawn = view.getBackground() != null || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof TextView && ((TextView) view).getText().length() > 0;
        for (int i = 0; !drawn && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            drawn = draws(((ViewGroup) view).getChildAt(i));
        }
        return drawn;
    }

    /** The first view of the type under the view. */
    public static <T extends View> T find(View view, Class<T> type) {
        // A null from the search casts to null.
        return type.cast(find(view, type::isInstance));
    }

    /** The first view under the view (itself included) that passes the test. */
    public static View find(View view, Predicate<View> test) {
        // Searches depth-first in child order, testing the view itself first; returns null when
        // nothing passes.
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
