/*
 * A BrowserJumper given an https link reports support and builds an ACTION_VIEW intent whose data
 * is the unchanged link. A link in the app's pixbe scheme is not supported.
 * BaseJumper.isSupportScheme rejects "HTTPS" in capitals, so scheme matching is case-sensitive.
 */
package com.caldebex.photon.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.jump.jumpers.BrowserJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A web link that reaches the app opens in a browser; the app's own scheme is left to the other jumpers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserJumperTest {

    @Test
    public void webLinksOpenInABrowserAndAppLinksDoNot() {
        BrowserJumper web = new BrowserJumper("https://www.app-site.example/page?id=7");
        assertTrue(web.isSupport());
        // The intent is built from the application context, and the link's query part must come
        // through unchanged.
        Intent intent = web.generateIntent(ApplicationProvider.getApplicationContext());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.app-site.example/page?id=7", intent.getData().toString());

        assertFalse(new BrowserJumper("pixbe://post?id=7").isSupport());
        assertFalse(BaseJumper.isSupportScheme("HTTPS"));
    }
}
