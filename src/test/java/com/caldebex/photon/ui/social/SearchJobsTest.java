package com.caldebex.photon.ui.social;

import static com.caldebex.photon.ui.social.Screens.await;
import static com.caldebex.photon.ui.social.Screens.next;
import static com.caldebex.photon.ui.social.Screens.sent;
import static com.caldebex.photon.ui.social.Screens.signIn;
import static com.caldebex.photon.ui.social.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.StartTest;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.activity.SearchActivity;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.search.SearchHomeActivity;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The search entry opened from the home search bar: suggestions while typing, an empty keyword, the history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobsTest {
    private final BackendStandIn server = StandInApplication.standIn;

    @Before
    public void searchTurnedOn() throws Exception {
        // The config has to be in place before SDK start-up, which is why it is put before
        // Screens.agreed() and then polled through showSearch().
        server.put("/api/account/config-info", JsonParser.parseString(
                "{\"isShowRecommendSearch\":1,\"appConfigVo\":{\"isForbiddenShare\":1,\"isForbiddenComment\":1}}"));
        // "street portraits" is what the first test waits for before typing, and the guide copy
        // and keyword are the hint and fallback word the empty-keyword test expects.
        server.put("/api/home/recommend-search", JsonParser.parseString("{\"hotKeywordRecommend\":[\"sunset harbour\"],"
                + "\"hotSearch\":[\"macro\",\"street portraits\"],"
                + "\"inputKeywordRecommendVo\":{\"inputGuideCopy\":\"Try: night sky\",\"inputKeyword\":\"night sky\"}}"));
        Screens.agreed();
        // The config is fetched asynchronously, so the screen is only opened once showSearch()
        // turns true.
        await(() -> ConfigManager.getInstance(Screens.app()).showSearch());
    }

    @After
    public void noWordOffered() {
        // the stand-in outlives the test: later searches get no offered word from it
        server.put("/api/home/recommend-search", JsonNull.INSTANCE);
    }

    @Test
    public void suggestionsShowWhileTypingAndOpenTheirResults() throws Exception {
        // Two suggestions are returned; adapter position 1, "cathedral", is the one clicked later.
        server.put("/api/home/associate-search", JsonParser.parseString(
                "[{\"associateWord\":\"cat portraits\"},{\"associateWord\":\"cathedral\"}]"));
        ActivityController<SearchHomeActivity> controller = open();
        SearchHomeActivity search = controller.get();
        // Waiting for a hot word makes sure the recommend-search answer has been applied before
        // the input changes.
        await(search, "street portraits");
        StartTest.shot(search, "social-search-home");

        ((EditText) search.findViewById(R.id.et_search_input)).setText("cat");
        await(search, "cathedral");
        assertEquals("cat", sent("/api/home/associate-search").get("search"));
        RecyclerView matching = search.findViewById(R.id.rv_matching);
        // isShown alone would pass for a list that is attached but collapsed, so a non-zero height
        // is also required.
        assertTrue(matching.isShown() && matching.getHeight() > 0);
        StartTest.shot(search, "social-search-suggestions");

        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // relies on the earlier wait for "cathedral".
        matching.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("cathedral", next(search).getStringExtra(SearchActivity.EXTRA_DATA));
        // After a suggestion is picked, the whole suggestion container is expected to hide, not
        // just the list.
        assertTrue(!search.findViewById(R.id.search_matching_container).isShown());
    }

    @Test
    public void anEmptyKeywordSearchesTheOfferedWordWhichJoinsTheHistory() throws Exception {
        signIn();
        ActivityController<SearchHomeActivity> controller = open();
        SearchHomeActivity search = controller.get();
        EditText input = search.findViewById(R.id.et_search_input);
        // The hint arrives with the asynchronous recommend-search answer, so it is polled rather
        // than read once.
        await(() -> "Try: night sky".contentEquals(String.valueOf(input.getHint())));
        View history = search.findViewById(R.id.search_history_container);
        // Nothing has been searched on this screen yet, so the history block starts hidden.
        assertTrue(!history.isShown());

        // The input is still empty, so the search action is expected to use the offered keyword
        // "night sky" rather than do nothing.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = next(search);
        assertEquals("night sky", results.getStringExtra(SearchActivity.EXTRA_DATA));
        // The results screen is really started so the search runs as it would for a user; it is
        // finished at the end.
        Activity resultScreen = start(results);
        // Pausing and resuming the search home makes it leave and return to the foreground, after
        // which the new history entry "night sky" must show.
        controller.pause().resume();
        await(search, "night sky");
        assertTrue(history.isShown());
        resultScreen.finish();
    }

    /**
     * A plain activity plays the home caller, and the intent it starts (with 0 and "home") builds
     * the screen, so the extras are those of a real launch; the controller is returned so tests
     * can drive the lifecycle.
     */
    private static ActivityController<SearchHomeActivity> open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SearchHomeActivity.startSearchHomeActivity(home, 0, "home");
        return Robolectric.buildActivity(SearchHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }
}
