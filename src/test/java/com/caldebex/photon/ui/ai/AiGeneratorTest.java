/*
 * Tests the AI generator screens against the BackendStandIn server with a signed-in session opened
 * in signedIn. toolConfig builds the tool's configuration, with a free lane and a 100-integral pro
 * lane plus ratios, picture types and variations. The tests wait for "3:4" as a sign that this
 * configuration has loaded. The server's request records persist across tests, so each test counts
 * the requests before it acts and compares against that count. Waits are bounded loops of up to
 * 300 idle rounds.
 */
package com.caldebex.photon.ui.ai;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.app.StartTest.shows;
import static com.caldebex.photon.ui.publish.PublishTest.await;
import static com.caldebex.photon.ui.publish.PublishTest.clickRowWith;
import static com.caldebex.photon.ui.publish.PublishTest.idle;
import static com.caldebex.photon.ui.publish.PublishTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;


import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.homepage.MyHomePageActivity;
import com.caldebex.photon.ui.aigenerator.creativedetail.AiCreativeDetailActivity;
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorCreativeDetail;
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity;
import com.caldebex.photon.ui.aigenerator.view.AiSolitaireGeneratorToolActivity;
import com.caldebex.photon.ui.aigenerator.view.AiSolitaireTraceListActivity;
import com.caldebex.photon.ui.aigenerator.view.MyAiWorksActivity;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The AI generator: the tool, its free-times gate, the results in my AI works and their detail, a solitaire and its trace list, the new-result badge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiGeneratorTest {
    private static final String TOOL = "/api/ai/text-to-image/creation-page-config";
    private static final String SUBMIT = "/api/ai/text-to-image/batch-request";
    private static final String RESULT = "/api/ai/text-to-image/result/";
    private static final String TRACE = "/api/ai/text-to-image/solitaire/trace-source";
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    /**
     * Runs before each test: a wallet with zero balance and a session opened through
     * SessionChangedReceiver with TYPE_OPEN, so the screens see a signed-in user.
     */
    @Before
    public void signedIn() {
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        server.put("/api/pixbe-wallet/info", JsonParser.parseString("{\"androidBalance\":0,\"paymentVerify\":\"disable\"}"));
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nickname\":\"Ann Lee\"},"
                + "\"tokenInfo\":{\"access_token\":\"token-4\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
    }

    /**
     * Installs the tool configuration with the given number of free times left.
     */
    private void tool(int freeTimes) {
        server.put(TOOL, toolConfig(freeTimes));
    }

    /**
     * Five free gifts; the normal lane costs free times and the pro lane 100 integral; two ratios,
     * three picture types and three variations v1 to v3 (Slight, Medium, Obvious).
     */
    private static JsonObject toolConfig(int freeTimes) {
        return JsonParser.parseString("{\"numberOfFreeGifts\":5,\"accountInfo\":{\"lastFreeTimes\":" + freeTimes
                + ",\"lastVipTimes\":0,\"lastAiCreatorIntegral\":0},\"aiChannels\":["
                + "{\"type\":\"normal\",\"title\":\"Free\",\"timeInBacklog\":60000,\"requestQueueTtl\":600000,"
                + "\"consumptionConfig\":{\"type\":\"freeTimes\",\"num\":0}},"
                + "{\"type\":\"pro\",\"title\":\"Pro\",\"timeInBacklog\":0,\"requestQueueTtl\":600000,"
                + "\"consumptionConfig\":{\"type\":\"integral\",\"num\":100}}],"
                + "\"pictureRatios\":[{\"id\":\"r1\",\"ratio\":\"1:1\"},{\"id\":\"r2\",\"ratio\":\"3:4\"}],"
                + "\"recommendPictureTypes\":[{\"id\":\"t1\",\"title\":\"Oil\"},{\"id\":\"t2\",\"title\":\"Ink\"},"
                + "{\"id\":\"t3\",\"title\":\"Sketch\"}],\"aiVariations\":[{\"id\":\"v1\",\"title\":\"Slight\"},"
                + "{\"id\":\"v2\",\"title\":\"Medium\"},{\"id\":\"v3\",\"title\":\"Obvious\"}]}").getAsJsonObject();
    }

    @Test
    public void toolRefusesAnEmptyPromptThenSendsTheRequest() throws Exception {
        tool(5);
        server.put(SUBMIT, JsonParser.parseString("[{\"taskId\":\"task-1\"},{\"taskId\":\"task-2\"}]"));
        // Counting first makes the check below independent of requests earlier tests left in the
        // server's record.
        int before = server.received(SUBMIT).size();
        AiGeneratorToolActivity screen = start(AiGeneratorToolActivity.class, new Intent(app, AiGeneratorToolActivity.class));
        await(screen, "3:4");
        shot(screen, "ai-tool");
        screen.findViewById(R.id.btn_submit).performClick();
        idle();
        // An empty prompt gives the empty-text toast and sends no request.
        assertEquals(app.getString(R.string.ai_text_tips_empty), com.caldebex.photon.ui.publish.PublishTest.toast());
        assertEquals(before, server.received(SUBMIT).size());

        ((EditText) screen.findViewById(R.id.input_desc)).setText("a cat on the moon");
        // Sixty idle rounds put time between the refused click and the next one.
        for (int i = 0; i < 60; i++) {
            idle(); // past the fast-click guard
        }
        screen.findViewById(R.id.btn_submit).performClick();
        // Up to 300 rounds for the request to be recorded; the new one sits at index before and
        // must carry the prompt.
        for (int i = 0; i < 300 && server.received(SUBMIT).size() == before; i++) {
            idle();
        }
        assertEquals(before + 1, server.received(SUBMIT).size());
        assertTrue(server.received(SUBMIT).get(before).toString().contains("a cat on the moon"));
        Intent next = null;
        // Once the request is sent the tool starts MyHomePageActivity, which is polled for because
        // it starts later.
        for (int i = 0; i < 300 && next == null; i++) {
            idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MyHomePageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void choosingTheProLaneThenTheFreeLane() throws Exception {
        tool(5);
        AiGeneratorToolActivity screen = start(AiGeneratorToolActivity.class, new Intent(app, AiGeneratorToolActivity.class));
        await(screen, "3:4");
        View free = screen.findViewById(R.id.channel_free);
        View pro = screen.findViewById(R.id.channel_pro);
        CompoundButton freeBox = screen.findViewById(R.id.free_checkbox);
        CompoundButton proBox = screen.findViewById(R.id.pro_checkbox);
        TextView submit = screen.findViewById(R.id.btn_submit);
        // The free count is read before switching lanes, because the free label checked at the end
        // must quote it.
        String count = ((TextView) screen.findViewById(R.id.num_text_view)).getText().toString();
        // no VIP times and no coins: the tool opens on the free lane
        assertTrue(free.isSelected() && freeBox.isChecked());

        ScreenSteps.tap(pro);
        idle();
        assertTrue(pro.isSelected() && proBox.isChecked());
        assertFalse(free.isSelected() || freeBox.isChecked());
        // The coin label's fixed text is found by formatting it with an empty argument and
        // checking the button contains it.
        assertTrue(submit.getText().toString(), submit.getText().toString().contains(app.getString(R.string.ai_generator_tool_coin_pay, "")));

        ScreenSteps.tap(free);
        idle();
        assertTrue(free.isSelected() && freeBox.isChecked());
        assertFalse(pro.isSelected() || proBox.isChecked());
        assertTrue(submit.getText().toString().contains(app.getString(R.string.ai_generator_tool_free_num_pay, count)));
    }

    /**
     * With zero free times left the submit click sends nothing and a dialog fragment is shown
     * instead.
     */
    @Test
    public void noFreeTimesLeftSendsNothing() throws Exception {
        tool(0);
        int before = server.received(SUBMIT).size();
        AiGeneratorToolActivity screen = start(AiGeneratorToolActivity.class, new Intent(app, AiGeneratorToolActivity.class));
        await(screen, "3:4");
        ((EditText) screen.findViewById(R.id.input_desc)).setText("a dog in the snow");
        // Two seconds of looper time pass before the click, so it is not taken for a repeat of an
        // earlier click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.btn_submit).performClick();
        idle();
        idle();
        assertEquals(before, server.received(SUBMIT).size());
        assertNotNull(screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof androidx.fragment.app.DialogFragment).findFirst().orElse(null));
    }

    @Test
    public void myAiWorksListTheResults() throws Exception {
        // Two successful works; only task-2 has a detail answer, so it is the one opened.
        server.put("/api/ai/text-to-image/works", JsonParser.parseString("{\"pageFlag\":1,\"totalPage\":1,"
                + "\"releaseNum\":1,\"unReleaseNum\":1,\"list\":[{\"id\":\"task-1\",\"content\":\"a cat on the moon\","
                + "\"taskStatus\":\"success\",\"width\":1,\"height\":1},{\"id\":\"task-2\",\"content\":\"a fox in a box\","
                + "\"taskStatus\":\"success\",\"width\":3,\"height\":4}]}"));
        server.put(RESULT + "task-2", JsonParser.parseString("{\"id\":\"task-2\",\"content\":\"a fox in a box\","
                + "\"workType\":\"original\",\"taskStatus\":\"success\",\"width\":3,\"height\":4,"
                + "\"pictureRatioInfo\":{\"id\":\"r2\",\"ratio\":\"3:4\"},\"pictureTypeInfo\":{\"id\":\"t2\",\"title\":\"Ink\"}}"));
        MyHomePageActivity home = start(MyHomePageActivity.class, MyHomePageActivity.genIntent(app, 2, 1));
        await(home, "a fox in a box");
        assertTrue(shows(home.getWindow().getDecorView(), "a cat on the moon"));

        // a result opens its detail
        clickRowWith(home.getWindow().getDecorView(), "a fox in a box");
        AiCreativeDetailActivity detail = start(AiCreativeDetailActivity.class, shadowOf(home).getNextStartedActivity());
        await(detail, "Ink");
        shot(detail, "ai-result-detail");
        assertTrue(shows(detail.getWindow().getDecorView(), "a fox in a box"));
        assertFalse(detail.findViewById(R.id.tv_variation_type_value).isShown()); // an original has no variation row
        // Opening the detail fetches its result exactly once.
        assertEquals(1, server.received(RESULT + "task-2").size());
    }

    @Test
    public void solitaireResultShowsItsTraceAndChainsAgain() throws Exception {
        tool(5);
        server.put(SUBMIT, JsonParser.parseString("[{\"taskId\":\"task-4\"}]"));
        // task-3 is a solitaire whose parent is task-1; the new request sent below must name
        // task-1, not task-3.
        server.put(RESULT + "task-3", JsonParser.parseString("{\"id\":\"task-3\",\"content\":\"a cat on the sun\","
                + "\"workType\":\"solitaire\",\"solitaireChangeType\":\"custom\",\"parentTaskId\":\"task-1\","
                + "\"taskStatus\":\"success\",\"width\":1,\"height\":1,\"pictureRatioInfo\":{\"id\":\"r1\",\"ratio\":\"1:1\"},"
                + "\"parentTaskInfo\":{\"id\":\"task-1\",\"content\":\"a cat on the moon\",\"workType\":\"original\","
                + "\"taskStatus\":\"success\",\"pictureRatioInfo\":{\"id\":\"r1\",\"ratio\":\"1:1\"}}}"));
        // The trace lists the parent and the solitaire, each with its own author nickname.
        server.put(TRACE, JsonParser.parseString("{\"workVos\":["
                + "{\"id\":\"task-1\",\"deleted\":false,\"width\":1,\"height\":1,\"postStatus\":0,\"accountInfo\":{\"nickname\":\"Bob Brown\"}},"
                + "{\"id\":\"task-3\",\"deleted\":false,\"width\":1,\"height\":1,\"postStatus\":0,\"accountInfo\":{\"nickname\":\"Ann Lee\"}}]}"));
        AiCreativeDetailActivity detail = start(AiCreativeDetailActivity.class, AiCreativeDetailActivity.genIntent(app, "task-3", true));
        await(detail, "a cat on the sun");
        TextView trace = detail.findViewById(R.id.tv_trace);
        // A solitaire shows the trace entry, which opens the trace list.
        assertTrue(trace.isShown());
        trace.performClick();
        AiSolitaireTraceListActivity traceList = start(AiSolitaireTraceListActivity.class, shadowOf(detail).getNextStartedActivity());
        await(traceList, "Bob Brown");
        assertTrue(shows(traceList.getWindow().getDecorView(), "Ann Lee"));

        // once more: a new solitaire on the same parent, its variation chosen
        detail.findViewById(R.id.btn_once_more).performClick();
        AiSolitaireGeneratorToolActivity solitaire = start(AiSolitaireGeneratorToolActivity.class, shadowOf(detail).getNextStartedActivity());
        await(solitaire, "Obvious");
        shot(solitaire, "ai-solitaire");
        ScreenSteps.tap(solitaire.findViewById(R.id.iv_solitaire_variation_desc)); // its FAQ reads the tool's free gifts and the pro price
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ai solitaire variation faq content: 5 1"));
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // Medium is the second variation, so the body must carry variationId v2.
        JsonObject sent = submitMedium(solitaire);
        assertEquals("task-1", sent.get("parentTaskId").getAsString());
        assertEquals("v2", sent.get("variationId").getAsString());
    }

    /** Picks the medium variation, submits, and gives the body the server received. */
    private JsonObject submitMedium(AiSolitaireGeneratorToolActivity solitaire) throws Exception {
        // The body is taken from the request at index before, the first one sent after this count.
        int before = server.received(SUBMIT).size();
        solitaire.findViewById(R.id.fl_auto_option_medium).performClick();
        for (int i = 0; i < 60; i++) {
            idle(); // past the fast-click guard
        }
        solitaire.findViewById(R.id.btn_submit).performClick();
        for (int i = 0; i < 300 && server.received(SUBMIT).size() == before; i++) {
            idle();
        }
        assertEquals(before + 1, server.received(SUBMIT).size());
        // The recorded "body" field is parsed as JSON so single fields can be compared.
        return JsonParser.parseString(server.received(SUBMIT).get(before).get("body")).getAsJsonObject();
    }

    @Test
    public void solitaireWithTwoVariationsSendsTheChosenOne() throws Exception {
        JsonObject config = toolConfig(5);
        // Removing index 2 drops Obvious, leaving Slight and Medium; Medium must still be sent as
        // v2.
        config.getAsJsonArray("aiVariations").remove(2);
        server.put(TOOL, config);
        server.put(SUBMIT, JsonParser.parseString("[{\"taskId\":\"task-5\"}]"));
        AiSolitaireGeneratorToolActivity.launch(app, new Gson().fromJson("{\"id\":\"task-1\",\"content\":\"a cat on the moon\"}",
                AiGeneratorCreativeDetail.class), false);
        // launch starts from the application context, so the intent is read from the application's
        // shadow.
        AiSolitaireGeneratorToolActivity solitaire = start(AiSolitaireGeneratorToolActivity.class, shadowOf(app).getNextStartedActivity());
        await(solitaire, "Medium");
        assertEquals("v2", submitMedium(solitaire).get("variationId").getAsString());
    }

    @Test
    public void aWorkWhoseImageFailsToLoadLeavesTheContestPickerUsable() throws Exception {
        // The work's image points to a file that does not exist, so its loading fails.
        server.put("/api/ai/text-to-image/works", JsonParser.parseString("{\"pageFlag\":1,\"totalPage\":1,\"list\":[{\"id\":\"task-1\","
                + "\"content\":\"a cat on the moon\",\"taskStatus\":\"success\",\"width\":1,\"height\":1,"
                + "\"imageUrl\":\"file:///no/such/task-1.jpeg\"}]}"));
        MyAiWorksActivity.launch(app, null, null, null, null, false);
        MyAiWorksActivity works = start(MyAiWorksActivity.class, shadowOf(app).getNextStartedActivity());
        clickRowWith(works.getWindow().getDecorView(), "a cat on the moon");
        assertNotNull(works.getMLoadingDialog());
        // The loading dialog opened by the click must close even though the image never loads.
        for (int i = 0; i < 300 && works.getMLoadingDialog().isShowing(); i++) {
            idle();
        }
        assertFalse(works.getMLoadingDialog().isShowing());
    }

    @Test
    public void aFinishedResultShowsTheNewBadge() throws Exception {
        tool(5);
        AiGeneratorToolActivity screen = start(AiGeneratorToolActivity.class, new Intent(app, AiGeneratorToolActivity.class));
        await(screen, "3:4");
        View badge = screen.findViewById(R.id.btn_creative_badge);
        assertFalse(badge.isShown());
        // The push is sent again on every round until the badge shows, up to 300 rounds; message
        // type 20 carries a finished task.
        for (int i = 0; i < 300 && !badge.isShown(); i++) {
            server.push("{\"messageType\":20,\"messageId\":\"m-1\",\"messageInfo\":{\"taskId\":\"task-1\",\"status\":\"success\"}}");
            idle();
        }
        assertTrue(badge.isShown());
    }

    @Test
    public void traceListShowsBothWorks() throws Exception {
        server.put("/api/ai/text-to-image/solitaire/trace-source", JsonParser.parseString("{\"workVos\":["
                + "{\"id\":\"w1\",\"deleted\":false,\"width\":4,\"height\":3,\"postStatus\":0,\"accountInfo\":{\"nickname\":\"Ann Lee\"}},"
                + "{\"id\":\"w2\",\"deleted\":false,\"width\":3,\"height\":4,\"postStatus\":0,\"accountInfo\":{\"nickname\":\"Bob Brown\"}}]}"));
        AiSolitaireTraceListActivity.launchWithData(app, "task-9");
        AiSolitaireTraceListActivity trace = start(AiSolitaireTraceListActivity.class, shadowOf(app).getNextStartedActivity());
        await(trace, "Bob Brown");
        assertTrue(shows(trace.getWindow().getDecorView(), "Ann Lee"));
        // The trace request must carry the launched task as nextTaskId; the newest recorded
        // request is checked.
        assertEquals("task-9", server.received("/api/ai/text-to-image/solitaire/trace-source").get(
                server.received("/api/ai/text-to-image/solitaire/trace-source").size() - 1).get("nextTaskId"));
    }
}
