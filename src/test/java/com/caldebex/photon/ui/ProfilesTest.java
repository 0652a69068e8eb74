package com.caldebex.photon.ui;

import static com.caldebex.photon.ui.FeedsTest.await;
import static com.caldebex.photon.ui.FeedsTest.idle;
import static com.caldebex.photon.ui.FeedsTest.scrollTo;
import static com.caldebex.photon.ui.FeedsTest.shot;
import static com.caldebex.photon.ui.FeedsTest.signIn;
import static com.caldebex.photon.ui.FeedsTest.work;
import static com.caldebex.photon.ui.PostsTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.jump.JumperFactory;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The "me" tab, a tag gallery with liking from a tile, and users' homepages, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilesTest {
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
        server.put("/api/common/my-user-info", JsonParser.parseString("{\"accountInfo\":{\"name\":\"ann\","
                + "\"follower_count\":12,\"following_count\":7,\"post_count\":5,\"collection_count\":3,"
                + "\"json_metadata\":\"{\\\"account\\\":{\\\"name\\\":\\\"ann\\\",\\\"nickname\\\":\\\"Ann Lee\\\","
                + "\\\"fansCount\\\":12,\\\"followCount\\\":7,\\\"postCount\\\":5}}\"}}"));
        HomeActivity home = FeedsTest.home();
        signIn(app);
        home.findViewById(R.id.home_nav_layout).findViewWithTag(3).performClick();
        await(home, "Ann Lee");
        await(home, "12");
        await(home, "7");
        await(home, "5");
        shot(home, "me-tab");
    }

    @Test
    public void tagGalleryShowsWorksAndLikesOneFromItsTile() throws Exception {
        signedInWithPower();
        server.put("/api/home/tag-gallery", JsonParser.parseString("{\"list\":["
                + work("gus", "p7", "Gus Hill", "Cat on a roof") + "," + work("hal", "p8", "Hal Ross", "Kitten nap") + "]}"));
        server.put("/api/home/like-list-info", JsonParser.parseString("{\"list\":["
                + "{\"account\":\"eve\",\"nickName\":\"Eve Park\"},{\"account\":\"fay\",\"nickName\":\"Fay Cole\"}]}"));
        Activity gallery = open("pixbe://tag.detail?tag=cats");
        scrollTo(gallery, "Cat on a roof");
        scrollTo(gallery, "Kitten nap");
        assertEquals("cats", last("/api/home/tag-gallery").get("terms"));
        shot(gallery, "tag-gallery");

        View tile = tileOf(gallery.getWindow().getDecorView(), "Kitten nap");
        int sent = server.received("/api/home/like-post").size();
        tile.findViewById(R.id.favorite_image_view).performClick();
        for (int i = 0; i < 500 && server.received("/api/home/like-post").size() == sent; i++) {
            idle();
        }
        assertEquals("p8", last("/api/home/like-post").get("permlink"));
        tile.findViewById(R.id.favorite_num_view).performClick();
        Activity likers = start(shadowOf(gallery).getNextStartedActivity());
        await(likers, "Eve Park");
        await(likers, "Fay Cole");
    }

    @Test
    public void userHomepageShowsWorksAndReposts() throws Exception {
        server.put("/api/common/user-info", JsonParser.parseString("{\"accountInfo\":{\"name\":\"bob\",\"follower_count\":4,"
                + "\"json_metadata\":\"{\\\"account\\\":{\\\"name\\\":\\\"bob\\\",\\\"nickname\\\":\\\"Bob Brown\\\"}}\"}}"));
        server.put("/api/common/user-works", JsonParser.parseString("{\"list\":["
                + work("bob", "p9", "Bob Brown", "Harbour lights") + "," + work("bob", "p10", "Bob Brown", "Old bridge") + "]}"));
        server.put("/api/common/user-forward-info-list", JsonParser.parseString("{\"list\":["
                + work("cal", "p11", "Cal Smith", "Reposted dunes") + "," + work("dan", "p12", "Dan Wu", "Reposted pier") + "]}"));
        Activity homepage = open("pixbe://homePage.main?account=bob");
        scrollTo(homepage, "Harbour lights");
        scrollTo(homepage, "Old bridge");
        assertEquals("bob", last("/api/common/user-works").get("account"));
        shot(homepage, "homepage");
    }

    /** The server grants the user power to like; home is open when the session opens. */
    private void signedInWithPower() throws Exception {
        server.put("/api/account/user-power-info", JsonParser.parseString("{\"power\":50,\"max_power\":100,\"powerConfig\":"
                + "{\"postConsume\":1,\"commentConsume\":1,\"likeConsume\":1,\"transmitConsume\":1,\"likeCommentConsume\":1}}"));
        FeedsTest.home();
        int asked = server.received("/api/account/user-power-info").size();
        signIn(app);
        for (int i = 0; i < 500 && server.received("/api/account/user-power-info").size() == asked; i++) {
            idle();
        }
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    /** The tile (list item) that shows the text. */
    private static View tileOf(View root, String text) {
        View view = FeedsTest.find(root, text, false);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private Map<String, String> last(String path) {
        List<Map<String, String>> all = server.received(path);
        return all.isEmpty() ? new HashMap<>() : all.get(all.size() - 1);
    }

    private Activity open(String link) throws Exception {
        return start(new JumperFactory().createJumper(link).generateIntent(app));
    }
}
