package com.caldebex.photon.ui.nft.key;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.app.StartTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.UserCenterData;
import com.caldebex.photon.model.bean.CommonSetting;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.keystore.KeystoreManagerActivity;
import com.caldebex.photon.ui.activity.SettingActivity;
import com.caldebex.photon.ui.keystore.activity.KeystoreCloseActivity;
import com.caldebex.photon.ui.nft.key.activity.NftPrivateKeyCloseActivity;
import com.caldebex.photon.ui.nft.key.activity.NftPrivateKeyManageActivity;
import com.caldebex.photon.utils.AesEncryptionUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Closing a kept key: an NFT chain's private key on the key screen, and the account keystore from the settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StandInApplication.class)
public class KeyTrusteeshipCloseTest {
    /**
     * Used both to encrypt the kept key and as the dialog input, so it must be long enough to
     * enable the positive button that a five-letter password leaves disabled.
     */
    private static final String PASSWORD = "Pa55word1";
    private static final String WIF = "5HueCGU8rMjxEXxiPuD5BDku4MkFqeZyd4dZ1jvhTVqvbTLvyTJ";
    /**
     * The tests register responses here by path and later read back, through last, the request
     * bodies the app sent.
     */
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    /**
     * Marks the agreement read and initialises the SDK before the session is posted; the
     * trusteeship flag set here is what the keystore test expects to find cleared at its end.
     */
    @Before
    public void signedInWithAKeptKey() {
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nickname\":\"Ann\",\"nftStatus\":1,"
                + "\"trusteeship\":true},\"tokenInfo\":{\"access_token\":\"token-k\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
    }

    @Test
    public void anEntrustedChainKeyIsClosedAfterThePassword() throws Exception {
        // The key is encrypted under the same PASSWORD the screen receives in its intent, so the
        // screen can decrypt it and the await below can find the plain key on screen.
        String kept = AesEncryptionUtils.encrypePrivateKeyByAes(WIF, PASSWORD);
        // Two chains: c1 entrusted with an encrypted key, c2 not entrusted and with no private
        // key, so only one row can show the plain key.
        server.put("/api/account/nft-keys", JsonParser.parseString("[{\"blockchainIdentify\":\"c1\",\"blockchainName\":\"Pixbe Chain\","
                + "\"isTrusteeship\":1,\"publicKey\":\"PXB7mXRdHb4qLZpUq\",\"privateKey\":\"" + kept + "\",\"status\":1},"
                + "{\"blockchainIdentify\":\"c2\",\"blockchainName\":\"Bee Chain\",\"isTrusteeship\":0,\"publicKey\":\"PXB8nYSeIc5rMaQvr\",\"status\":1}]"));
        // An empty object is enough here; the test checks only the request the app sends, not the
        // reply.
        server.put("/api/account/check-nft-pass", JsonParser.parseString("{}"));
        NftPrivateKeyManageActivity keys = Robolectric.buildActivity(NftPrivateKeyManageActivity.class,
                NftPrivateKeyManageActivity.Companion.getIntent(app, PASSWORD)).setup().get();
        RecyclerView chains = keys.findViewById(R.id.recyclerView);
        // Waits for the list to load both rows and for c1's key to appear decrypted, which needs
        // the network reply and the decryption to finish.
        await(() -> chains.getAdapter() != null && chains.getAdapter().getItemCount() == 2 && shows(chains, WIF));
        shot(keys, "nft-keys");
        // Row 0 is expected to be the entrusted c1 row, so its switch starts checked.
        CompoundButton entrusted = chains.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.keySwitch);
        assertTrue(entrusted.isChecked());
        // Unchecking asks for the password; the idle lets the dialog show before enterPassword
        // takes the latest dialog.
        entrusted.setChecked(false);
        idle();
        enterPassword(PASSWORD);
        // peek leaves the started intent in place, so getNextStartedActivity below can still take
        // it.
        await(() -> shadowOf(keys).peekNextStartedActivity() != null);
        assertEquals("c1", last("/api/account/check-nft-pass").get("id"));
        // The password travels only in transformed form, never as typed.
        assertNotEquals(PASSWORD, last("/api/account/check-nft-pass").get("encrypt"));

