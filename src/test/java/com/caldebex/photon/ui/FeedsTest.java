package com.caldebex.photon.ui;

import static com.caldebex.photon.app.StartTest.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.JsonParser;

import org.junit.Before;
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

/** The community tab's feeds (hot, latest, tag, video, follow) with their ads, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedsTest {
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    @Before
    public void agreed() {
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
    }

    @Test
    public void hotFeedShowsWorksAndItsAd() throws Exception {
        server.put("/api/home/hotspot-list", JsonParser.parseString("{\"list\":["
                + work("ann", "p1", "Ann Lee", "Sunset over the lake") + ","
                + work("bob", "p2", "Bob Brown", "Morning market") + "],\"pageSize\":2}"));
        server.put("/api/home/hotspot-ads", JsonParser.parseString(
                "[{\"id\":\"a1\",\"title\":\"Camera Sale\",\"url\":\"http://127.0.0.1/ad.png\",\"index\":1,\"width\":100,\"height\":100}]"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(home, "Ann Lee");
        shot(home, "feeds-community");
        scroll(home.getWindow().getDecorView());
        shot(home, "feeds-community-scrolled");
        await(home, "Camera Sale");
        await(home, "Bob Brown");
    }

    static String work(String author, String permlink, String nickName, String description) {
        return "{\"author\":\"" + author + "\",\"permlink\":\"" + permlink + "\",\"nickName\":\"" + nickName
                + "\",\"description\":\"" + description + "\",\"title\":\"" + description + "\",\"likeNum\":3,"
                + "\"repliesNum\":2,\"images\":[{\"photoUrl\":\"http://127.0.0.1/" + permlink
                + ".jpg\",\"photoWidth\":300,\"photoHeight\":400}]}";
    }

    static void await(Activity activity, String text) throws Exception {
        for (int i = 0; i < 500 && !shows(activity.getWindow().getDecorView(), text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(activity.getClass().getSimpleName() + " shows " + text, shows(activity.getWindow().getDecorView(), text));
    }

    /** Scrolls the shown lists down, as a finger would. */
    static void scroll(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, 600);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void dump(View v, String p) {
        System.out.println("DUMP " + p + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), p + "  ");
    }

    static void shot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
