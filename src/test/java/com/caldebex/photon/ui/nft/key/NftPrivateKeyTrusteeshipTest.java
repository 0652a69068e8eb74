/*
 * Round-trips an NFT private key through trusteeship: the test turns trusteeship on for one
 * untrusted chain, types the plain key into the set dialog and reads back what was sent. It then
 * hands that sent value back as the entrusted key and opens a fresh screen, which must show the
 * plain key again. RxJava's io scheduler is replaced by a trampoline, so network calls run on the
 * calling thread and one main-looper idle is enough; @After resets it so other tests get real
 * schedulers.
 */
package com.caldebex.photon.ui.nft.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.ui.nft.key.activity.NftPrivateKeyManageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Entrusting an NFT private key on the key screen sends it AES-encrypted under the password; when
 * the server gives the kept key back, the screen shows it decrypted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class NftPrivateKeyTrusteeshipTest {
    private static final String PASSWORD = "Pa55word!";
    private static final String WIF = "5HueCGU8rMjxEXxiPuD5BDku4MkFqeZyd4dZ1jvhTVqvbTLvyTJ";
    private static final String KEYS = "/api/account/nft-keys";

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
    }

    @Test
    public void entrustedKeyIsSentEncryptedAndShownDecrypted() {
        // Must be set before the screen subscribes, or its requests would go to real io threads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        PhotonApplication.mInstance.initSDK(); // as the accepted agreement leaves the app
        // A chain that is not entrusted and has no private key, so turning its switch on opens the
        // set dialog.
        StandInApplication.standIn.put(KEYS, Collections.singletonList(key(0, null)));
        NftPrivateKeyManageActivity screen = open();
        ((CompoundButton) firstItem(screen).findViewById(R.id.keySwitch)).setChecked(true);
        // The idle commits the dialog fragment's transaction; without it the tag lookup finds
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("NftPrivateKeySetDialogFragment");
        ((TextView) dialog.requireView().findViewById(R.id.keyEdit)).setText(WIF);
        dialog.requireView().findViewById(R.id.submitButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first recorded request is taken, since this test sends only one.
        String kept = StandInApplication.standIn.received("/api/account/nft-private-key-trusteeship").get(0).get("privateKey");
        assertNotEquals(WIF, kept);
        // The response is replaced and a new activity is opened, rather than the first screen
        // being refreshed.
        StandInApplication.standIn.put(KEYS, Collections.singletonList(key(1, kept)));
        TextView shown = firstItem(open()).findViewById(R.id.privateKeyText);
        assertEquals(WIF, shown.getText().toString().trim());
    }

    /**
     * Passes PASSWORD in the intent, which the screen needs to encrypt and decrypt the key, and
     * idles so the key list has loaded before returning.
     */
    private static NftPrivateKeyManageActivity open() {
        Intent intent = NftPrivateKeyManageActivity.Companion.getIntent(ApplicationProvider.getApplicationContext(), PASSWORD);
        NftPrivateKeyManageActivity screen = Robolectric.buildActivity(NftPrivateKeyManageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static View firstItem(NftPrivateKeyManageActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Measuring and laying out with fixed bounds, 1000 by 2000 pixels, makes the RecyclerView
        // create its rows, so getChildAt(0) gives the first row's view.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    /**
     * Builds one row of the key list response with the same fields the key screen receives in the
     * other tests; trusteeship 0 or 1 and the private key vary per call.
     */
    private static Map<String, Object> key(int trusteeship, String privateKey) {
        Map<String, Object> key = new LinkedHashMap<>();
        key.put("blockchainIdentify", "chain-1");
        key.put("blockchainName", "Pixbe Chain");
        key.put("isTrusteeship", trusteeship);
        key.put("publicKey", "PXB7mXRdHb4qLZpUq");
        key.put("privateKey", privateKey);
        key.put("status", 1);
        return key;
    }
}
