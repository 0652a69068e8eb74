/*
 * Robolectric UI tests that open a post's screen from its link, drive it with finger taps, typed
 * text and menu picks, and then check both the laid-out views and the requests the BackendStandIn
 * recorded. Before each test the post is built with two comment threads and a repost count and put
 * on the server; after each test every activity started through start is closed again. Actions
 * that reach the server are followed by bounded polls of idle() that wait until the server's
 * received list for a path grows, and then last reads that request's parameters. open and start
 * turn a link into a running activity, while inView, control, row and pick find what to tap. The
 * package-private static helpers are also used by other tests.
 */
package com.caldebex.photon.ui;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.ui.FeedsTest.await;
import static com.caldebex.photon.ui.FeedsTest.idle;
import static com.caldebex.photon.ui.FeedsTest.scroll;
import static com.caldebex.photon.ui.FeedsTest.scrollTo;
import static com.caldebex.photon.ui.FeedsTest.signIn;
import static com.caldebex.photon.ui.FeedsTest.work;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.jump.JumperFactory;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.CommentManager;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A post opened from its link: its comments, commenting, liking, reposting and reporting, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostsTest {
    /**
     * One BackendStandIn taken from StandInApplication; tests count its received requests before
     * acting and wait for the count to grow, rather than expecting an empty log.
     */
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();
    /**
     * The post JSON built in agreed, kept so a test can add images or replies to it before the
     * screen opens.
     */
    private JsonObject postData;

    @Before
    public void agreed() {
        // The protocol flag is set before initSDK; every test runs with both already done.
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        // the post comes with its first comments
        JsonObject post = postData = JsonParser.parseString(work("bob", "p1", "Bob Brown", "Sunset over the lake")).getAsJsonObject();
        // Dan's comment c1 carries the replies r2 (Eve) and r3 (Fay); Cal's c2 has none, and later
        // sends() results are built from these permlinks.
        post.add("replies", JsonParser.parseString("["
                + "{\"author\":\"dan\",\"nickName\":\"Dan Wu\",\"permlink\":\"c1\",\"body\":\"Lovely light\",\"replies\":["
                + "{\"author\":\"eve\",\"nickName\":\"Eve Park\",\"permlink\":\"r2\",\"body\":\"So it is\"},"
                + "{\"author\":\"fay\",\"nickName\":\"Fay Lin\",\"permlink\":\"r3\",\"body\":\"Golden hour\"}]},"
                + "{\"author\":\"cal\",\"nickName\":\"Cal Smith\",\"permlink\":\"c2\",\"body\":\"Where is this?\"}]"));
        // A repost count of 2 for the card's repost number.
        post.addProperty("transmitNum", 2);
        // The post with its comments is the answer the server gives on the discover-hotspot path.
        server.put("/api/home/discover-hotspot", post);
    }

    @After
    public void closeScreens() {
        // Closes every controller that start added to FeedsTest.opened, so no screen outlives its
        // test.
        FeedsTest.closeAll();
    }

    @Test
    public void readsAPostWithItsComments() throws Exception {
        // A second image, so the card lays out the two tiles checked below.
        postData.getAsJsonArray("images").add(JsonParser.parseString(
                "{\"photoUrl\":\"http://127.0.0.1/p1b.jpg\",\"photoWidth\":400,\"photoHeight\":300}"));
        // and more plain comments than fit on the screen
        for (String who : new String[]{"gil", "hal", "ivy", "jon", "kim", "lee", "max", "ned", "ola", "pam"}) {
            // Each added reply has no nickName, the permlink "c-" plus the name (for example
            // "c-gil") and the body "Seen by gil", which is enough rows to need scrolling.
            postData.getAsJsonArray("replies").add(JsonParser.parseString(
                    "{\"author\":\"" + who + "\",\"permlink\":\"c-" + who + "\",\"body\":\"Seen by " + who + "\"}"));
        }
        Activity post = open("pixbe://photoComment.main?account=bob&photoId=p1");
        await(post, "Bob Brown");
        shot(post, "post-detail");
        // its two photos stand side by side, each square and half the card's width
        View one = post.findViewById(R.id.picture_detail_one);
        View two = post.findViewById(R.id.picture_detail_two);
        int[] oneAt = new int[2];
        int[] twoAt = new int[2];
        one.getLocationInWindow(oneAt);
        two.getLocationInWindow(twoAt);
        // Same top, the second tile starting where the first ends, both square, together filling
        // the parent; the one-pixel slack allows an odd parent width, for example 719 px split as
        // 360 and 359.
        assertTrue("two square tiles side by side", one.getWidth() > 0 && oneAt[1] == twoAt[1] && twoAt[0] == oneAt[0] + one.getWidth()
                && one.getHeight() == one.getWidth() && two.getHeight() == two.getWidth()
                && one.getWidth() + two.getWidth() == ((View) one.getParent()).getWidth() && Math.abs(one.getWidth() - two.getWidth()) <= 1);
        // the post card has no tips for this post: its tips row (text, icon, close) shows nowhere
        for (int id : new int[]{R.id.tips_content, R.id.tips_icon, R.id.tips_close}) {
            View tips = post.findViewById(id);
            assertNotNull(tips);
            assertTrue("no tips shown", !tips.isShown());
        }
        scrollTo(post, "Lovely light");
        // its two replies from the server show, one under the other
        scrollTo(post, "So it is");
        // The first comment_child_comments container in the list, which is Dan's thread because
        // only c1 has replies.
        ViewGroup replies = (ViewGroup) ScreenSteps.find(post.findViewById(R.id.commentList), v -> v.getId() == R.id.comment_child_comments);
        // The second reply's top at or below the first one's bottom means the two are stacked, not
        // overlapping.
        assertTrue("two replies, one under the other", replies.getChildCount() == 2 && replies.getChildAt(0).getWidth() > 0
                && replies.getChildAt(1).getWidth() > 0 && replies.getChildAt(1).getTop() >= replies.getChildAt(0).getBottom());
        scrollTo(post, "Where is this?");
        // scrolled on down, each comment row shows its own comment
        FeedsTest.rowsShowTheirOwn(post.findViewById(R.id.commentList), R.id.comment_content, Comment::getBody);
    }

    @Test
    public void commentsOnAPostAndRefusesABlankComment() throws Exception {
        // Signs in with power on the server, which commenting uses.
        signedInWithPower(server, app);
        Activity post = open("pixbe://photoComment.main?account=bob&photoId=p1");
        await(post, "Bob Brown");
        // The field is looked up inside the comment bar, because the id input_content alone could
        // match elsewhere.
        EditText input = post.findViewById(R.id.posts_detail_input_view).findViewById(R.id.input_content);
        // a reply to Eve's reply goes into Dan's thread; then a finger on Cal's row replies to Cal's comment alone
        ScreenSteps.tap(control(post, R.id.comment_reply, "So it is"));
        idle();
        // Reply to r2 inside Dan's thread: the topic is the thread's top comment dan/c1 and the
        // parent is r2.
        assertEquals("dan/c1/r2", sends(input, "Agreed"));
        ScreenSteps.tap(control(post, R.id.comment_content, "Where is this?"));
        idle();
        // A tap on the body of Cal's row makes c2 the topic, and no parent is sent, so the parent
        // reads "null".
        assertEquals("cal/c2/null", sends(input, "To Cal"));

        // Cal's reply control, a finger outside shuts the bar, then the card's comment icon (the config allows comments):
        // the comment is on the post
        server.put("/api/account/config-info", JsonParser.parseString("{\"appConfigVo\":{\"isForbiddenComment\":0}}"));
        // Fetches the config again with null arguments, then waits until the manager reports that
        // comments are allowed.
        ConfigManager.getInstance(app).getServerConfigInfo(null, null);
        ScreenSteps.await(() -> !ConfigManager.getInstance(app).forbiddenComment());
        ScreenSteps.tap(control(post, R.id.comment_reply, "Where is this?"));
        idle();
        // This tap on the list shuts the bar opened by the reply control.
        ScreenSteps.tap(post.findViewById(R.id.commentList));
        ((RecyclerView) post.findViewById(R.id.commentList)).scrollToPosition(0);
        idle();
        // The list is at its top again, so the card's comment icon is on screen; inView moves it
        // above the bar at the foot first.
        ScreenSteps.tap(inView(post, post.findViewById(R.id.follow_comment_picture)));
        idle();
        // A comment on the card itself has the post as its topic and no parent.
        assertEquals("bob/p1/null", sends(input, "On the post"));
        ((RecyclerView) post.findViewById(R.id.commentList)).scrollToPosition(0);
        idle();

        // Count before the blank send; it must stay the same, because whitespace-only text is not
        // sent.
        int sent = server.received("/api/home/comment-post").size();
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals(sent, server.received("/api/home/comment-post").size());

        input.setText("Great shot");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Waits at most 500 idle rounds for the request count to pass the one taken before.
        for (int i = 0; i < 500 && server.received("/api/home/comment-post").size() == sent; i++) {
            idle();
        }
        assertEquals("Great shot", last("/api/home/comment-post").get("body"));
        assertEquals("p1", last("/api/home/comment-post").get("topicPermlink"));

        // a finger opens the emoji panel, picks a face from its people page and sends from the panel
        View bar = post.findViewById(R.id.posts_detail_input_view);
        input.setText("Nice ");
        // Caret after the five characters of "Nice ", so the picked face is added after the space.
        input.setSelection(5);
        ScreenSteps.tap(bar.findViewById(R.id.toggle_keyboard_emoji));
        idle();
        // Child 1 of the tab row is the page the face is taken from.
        ScreenSteps.tap(((ViewGroup) bar.findViewById(R.id.emojis_tab)).getChildAt(1));
        FeedsTest.frames(post);
        Rect shown = new Rect();
        // Only the pager's current page is visible across its whole width; neighbouring pages are
        // laid out but clipped, so the width test picks the page on screen.
        GridView faces = (GridView) ScreenSteps.find(bar.findViewById(R.id.emojis_pager),
                v -> v instanceof GridView && v.getGlobalVisibleRect(shown) && shown.width() == v.getWidth());
        // The first face in that grid.
        ScreenSteps.tap(faces.getChildAt(0));
        FeedsTest.frames(post);
        int before = server.received("/api/home/comment-post").size();
        ScreenSteps.tap(bar.findViewById(R.id.emojis_send));
        for (int i = 0; i < 500 && server.received("/api/home/comment-post").size() == before; i++) {
            idle();
        }
        // The sent body is the typed text with that face appended at the caret.
        assertEquals("Nice \uD83D\uDE00", last("/api/home/comment-post").get("body"));

        // the emoji box alone opens the panel; a finger on the list shuts it and opens nothing
        ScreenSteps.tap(bar.findViewById(R.id.toggle_keyboard_emoji));
        idle();
        // With the panel open, a tap on the avatar only shuts the panel: no activity is started
        // and the emoji layout is GONE.
        ScreenSteps.tap(post.findViewById(R.id.follow_avatar));
        idle();
        assertNull("nothing opens", shadowOf(post).peekNextStartedActivity());
        assertEquals(View.GONE, bar.findViewById(R.id.emoji_layout).getVisibility());

        // a comment's reply opens the bar, a finger its emoji panel: the bar takes a finger on its blank part (its
        // divider), and a tap on the list outside the bar shuts the panel without reaching the list (no keyboard)
        ScreenSteps.tap(control(post, R.id.comment_reply, "Where is this?"));
        idle();
        ScreenSteps.tap(bar.findViewById(R.id.toggle_keyboard_emoji));
        idle();
        // The rect of the bar's input_line; a down event at its centre, dispatched from the decor
        // view, must be consumed.
        bar.findViewById(R.id.input_line).getGlobalVisibleRect(shown);
        assertTrue("the bar takes the finger", post.getWindow().getDecorView().dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0)));
        // This tap lands on the list while the panel is open.
        ScreenSteps.tap(post.findViewById(R.id.commentList));
        idle();
        assertEquals(View.GONE, bar.findViewById(R.id.emoji_layout).getVisibility());
        // A hidden soft keyboard shows that the tap shut the panel and did not reach the list.
        assertTrue("the list does not get the tap",
                !shadowOf((InputMethodManager) post.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // the reply is sent to Cal's comment: it is the topic, and the parent too (sent as none, as for the post)
        assertEquals("cal/c2/null", sends(input, "So true"));
    }

    /** The control (by id) of the comment or reply row whose own text is the body, scrolled into view. */
    private static View control(Activity activity, int id, String body) throws Exception {
        // Scrolls the body into view first, so its row is bound and findable.
        scrollTo(activity, body);
        // Matches the control by id, shown state and the exact text of its sibling
        // comment_content, so "So it is" finds Eve's reply row and not a row whose text only
        // contains it.
        return inView(activity, ScreenSteps.find(activity.findViewById(R.id.commentList), v -> v.getId() == id && v.isShown()
                && body.equals(((TextView) ((View) v.getParent()).findViewById(R.id.comment_content)).getText().toString())));
    }

    /** Sends the text from the bar's field: the comment's topic author and permlink, and its parent permlink. */
    private String sends(EditText input, String text) throws Exception {
        // IME_ACTION_SEND on the field is the same path as the keyboard's send key.
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // until the app has the server's answer: the comment is no longer pending
        for (int i = 0; i < 500 && (!text.equals(last("/api/home/comment-post").get("body"))
                || CommentManager.getInstance().getComment("ann", last("/api/home/comment-post").get("permlink")) != null); i++) {
            // The loop stops when the last comment-post body equals the text and CommentManager
            // holds no comment for "ann" under that permlink, or after 500 rounds.
            idle();
        }
        // One more idle so the screen takes the answer before the next step.
        idle();
        Map<String, String> sent = last("/api/home/comment-post");
        // Map.get gives null for a missing key, so a comment with no parent gives, for example,
        // "cal/c2/null".
        return sent.get("topicAuthor") + "/" + sent.get("topicPermlink") + "/" + sent.get("parentPermlink");
    }

    @Test
    public void likesAPostFromItsCardAndListsItsLikers() throws Exception {
        signedInWithPower(server, app);
        // The likers' first page lists Eve and Fay.
        server.put("/api/home/like-list-info", JsonParser.parseString("{\"list\":["
                + "{\"voter\":\"eve\",\"nickName\":\"Eve Park\"},{\"voter\":\"fay\",\"nickName\":\"Fay Cole\"}]}"));
        // the page after Fay's is empty: the likers are two
        server.put("/api/home/like-list-info?start_account=fay", JsonParser.parseString("{\"list\":[]}"));
        Activity post = open("pixbe://photoComment.main?account=bob&photoId=p1");
        await(post, "Bob Brown");
        int sent = server.received("/api/home/like-post").size();
        // a double tap on the card's photo: two finger taps at its centre, within the double-tap window
        View photo = inView(post, post.findViewById(R.id.picture_detail_one));
        ScreenSteps.tap(photo);
        // Only 100 ms passes between the two taps, so they count as one double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ScreenSteps.tap(photo);
        for (int i = 0; i < 500 && server.received("/api/home/like-post").size() == sent; i++) {
            idle();
        }
        assertEquals("p1", last("/api/home/like-post").get("permlink"));
        // The double tap sends a like and opens no preview screen.
        assertNull("no picture preview", shadowOf(post).peekNextStartedActivity());

        // The like count on the card opens the likers screen as an intent, which start then runs.
        post.findViewById(R.id.follow_favorite_number).performClick();
        Activity likers = start(shadowOf(post).getNextStartedActivity());
        await(likers, "Eve Park");
        await(likers, "Fay Cole");
        assertEquals("p1", last("/api/home/like-list-info").get("permlink"));
        assertEquals("bob", last("/api/home/like-list-info").get("user"));
        // The title string is formatted with an empty argument and trimmed, so it matches the
        // heading shown on screen.
        await(likers, app.getString(R.string.produce_earnings_like, "").trim());
        underTheTitleBar(likers, "Eve Park");
        underTheTitleBar(likers, "Fay Cole");
        fillsTheScreen(likers);
        shot(likers, "post-likers");
        opensTheUserFromTheRow(likers, "Fay Cole", "fay");
    }

    @Test
    public void repostsAPostAndListsItsReposters() throws Exception {
        signedInWithPower(server, app);
        server.put("/api/home/picture-transmit-list", JsonParser.parseString("{\"list\":["
                + "{\"blog\":\"gil\",\"blog_nickname\":\"Gil Grey\",\"author\":\"bob\",\"permlink\":\"p1\"},"
                + "{\"blog\":\"ivy\",\"blog_nickname\":\"Ivy Moss\",\"author\":\"bob\",\"permlink\":\"p1\"}]}"));
        Activity post = open("pixbe://photoComment.main?account=bob&photoId=p1");
        await(post, "Bob Brown");
        int sent = server.received("/api/home/forward-post").size();
        // The repost status button pops up the actions window.
        post.findViewById(R.id.follow_transmit_status).performClick();
        idle();
        // the actions pop up under the button: repost first, then share
        PopupWindow actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = actions.getContentView().findViewById(R.id.rv_posts_actions);
        // Waits up to 100 rounds for the popup's first row to be bound before clicking it.
        for (int i = 0; i < 100 && rows.findViewHolderForAdapterPosition(0) == null; i++) {
            idle();
        }
        // Row 0 is repost; its click sends forward-post with the post's author and permlink.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int i = 0; i < 500 && server.received("/api/home/forward-post").size() == sent; i++) {
            idle();
        }
        assertEquals("p1", last("/api/home/forward-post").get("permlink"));
        assertEquals("bob", last("/api/home/forward-post").get("author"));

        ScreenSteps.tap(inView(post, post.findViewById(R.id.follow_transmit_number)));
        // The repost number opens the reposters screen; the loop waits until that intent is
        // queued.
        for (int i = 0; i < 100 && shadowOf(post).peekNextStartedActivity() == null; i++) {
            idle();
        }
        Activity reposters = start(shadowOf(post).getNextStartedActivity());
        await(reposters, "Gil Grey");
        await(reposters, "Ivy Moss");
        underTheTitleBar(reposters, "Gil Grey");
        underTheTitleBar(reposters, "Ivy Moss");
        fillsTheScreen(reposters);
        shot(reposters, "post-reposters");
        opensTheUserFromTheRow(reposters, "Ivy Moss", "ivy");
    }

    /** The view, its centre scrolled into the upper half of the window (the comment bar stands at the foot). */
    private static View inView(Activity activity, View view) throws Exception {
        // Up to 20 rounds of scroll-and-idle; after that the view is returned wherever it stands.
        int[] at = new int[2];
        for (int i = 0; i < 20; i++) {
            view.getLocationInWindow(at);
            // Stops once the view's centre is above half the root height, for example with a 1280
            // px root, a view at y=900 and 200 px tall has its centre at 1000, so the window
            // scrolls again.
            if (at[1] + view.getHeight() / 2 < view.getRootView().getHeight() / 2) {
                break;
            }
            scroll(activity.getWindow().getDecorView());
            idle();
        }
        return view;
    }

    /** The list row showing the text lies whole in the window, below the screen's title bar. */
    private static void underTheTitleBar(Activity activity, String text) {
        View row = row(activity, text);
        View bar = activity.findViewById(R.id.toolbar);
        int[] rowAt = new int[2];
        int[] barAt = new int[2];
        row.getLocationInWindow(rowAt);
        bar.getLocationInWindow(barAt);
        // The bar must be shown with its top in the first quarter of the window.
        assertTrue("title bar shown at the top", bar.isShown() && barAt[1] < row.getRootView().getHeight() / 4);
        // The row starts at or below the bar's bottom edge and ends within the window, so it is
        // whole and not covered.
        assertTrue(text + " under the title bar", row.getHeight() > 0 && rowAt[1] >= barAt[1] + bar.getHeight()
                && rowAt[1] + row.getHeight() <= row.getRootView().getHeight());
    }

    /** The screen's one list reaches from under its title bar to the screen's foot. */
    private static void fillsTheScreen(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        // The list's height must equal the content height minus the app bar, which leaves no gap
        // at the foot.
        assertEquals(content.getHeight() - activity.findViewById(R.id.appbarLayout).getHeight(),
                activity.findViewById(R.id.recyclerview).getHeight());
    }

    /** A finger's tap on the row's name opens the user's page. */
    private static void opensTheUserFromTheRow(Activity activity, String text, String account) throws Exception {
        // the app's click filter lets one tap through each 500 ms
        Thread.sleep(600);
        // A finger tap on the row's text; the loop then waits up to 100 rounds for a started
        // activity.
        ScreenSteps.tap(FeedsTest.find(activity.getWindow().getDecorView(), text, false));
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            idle();
        }
        Intent guest = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a tap on " + text + " opens a screen", guest);
        // The started intent's URI must contain the account, which ties the opened page to that
        // row's user.
        assertTrue(guest.toUri(0).contains(account));
    }

    private static View row(Activity activity, String text) {
        View row = FeedsTest.find(activity.getWindow().getDecorView(), text, false);
        assertNotNull(text + " shown", row);
        // Climbs from the text view to the RecyclerView's direct child, which is the whole row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void reportsAPostFromItsMenu() throws Exception {
        FeedsTest.home();
        signIn(app);
        Activity post = open("pixbe://photoComment.main?account=bob&photoId=p1");
        await(post, "Bob Brown");
        post.findViewById(R.id.follow_more).performClick();
        idle();
        // follow, collect, report, ..., cancel
        pick(app.getString(R.string.action_report));
        pick(app.getResources().getStringArray(R.array.home_report_more)[1]);
        // last gives an empty map until a report arrives, so the loop compares "p1" with null and
        // keeps waiting.
        for (int i = 0; i < 500 && !"p1".equals(last("/api/home/report-picture").get("permlink")); i++) {
            idle();
        }
        assertEquals("p1", last("/api/home/report-picture").get("permlink"));
        assertEquals("bob", last("/api/home/report-picture").get("author"));
        // The reason_id sent equals the index picked in the reason list.
        assertEquals("1", last("/api/home/report-picture").get("reason_id"));
    }

    @Test
    public void reportsACommentFromItsMenu() throws Exception {
        FeedsTest.home();
        signIn(app);
        Activity post = open("pixbe://photoComment.main?account=bob&photoId=p1");
        await(post, "Bob Brown");
        scrollTo(post, "Where is this?");
        RecyclerView comments = post.findViewById(R.id.commentList);
        // Only the rows now attached to the list are searched; the scrollTo above brings Cal's
        // comment among them.
        for (int i = 0; i < comments.getChildCount(); i++) {
            TextView body = comments.getChildAt(i).findViewById(R.id.comment_content);
            // the comment's own row (the post card above may quote it too)
            if (body != null && body.getText().toString().contains("Where is this?") && comments.getChildAt(i).isLongClickable()) {
                comments.getChildAt(i).performLongClick();
                break;
            }
        }
        idle();
        // copy, report, cancel
        pick(app.getResources().getStringArray(R.array.picture_detail_comment_other)[1]);
        pick(app.getResources().getStringArray(R.array.comment_report_more)[2]);
        for (int i = 0; i < 500 && !"c2".equals(last("/api/home/report-comment").get("permlink")); i++) {
            idle();
        }
        assertEquals("c2", last("/api/home/report-comment").get("permlink"));
        assertEquals("cal", last("/api/home/report-comment").get("author"));
        // The reported comment is Cal's c2 by its author and permlink.
        assertEquals("2", last("/api/home/report-comment").get("reason_id"));
    }

    /** Taps the row of the shown menu dialog that reads the text. */
    static void pick(String text) throws Exception {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        // Each adapter item is compared as String.valueOf, so items that are not strings still
        // match by their text.
        for (int i = 0; i < menu.getListView().getCount(); i++) {
            if (text.equals(String.valueOf(menu.getListView().getAdapter().getItem(i)))) {
                // Clicks the matching position with no item view and i as the id, then idles so
                // the dialog's action runs.
                menu.getListView().performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // No row with that text fails the test by name.
        throw new AssertionError("no menu row " + text);
    }

    static void signedInWithPower(BackendStandIn server, Context app) throws Exception {
        FeedsTest.home();
        // Power 50 of 100, and each action consumes 1, so every action the tests take is
        // affordable.
        server.put("/api/account/user-power-info", JsonParser.parseString("{\"power\":50,\"max_power\":100,\"powerConfig\":"
                + "{\"postConsume\":1,\"commentConsume\":1,\"likeConsume\":1,\"transmitConsume\":1,\"likeCommentConsume\":1}}"));
        int asked = server.received("/api/account/user-power-info").size();
        signIn(app);
        // Signing in asks for the power info; the loop waits up to 500 rounds for that request.
        for (int i = 0; i < 500 && server.received("/api/account/user-power-info").size() == asked; i++) {
            idle();
        }
        // Twenty more rounds let the signed-in state settle before the screen opens.
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    private Map<String, String> last(String path) {
        return last(server, path);
    }

    static Map<String, String> last(BackendStandIn server, String path) {
        List<Map<String, String>> all = server.received(path);
        // An empty map when nothing was received, so get returns null instead of throwing and the
        // polling loops keep waiting.
        return all.isEmpty() ? new HashMap<>() : all.get(all.size() - 1);
    }

    private Activity open(String link) throws Exception {
        return open(app, link);
    }

    static Activity open(Context app, String link) throws Exception {
        // JumperFactory turns the pixbe link into an intent for the app, and start runs it.
        return start(new JumperFactory().createJumper(link).generateIntent(app));
    }

    static Activity start(Intent intent) throws Exception {
        assertNotNull(intent);
        // The activity class comes from the intent's component; asSubclass throws if the class is
        // not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume until it is visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Added to FeedsTest.opened so that closeAll ends it after the test.
        FeedsTest.opened.add(controller);
        return controller.get();
    }
}
