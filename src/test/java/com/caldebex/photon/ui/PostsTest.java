package com.caldebex.photon.ui;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.ui.FeedsTest.await;
import static com.caldebex.photon.ui.FeedsTest.idle;
import static com.caldebex.photon.ui.FeedsTest.scrollTo;
import static com.caldebex.photon.ui.FeedsTest.signIn;
import static com.caldebex.photon.ui.FeedsTest.work;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.jump.JumperFactory;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A post opened from its link: its comments, commenting, liking, reposting and reporting, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostsTest {
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    @Before
    public void agreed() {
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        // the post comes with its first comments
        JsonObject post = JsonParser.parseString(work("bob", "p1", "Bob Brown", "Sunset over the lake")).getAsJsonObject();
        post.add("replies", JsonParser.parseString("["
                + "{\"author\":\"dan\",\"nickName\":\"Dan Wu\",\"permlink\":\"c1\",\"body\":\"Lovely light\"},"
                + "{\"author\":\"cal\",\"nickName\":\"Cal Smith\",\"permlink\":\"c2\",\"body\":\"Where is this?\"}]"));
        server.put("/api/home/discover-hotspot", post);
    }

    @After
    public void closeScreens() {
        FeedsTest.closeAll();
    }

    @Test
    public void readsAPostWithItsComments() throws Exception {
        Activity post = open("pixbe://photoComment.main?account=bob&photoId=p1");
        await(post, "Bob Brown");
        shot(post, "post-detail");
        scrollTo(post, "Lovely light");
        scrollTo(post, "Where is this?");
    }

    static void signedInWithPower(BackendStandIn server, Context app) throws Exception {
        FeedsTest.home();
        server.put("/api/account/user-power-info", JsonParser.parseString("{\"power\":50,\"max_power\":100,\"powerConfig\":"
                + "{\"postConsume\":1,\"commentConsume\":1,\"likeConsume\":1,\"transmitConsume\":1,\"likeCommentConsume\":1}}"));
        int asked = server.received("/api/account/user-power-info").size();
        signIn(app);
        for (int i = 0; i < 500 && server.received("/api/account/user-power-info").size() == asked; i++) {
            idle();
        }
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    private Map<String, String> last(String path) {
        return last(server, path);
    }

    static Map<String, String> last(BackendStandIn server, String path) {
        List<Map<String, String>> all = server.received(path);
        return all.isEmpty() ? new HashMap<>() : all.get(all.size() - 1);
    }

    private Activity open(String link) throws Exception {
        return open(app, link);
    }

    static Activity open(Context app, String link) throws Exception {
        return start(new JumperFactory().createJumper(link).generateIntent(app));
    }

    static Activity start(Intent intent) throws Exception {
        assertNotNull(intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        FeedsTest.opened.add(controller);
        return controller.get();
    }
}
