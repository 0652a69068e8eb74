/*
 * Drives the home screen's "me" tab and a tag gallery under Robolectric against BackendStandIn,
 * whose JSON replies each test sets with put before the app asks for them. Each test starts from
 * agreed, which sets the protocol flag and runs initSDK, and ends with FeedsTest.closeAll.
 * Waiting, scrolling and signing in come from FeedsTest and PostsTest helpers, which idle the main
 * looper until text appears. The me tab test also checks that each number is readable by measuring
 * its contrast against the nearest opaque background, which behind finds.
 */
package com.caldebex.photon.ui;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.ui.FeedsTest.await;
import static com.caldebex.photon.ui.FeedsTest.idle;
import static com.caldebex.photon.ui.FeedsTest.scrollTo;
import static com.caldebex.photon.ui.FeedsTest.signIn;
import static com.caldebex.photon.ui.FeedsTest.work;
import static com.caldebex.photon.ui.PostsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** The "me" tab, and a tag gallery with liking from a tile, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilesTest {
    /**
     * The server comes from a static field of StandInApplication, so every test in the run talks
     * to the same object.
     */
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    @Before
    public void agreed() {
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
    }

    @After
    public void closeScreens() {
        FeedsTest.closeAll();
    }

    @Test
    public void meTabShowsTheNameAndCountsSignedIn() throws Exception {
        // json_metadata is a string that holds escaped JSON, so its quotes are escaped twice; the
        // nickname Ann Lee appears only inside it, while the counts appear both there and in
        // accountInfo.
        server.put("/api/common/my-user-info", JsonParser.parseString("{\"accountInfo\":{\"name\":\"ann\","
                + "\"follower_count\":12,\"following_count\":7,\"post_count\":5,\"collection_count\":3,"
                + "\"json_metadata\":\"{\\\"account\\\":{\\\"name\\\":\\\"ann\\\",\\\"nickname\\\":\\\"Ann Lee\\\","
                + "\\\"fansCount\\\":12,\\\"followCount\\\":7,\\\"postCount\\\":5}}\"}}"));
        HomeActivity home = FeedsTest.home();
        signIn(app);
        // Bottom navigation items are found by integer tag, and tag 3 is the item this test opens
        // as the me tab.
        home.findViewById(R.id.home_nav_layout).findViewWithTag(3).performClick();
        await(home, "Ann Lee");
        // Each await only proves the text is somewhere in the window; the loop below ties
        // readability to the specific views.
        await(home, "12");
        await(home, "7");
        await(home, "5");
        await(home, "3");
        for (int id : new int[] {R.id.user_center_nickname, R.id.user_follow_number, R.id.user_fans_number,
                R.id.user_picture_number, R.id.user_center_collection_number}) {
            TextView text = home.findViewById(id);
            // The contrast ratio must exceed 3 against the first opaque colour behind the text;
            // for example, white text on a white card gives a ratio of 1 and fails.
            assertTrue(text.getText() + " reads", ColorUtils.calculateContrast(text.getCurrentTextColor(), behind(text)) > 3);
        }
        shot(home, "me-tab");
    }

    /** The colour of the first solid background from the view up to the window. */
    private static int behind(View view) {
        // Walks up the parents while they are Views; the root's parent is not a View, and that
        // ends the loop.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Drawable background = ((View) v).getBackground();
            // A colour is read only from a ColorDrawable or from a GradientDrawable with a colour
            // list; any other background, or no background, counts as 0, whose alpha of 0 makes it
            // skipped.
            int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor()
                    : background instanceof GradientDrawable && ((GradientDrawable) background).getColor() != null
                    ? ((GradientDrawable) background).getColor().getDefaultColor() : 0;
            // Translucent colours are passed over, because what shows through them depends on the
            // layers beneath.
            if (Color.alpha(color) == 255) {
                return color;
            }
        }
        // Reached only when no view up the chain has a fully opaque plain colour.
        throw new AssertionError("no solid background behind " + view);
    }

    @Test
    public void tagGalleryShowsWorksAndLikesOneFromItsTile() throws Exception {
        PostsTest.signedInWithPower(server, app);
        // The gallery reply lists two posts, and the second carries p8, which the like request
        // below must send.
        server.put("/api/home/tag-gallery", JsonParser.parseString("{\"list\":["
                + work("gus", "p7", "Gus Hill", "Cat on a roof") + "," + work("hal", "p8", "Hal Ross", "Kitten nap") + "]}"));
        server.put("/api/home/like-list-info", JsonParser.parseString("{\"list\":["
                + "{\"account\":\"eve\",\"nickName\":\"Eve Park\"},{\"account\":\"fay\",\"nickName\":\"Fay Cole\"}]}"));
        Activity gallery = open("pixbe://tag.detail?tag=cats");
        scrollTo(gallery, "Cat on a roof");
        scrollTo(gallery, "Kitten nap");
        // The tag from the link's query must reach the gallery request as its terms parameter.
        assertEquals("cats", last("/api/home/tag-gallery").get("terms"));
        shot(gallery, "tag-gallery");

        View tile = tileOf(gallery.getWindow().getDecorView(), "Kitten nap");
        // Like requests are counted before the click, so the wait below looks for a new request
        // and not for one sent earlier in the run.
        int sent = server.received("/api/home/like-post").size();
        tile.findViewById(R.id.favorite_image_view).performClick();
        // Idles for at most 500 rounds; if no new request arrives, the permlink assertion below
        // reads an older request, or none, and fails.
        for (int i = 0; i < 500 && server.received("/api/home/like-post").size() == sent; i++) {
            idle();
        }
        assertEquals("p8", last("/api/home/like-post").get("permlink"));
        // Tapping the like count records a screen start on the gallery; that intent is built into
        // the likers screen, which must list both names from the reply.
        tile.findViewById(R.id.favorite_num_view).performClick();
        Activity likers = start(shadowOf(gallery).getNextStartedActivity());
        await(likers, "Eve Park");
        await(likers, "Fay Cole");
    }

    /** The tile (list item) that shows the text. */
    private static View tileOf(View root, String text) {
        View view = FeedsTest.find(root, text, false);
        // Climbs from the matching text to the direct child of the RecyclerView, so the like views
        // are looked up within that one tile; with no RecyclerView above, the cast to View
        // eventually throws.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private Map<String, String> last(String path) {
        return PostsTest.last(server, path);
    }

    private Activity open(String link) throws Exception {
        return PostsTest.open(app, link);
    }
}
