/*
 * Checks the hot-search area of SearchHomeActivity. The config turns search on, and the
 * recommend-search reply holds one recommended keyword and four hot searches. The screen must show
 * all five words in a FlowLayout, in reply order, wrapped over more than one row but fewer rows
 * than words. The config is loaded through initSDK and awaited before the screen starts, so the
 * screen sees search enabled.
 */
package com.caldebex.photon.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.JsonParser;
import com.nex3z.flowlayout.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchHomeActivityTest {

    @Test
    public void hotWordsFromTheServerFlowIntoRows() throws Exception {
        // The config keeps share and comment forbidden as when none is loaded; only search is turned on.
        StandInApplication.standIn.put("/api/account/config-info", JsonParser.parseString(
                "{\"isShowRecommendSearch\":1,\"appConfigVo\":{\"isForbiddenShare\":1,\"isForbiddenComment\":1}}"));
        // The expected order is the single hotKeywordRecommend word, then the four hotSearch words
        // as sent.
        String[] words = {"sunset harbour", "mountain lake at dawn", "street portraits", "black and white city", "macro"};
        StandInApplication.standIn.put("/api/home/recommend-search", JsonParser.parseString(
                "{\"hotKeywordRecommend\":[\"sunset harbour\"],\"hotSearch\":[\"mountain lake at dawn\","
                        + "\"street portraits\",\"black and white city\",\"macro\"]}"));
        SharePreferenceUtils.putProtocolRead(true);
        PhotonApplication app = ApplicationProvider.getApplicationContext();
        app.initSDK();
        waitFor(() -> ConfigManager.getInstance(app).showSearch());

        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // startSearchHomeActivity only records an intent on a plain opener; the screen is then
        // built from that intent.
        SearchHomeActivity.startSearchHomeActivity(opener, 0, "home");
        SearchHomeActivity search = Robolectric.buildActivity(SearchHomeActivity.class,
                shadowOf(opener).getNextStartedActivity()).setup().get();
        FlowLayout hot = search.findViewById(R.id.fl_hot_search);
        waitFor(() -> hot.getChildCount() == words.length);
        // Once five tags exist, another 100 ms lets the FlowLayout measure and place them before
        // positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Counting starts at one row, and each tag that opens a new row adds one.
        int rows = 1;
        for (int i = 0; i < words.length; i++) {
            View tag = hot.getChildAt(i);
            assertEquals(words[i], ((TextView) tag.findViewById(R.id.tv_home_search)).getText().toString());
            assertTrue(tag.getWidth() > 0 && tag.getRight() <= hot.getWidth());
            if (i > 0) {
                View before = hot.getChildAt(i - 1);
                // A tag shares the row when it has the same top and starts at or past the previous
                // tag's right edge. It wraps when it starts below the previous tag and back at the
                // left padding. For example, rows of two, one and two tags leave rows at 3.
                boolean sameRow = tag.getTop() == before.getTop() && tag.getLeft() >= before.getRight();
                boolean nextRow = tag.getTop() >= before.getBottom() && tag.getLeft() == hot.getPaddingLeft();
                assertTrue("tag " + i + " follows in its row or starts the next", sameRow || nextRow);
                rows += nextRow ? 1 : 0;
            }
        }
        // rows above 1 shows some tag wrapped; rows below 5 shows at least two tags shared a row.
        assertTrue("some tags share a row and some wrap", rows > 1 && rows < words.length);
    }

    /**
     * Polls like the entry test: up to 500 rounds of 10 ms looper time and 10 ms sleep, then a
     * failing assertion if the condition still does not hold.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
