/*
 * Drives two sign-in routes against accounts registered on the server: a phone number followed by
 * an SMS code, and a private key followed by a password. Each test registers a second account
 * besides the one it signs in with, and checks the resulting session's token against the first.
 * await idles the main looper in 10 ms steps with real sleeps until a condition holds, and fails
 * after 500 rounds. nextStarted uses await to wait for a screen start triggered by a server reply,
 * and last reads the final request recorded for a path, failing when none was sent.
 */
package com.caldebex.photon.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.utils.SharePreferenceUtils;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Signing in from the sign-in screen with an SMS code (a wrong one refused) or with a private key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class SignInByCodeOrKeyTest {
    private final BackendStandIn server = StandInApplication.standIn;

    @Before
    public void agreementRead() {
        SharePreferenceUtils.putProtocolRead(true);
        ((PhotonApplication) ApplicationProvider.getApplicationContext()).initSDK();
    }

    @Test
    public void smsCodeSignsInAndAWrongCodeIsRefused() throws Exception {
        // This account is reached by code, so its password is never typed.
        server.putAccount("86:13900000001", "unused-password", session("cara", "token-sms"));
        server.putAccount("86:13900000002", "other-password", session("dan", "token-other"));
        server.putSmsCode("86:13900000001", "2468");
        server.put("/api/account/verify-phone", JsonParser.parseString("{\"isTrusteeship\":true}"));
        Activity login = Robolectric.buildActivity(LoginRegisterActivity.class,
                LoginRegisterActivity.genLoginIntent(ApplicationProvider.getApplicationContext())).setup().get();
        ((TextView) login.findViewById(R.id.phone_input_view)).setText("13900000001");
        // Next sends the phone number, and the password screen starts only after the reply, which
        // is why nextStarted waits.
        login.findViewById(R.id.next_btn).performClick();
        Intent toPassword = nextStarted(login);
        Activity password = Robolectric.buildActivity(LoginByPasswordActivity.class, toPassword).setup().get();
        password.findViewById(R.id.login_by_verification_code_btn).performClick();
        // The code input exists only after the switch to code sign-in.
        await(() -> password.findViewById(R.id.verification_code_input) != null);
        // The code request must be marked as a login code.
        assertEquals("login", last("/api/account/send-sms-code").get("type"));

        // Login requests are counted before the wrong code, so the check below shows whether a new
        // one was sent.
        int signIns = server.received("/api/account/login").size();
        TextView code = password.findViewById(R.id.verification_code_input);
        // Typing the code submits it without a button; 1357 differs from the registered 2468, so
        // verification fails and the field is cleared, which is what the wait looks for.
        code.setText("1357");
        await(() -> code.getText().length() == 0);
        assertEquals("1357", last("/api/account/verify-sms-code").get("code"));
        // A refused code sends no login request and leaves the screen open.
        assertEquals(signIns, server.received("/api/account/login").size());
        assertFalse(password.isFinishing());

        code.setText("2468");
        // The registered code verifies, the login request goes out, and the screen finishes with
        // the session as its result.
        await(password::isFinishing);
        assertEquals("2468", last("/api/account/login").get("smsCode"));
        Session session = (Session) shadowOf(password).getResultIntent().getSerializableExtra("session");
        assertEquals("token-sms", session.getAccessToken().accessToken);
    }

    @Test
    public void privateKeySignsInWithThePasswordPutForItsAccount() throws Exception {
        server.putAccount("86:13900000003", "key-password", session("erin", "token-key"));
        server.putAccount("86:13900000004", "another-password", session("fay", "token-another"));
        Activity login = Robolectric.buildActivity(LoginRegisterActivity.class,
                LoginRegisterActivity.genLoginIntent(ApplicationProvider.getApplicationContext())).setup().get();
        login.findViewById(R.id.login_by_key_btn).performClick();
        Intent toKey = nextStarted(login);
        LoginByPrivateKeyActivity key = Robolectric.buildActivity(LoginByPrivateKeyActivity.class, toKey).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) key.findViewById(R.id.import_private_key_input)).setText("5KVfyNngiW6IyNibhN93JFOIL4PstvFW2drAuOdxNcR60egvLV7");
        key.findViewById(R.id.import_private_key_next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // If no ImportPrivateKeyFragment is found, importKey stays null and the call below throws.
        ImportPrivateKeyFragment importKey = null;
        // The key page's script (its WebView can't run scripts here) derives the keys and calls back
        for (Fragment fragment : key.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImportPrivateKeyFragment) {
                importKey = (ImportPrivateKeyFragment) fragment;
            }
        }
        importKey.generateKeystore("{\"keys\":{\"owner\":\"5KVfyNngiW6IyNibhN93JFOIL4PstvFW2drAuOdxNcR60egvLV7\","
                + "\"ownerPubkey\":\"PXB6MRyAjQq8ud7hVNYcfnVPJqcVpscN5So8BhtHuGYqET5GDW5CV\"}}");
        // The password input appears only after the owner key has been verified.
        await(() -> key.findViewById(R.id.password_input) != null);
        // The owner key that was sent is kept, because the login below must send the same one.
        String ownerKey = last("/api/account/verify-owner-key").get("ownerKey");
        assertNotNull(ownerKey);

        ((TextView) key.findViewById(R.id.password_input)).setText("key-password");
        key.findViewById(R.id.password_confirm_btn).performClick();
        await(key::isFinishing);
        assertEquals(ownerKey, last("/api/account/login-by-private-key").get("ownerKey"));
        Session session = (Session) shadowOf(key).getResultIntent().getSerializableExtra("session");
        assertEquals("token-key", session.getAccessToken().accessToken);
    }

    private static Object session(String name, String token) {
        // The JSON the server returns for an account, with the name doubling as the nickname.
        return JsonParser.parseString("{\"personalInfo\":{\"name\":\"" + name + "\",\"nickname\":\"" + name + "\"},"
                + "\"tokenInfo\":{\"access_token\":\"" + token + "\",\"expires_in\":7200}}");
    }

    private java.util.Map<String, String> last(String path) {
        java.util.List<java.util.Map<String, String>> sent = server.received(path);
        // Fails and names the path when the app sent nothing to it.
        assertFalse(path + " was not called", sent.isEmpty());
        return sent.get(sent.size() - 1);
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // peek leaves the intent queued, so getNextStartedActivity returns it after the wait.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Checks the condition once more, so a wait that runs out fails here.
        assertTrue(condition.getAsBoolean());
    }
}
