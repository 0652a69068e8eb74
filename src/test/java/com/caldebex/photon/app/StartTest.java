/*
 * Drives the start screens under Robolectric against the BackendStandIn held by
 * StandInApplication. Each next activity is built by hand from the intent the previous one
 * started, instead of being launched by the system. Asynchronous work is awaited by idling the
 * main looper in 10 ms steps, with real sleeps for responses that arrive on other threads, for up
 * to 500 tries. Sign-in is completed by handing each activity's result back down the chain of
 * started activities, and shot saves screenshots along the way.
 */
package com.caldebex.photon.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.R;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.AccountEntranceActivity;
import com.caldebex.photon.ui.account.LoginByPasswordActivity;
import com.caldebex.photon.ui.account.LoginRegisterActivity;
import com.caldebex.photon.ui.activity.FeedGuideActivity;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.activity.ProtocolAgreeActivity;
import com.caldebex.photon.ui.activity.SplashActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/** The program's start: splash, guide and agreement gates, then home with its tabs; screenshots in target/screens/. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * The same server object the application uses, so data put through it answers the app's
     * requests.
     */
    private final BackendStandIn server = StandInApplication.standIn;

    @Test
    public void splashOpensHomeWhenNothingIsPending() throws Exception {
        // With the agreement marked read and no guide pending, the splash has no gate to show
        // before home.
        SharePreferenceUtils.putProtocolRead(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(splash, "1-splash");
        // Advances the looper clock by one second, enough for whatever the splash posts with a
        // delay, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomeActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guideComesFirstThenTheAgreement() throws Exception {
        SPUtils.getInstance().put("need_video_guide", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The guide is built from the intent the splash started, so any extras the splash put in
        // it reach the guide.
        FeedGuideActivity guide = Robolectric.buildActivity(FeedGuideActivity.class, next(splash)).setup().get();
        View goHome = guide.findViewById(R.id.go_home_page);
        assertFalse(goHome.isShown());
        // The button is hidden at first and shown after 3350 ms of looper time; the check before
        // the wait proves the delay exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3350));
        assertTrue(goHome.isShown());
        shot(guide, "2-guide");
        goHome.performClick();
        assertEquals(ProtocolAgreeActivity.class.getName(), next(guide).getComponent().getClassName());
        assertFalse(SPUtils.getInstance().getBoolean("need_video_guide"));
    }

    @Test
    public void agreementOpensHomeOnlyAfterReadingAll() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ProtocolAgreeActivity agreement = Robolectric.buildActivity(ProtocolAgreeActivity.class, next(splash)).setup().get();
        shot(agreement, "3-agreement");
        agreement.findViewById(R.id.disagree_btn).performClick();
        // Runs the fragment transaction the click posted, so findFragmentByTag can find the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(agreement.getSupportFragmentManager().findFragmentByTag("UserServerConfirmDialog"));

        agreement.findViewById(R.id.agree_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Agreeing before scrolling starts nothing. Scrolling to 100000, beyond any content
        // height, is clamped by NestedScrollView to the end of the text.
        assertNull(shadowOf(agreement).getNextStartedActivity());
        NestedScrollView scroll = agreement.findViewById(R.id.scrollview);
        scroll.scrollTo(0, 100_000);
        agreement.findViewById(R.id.agree_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(HomeActivity.class.getName(), next(agreement).getComponent().getClassName());
        assertTrue(SharePreferenceUtils.isProtocolAgree());
    }

    @Test
    public void homeShowsItsFourTabsSignedOutThenSignedIn() throws Exception {
        SharePreferenceUtils.putProtocolRead(true);
        ((PhotonApplication) ApplicationProvider.getApplicationContext()).initSDK();
        // The answer for the digital tab's list is one item named Moon Cat on a single page; the
        // test later waits for that name to appear.
        server.put("/api/nft/digital-collection/list", JsonParser.parseString(
                "{\"list\":[{\"itemName\":\"Moon Cat\"}],\"pageFlag\":1,\"totalPage\":1}"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shot(home, "4-home-community");
        // Indexed by tab tag. Tag 1, the community tab, is the one home opens on, so the loop
        // clicks only 0, 2 and 3.
        String[] names = {"digital", "community", "event", "user"};
        for (int tab : new int[]{0, 2, 3}) {
            home.findViewById(R.id.home_nav_layout).findViewWithTag(tab).performClick();
            shot(home, "4-home-" + names[tab]);
        }
        assertTrue(shows(home.getWindow().getDecorView(), "Click to login"));
        home.findViewById(R.id.home_nav_layout).findViewWithTag(0).performClick();
        // The list request is answered on another thread, so the loop alternates looper steps with
        // real 10 ms sleeps, for at most 500 rounds, about five seconds of real time.
        for (int i = 0; i < 500 && !shows(home.getWindow().getDecorView(), "Moon Cat"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(shows(home.getWindow().getDecorView(), "Moon Cat"));

        // signs in as a user does: the header opens the entrance, then phone, then password
        server.putAccount("86:13800000000", "secret", JsonParser.parseString("{\"personalInfo\":{\"name\":\"ann\","
                + "\"nickname\":\"Ann Lee\"},\"tokenInfo\":{\"access_token\":\"token-1\",\"expires_in\":7200}}"));
        server.put("/api/account/verify-phone", JsonParser.parseString("{\"isTrusteeship\":true}"));
        home.findViewById(R.id.home_nav_layout).findViewWithTag(3).performClick();
        home.findViewById(R.id.user_center_detail).performClick();
        Intent toEntrance = next(home);
        Activity entrance = Robolectric.buildActivity(AccountEntranceActivity.class, toEntrance).setup().get();
        entrance.findViewById(R.id.protocolCheck).performClick();
        entrance.findViewById(R.id.phoneLoginButton).performClick();
        Intent toLogin = next(entrance);
        Activity login = Robolectric.buildActivity(LoginRegisterActivity.class, toLogin).setup().get();
        ((TextView) login.findViewById(R.id.phone_input_view)).setText("13800000000");
        login.findViewById(R.id.next_btn).performClick();
        // The phone check goes to the server, so the next screen is awaited with await rather than
        // read at once with next.
        Intent toPassword = await(login);
        Activity password = Robolectric.buildActivity(LoginByPasswordActivity.class, toPassword).setup().get();
        ((TextView) password.findViewById(R.id.password_input)).setText("secret");
        password.findViewById(R.id.password_confirm_btn).performClick();
        // The password screen finishes itself once sign-in completes; the loop waits for that, for
        // at most 500 rounds.
        for (int i = 0; i < 500 && !password.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Activities built separately get no results from each other. Each result is therefore
        // handed, innermost first, to the activity that started the next one: password to login,
        // login to entrance, entrance to home.
        shadowOf(login).receiveResult(toPassword, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        shadowOf(entrance).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        shadowOf(home).receiveResult(toEntrance, shadowOf(entrance).getResultCode(), shadowOf(entrance).getResultIntent());
        // Runs the work the results posted, so home has updated before the session and the screen
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-1", Session.getActiveSession().getAccessToken().accessToken);
        shot(home, "4-home-user-signed-in");
        assertFalse(shows(home.getWindow().getDecorView(), "Click to login"));
    }

    private static Intent await(Activity activity) throws InterruptedException {
        // Polls with peek, which leaves the intent in place, so that next can then take it and
        // assert it.
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return next(activity);
    }

    /** Whether a shown text view under the view holds the text. */
    public static boolean shows(View view, String text) {
        // isShown also requires every ancestor to be visible, so text on hidden tabs does not
        // count.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Searches all descendants depth first; the first match ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each started intent is read
        // once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static void shot(Activity activity, String name) throws Exception {
        // Idles first so that pending layout and drawing work is done before the decor view is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // xhdpi is 2 px per dp, so a decor view filling the 360 dp width is 720 px wide.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on first use and does nothing when the folder already
        // exists.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 has no effect; the assertion fails the test when
            // encoding fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
