/*
 * Resets the process-wide state that a previous test's application left behind, points the app's
 * base URL at the shared BackendStandIn, and then runs the app's own start. Each Robolectric test
 * builds a new application in the same JVM, so static singletons, caches and listeners outlive it.
 * onCreate clears them by reflection before super.onCreate, so the app starts as it would in a new
 * process. onTerminate drains the main looper so that a test's late responses are handled within
 * that test.
 */
package com.caldebex.photon.app;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.request.target.ViewTarget;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.photo.like.PhotoLikeManager;
import com.caldebex.photon.upload.UploadManager1;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;

import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app started against the backend stand-in: before the start, its base-URL setting points
 * at the stand-in, as BaseUrlActivity leaves it for a restart.
 */
public class StandInApplication extends PhotonApplication {
    /**
     * Tests such as StartTest read the server from this field; it stays null until the first
     * application's onCreate.
     */
    public static BackendStandIn standIn;

    @Override
    public void onCreate() {
        // One stand-in for the whole run: the app's singletons outlive a test's application.
        if (standIn == null) {
            try {
                standIn = new BackendStandIn().start();
            } catch (Exception e) {
                // A server that cannot start makes every test fail when its application is
                // created, not at its first request.
                throw new IllegalStateException(e);
            }
        }
        standIn.clear(); // each test puts the data it needs
        try {
            // The app sets Glide's view tag id at each start; tests start it again in the same process
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.set(null, false);
            // and a new start holds no session in memory until it restores one, as a new process
            Field session = Session.class.getDeclaredField("mActiveSession");
            session.setAccessible(true);
            session.set(null, null);
            // nor the preferences of an earlier start, which SPUtils keeps (the saved session among them)
            Field preferences = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            preferences.setAccessible(true);
            ((Map<?, ?>) preferences.get(null)).clear();
            // and no receivers registered by the screens of an earlier start
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
            // nor the job schedulers of an earlier start, which JobIntentService keeps per service
            Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((Map<?, ?>) enqueuers.get(null)).clear();
            // nor the power and like managers of an earlier start: their session receivers went with its broadcasts,
            // so they would miss this start's sign-in (no power fetched: likes, comments and reposts not sent)
            Field power = UserPowerManager.class.getDeclaredField("mUserPowerManager");
            power.setAccessible(true);
            power.set(null, null);
            Field likes = PhotoLikeManager.class.getDeclaredField("mLikeManger");
            likes.setAccessible(true);
            likes.set(null, null);
            // nor the config holder of an earlier start, which calls the server through that start's services
            Field config = ConfigManager.class.getDeclaredField("mInstance");
            config.setAccessible(true);
            config.set(null, null);
            // nor the time of a tap of an earlier start, which the fast-click guard keeps
            Field tapped = FastClickUtils.class.getDeclaredField("lastClickTime");
            tapped.setAccessible(true);
            tapped.set(null, 0L);
            // nor a click guard left shut by an earlier start's last click (its reopening ran on that start's looper)
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            // nor the uploads of an earlier start's posts, nor the screens it told of them
            UploadManager1.INSTANCE.clear();
            UploadManager1.INSTANCE.unRegisterUploadCallBack();
            // nor subscribers and sticky events on the event bus
            for (String kept : new String[]{"subscriptions", "stickyEvents"}) {
                // The field is read from the default EventBus instance, and only its lists are
                // cleared; the instance itself is kept.
                Field events = EventBus.class.getDeclaredField(kept);
                events.setAccessible(true);
                ((List<?>) events.get(EventBus.getDefault())).clear();
            }
        } catch (ReflectiveOperationException e) {
            // A field that is missing or renamed makes the application start, and so the test,
            // fail instead of running with an earlier start's state.
            throw new IllegalStateException(e);
        }
        SharePreferenceUtils.setBaseUrl(this, SharePreferenceUtils.DEBUG_BASEURL, standIn.url());
        SharePreferenceUtils.setHasChangeUrl(this, true);
        super.onCreate();
        // made anew for this start, before a screen an earlier start left open binds a post card with it
        PhotoLikeManager.getInstance(this);
    }

    @Override
    public void onTerminate() {
        // The answers to a test's last requests reach its screens while it lasts, as in its own process, not while the
        // next test starts: the main looper runs until it has stayed idle for 100 ms (at most 2 s).
        ShadowLooper main = shadowOf(getMainLooper());
        // quiet counts consecutive idle checks; five in a row with 20 ms sleeps give the 100 ms,
        // and 100 rounds of 20 ms give the 2 s cap. A busy check resets quiet to 0. For example,
        // idle, idle, busy and then five idle checks end the loop after eight rounds.
        for (int quiet = 0, round = 0; quiet < 5 && round < 100; round++) {
            quiet = main.isIdle() ? quiet + 1 : 0;
            // Runs every task that is due; tasks posted from other threads during the sleep are
            // picked up on the next round.
            main.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps draining. The later sleeps then throw at
                // once, so the loop finishes its rounds without pausing.
                Thread.currentThread().interrupt();
            }
        }
        super.onTerminate();
    }
}
