package com.caldebex.photon.ui.contest;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.app.StartTest.shows;
import static com.caldebex.photon.ui.groups.ScreenSteps.await;
import static com.caldebex.photon.ui.groups.ScreenSteps.open;
import static com.caldebex.photon.ui.groups.ScreenSteps.sent;
import static com.caldebex.photon.ui.groups.ScreenSteps.start;
import static com.caldebex.photon.ui.groups.ScreenSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.FeedsTest;
import com.caldebex.photon.ui.account.leaderboard.LeaderBoardActivity;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.ui.groups.GroupDetailActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The rankings: hot, group and PIXT by their deep links, and the older PIXT leaderboard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RanksTest {
    /**
     * Holds the period fields only, with no braces and no trailing comma, so callers splice it as
     * "{" + PERIOD + ",..." to build one object.
     */
    private static final String PERIOD = "\"createTime\":1700000000000,\"startTime\":1700000000000,\"endTime\":1700600000000,"
            + "\"updateTime\":1700000000000,\"id\":1,\"section\":3,\"subType\":0,\"type\":0,\"latest\":1";
    /**
     * Each json_metadata value is itself a JSON string, which is why its quotes are escaped twice;
     * totalPage 1 means this single page is the whole list.
     */
    private static final String PIXT = "{\"list\":[{\"total_asset\":\"3000\",\"json_metadata\":"
            + "\"{\\\"account\\\":{\\\"name\\\":\\\"dan\\\",\\\"nickname\\\":\\\"Dan Ray\\\"}}\"},"
            + "{\"total_asset\":\"2000\",\"json_metadata\":\"{\\\"account\\\":{\\\"name\\\":\\\"eve\\\",\\\"nickname\\\":\\\"Eve Stone\\\"}}\"}],"
            + "\"totalPage\":1,\"updateCycle\":\"weekly\"}";

    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    /**
     * The protocol flag is set first and initSDK is called after it, before any test opens a
     * screen.
     */
    @Before
    public void agreed() {
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
    }

    @Test
    public void hotRankingListsTheUsers() throws Exception {
        server.put("/api/home/rank-hot", JsonParser.parseString("{" + PERIOD + ",\"leaderBoards\":["
                + "{\"name\":\"bob\",\"nickname\":\"Bob Brown\",\"rank\":1,\"hotCount\":9,\"headerUrl\":\"\",\"headerDcSn\":\"\"},"
                + "{\"name\":\"cal\",\"nickname\":\"Cal Smith\",\"rank\":2,\"hotCount\":5,\"headerUrl\":\"\",\"headerDcSn\":\"\"}]}"));
        // Awaiting the second-ranked name shows the list has bound past its first row, so the
        // check on the first name cannot race the load.
        Activity rank = open("pixbe://allRank?position=0");
        await(rank, "Cal Smith");
        assertTrue(shows(rank.getWindow().getDecorView(), "Bob Brown"));
        shot(rank, "rank-hot");
    }

    @Test
    public void groupRankingListsTheGroups() throws Exception {
        server.put("/api/home/rank-group", JsonParser.parseString("{" + PERIOD + ",\"leaderBoards\":["
                + "{\"name\":\"cats\",\"nickname\":\"Cat Lovers\",\"headerUrl\":\"\",\"icons\":[],\"member\":false,\"rank\":1},"
                + "{\"name\":\"birds\",\"nickname\":\"Bird Watchers\",\"headerUrl\":\"\",\"icons\":[],\"member\":true,\"rank\":2}]}"));
        // The group body has no own period fields beyond PERIOD; its rows carry member flags and
        // empty icon lists, which the screen must tolerate.
        Activity rank = open("pixbe://recommend.group.list");
        await(rank, "Bird Watchers");
        assertTrue(shows(rank.getWindow().getDecorView(), "Cat Lovers"));
        // a ranked group opens from its row, tapped on its name
        tap(FeedsTest.find(rank.getWindow().getDecorView(), "Cat Lovers", true));
        // The tap starts the detail screen later, so the test waits for a queued intent before
        // taking it off the shadow.
        await(() -> shadowOf(rank).peekNextStartedActivity() != null);
        Intent opened = shadowOf(rank).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The extra carries the row's name field, not the nickname shown on screen.
        assertEquals("cats", opened.getStringExtra(CircleDetailActivity.EXTRA_GROUP_NAME));
    }

    @Test
    public void pixtRankingListsTheHolders() throws Exception {
        server.put("/api/account/leader-board-list", JsonParser.parseString(PIXT));
        // This is the same PIXT body the older leaderboard uses, so both screens are checked
        // against the identical two holders.
        Activity rank = open("pixbe://ranking.main");
        await(rank, "Eve Stone");
        assertTrue(shows(rank.getWindow().getDecorView(), "Dan Ray"));
    }

    @Test
    public void olderLeaderboardListsTheHolders() throws Exception {
        server.put("/api/account/leader-board-list", JsonParser.parseString(PIXT));
        Activity board = start(new Intent(app, LeaderBoardActivity.class));
        await(board, "Dan Ray");
        assertTrue(shows(board.getWindow().getDecorView(), "Eve Stone"));
        // the footer shows its end alone, not loading or failed beside it
        await(board, "Loadmore end textview");
        assertFalse(shows(board.getWindow().getDecorView(), "Loading text") || shows(board.getWindow().getDecorView(), "Tv prompt"));
        // The request that filled the list asked for page 1, and totalPage 1 in the body is what
        // lets the footer reach its end.
        assertEquals("1", sent("/api/account/leader-board-list").get("page"));
    }
}
