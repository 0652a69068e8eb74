/*
 * Opens screens that are reached by deep links, jumpers or start helpers, and checks that each one
 * shows the data given to the server and sends the expected request parameters. open turns a link
 * into an intent through JumperFactory, and start builds the activity class named in that intent
 * and runs Robolectric's full setup. await then idles the main looper in 10 ms steps until the
 * text appears. Replies are put on the server before a screen opens, because the screen requests
 * them during setup, and sent reads the last request recorded for a path.
 */
package com.caldebex.photon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.caldebex.photon.app.StartTest.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.jump.JumperFactory;
import com.caldebex.photon.jump.jumpers.UserFollowerJumper;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.invite.InviteRecordActivity;
import com.caldebex.photon.ui.activity.SearchActivity;
import com.caldebex.photon.ui.activity.UserPublishInterestGroupsActivity;
import com.caldebex.photon.ui.groups.CreateGroupsNameActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Screens that crashed at start, opened as their callers open them, showing the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class ScreensStartTest {
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    @Before
    public void agreed() {
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
    }

    @Test
    public void deepLinkedListsShowTheServersItems() throws Exception {
        server.put("/api/account/preference-users-info", JsonParser.parseString(
                "{\"list\":[{\"name\":\"bob\",\"userInfoDetail\":{\"account\":{\"nickname\":\"Bob Brown\"}}}]}"));
        server.put("/api/group/preference-groups-info", JsonParser.parseString(
                "{\"list\":[{\"groupName\":\"cats\",\"groupNickname\":\"Cat Lovers\"}]}"));
        server.put("/api/common/selected-works-list", JsonParser.parseString(
                "{\"list\":[{\"id\":5,\"title\":\"Best of May\",\"posts\":[]}]}"));
        // Each link becomes an intent through JumperFactory, the same route a link opened inside
        // the app takes.
        await(open("pixbe://operate.user.recommend.list"), "Bob Brown");
        await(open("pixbe://operate.group.recommend.list"), "Cat Lovers");
        await(open("pixbe://inspire.list?sectionId=5"), "Best of May");
        // The section id from the link is sent as the page parameter of the list request.
        assertEquals("5", sent("/api/common/selected-works-list").get("page"));

        Activity strategy = open("pixbe://strategy.main");
        await(strategy, app.getString(R.string.string_product_bright));
        // Robolectric's WebView renders nothing, so the test checks the URL the screen asked it to
        // load.
        WebView web = strategy.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("novice-guide"));
    }

    @Test
    public void discoverLinkOpensHomeOnItsTab() throws Exception {
        View nav = open("pixbe://discover.main").findViewById(R.id.home_nav_layout);
        // Tags 1 and 2 mark navigation items; the discover link must select item 2 and leave item
        // 1 unselected.
        assertTrue(nav.findViewWithTag(2).isSelected());
        assertFalse(nav.findViewWithTag(1).isSelected());
    }

    @Test
    public void groupNameSearchEnablesNextWhenTheNameIsFree() throws Exception {
        // With this reply, create set to 0 and one matching group, the test expects the next
        // button to end up enabled.
        server.put("/api/group/groups-by-terms", JsonParser.parseString(
                "{\"create\":0,\"list\":[{\"groupName\":\"catsclub\",\"groupNickname\":\"Cats Club\"}]}"));
        Activity screen = start(new Intent(app, CreateGroupsNameActivity.class));
        View next = screen.findViewById(R.id.setting_groups_name_commit);
        ((EditText) screen.findViewById(R.id.setting_groups_name_edittext)).setText("Cats");
        await(screen, "Cats Club");
        assertTrue(next.isEnabled());
        // keyWord carries the typed name with its case kept.
        assertEquals("Cats", sent("/api/group/groups-by-terms").get("keyWord"));
    }

    @Test
    public void signedInScreensShowTheirRecords() throws Exception {
        // The session broadcast goes out before the screens open, so their requests are made as
        // the signed-in user ann.
        signIn();
        server.put("/api/account/invite-record-list", JsonParser.parseString(
                "{\"list\":[{\"account\":\"carol\",\"coin\":\"5\",\"des\":\"joined\"}]}"));
        server.put("/api/group/user-interest-groups", JsonParser.parseString(
                "{\"list\":[{\"groupName\":\"birds\",\"groupNickname\":\"Bird Watchers\",\"type\":1}]}"));

        await(start(new Intent(app, InviteRecordActivity.class)), "carol");
        await(start(UserPublishInterestGroupsActivity.genIntent(app, true, "ann", null, "", "")), "Bird Watchers");
        // The account given to genIntent is what the screen sends as its account parameter.
        assertEquals("ann", sent("/api/group/user-interest-groups").get("account"));
    }

    @Test
    public void myFansListShowsTheFan() throws Exception {
        signIn();
        server.put("/api/account/user-fans", JsonParser.parseString("{\"list\":[{\"follower\":\"bob\",\"nickName\":\"Bob Fan\"}]}"));
        // This jumper is built directly from its link instead of through JumperFactory.
        await(start(new UserFollowerJumper("pixbe://com.valvarel.pixbe/myFollowers.list").generateIntent(app)), "Bob Fan");
    }

    @Test
    public void searchUserTabShowsTheUser() throws Exception {
        server.put("/api/home/search-nickname", JsonParser.parseString("{\"list\":[{\"author\":\"cal\",\"nickName\":\"Cal Smith\"}]}"));
        // The start is only recorded on the application's shadow, so the intent is taken from
        // there and built by hand.
        SearchActivity.startSearchActivity(app, "Cal", "Search");
        Activity search = start(shadowOf(app).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.search_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(search, "Cal Smith");
    }

    /** What the app last sent to the path (earlier tests of the run may have sent to it too). */
    private Map<String, String> sent(String path) {
        List<Map<String, String>> all = server.received(path);
        // If nothing was sent to the path, the size is 0 and get(-1) throws
        // IndexOutOfBoundsException.
        return all.get(all.size() - 1);
    }

    private void signIn() {
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\"},"
                + "\"tokenInfo\":{\"access_token\":\"token-2\",\"expires_in\":7200}}", Session.class);
        // Broadcasting the session with TYPE_OPEN signs the app in without going through any
        // sign-in screen.
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
    }

    private Activity open(String link) throws Exception {
        return start(new JumperFactory().createJumper(link).generateIntent(app));
    }

    private static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component; an intent without one makes getComponent
        // return null, and this line then throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void await(Activity activity, String text) throws Exception {
        // Runs at most 500 rounds of 10 ms on the looper clock plus 10 ms of real sleep, about 5
        // s, and the assertion after the loop fails if the text never shows.
        for (int i = 0; i < 500 && !shows(activity.getWindow().getDecorView(), text); i++) {
            idle();
        }
        assertTrue(activity.getClass().getSimpleName() + " shows " + text, shows(activity.getWindow().getDecorView(), text));
    }

    private static void idle() throws InterruptedException {
        // idleFor advances the paused main looper's clock and runs what falls due; the real sleep
        // gives the threads answering requests time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(10);
    }
}
