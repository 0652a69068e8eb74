package com.caldebex.photon.ui.search;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.app.StartTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.FeedsTest;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.activity.SearchActivity;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** A search started from the search entry: the keyword reaches every result tab; an empty one clears them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchFromEntryTest {
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    @Before
    public void searchWithContests() throws Exception {
        server.put("/api/account/config-info", JsonParser.parseString("{\"isShowRecommendSearch\":1,"
                + "\"appConfigVo\":{\"contestDisplay\":1,\"isForbiddenShare\":1,\"isForbiddenComment\":1}}"));
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        await(() -> ConfigManager.getInstance(app).hasContestDisplay());
    }

    @Test
    public void keywordShowsResultsInEveryTab() throws Exception {
        server.put("/api/home/composite-search", JsonParser.parseString("{\"userList\":[{\"author\":\"cal\","
                + "\"nickName\":\"Cal Smith\"},{\"author\":\"cat\",\"nickName\":\"Cat Stevens\"}],\"tagList\":[],"
                + "\"groupList\":[],\"postList\":[" + FeedsTest.work("dot", "w1", "Dot Ray", "Cat in the sun") + ","
                + FeedsTest.work("eli", "w2", "Eli Fox", "Cat on a wall") + "," + FeedsTest.work("fin", "w3", "Fin Lowe", "Cat at night")
                + "],\"articleList\":[]}"));
        server.put("/api/home/search-nickname", JsonParser.parseString("{\"list\":[{\"author\":\"cal\","
                + "\"nickName\":\"Cal Smith\"},{\"author\":\"cat\",\"nickName\":\"Cat Stevens\"}]}"));
        server.put("/api/home/search-tag", JsonParser.parseString(
                "{\"list\":[{\"tag\":\"catwalk\",\"count\":3},{\"tag\":\"catnap\",\"count\":2}]}"));
        server.put("/api/account/search-home-contest", JsonParser.parseString("{\"list\":[{\"id\":1,"
                + "\"title\":\"Cat Portraits\",\"status\":1},{\"id\":2,\"title\":\"Catch the Light\",\"status\":1}]}"));
        server.put("/api/group/groups-by-terms", JsonParser.parseString("{\"create\":0,\"list\":[{\"groupName\":"
                + "\"catsclub\",\"groupNickname\":\"Cats Club\"},{\"groupName\":\"catlovers\",\"groupNickname\":\"Cat Lovers\"}]}"));
        server.put("/api/common/post-search-bt-desc?page=1", JsonParser.parseString("{\"list\":[{\"author\":\"cal\","
                + "\"permlink\":\"p1\",\"nickName\":\"Cal Smith\"},{\"author\":\"cat\",\"permlink\":\"p2\","
                + "\"nickName\":\"Cat Stevens\"}],\"totalPage\":1,\"pageFlag\":1}"));
        server.put("/api/common/search-article", JsonParser.parseString("{\"list\":[{\"id\":1,\"title\":\"Cats at dusk\"},"
                + "{\"id\":2,\"title\":\"Cats in the rain\"}],\"totalPage\":1,\"pageFlag\":1}"));

        SearchActivity search = searchFromEntry("cat");
        ViewPager pager = search.findViewById(R.id.search_content);
        String[] shown = {"Cal Smith", "Cat Stevens", "catnap", "Cat Portraits", "Cats Club", null, "Cats at dusk"};
        assertEquals(shown.length, pager.getAdapter().getCount());
        for (int tab = 0; tab < shown.length; tab++) {
            pager.setCurrentItem(tab, false);
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).requireView();
            RecyclerView posts = page.findViewById(R.id.recyclerView);
            String text = shown[tab];
            boolean found = poll(() -> text != null ? shows(page, text) : posts.getChildCount() >= 2
                    && ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size() == 2);
            if (!found) {
                shot(search, "search-tab-" + tab);
            }
            assertTrue("tab " + tab + " shows " + text, found);
            for (int state : new int[]{R.id.empty_content, R.id.no_follow_discover}) {
                View shownInAState = page.findViewById(state);
                assertTrue("tab " + tab + " hides its empty and error views", shownInAState == null || !shownInAState.isShown());
            }
        }
        assertEquals("cat", last("/api/home/search-tag").get("keyWord"));
        assertEquals("cat", last("/api/common/search-article").get("keyWord"));
        pager.setCurrentItem(0, false);
        worksCardHoldsItsWorks(((Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView());
        shot(search, "search-results");
    }

    /** The All tab's Works card takes its works' height: all three laid out whole, none showing an NFT cast or illegal-content state. */
    private static void worksCardHoldsItsWorks(View page) throws InterruptedException {
        RecyclerView[] works = new RecyclerView[1];
        await(() -> (works[0] = (RecyclerView) ScreenSteps.find(page, view -> view.getId() == R.id.rv_recommend
                && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() == 3)) != null && works[0].getChildCount() > 0);
        RecyclerView list = works[0];
        assertEquals("works laid out in the card", 3, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View work = list.getChildAt(i);
            assertTrue("work " + i + " whole in its card", work.getHeight() > 0 && work.getBottom() <= list.getHeight());
            for (int state : new int[]{R.id.nft_cast_failed, R.id.nft_cast_process, R.id.item_stagger_community_convention}) {
                assertTrue("work " + i + " shows no NFT cast or illegal state", !work.findViewById(state).isShown());
            }
        }
    }

    @Test
    public void emptyKeywordShowsEmptyTabs() throws Exception {
        int nicknameSearches = server.received("/api/home/search-nickname").size();
        SearchActivity search = searchFromEntry("");
        ViewPager pager = search.findViewById(R.id.search_content);
        pager.setCurrentItem(1, false);
        View users = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).requireView();
        await(() -> shows(users, app.getString(R.string.empty_user_search)));
        assertEquals(nicknameSearches, server.received("/api/home/search-nickname").size());
    }

    @Test
    public void aFollowMadeElsewhereRaisesTheUsersFans() throws Exception {
        server.put("/api/home/search-nickname", JsonParser.parseString("{\"list\":[{\"author\":\"cal\","
                + "\"nickName\":\"Cal Smith\",\"fansCount\":5}]}"));
        SearchActivity search = searchFromEntry("cal");
        ViewPager pager = search.findViewById(R.id.search_content);
        pager.setCurrentItem(1, false);
        View users = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).requireView();
        String fans = app.getString(R.string.string_fans_number);
        await(() -> shows(users, java.text.MessageFormat.format(fans, 5)));
        org.simple.eventbus.EventBus.getDefault().post(new com.caldebex.photon.event.RefreshUserFollowEvent("cal", "", "Cal Smith", true));
        await(() -> shows(users, java.text.MessageFormat.format(fans, 6)));
    }

    @Test
    public void retryAfterAFailedSearchAsksForTheWordLastSearched() throws Exception {
        server.fail("/api/home/composite-search", "500", "down");
        SearchActivity search = searchFromEntry("cat");
        ViewPager pager = search.findViewById(R.id.search_content);
        View all = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView();
        View retry = all.findViewById(R.id.no_follow_discover);
        await(retry::isShown);
        // the user searches another word, which fails too, then retries it
        int searched = server.received("/api/home/composite-search").size();
        EditText input = search.findViewById(R.id.search_input);
        input.setText("dog");
        await(() -> search.findViewById(R.id.rv_search_matching).isShown()); // its suggestions come
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> server.received("/api/home/composite-search").size() > searched);
        await(retry::isShown);
        server.put("/api/home/composite-search", JsonParser.parseString("{}"));
        server.put("/api/home/composite-search?terms=dog", JsonParser.parseString("{\"userList\":[{\"author\":\"dot\","
                + "\"nickName\":\"Dot Ray\"}]}"));
        ScreenSteps.tap(retry);
        await(() -> shows(all, "Dot Ray"));
        assertEquals("dog", last("/api/home/composite-search").get("terms"));
    }

    /** Opens the search entry from the community tab's search icon, types the keyword and searches. */
    private SearchActivity searchFromEntry(String keyword) throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ScreenSteps.tap(ScreenSteps.find(home.getWindow().getDecorView(),
                view -> view.getId() == com.valvarel.pixbe.R.id.et_search_input && view.isShown()));
        shadowOf(Looper.getMainLooper()).idle();
        SearchHomeActivity entry = Robolectric.buildActivity(SearchHomeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        EditText input = entry.findViewById(com.valvarel.pixbe.R.id.et_search_input);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(entry).getNextStartedActivity();
        assertEquals(keyword, results.getStringExtra(SearchActivity.EXTRA_DATA));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, results).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    private java.util.Map<String, String> last(String path) {
        java.util.List<java.util.Map<String, String>> all = server.received(path);
        return all.get(all.size() - 1);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue(poll(done));
    }

    private static boolean poll(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

}
