package com.caldebex.photon.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.EncryptUtils;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.MedalResult;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import com.caldebex.photon.utils.Constant;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The app's models and presenters against the backend stand-in, started where the app's base-URL
 * setting points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = StandInApplication.class)
public class BackendCallsTest {
    private static final String BADGES = "/api/account/badges";
    private BackendStandIn standIn;

    @Before
    public void setUp() {
        standIn = StandInApplication.standIn;
    }

    @After
    public void tearDown() throws Exception {
        standIn.shutdown();
    }

    @Test
    public void modelGetsWhatWasPutAndTheServerKeepsTheRequest() {
        assertEquals(standIn.url(), Constant.BASE_URL);
        standIn.put(BADGES, JsonParser.parseString("{\"account\":\"ann\",\"nickname\":\"Ann\",\"totalPage\":3,"
                + "\"list\":[{\"title\":\"First post\",\"status\":2}]}"));
        AtomicReference<MedalResult> result = new AtomicReference<>();
        new MedalModel().getBadges("ann", 2).subscribe(new ModelSubscriber<MedalResult>() {
            @Override
            public void onSuccess(MedalResult data) {
                result.set(data);
            }

            @Override
            public void onFailure(String code) {
            }
        });
        await(() -> result.get() != null);

        assertEquals("Ann", result.get().getNickname());
        assertEquals("First post", result.get().getList().get(0).getTitle());
        Map<String, String> sent = standIn.received(BADGES).get(0);
        assertEquals("ann", sent.get("account"));
        assertEquals("2", sent.get("page"));
    }

    @Test
    public void failingCodeReachesOnFailure() {
        standIn.fail(BADGES, "999", "server busy");
        AtomicReference<String> failure = new AtomicReference<>();
        new MedalModel().getBadges("ann", 1).subscribe(new ModelSubscriber<MedalResult>() {
            @Override
            public void onSuccess(MedalResult data) {
            }

            @Override
            public void onFailure(String code) {
                failure.set(code);
            }
        });
        await(() -> failure.get() != null);

        assertEquals("999", failure.get());
    }

    @Test
    public void invalidTokenSignsOut() {
        standIn.putAccount("86:13800000000", "secret", JsonParser.parseString("{\"personalInfo\":{\"name\":\"ann\"},"
                + "\"tokenInfo\":{\"accessToken\":\"token-1\",\"expiresIn\":7200}}"));
        AtomicReference<Session> session = new AtomicReference<>();
        new PhoneVerifyModel().login("86:13800000000", EncryptUtils.encryptMD5ToString("secret" + "secret"), "")
                .subscribe(session::set, Throwable::printStackTrace);
        await(() -> session.get() != null);
        Session.createWithAccessToken(session.get());
        assertTrue(Session.isSessionOpend());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        standIn.fail("/api/account/user-power-info", "403", "token expired");
        UserPowerManager.getInstance(activity).getUserPowerInfo();
        await(() -> Session.getActiveSession() == null);

        assertNull(Session.getActiveSession());
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