        Intent toClose = shadowOf(keys).getNextStartedActivity();
        Activity close = Robolectric.buildActivity(NftPrivateKeyCloseActivity.class, toClose).setup().get();
        assertTrue(shows(close.getWindow().getDecorView(), WIF));
        shot(close, "nft-private-key-close");
        close.findViewById(R.id.submitButton).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(close::isFinishing);
        assertEquals("c1", last("/api/account/cancel-nft-private-key-trusteeship").get("blockChainId"));
        // Passing the same intent lets Robolectric match the request code the key screen used when
        // it started the close screen.
        shadowOf(keys).receiveResult(toClose, shadowOf(close).getResultCode(), shadowOf(close).getResultIntent());
        await(() -> !shows(chains, WIF));
        // The row is looked up again because the list may have rebound its views after the result.
        assertFalse(((CompoundButton) chains.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.keySwitch)).isChecked());
    }

    @Test
    public void theKeystoreOpensFromTheSettingsAfterThePasswordAndCloses() throws Exception {
        // The reply carries the private key that the keystore screen is expected to show.
        server.put("/api/account/check-password", JsonParser.parseString("{\"name\":\"ann\",\"private_key\":\"" + WIF + "\"}"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView entries = settings.findViewById(R.id.activity_setting_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) entries.getAdapter();
        // The entry is found by its setting id rather than a fixed index; getData holds only data
        // rows, so the header count is added to get the adapter position, e.g. data index 3 with
        // one header is position 4.
        int keystore = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object entry = adapter.getData().get(i);
            if (entry instanceof CommonSetting && ((CommonSetting) entry).getId() == UserCenterData.ID_SETTING_KEYSTORE) keystore = i;
        }
        // Scrolling first makes the row laid out, since findViewHolderForAdapterPosition gives no
        // holder for a row that is not bound.
        entries.scrollToPosition(keystore + adapter.getHeaderLayoutCount());
        idle();
        entries.findViewHolderForAdapterPosition(keystore + adapter.getHeaderLayoutCount()).itemView.performClick();
        idle();
        enterPassword(PASSWORD);
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals("ann", last("/api/account/check-password").get("name"));
        assertNotEquals(PASSWORD, last("/api/account/check-password").get("password"));

        Activity manager = Robolectric.buildActivity(KeystoreManagerActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(shows(manager.getWindow().getDecorView(), WIF));
        shot(manager, "keystore");
        CompoundButton kept = manager.findViewById(R.id.switch_btn);
        // This switch starts the close screen with no password dialog, so the started intent is
        // taken at once without await.
        kept.setChecked(false);
        Intent toClose = shadowOf(manager).getNextStartedActivity();
        Activity close = Robolectric.buildActivity(KeystoreCloseActivity.class, toClose).setup().get();
        close.findViewById(R.id.submitButton).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(close::isFinishing);
        // The password goes out in transformed form under md5Password, not as typed.
        assertNotEquals(PASSWORD, last("/api/account/cancel-password-trusteeship").get("md5Password"));
        shadowOf(manager).receiveResult(toClose, shadowOf(close).getResultCode(), shadowOf(close).getResultIntent());
        idle();
        assertFalse(shows(manager.getWindow().getDecorView(), WIF));
        assertFalse(((CompoundButton) manager.findViewById(R.id.switch_btn)).isChecked());
        // Closing must also clear the trusteeship flag in the stored session's user info.
        assertFalse(Session.tryToGetUserInfo().isTrusteeship());
    }

    /** The password dialog shown last: a short password is not taken, then the given one is confirmed. */
    public static void enterPassword(String given) throws InterruptedException {
        MaterialDialog password = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The idle after each setText lets the dialog's input watcher update the button before it
        // is checked.
        password.getInputEditText().setText("short");
        idle();
        assertFalse("a short password is not taken", password.getActionButton(DialogAction.POSITIVE).isEnabled());
        password.getInputEditText().setText(given);
        idle();
        password.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Returns the most recent body sent to the path, so a path called more than once is judged by
     * its latest call; fails with the path's name if it was never called.
     */
    private Map<String, String> last(String path) {
        List<Map<String, String>> sent = server.received(path);
        assertTrue(path + " was not called", !sent.isEmpty());
        return sent.get(sent.size() - 1);
    }

    /**
     * Up to 500 rounds of idle, about five seconds of real time; the final assert repeats the
     * check so a condition still false after the last round fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * idleFor runs the main-looper tasks due within 10 ms of looper time, and the sleep gives
     * background threads real time to post their results.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(10);
    }
}
