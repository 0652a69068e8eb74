/*
 * Opens the message centre at the tab index its intent carries and checks it against answers
 * registered on BackendStandIn. Each pager tab must query the one list path with its own type. A
 * row with a targetUri opens that screen, and a row with an aggsId opens the grouped list. A count
 * pushed over the websocket becomes the size and id of the next list query. The private helpers
 * find the RecyclerView of whichever pager page is scrolled into view, so row counts and clicks
 * always act on the tab being shown.
 */
package com.caldebex.photon.ui.social;

import static com.caldebex.photon.ui.social.Screens.await;
import static com.caldebex.photon.ui.social.Screens.next;
import static com.caldebex.photon.ui.social.Screens.sent;
import static com.caldebex.photon.ui.social.Screens.signIn;
import static com.caldebex.photon.ui.social.Screens.start;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.StartTest;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.message.MessageCenterActivity;
import com.caldebex.photon.ui.account.message.MessageExpandAct;
import com.caldebex.photon.ui.account.message.MessageHelper;
import com.caldebex.photon.ui.activity.CommentReplyActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** The message centre as the "me" tab opens it: its tabs, a message's target, a group of messages, new ones told by the websocket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageCentreTest {
    /**
     * One path serves every tab; tabs differ only by the type parameter of the query.
     */
    private static final String LIST = "/api/message/api-message-list";
    private final BackendStandIn server = StandInApplication.standIn;

    @Before
    public void signedIn() {
        Screens.agreed();
        signIn();
    }

    @Test
    public void tabsShowTheirMessagesWhichOpenTheirTargetsOrTheirGroup() throws Exception {
        // The first row carries a targetUri and the second an aggsId with no target. The same
        // answer serves every tab, which is why each tab must show more than one row.
        server.put(LIST, JsonParser.parseString("{\"read\":0,\"minId\":2,\"list\":[{\"id\":3,\"type\":1,"
                + "\"title\":\"Bob commented on your work\",\"body\":\"Lovely light\","
                + "\"targetUri\":\"pixbe://photoComment.detail?author=bob&permlink=c1\"},"
                + "{\"id\":2,\"type\":1,\"title\":\"3 people liked your work\",\"body\":\"Harbour\",\"aggsId\":\"agg-7\"}]}"));
        server.put("/api/message/aggs-message-list", JsonParser.parseString("[{\"id\":21,\"title\":\"Cal liked your work\"},"
                + "{\"id\":22,\"title\":\"Dan liked your work\"}]"));

        // Index 0 opens the first tab, whose type 0 query is made on opening.
        Activity centre = start(MessageCenterActivity.genIntent(Screens.app(), 0));
        await(centre, "Bob commented on your work");
        StartTest.shot(centre, "social-message-centre");
        ViewPager pager = centre.findViewById(R.id.vp_message_center);
        // Tab index maps to the queried type, for example tab 3 to "14". Index 0 was already
        // queried when the screen opened, so the loop starts at 1.
        int[] types = {0, 1, 5, 14, 15};
        for (int tab = 1; tab < types.length; tab++) {
            // Without smooth scrolling the page snaps at once, so list finds it by the pager's
            // scroll offset.
            pager.setCurrentItem(tab, false);
            String type = String.valueOf(types[tab]);
            // The type is held in an effectively final local for the lambda. The await polls until
            // the latest list request carries this tab's type.
            await(() -> type.equals(sent(LIST).get("type")));
            await(() -> rows(centre) > 1);
        }

        // Back on the first tab, the rows are the two messages of the registered answer.
        pager.setCurrentItem(0, false);
        row(centre, 0).performClick();
        Intent target = next(centre);
        // The target link's screen is CommentReplyActivity, and the link's permlink arrives as the
        // "permlink" extra.
        assertEquals(CommentReplyActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("c1", target.getStringExtra("permlink"));

        // The row with an aggsId opens MessageExpandAct instead. That intent is then started to
        // check the grouped list it shows.
        row(centre, 1).performClick();
        Intent group = next(centre);
        assertEquals(MessageExpandAct.class.getName(), group.getComponent().getClassName());
        Activity expanded = start(group);
        await(expanded, "Dan liked your work");
        // The row's aggsId is sent to the grouped list as messageId.
        assertEquals("agg-7", sent("/api/message/aggs-message-list").get("messageId"));
    }

    @Test
    public void newMessagesToldByTheWebsocketAreFetchedByTheirTab() throws Exception {
        server.put(LIST, JsonParser.parseString("{\"read\":1,\"minId\":8,\"list\":[{\"id\":9,\"type\":1,"
                + "\"title\":\"Eve followed you\"},{\"id\":8,\"type\":1,\"title\":\"Fay followed you\"}]}"));
        // The push is repeated on every poll until MessageHelper counts 2 messages for type 1.
        await(() -> {
            server.push("{\"messageType\":8,\"messageInfo\":{\"communityMsg\":{\"count\":2,\"id\":10}}}");
            return MessageHelper.INSTANCE.getMessageCountByType(1) == 2;
        });

        // Index 1 maps to type 1, matching the order in the types array of the other test.
        Activity centre = start(MessageCenterActivity.genIntent(Screens.app(), 1));
        await(centre, "Fay followed you");
        // The pushed count 2 and id 10 become the query's size and id. Once fetched, the count for
        // type 1 falls back to 0.
        Map<String, String> asked = sent(LIST);
        assertEquals("1", asked.get("type"));
        assertEquals("2", asked.get("size"));
        assertEquals("10", asked.get("id"));
        assertEquals(0, MessageHelper.INSTANCE.getMessageCountByType(1));
    }

    /** The list of the page the pager shows. */
    private static RecyclerView list(Activity centre) {
        ViewPager pager = centre.findViewById(R.id.vp_message_center);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager keeps neighbouring pages as children. The page whose left edge equals the
            // scroll offset is the one on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(R.id.msg_center_recycler);
            }
        }
        // Reached while the pager is mid-layout or has no children.
        throw new AssertionError("no page shown");
    }

    private static int rows(Activity centre) {
        RecyclerView list = list(centre);
        // A list with no adapter yet counts as 0 rows, so awaits on rows keep polling.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(Activity centre, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only
        // on-screen positions work here.
        return list(centre).findViewHolderForAdapterPosition(position).itemView;
    }
}
