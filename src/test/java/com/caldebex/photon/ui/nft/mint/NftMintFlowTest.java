package com.caldebex.photon.ui.nft.mint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.app.StartTest.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.ui.nft.mint.activity.NftMintBlockChainActivity;
import com.caldebex.photon.ui.nft.mint.activity.NftMintPasswordActivity;
import com.caldebex.photon.ui.nft.mint.activity.NftMintPayActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.valvarel.pixbe.wxapi.WXManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Minting a work: chain, brief, password, then Alipay, which stays unpaid, so nothing is minted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NftMintFlowTest {
    private final BackendStandIn server = StandInApplication.standIn;

    @After
    public void forgetKeptPassword() {
        SPUtils.getInstance().remove("cache_pass"); // the password screen keeps it for the next mint
    }

    @Test
    public void chainBriefPasswordThenUnpaidAlipayMintsNothing() throws Exception {
        Context context = signedIn();
        Gson gson = new Gson();
        server.put("/api/account/nft-block-chains", JsonParser.parseString("[{\"blockchainIdentify\":\"c1\",\"blockchainName\":"
                + "\"Pixbe Chain\",\"icon\":\"\",\"amount\":9.9,\"isBrief\":1,\"isRegistered\":0,\"isTrusteeship\":1,\"select\":true}]"));
        server.put("/api/account/nft-coupons", JsonParser.parseString("{\"totalRecord\":0,\"list\":[]}"));
        server.put("/api/account/nft-order-params", new JsonPrimitive("order=1"));
        DiscoverHotspot work = gson.fromJson("{\"author\":\"ann\",\"permlink\":\"p1\",\"description\":\"Bay at dusk\"}", DiscoverHotspot.class);

        Activity chains = open(NftMintBlockChainActivity.getIntent(context, work), "Pixbe Chain");
        assertEquals("p1", server.received("/api/account/nft-block-chains").get(0).get("permlink"));
        TextView name = (TextView) ScreenSteps.find(chains.findViewById(R.id.recyclerView), v -> v.getId() == R.id.nameLabel);
        View tick = ((View) name.getParent()).findViewById(R.id.check);
        ScreenSteps.await(() -> name.getWidth() > 0 && !name.isLayoutRequested());
        assertTrue("the chain name stands beside the tick", name.getRight() <= tick.getLeft() && name.getLayout().getEllipsisCount(0) == 0);
        shot(chains, "nft-mint-chains");
        ScreenSteps.tap(name); // a finger picks the chain by its name
        assertTrue(((CheckBox) tick).isChecked());
        ScreenSteps.tap(chains.findViewById(R.id.submitButton));
        Activity brief = open(next(chains), "Bay at dusk");
        ((TextView) brief.findViewById(R.id.nameEdit)).setText("Dusk");
        brief.findViewById(R.id.submitButton).performClick();
        Activity password = open(next(brief), null);
        ((TextView) password.findViewById(R.id.passwordEdit)).setText("Pa55word1");
        password.findViewById(R.id.submitButton).performClick();
        Activity pay = open(next(password), "¥9.90");
        Map<String, String> check = server.received("/api/account/check-nft-pass").get(0);
        assertEquals("c1", check.get("id"));
        assertNotNull(check.get("encrypt"));
        assertNotEquals("Pa55word1", check.get("encrypt"));

        pay.findViewById(R.id.aliPayButton).performClick();
        pay.findViewById(R.id.submitButton).performClick();
        for (int i = 0; i < 500 && server.received("/api/account/nft-order-params").isEmpty(); i++) idle();
        idle();
        assertEquals("1", server.received("/api/account/nft-order-params").get(0).get("code"));
        assertTrue(server.received("/api/account/validate-order").isEmpty());
        assertTrue(server.received("/api/account/nft-mint").isEmpty());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void chainWithNoRegisteredFlagGoesFromBriefToThePassword() throws Exception {
        Activity brief = briefOf("\"amount\":0,\"isBrief\":1,\"isTrusteeship\":0"); // the chain list names no isRegistered
        ((TextView) brief.findViewById(R.id.nameEdit)).setText("Dusk");
        brief.findViewById(R.id.submitButton).performClick();
        assertEquals(NftMintPasswordActivity.class.getName(), next(brief).getComponent().getClassName());
    }

    @Test
    public void registeredChainMintsWithTheNameTypedOnTheBrief() throws Exception {
        Activity brief = briefOf("\"amount\":0,\"isBrief\":1,\"isRegistered\":1,\"isTrusteeship\":0");
        ((TextView) brief.findViewById(R.id.nameEdit)).setText("Dusk");
        brief.findViewById(R.id.submitButton).performClick();
        Activity key = open(next(brief), null);
        ((TextView) key.findViewById(R.id.keyEdit)).setText("k1");
        key.findViewById(R.id.submitButton).performClick();
        for (int i = 0; i < 500 && server.received("/api/account/nft-mint").isEmpty(); i++) idle();
        assertEquals("Dusk", server.received("/api/account/nft-mint").get(0).get("name"));
    }

    @Test
    public void leftPayScreenHearsNoLaterWechatResult() throws Exception {
        SPUtils.getInstance().put("cache_pass", "Pa55word1");
        Activity chains = chainsOf("\"amount\":9.9,\"isBrief\":0,\"isRegistered\":0,\"isTrusteeship\":1");
        ScreenSteps.tap(chains.findViewById(R.id.submitButton));
        ActivityController<NftMintPayActivity> pay = Robolectric.buildActivity(NftMintPayActivity.class, next(chains)).setup();
        pay.get().findViewById(R.id.backButton).performClick();
        pay.pause().stop().destroy();
        int toasts = ShadowToast.shownToastCount();
        WXManager.getInstance(chains).notifyPayResult(-2, null);
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** Sends the one chain with these fields from the chain page and returns the brief page. */
    private Activity briefOf(String fields) throws Exception {
        Activity chains = chainsOf(fields);
        ScreenSteps.tap(chains.findViewById(R.id.submitButton));
        return open(next(chains), "Bay at dusk");
    }

    /** Signs in, offers one chain with these fields and returns the chain page showing it. */
    private Activity chainsOf(String fields) throws Exception {
        Context context = signedIn();
        Gson gson = new Gson();
        server.put("/api/account/nft-block-chains", JsonParser.parseString("[{\"blockchainIdentify\":\"c2\","
                + "\"blockchainName\":\"Side Chain\",\"icon\":\"\",\"select\":true," + fields + "}]"));
        DiscoverHotspot work = gson.fromJson("{\"author\":\"ann\",\"permlink\":\"p1\",\"description\":\"Bay at dusk\"}", DiscoverHotspot.class);
        return open(NftMintBlockChainActivity.getIntent(context, work), "Side Chain");
    }

    /** Agrees to the protocol, starts the SDKs and opens Ann's session, as signing in does. */
    private static Context signedIn() {
        Context context = ApplicationProvider.getApplicationContext();
        SharePreferenceUtils.putProtocolRead(true);
        ((PhotonApplication) context).initSDK();
        SessionChangedReceiver.sendByTarget(context, new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nickname\":\"Ann\"},"
                + "\"tokenInfo\":{\"access_token\":\"t\",\"expires_in\":7200}}", Session.class), SessionChangedReceiver.TYPE_OPEN);
        return context;
    }

    private static Activity open(Intent intent, String text) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (int i = 0; i < 500 && text != null && !shows(activity.getWindow().getDecorView(), text); i++) idle();
        assertTrue(text == null || shows(activity.getWindow().getDecorView(), text));
        return activity;
    }

    private static Intent next(Activity from) throws Exception {
        Intent next = null;
        for (int i = 0; i < 500 && (next = shadowOf(from).getNextStartedActivity()) == null; i++) idle();
        return next;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(10);
    }
}
