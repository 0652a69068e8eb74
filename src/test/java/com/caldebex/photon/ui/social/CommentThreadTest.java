/*
 * Drives the comment thread screen under Robolectric against the app's BackendStandIn. Each test
 * signs in and registers the server's answers with put or fail before the screen opens. The screen
 * is then opened by its deep link. The Screens helpers wait on visible text or on request counts,
 * and sent reads back the parameters of the latest request to a path.
 */
package com.caldebex.photon.ui.social;

import static com.caldebex.photon.app.StartTest.shows;
import static com.caldebex.photon.ui.social.Screens.await;
import static com.caldebex.photon.ui.social.Screens.count;
import static com.caldebex.photon.ui.social.Screens.idle;
import static com.caldebex.photon.ui.social.Screens.open;
import static com.caldebex.photon.ui.social.Screens.sent;
import static com.caldebex.photon.ui.social.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.StartTest;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.widget.KeyboardInputView;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** A comment thread opened by its deep link: the replies on screen, a blank reply refused, a reply sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentThreadTest {
    /**
     * Taken from the application class, so the answers put here are the ones the app's own
     * requests receive.
     */
    private final BackendStandIn server = StandInApplication.standIn;

    @Before
    public void agreed() {
        Screens.agreed();
    }

    @Test
    public void threadShowsItsRepliesAndSendsAReply() throws Exception {
        signIn();
        // The top comment nests two replies. The screen is awaited on the second reply's text, and
        // only then are the top comment and the first reply checked.
        server.put("/api/home/comment-replies", JsonParser.parseString("{\"author\":\"bob\",\"permlink\":\"c1\","
                + "\"nickName\":\"Bob Brown\",\"body\":\"Lovely light\",\"parentAuthor\":\"cal\",\"parentPermlink\":\"p1\","
                + "\"replies\":[{\"author\":\"dan\",\"permlink\":\"r1\",\"nickName\":\"Dan Hill\",\"body\":\"Agreed\","
                + "\"masterAuthor\":\"cal\",\"masterPermlink\":\"p1\"},{\"author\":\"eve\",\"permlink\":\"r2\","
                + "\"nickName\":\"Eve Stone\",\"body\":\"Where is this?\",\"masterAuthor\":\"cal\",\"masterPermlink\":\"p1\"}]}"));
        // Registered before the screen opens, so the reply sent later in the test gets an answer.
        server.put("/api/home/comment-post", JsonParser.parseString("{\"author\":\"ann\",\"permlink\":\"re-dan-1\",\"body\":\"Near the harbour\"}"));

        Activity thread = open("pixbe://photoComment.detail?author=bob&permlink=c1");
        await(thread, "Where is this?");
        assertTrue(shows(thread.getWindow().getDecorView(), "Lovely light"));
        assertTrue(shows(thread.getWindow().getDecorView(), "Agreed"));
        // The deep link's permlink is passed on as the permlink of the replies query.
        assertEquals("c1", sent("/api/home/comment-replies").get("permlink"));
        RecyclerView replies = thread.findViewById(R.id.rv_comment_list);
        KeyboardInputView input = thread.findViewById(R.id.fl_keyboard);
        // At the 360x640dp qualifiers, the list must stay taller than the whole keyboard view.
        assertTrue("the list has room", replies.getHeight() > input.getHeight());
        assertTrue("the input row holds the field; no emoji panel until its toggle", input.getInputHeight() > 0 && !input.findViewById(R.id.emojicons_view).isShown());
        StartTest.shot(thread, "social-comment-thread");

        // Adapter position 0 holds the top comment, so position 1 is the first reply. Replying to
        // it makes that reply's author the parentAuthor, while topicAuthor stays the author named
        // in the link.
        replies.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.comment_reply).performClick();
        EditText text = input.findViewById(R.id.input_content);
        // Counted before both sends, so the exact check below can tell whether the blank text
        // produced a post.
        int before = count("/api/home/comment-post");
        // Whitespace and a newline only, sent first. Exactly one post may follow both sends.
        text.setText("  \n ");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        text.setText("Near the harbour");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The await proves only that at least one post went out. The idle loop then drains further
        // main-looper work, so a second post would be counted too.
        await(() -> count("/api/home/comment-post") > before);
        for (int i = 0; i < 10; i++) {
            idle();
        }
        assertEquals("the blank reply is not sent", before + 1, count("/api/home/comment-post"));
        Map<String, String> reply = sent("/api/home/comment-post");
        assertEquals("Near the harbour", reply.get("body"));
        assertEquals("dan", reply.get("parentAuthor"));
        assertEquals("bob", reply.get("topicAuthor"));
    }

    @Test
    public void viewPostWaitsForTheThread() throws Exception {
        signIn();
        // The replies query answers with status 500, so the thread never loads.
        server.fail("/api/home/comment-replies", "500", "down");
        Activity thread = open("pixbe://photoComment.detail?author=bob&permlink=c2");
        // Waits on the request count rather than on text, because nothing renders after the
        // failure.
        await(() -> count("/api/home/comment-replies") > 0);
        idle();
        thread.findViewById(com.valvarel.pixbe.R.id.btn_next_step).performClick();
        // With no thread loaded, the view-post button must start no activity.
        assertNull(org.robolectric.Shadows.shadowOf(thread).getNextStartedActivity());
    }
}
