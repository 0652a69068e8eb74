/*
 * Opens the relationship list activity for guest and own fans and following, by intent or by deep
 * link. The requests recorded by BackendStandIn show which account each list asked for. The own
 * lists are also checked for follow, unfollow and back actions. The own fans list gets a layout
 * check that its toolbar sits above the list. The own following list must react to a
 * SpecFollowEvent posted on the default EventBus by dropping its pinned title while keeping the
 * row. Rows are found by adapter position, so each test waits for the text it needs before
 * clicking.
 */
package com.caldebex.photon.ui.social;

import static com.caldebex.photon.ui.social.Screens.await;
import static com.caldebex.photon.ui.social.Screens.count;
import static com.caldebex.photon.ui.social.Screens.open;
import static com.caldebex.photon.ui.social.Screens.sent;
import static com.caldebex.photon.ui.social.Screens.signIn;
import static com.caldebex.photon.ui.social.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.StartTest;
import com.caldebex.photon.event.SpecFollowEvent;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.relationship.RelationShipActivity;
import com.caldebex.photon.ui.account.relationship.RelationShipType;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.simple.eventbus.EventBus;

/** The four fans and following lists as the homepages and the deep link open them; follow and unfollow from them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RelationListsTest {
    private final BackendStandIn server = StandInApplication.standIn;

    /**
     * Every test signs in after the agreed step, because the own lists and the follow actions act
     * for the signed-in account.
     */
    @Before
    public void agreed() {
        Screens.agreed();
        signIn();
    }

    @Test
    public void fansListsShowTheFansAndMineFollowsOneBack() throws Exception {
        // Two fans, with follow 0 and follow 2. Clicking the first row's follow button must post
        // follow-user with that fan as targetUser.
        server.put("/api/account/user-fans", JsonParser.parseString("{\"list\":[{\"follower\":\"bob\",\"nickName\":\"Bob Fan\","
                + "\"follow\":0},{\"follower\":\"cal\",\"nickName\":\"Cal Fan\",\"follow\":2}]}"));
        server.put("/api/home/follow-user", JsonParser.parseString("{\"name\":\"bob\"}"));

        // a guest's fans, as the fans count on that guest's homepage opens them
        Activity guest = start(RelationShipActivity.genIntent(Screens.app(), RelationShipType.TYPE_GUEST_FANS, "dan"));
        await(guest, "Cal Fan");
        // The guest list queries with the account passed in the intent.
        assertTrue(asked("/api/account/user-fans", "dan"));

        // The link names no account, yet the query must carry "ann", the account the own fans list
        // is checked for.
        Activity mine = open("pixbe://myFollowers.list");
        await(mine, "Bob Fan");
        assertTrue(asked("/api/account/user-fans", "ann"));
        // the title bar on top: the list's title and a back arrow
        TextView title = mine.findViewById(R.id.toolbar_title);
        assertTrue(title.isShown());
        assertEquals(mine.getString(R.string.user_fans_title), title.getText().toString());
        Toolbar bar = mine.findViewById(R.id.toolbar);
        // Index 1 of each location is the y coordinate. The bar's bottom must not pass the list's
        // top, so no row sits under the toolbar.
        int[] barAt = new int[2], listAt = new int[2];
        bar.getLocationInWindow(barAt);
        mine.findViewById(R.id.relation_ship_container).getLocationInWindow(listAt);
        assertTrue(bar.getNavigationIcon() != null && barAt[1] + bar.getHeight() <= listAt[1]);
        StartTest.shot(mine, "social-my-fans");
        // Counted before the click, so the await waits for this click's own request.
        int before = count("/api/home/follow-user");
        row(mine, 0).findViewById(R.id.follow_button).performClick();
        await(() -> count("/api/home/follow-user") > before);
        assertEquals("bob", sent("/api/home/follow-user").get("targetUser"));
        // The toolbar's ImageButton is its navigation arrow. Idling the main looper runs the work
        // the tap posts, after which the activity must be finishing.
        ScreenSteps.tap(ScreenSteps.find(bar, ImageButton.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mine.isFinishing());
    }

    @Test
    public void followingListsShowTheUsersAndMineUnfollowsADisabledOne() throws Exception {
        // The second user has status 1, which the screen marks with the disabled label awaited
        // below.
        server.put("/api/account/user-follows", JsonParser.parseString("{\"list\":[{\"following\":\"eve\",\"nickName\":\"Eve Shot\"},"
                + "{\"following\":\"fay\",\"nickName\":\"Fay Gone\",\"status\":1}]}"));
        server.put("/api/home/unfollow-user", JsonParser.parseString("{\"name\":\"fay\"}"));

        // The guest following list, opened for the account in the intent.
        Activity guest = start(RelationShipActivity.genIntent(Screens.app(), RelationShipType.TYPE_GUEST_FOLLOW, "dan"));
        await(guest, "Eve Shot");
        assertTrue(asked("/api/account/user-follows", "dan"));

        // one's own following, as the following count on one's homepage opens it
        Activity mine = start(RelationShipActivity.genIntent(Screens.app(), RelationShipType.TYPE_MY_FOLLOW, "ann"));
        await(mine, "Eve Shot");
        // Read from the string resource, so the awaited text matches whatever locale the test runs
        // in.
        String disabled = mine.getString(R.string.string_account_disable);
        await(mine, disabled);
        int before = count("/api/home/unfollow-user");
        // Row 1 is the disabled user. Its delete view must send unfollow-user with that user as
        // followUserName.
        row(mine, 1).findViewById(R.id.follow_list_delete).performClick();
        await(() -> count("/api/home/unfollow-user") > before);
        assertEquals("fay", sent("/api/home/unfollow-user").get("followUserName"));
    }

    @Test
    public void unpinningAUserInMyFollowingDropsTheTitles() throws Exception {
        // followLevel 1 on the first user is what brings up the pinned title awaited below.
        server.put("/api/account/user-follows", JsonParser.parseString("{\"list\":[{\"following\":\"eve\",\"nickName\":\"Eve Shot\","
                + "\"followLevel\":1},{\"following\":\"fay\",\"nickName\":\"Fay Gone\"}]}"));
        // The next page, keyed by a cursor equal to the last row's user, answers empty, so paging
        // adds no rows.
        server.put("/api/account/user-follows?cursor=fay", JsonParser.parseString("{\"list\":[]}"));
        Activity mine = start(RelationShipActivity.genIntent(Screens.app(), RelationShipType.TYPE_MY_FOLLOW, "ann"));
        String pinned = mine.getString(R.string.special_followed);
        await(mine, pinned);
        // as eve's homepage posts it when she is unpinned there
        EventBus.getDefault().post(new SpecFollowEvent("eve", false));
        // The title must disappear, yet the unpinned user's row must remain in the list.
        await(() -> !StartTest.shows(mine.getWindow().getDecorView(), pinned));
        await(mine, "Eve Shot");
    }

    /** Whether the app asked the path for the account's list (the lists still open keep paging). */
    private boolean asked(String path, String account) {
        // received holds every query made to the path, not only the latest one that sent returns.
        return server.received(path).stream().anyMatch(query -> account.equals(query.get("account")));
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.relation_ship_recycler_view);
        // Null for a row not yet laid out, so callers first await text from that row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
