package com.caldebex.photon.ui;

import static com.caldebex.photon.app.StartTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.db.dao.CacheDatatDao;
import com.caldebex.photon.db.database.CommonDatabase;
import com.caldebex.photon.model.HomeFollowModel;
import com.caldebex.photon.model.bean.BaseResponseListBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.RecommendSimpleUser;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.AccountScreens;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.adapter.posts.PostsListAdapter;
import com.caldebex.photon.ui.fragment.post.FollowPostFragment;
import com.caldebex.photon.ui.fragment.post.FollowPostFragment.CacheDataType;
import com.caldebex.photon.ui.fragment.square.HotspotFragment;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jess.arms.utils.ArmsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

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

    /** Screens the test opened, closed after it so that they take no later test's broadcasts. */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        closeAll();
    }

    static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
        // and signs out as the settings screen does, so that no later test starts signed in
        Session.removeSessionAndCleanCache();
        SessionChangedReceiver.sendByTarget(ApplicationProvider.getApplicationContext(), null, SessionChangedReceiver.TYPE_CLOSE);
    }

    static HomeActivity home() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void hotFeedShowsWorksAndAsksForItsAds() throws Exception {
        // with no feed cached by an earlier test's home, as on a first start
        CommonDatabase database = CommonDatabase.getDatabase(app);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(database::clearAllTables).get();
        server.fail("/api/account/navigationbar", "500", "down"); // nor a tab list that builds the feed twice
        server.put("/api/home/hotspot-list", JsonParser.parseString("{\"list\":["
                + work("ann", "p1", "Ann Lee", "Sunset over the lake") + ","
                + work("bob", "p2", "Bob Brown", "Morning market") + ","
                + work("ivy", "p9", "Ivy Moss", "Golden fox").replaceFirst("\\{", "{\"customType\":1,\"digitalCollectionMint\":{\"issuerName\":\"Ivy\"},")
                + "],\"pageSize\":2,"
                + "\"banners\":[{\"id\":1,\"title\":\"Spring\",\"imgUri\":\"http://127.0.0.1/b.png\",\"imgProportion\":2}]}"));
        server.put("/api/home/hotspot-ads", JsonParser.parseString(
                "[{\"id\":\"a1\",\"title\":\"Camera Sale\",\"url\":\"http://127.0.0.1/ad.png\",\"index\":1,\"width\":100,\"height\":100}]"));
        HomeActivity home = home();
        scrollTo(home, "Ann Lee");
        shot(home, "feeds-community");
        scrollTo(home, "Bob Brown");
        // a digital-collection post shows, its picture as tall as its ratio (400 over 300) sets
        scrollTo(home, "Golden fox");
        View fox = ((View) find(home.getWindow().getDecorView(), "Golden fox", true).getParent()).findViewById(com.jess.arms.R.id.image);
        assertEquals(fox.getWidth() * 4 / 3f, fox.getHeight(), 2);
        // the feed asks for its in-list and corner ads (whether one lands in the list races the feed's answer)
        List<String> types = new ArrayList<>();
        for (Map<String, String> sent : server.received("/api/home/hotspot-ads")) {
            types.add(sent.get("type"));
        }
        assertTrue(types.contains("hot") && types.contains("hot_bottom_right"));
        // a second start of home, with no answer from the server, shows the hot feed the first saved
        CacheDatatDao cache = database.cacheDataDao();
        Callable<Boolean> saved = () -> cache.selectCacheData(CacheDataType.discoverBanner(false)) != null
                && cache.selectCacheData(CacheDataType.discoverHotCenterAds(false)) != null
                && cache.selectCacheData(CacheDataType.discoverHot(false)) != null;
        for (int i = 0; i < 500 && !worker.submit(saved).get(); i++) {
            idle();
        }
        worker.shutdown();
        closeAll();
        for (String path : new String[]{"/api/home/hotspot-list", "/api/home/hotspot-ads", "/api/home/hot-recommend-digital"}) {
            server.fail(path, "500", "down");
        }
        scrollTo(home(), "Morning market");
    }

    @Test
    public void hotFeedShowsAPostWithNoPictureAsItsOwnCard() throws Exception {
        server.fail("/api/account/navigationbar", "500", "down");
        server.put("/api/home/hotspot-list", JsonParser.parseString("{\"list\":["
                + work("ann", "p1", "Ann Lee", "Sunset over the lake") + ","
                + work("kay", "p2", "Kay Lin", "Words only").replaceFirst("\\[.*\\]", "[]") + "]}"));
        HomeActivity home = home();
        scrollTo(home, "Kay Lin");
        scrollTo(home, "Words only");
    }

    @Test
    public void followFeedShowsFollowedPostsSignedIn() throws Exception {
        server.put("/api/home/user-follow", JsonParser.parseString("{\"list\":["
                + "{\"type\":\"flaunt\",\"data\":[" + work("liv", "p9", "Liv Lake", "Blue heron").replaceFirst("\\{", "{\"status\":1,"
                + "\"accountDigitalCollectionVo\":{\"digitalCollectionInfo\":{\"itemName\":\"Blue Heron\"}},") + "]},"
                + "{\"type\":\"feeds\",\"data\":" + work("cal", "p3", "Cal Smith", "Harbour at night") + "},"
                + "{\"type\":\"feeds\",\"data\":" + work("dan", "p4", "Dan Wu", "Snow in the park") + "}"
                + ",{\"type\":\"feeds\",\"data\":" + work("eve", "p5", "Eve Park", "Fresh bread") + "}"
                + ",{\"type\":\"feeds\",\"data\":" + work("fay", "p6", "Fay Cole", "Night tram") + "}"
                + ",{\"type\":\"feeds\",\"data\":" + work("gus", "p7", "Gus Hill", "Cat on a roof") + "}]}"));
        HomeActivity home = signedInHome();
        tap(home, app.getString(R.string.home_title_follow));
        for (int i = 0; i < 500 && server.received("/api/home/user-follow").isEmpty(); i++) {
            idle();
        }
        // a finger on a recommended piece's favourite icon likes its post (settled: no power asked)
        scrollTo(home, "Blue Heron");
        scroll(home.getWindow().getDecorView()); // one swipe more brings the card's foot above the player bar
        idle();
        int liked = server.received("/api/home/like-post").size();
        ScreenSteps.tap(ScreenSteps.find(home.getWindow().getDecorView(), v -> v.getId() == R.id.ivDigitalFavorite && v.isShown()));
        for (int i = 0; i < 500 && server.received("/api/home/like-post").size() == liked; i++) {
            idle();
        }
        assertEquals("p9", last("/api/home/like-post").get("permlink"));
        scrollTo(home, "Cal Smith");
        scrollTo(home, "Harbour at night");
        shot(home, "feeds-follow");
        scrollTo(home, "Dan Wu");
        // scrolled on down past more posts, each row shows its own post's author
        rowsShowTheirOwn((RecyclerView) ScreenSteps.find(home.getWindow().getDecorView(), v -> v.isShown() && v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof PostsListAdapter), R.id.follow_account_name, DiscoverHotspot::getNickName);
    }

    @Test
    public void followFeedsRecommendedUsersAreReadWithTheirJoinTimesInMilliseconds() {
        // the server gives a user's join time in milliseconds since the epoch, as the follow feed asks for them
        server.put("/api/account/recommend-simple-user", JsonParser.parseString("[{\"name\":\"kim\",\"nickname\":\"Kim Ray\","
                + "\"headerUrl\":\"http://127.0.0.1/kim.jpg\",\"join_time\":1508834039532}]"));
        BaseResponseListBean<RecommendSimpleUser> answer = new HomeFollowModel(ArmsUtils.obtainAppComponentFromContext(app).repositoryManager(),
                new Gson(), app).obtainThreeRecommendUser(3).blockingFirst();
        assertEquals("Kim Ray", answer.getData().get(0).getNickname());
        assertEquals(1508834039532L, answer.getData().get(0).getJoin_time());
    }

    @Test
    public void followFeedShowsPostsSignedOutAndRetriesAFailedPage() throws Exception {
        // signed out, the follow page shows the posts
        StringBuilder page = new StringBuilder("{\"list\":[");
        for (int i = 1; i <= 6; i++) {
            page.append(i > 1 ? "," : "").append("{\"type\":\"feeds\",\"data\":")
                    .append(work("u" + i, "f" + i, "Person " + i, "Picture " + i)).append("}");
        }
        server.put("/api/home/user-follow", JsonParser.parseString(page.append("]}").toString()));
        HomeActivity home = home();
        tap(home, app.getString(R.string.home_title_follow));
        scrollTo(home, "Picture 1");
        // the next page fails: the list stays and its foot offers the page again
        server.fail("/api/home/user-follow", "500", "down");
        int asked = server.received("/api/home/user-follow").size();
        scrollTo(home, "Loading failed, tap to retry");
        server.put("/api/home/user-follow", JsonParser.parseString("{\"list\":[{\"type\":\"feeds\",\"data\":"
                + work("u7", "f7", "Person 7", "Picture 7") + "}]}"));
        tap(home, "Loading failed, tap to retry");
        scrollTo(home, "Picture 7");
        assertTrue(server.received("/api/home/user-follow").size() > asked);
    }

    @Test
    public void latestTagAndVideoTabsShowTheirWorks() throws Exception {
        server.put("/api/account/navigationbar", JsonParser.parseString("[{\"id\":3,\"type\":3,\"title\":\"Latest\"},"
                + "{\"id\":7,\"type\":0,\"title\":\"Cats\"},{\"id\":8,\"type\":2,\"title\":\"Clips\"}]"));
        server.put("/api/home/latest-list", JsonParser.parseString("{\"list\":["
                + work("eve", "p5", "Eve Park", "Fresh bread") + "," + work("fay", "p6", "Fay Cole", "Night tram") + "]}"));
        server.put("/api/home/tagspot-list", JsonParser.parseString("{\"list\":["
                + work("gus", "p7", "Gus Hill", "Cat on a roof") + "," + work("hal", "p8", "Hal Ross", "Kitten nap") + "]}"));
        HomeActivity home = signedInHome();
        await(home, "Latest");
        tap(home, "Latest");
        scrollTo(home, "Fresh bread");
        scrollTo(home, "Night tram");
        tap(home, "Cats");
        scrollTo(home, "Cat on a roof");
        scrollTo(home, "Kitten nap");
        assertEquals("7", last("/api/home/tagspot-list").get("id"));
        tap(home, "Clips");
        for (int i = 0; i < 500 && !"8".equals(last("/api/home/tagspot-list").get("id")); i++) {
            idle();
        }
        assertEquals("8", last("/api/home/tagspot-list").get("id"));
        scrollTo(home, "Gus Hill");
        shot(home, "feeds-video");
        scrollTo(home, "Hal Ross");

        // the arrow at the end of the tab strip opens the tab sort panel, and its close closes it
        View decor = home.getWindow().getDecorView();
        ScreenSteps.tap(ScreenSteps.find(decor, view -> view.getId() == R.id.discover_arrow && view.isShown()));
        frames(home);
        View sort = home.findViewById(R.id.discover_sort);
        shot(home, "feeds-sort");
        assertTrue("the sort panel opens", sort.isShown()
                && find(sort, app.getString(R.string.home_title_follow), true) != null);
        AccountScreens.pause();
        ScreenSteps.tap(home.findViewById(R.id.discover_sort_close));
        frames(home);
        assertFalse("the sort panel closes", sort.isShown());
    }

    @Test
    public void signingInRebuildsTheTabsAroundTheOpenFollowAndHotPages() throws Exception {
        server.put("/api/account/navigationbar", JsonParser.parseString("[{\"id\":7,\"type\":0,\"title\":\"Cats\"}]"));
        HomeActivity home = home();
        idle();
        Fragment community = home.getSupportFragmentManager().findFragmentByTag("home_fragment:1");
        List<Fragment> pages = new ArrayList<>();
        for (Fragment discover : community.getChildFragmentManager().getFragments()) {
            for (Fragment page : discover.getChildFragmentManager().getFragments()) {
                if (page instanceof FollowPostFragment || page instanceof HotspotFragment) {
                    pages.add(page);
                }
            }
        }
        assertEquals(4, pages.size());
        signInAndRebuildTabs();
        for (Fragment page : pages) {
            assertTrue(page + " stays the page in its pager", page.isAdded() && !page.isDetached());
        }
    }

    /** Draws the screen's frames for a second, as the display does, so that its animations run. */
    public static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Home opened, then signed in; the community pages rebuild their tabs for the session. */
    private HomeActivity signedInHome() throws Exception {
        HomeActivity home = home();
        signInAndRebuildTabs();
        return home;
    }

    /** Signs in and waits while both community pagers ask for their tabs again and rebuild them. */
    private void signInAndRebuildTabs() throws Exception {
        int asked = server.received("/api/account/navigationbar").size();
        signIn(app);
        for (int i = 0; i < 500 && server.received("/api/account/navigationbar").size() < asked + 2; i++) {
            idle();
        }
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    /** Opens a session as the app's sign-in does when it ends: the session broadcast. */
    static void signIn(Context app) {
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nickname\":\"Ann Lee\"},"
                + "\"tokenInfo\":{\"access_token\":\"token-3\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
    }

    /** What the app last sent to the path (earlier tests of the run may have sent to it too). */
    Map<String, String> last(String path) {
        List<Map<String, String>> all = server.received(path);
        return all.isEmpty() ? new HashMap<>() : all.get(all.size() - 1);
    }

    /** Taps the shown text's nearest clickable view. */
    static void tap(Activity activity, String text) throws Exception {
        await(activity, text);
        View view = find(activity.getWindow().getDecorView(), text, true);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static View find(View view, String text, boolean whole) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && (whole ? ((TextView) view).getText().toString().equals(text) : ((TextView) view).getText().toString().contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(10);
    }

    public static String work(String author, String permlink, String nickName, String description) {
        return "{\"author\":\"" + author + "\",\"permlink\":\"" + permlink + "\",\"nickName\":\"" + nickName
                + "\",\"description\":\"" + description + "\",\"title\":\"" + description + "\",\"likeNum\":3,"
                + "\"repliesNum\":2,\"images\":[{\"photoUrl\":\"http://127.0.0.1/" + permlink
                + ".jpg\",\"photoWidth\":300,\"photoHeight\":400}]}";
    }

    static void await(Activity activity, String text) throws Exception {
        for (int i = 0; i < 500 && !onScreen(activity.getWindow().getDecorView(), text); i++) {
            idle();
        }
        if (!onScreen(activity.getWindow().getDecorView(), text)) {
            shot(activity, "missing-" + text.replaceAll("\\W", ""));
        }
        assertTrue(activity.getClass().getSimpleName() + " shows " + text, onScreen(activity.getWindow().getDecorView(), text));
    }

    /** Scrolls the shown lists down until the text comes on screen. */
    public static void scrollTo(Activity activity, String text) throws Exception {
        for (int i = 0; i < 60 && !onScreen(activity.getWindow().getDecorView(), text); i++) {
            scroll(activity.getWindow().getDecorView());
            idle();
        }
        await(activity, text);
    }

    /** Scrolls the list down, as a finger would: each row of its data that comes in view shows its own item's text. */
    static <T> void rowsShowTheirOwn(RecyclerView list, int textId, Function<T, String> text) throws Exception {
        @SuppressWarnings("unchecked") BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) list.getAdapter();
        for (int i = 0; i < 10; i++) {
            scroll(list);
            idle();
            for (int j = 0; j < list.getChildCount(); j++) {
                RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(j));
                T item = adapter.getItem(row.getLayoutPosition() - adapter.getHeaderLayoutCount());
                if (item != null) {
                    String shown = ((TextView) row.itemView.findViewById(textId)).getText().toString();
                    assertTrue("row " + row.getLayoutPosition() + " shows " + shown, shown.contains(text.apply(item)));
                }
            }
        }
    }

    /** Whether a text view holding the text is shown and at least partly inside the window. */
    static boolean onScreen(View root, String text) {
        View view = find(root, text, false);
        return view != null;
    }

    /** Scrolls the shown lists down, as a finger would. */
    static void scroll(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, 300);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
