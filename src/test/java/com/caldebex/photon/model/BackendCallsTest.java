/*
 * Calls the app's models against BackendStandIn and checks both directions. An answer set with put
 * arrives parsed into MedalResult, the parameters the app sent are read back through received, and
 * a code set with fail reaches ModelSubscriber.onFailure. badges subscribes and then polls the
 * main looper with await, because the result is delivered asynchronously. The upload test instead
 * blocks on its observable. Setup marks the protocol as read and runs initSDK before each test.
 */
package com.caldebex.photon.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.MedalResult;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.JsonParser;
import com.jess.arms.di.component.AppComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The app's models against the backend stand-in, started where the app's base-URL setting points: an answer
 * arrives as the beans a screen reads, a failing code reaches onFailure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = StandInApplication.class)
public class BackendCallsTest {
    /**
     * One path is used both to set the answer and to read back what the app sent.
     */
    private static final String BADGES = "/api/account/badges";
    /**
     * The same BackendStandIn serves every test of the run, so its recorded calls can include
     * earlier tests' calls.
     */
    private final BackendStandIn standIn = StandInApplication.standIn;

    @Before
    public void agreedToTheProtocol() {
        SharePreferenceUtils.putProtocolRead(true);
        ((PhotonApplication) ApplicationProvider.getApplicationContext()).initSDK();
    }


    @Test
    public void badgesArriveAsBeansAndAFailingCodeReachesOnFailure() {
        standIn.put(BADGES, JsonParser.parseString("{\"account\":\"ann\",\"nickname\":\"Ann\",\"totalPage\":3,"
                + "\"list\":[{\"title\":\"First post\",\"status\":2}]}"));
        // Page 2 is asked for so that the page parameter can be checked in what was sent.
        MedalResult badges = (MedalResult) badges(2);
        assertEquals("Ann", badges.getNickname());
        assertEquals("First post", badges.getList().get(0).getTitle());
        // The first recorded call holds the sent fields as strings: the account and the page
        // number.
        Map<String, String> sent = standIn.received(BADGES).get(0);
        assertEquals("ann", sent.get("account"));
        assertEquals("2", sent.get("page"));

        // From here the path answers with code 999, and onFailure receives it as the result in
        // place of a bean.
        standIn.fail(BADGES, "999", "server busy");
        assertEquals("999", badges(1));
    }

    @Test
    public void anAvatarUploadCarriesTheCommonParametersAsFormFields() {
        PhotonApplication app = ApplicationProvider.getApplicationContext();
        AppComponent component = app.getAppComponent();
        // Only the file part is passed; the common parameters must be added as further form fields
        // of the same multipart body.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "me.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), "picture"));
        // blockingFirst waits for the first emission, so no looper polling is needed here.
        new PreAvatarModel(component.repositoryManager(), component.gson(), app).modifyAccountAvatar(file, false, "d1").blockingFirst();
        // The recorded body is the raw multipart text; the check looks for the platform field's
        // part header, CRLF included.
        String body = standIn.received("/api/common/modify-account-avatar").get(0).get("body");
        assertTrue(body, body.contains("Content-Disposition: form-data; name=\"platform\"\r\n"));
    }

    /** The bean MedalModel delivers, or the failing code. */
    private static Object badges(int page) {
        // Holds either the bean or the failing code; null means no callback has come yet, which is
        // what await polls on.
        AtomicReference<Object> result = new AtomicReference<>();
        new MedalModel().getBadges("ann", page).subscribe(new ModelSubscriber<MedalResult>() {
            @Override
            public void onSuccess(MedalResult data) {
                result.set(data);
            }

            @Override
            public void onFailure(String code) {
                result.set(code);
            }
        });
        // If no callback arrives within await's ten seconds, badges returns null.
        await(() -> result.get() != null);
        return result.get();
    }

    private static void await(BooleanSupplier done) {
        // Ten-second deadline by wall clock. Each round idles the main looper so posted callbacks
        // run, then sleeps 10 ms so the network threads can answer.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }
}
