/*
 * Exercises the NFT screens under Robolectric, each opened from the intent its real caller would
 * build: a jumper link, a static launch or getIntent helper, or the launch recorded on the
 * application. Every test first registers JSON responses on the shared server object by request
 * path. The setup method signs in a user with nftStatus 1 before each test. Screens fill in
 * asynchronously, so the tests poll with idle() until the expected rows, text or started intent
 * appear, then assert on views or on the requests the server recorded.
 */
package com.caldebex.photon.ui.nft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.app.StartTest.shows;
import static com.caldebex.photon.ui.groups.ScreenSteps.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.jump.JumperFactory;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.activity.BlockchainActivity;
import com.caldebex.photon.ui.nft.main.NFTManageAct;
import com.caldebex.photon.ui.nft.mint.activity.NftMintRetryActivity;
import com.caldebex.photon.ui.nft.mint.activity.NftMintRetryPasswordActivity;
import com.caldebex.photon.ui.nft.news.NftNewsListActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** NFT screens opened as their callers open them, signed in as an NFT user, with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NftScreensTest {
    /**
     * Shared through a static on StandInApplication; put(path, json) sets the reply for a path and
     * received(path) returns the request bodies sent to it.
     */
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    @Before
    public void signedInNftUser() {
        // Runs before every test, so each screen opens with the protocol marked read, the SDK
        // initialised and the session below already broadcast as opened.
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nftStatus\":1},"
                + "\"tokenInfo\":{\"access_token\":\"token-n\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
    }

    @Test
    public void manageListsTheWorksNotYetMinted() throws Exception {
        server.put("/api/account/nft-posts", JsonParser.parseString("{\"totalRecord\":2,\"pageFlag\":1,\"totalPage\":1,"
                + "\"blockchains\":[{\"blockchainIdentify\":\"c1\",\"blockchainName\":\"Pixbe Chain\",\"count\":2}],"
                + "\"list\":[{\"author\":\"ann\",\"permlink\":\"p1\",\"description\":\"Bay\"},"
                + "{\"author\":\"ann\",\"permlink\":\"p2\",\"description\":\"Hill\"}]}"));
        server.put("/api/account/nft-posts?page=2", JsonParser.parseString("{\"list\":[]}")); // the list loads on to an empty page
        server.put("/api/account/nft-news", JsonParser.parseString(
                "{\"list\":[{\"id\":1,\"title\":\"Mint week\"},{\"id\":2,\"title\":\"New chain\"}],\"pageFlag\":1,\"totalPage\":1}"));
        // The jumper turns the link into the same intent a tapped link would produce, and start()
        // builds whichever activity that intent names.
        Activity manage = start(new JumperFactory().createJumper("pixbe://nftManager.detail?index=1").generateIntent(app));
        assertEquals(NFTManageAct.class, manage.getClass());
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        // Polls for up to 500 rounds of about 10 ms each until two items exist. getItemCount can
        // count header rows as well as data, so the assert after it checks getData instead.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) idle();
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        DigitalCollectionsTest.onScreen(manage, list, 2);
        // The view with id no_follow_discover, reached through the list's grandparent, must stay
        // hidden while the list has rows.
        assertFalse(((View) list.getParent().getParent()).findViewById(R.id.no_follow_discover).isShown());
        RecyclerView news = manage.findViewById(R.id.recycler_view);
        DigitalCollectionsTest.onScreen(manage, news, 2); // the news rows above the tabs
        assertTrue(shows(news, "Mint week") && shows(news, "New chain"));
        shot(manage, "nft-manage");
    }

    @Test
    public void aVideoWorkWithNoPicturesOpensNoPreviewFromTheManageList() throws Exception {
        server.put("/api/account/nft-posts", JsonParser.parseString("{\"totalRecord\":1,\"pageFlag\":1,\"totalPage\":1,"
                + "\"list\":[{\"author\":\"ann\",\"permlink\":\"v1\",\"description\":\"Tide\",\"postsType\":1,\"images\":[]}]}"));
        server.put("/api/account/nft-posts?page=2", JsonParser.parseString("{\"list\":[]}"));
        Activity manage = start(new JumperFactory().createJumper("pixbe://nftManager.detail?index=1").generateIntent(app));
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        // Waits on getData rather than getItemCount, so header rows cannot end the wait before the
        // single work arrives.
        for (int i = 0; i < 500 && (list.getAdapter() == null || ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()); i++) idle();
        BaseQuickAdapter<?, ?> works = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Data rows follow the header views, so the first work is at position
        // getHeaderLayoutCount(). With one header, that is position 1.
        DigitalCollectionsTest.click(works, list, works.getHeaderLayoutCount());
        // Tapping a video work whose images array is empty must start nothing and must leave the
        // list screen open.
        assertEquals(null, shadowOf(manage).getNextStartedActivity());
        assertFalse(manage.isFinishing());
    }

    @Test
    public void newsListShowsTheArticles() throws Exception {
        server.put("/api/account/nft-news", JsonParser.parseString(
                "{\"list\":[{\"id\":1,\"type\":2,\"title\":\"Mint week\"},{\"id\":2,\"type\":2,\"title\":\"New chain\"}],\"pageFlag\":1,\"totalPage\":1}"));
        // launch() starts from the application context. Robolectric records that intent instead of
        // creating the activity, so it is read back and built by start().
        NftNewsListActivity.launch(app);
        Activity news = start(shadowOf(app).getNextStartedActivity());
        await(news, "Mint week");
        assertTrue(shows(news.getWindow().getDecorView(), "New chain"));
    }

    @Test
    public void mintRetryAsksForThePasswordOfAHostedChain() throws Exception {
        server.put("/api/account/retry-nft-post", JsonParser.parseString("[{\"blockchainIdentify\":\"c1\","
                + "\"blockchainName\":\"Pixbe Chain\",\"isRegistered\":1,\"isTrusteeship\":1}]"));
        DiscoverHotspot work = new Gson().fromJson("{\"author\":\"ann\",\"permlink\":\"p3\",\"status\":3}", DiscoverHotspot.class);
        Activity retry = start(NftMintRetryActivity.getIntent(app, work));
        Intent next = null;
        // The assignment inside the condition keeps the first recorded intent. The loop ends as
        // soon as one exists, or after 500 rounds.
        for (int i = 0; i < 500 && (next = shadowOf(retry).getNextStartedActivity()) == null; i++) idle();
        assertEquals(NftMintRetryPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The first request body sent to the retry path must carry the permlink of the work passed
        // in, p3.
        assertEquals("p3", server.received("/api/account/retry-nft-post").get(0).get("permlink"));
    }

    @Test
    public void blockchainPageShowsNoRetryUntilItsPageFails() throws Exception {
        Activity chain = start(new JumperFactory().createJumper("pixbe://card.webview?url="
                + "https%3A%2F%2Fwww.pixbe.com%2Fcertificate%2Fp1&shareUrl=https%3A%2F%2Fpixbe.com%2Fp1").generateIntent(app));
        assertEquals(BlockchainActivity.class, chain.getClass());
        WebView page = chain.findViewById(R.id.web_view);
        View retry = chain.findViewById(R.id.no_follow_discover);
        // The loaded URL is the decoded url parameter of the link. The shareUrl parameter plays no
        // part in what is loaded.
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("https://www.pixbe.com/certificate/p1", url);
        // Robolectric's WebView fetches nothing, so the test calls the client's onPageFinished
        // itself to stand for a completed load.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        for (int i = 0; i < 500 && !page.isShown(); i++) idle();
        assertTrue(page.isShown());
        assertFalse(retry.isShown());
        // the page fails: the retry shows in its place and loads the page again
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", url);
        idle();
        assertFalse(page.isShown());
        // Makes later loads on this WebView fire the client's start and finish callbacks, so the
        // reload triggered by tapping retry completes and shows the page again.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        tap(retry);
        for (int i = 0; i < 500 && !page.isShown(); i++) idle();
        assertTrue(page.isShown());
        assertFalse(retry.isShown());
    }

    private static Activity start(Intent intent) throws Exception {
        // Resolves the activity class from the intent's component name, so any intent built by a
        // caller can be opened. asSubclass throws a ClassCastException if the named class is not
        // an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void await(Activity activity, String text) throws Exception {
        for (int i = 0; i < 500 && !shows(activity.getWindow().getDecorView(), text); i++) idle();
        // The message names the activity and the text, so a timeout reports which screen failed to
        // show what.
        assertTrue(activity.getClass().getSimpleName() + " shows " + text, shows(activity.getWindow().getDecorView(), text));
    }

    private static void idle() throws InterruptedException {
        // Advances the paused main looper by 10 ms, running any tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // The real sleep gives work on other threads, such as network replies, time to post back
        // to the main looper. Each round therefore costs about 10 ms of looper time and 10 ms of
        // wall time.
        Thread.sleep(10);
    }
}
