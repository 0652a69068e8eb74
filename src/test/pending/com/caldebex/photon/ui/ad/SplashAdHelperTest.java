package com.caldebex.photon.ui.ad;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The splash ads the server answered (kept as its JSON under "splash_ad") are parsed by the
 * splash helper into the advertisement the splash screen shows; an expired one is never picked.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdHelperTest {

    @Test
    public void picksTheUnexpiredAdOfTheServerAnswer() {
        Application app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        long now = System.currentTimeMillis();
        String answer = "[{\"id\":11,\"adType\":\"flash-screen\",\"cover\":\"https://cdn.example/old.jpg\","
                + "\"target\":\"pixbe://old\",\"displayTime\":3000,\"expireTime\":" + (now - 60_000) + "},"
                + "{\"id\":12,\"adType\":\"flash-screen\",\"cover\":\"https://cdn.example/spring.jpg\","
                + "\"target\":\"pixbe://com.valvarel.pixbe/webview?url=https://app.example/spring\","
                + "\"displayTime\":5000,\"oneshot\":1,\"expireTime\":" + (now + 86_400_000L) + "}]";
        SPUtils.getInstance().put("splash_ad", answer);

        Advertisement ad = new SplashAdHelper(app).getAdvertisement();

        assertEquals(12, ad.getId());
        assertEquals("https://cdn.example/spring.jpg", ad.getCover());
        assertEquals("pixbe://com.valvarel.pixbe/webview?url=https://app.example/spring", ad.getTarget());
        assertEquals(5000, ad.getDisplayTime());
        assertEquals(1, ad.getOneshot());
    }
}
