/*
 * Checks SplashActivity with a splash ad already saved under "splash_ad": one ad lasting 3000 ms
 * and expiring a day later. The skip button must start at 3, and HomeActivity must open only once
 * the full display time has passed, finishing the splash.
 */
package com.caldebex.photon.ui.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.activity.SplashActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The launcher with the splash ad the server answered last time (kept under "splash_ad"): the skip button counts
 * the ad's display time down and home opens when it runs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = StandInApplication.class)
public class SplashAdHelperTest {

    @Test
    public void cachedAdCountsDownToHome() {
        SharePreferenceUtils.putProtocolRead(true);
        // expireTime is now plus 86,400,000 ms, which is one day, so the ad is still valid when
        // the splash reads it.
        SPUtils.getInstance().put("splash_ad", "[{\"id\":12,\"adType\":\"flash-screen\",\"cover\":"
                + "\"https://cdn.example/spring.jpg\",\"displayTime\":3000,\"expireTime\":"
                + (System.currentTimeMillis() + 86_400_000L) + "}]");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.skip_btn);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // A displayTime of 3000 ms shows as "3" in the skip text.
        assertEquals(splash.getString(R.string.splash_skip_text, "3"), skip.getText().toString());

        // At 2500 ms nothing has started yet; the further 500 ms reaches 3000 and home opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
