/*
 * Tests the home tab's digital collection market and its buying flow, with sessions opened the way
 * sign-in hands them to the app. The listing tests check that every item reaches the adapter, even
 * one with a null id, and that tapping an item opens DigitalDetailActivity and requests that
 * item's info. The buying test walks through the gates in order. Without a real name, accepting
 * the agreement leads to identity verification and no order is placed. Once verified, the
 * agreement is posted, and only the next buy sends /seckill. The wallet test pays with a password
 * dialog and ends on the success page.
 */
package com.caldebex.photon.digitalcollection;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.app.StartTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean;
import com.caldebex.photon.digitalcollection.view.CreateDigitalOrderActivity;
import com.caldebex.photon.digitalcollection.view.DigitalDetailActivity;
import com.caldebex.photon.digitalcollection.view.DigitalPaySuccessActivity;
import com.caldebex.photon.digitalcollection.view.DigitalProtocolActivity;
import com.caldebex.photon.ui.account.identity.IdentityVerifyActivity;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.nft.key.KeyTrusteeshipCloseTest;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The digital collection market of the home tab, signed in: its items, and one opened by a tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DigitalMarketTest {
    /**
     * MOON and SUN differ in id, name, issuer and price, so each screen and each request can be
     * matched to one item.
     */
    private static final String MOON = "{\"itemId\":\"dc-1\",\"itemName\":\"Moon Cat\",\"issuerName\":\"Lune Studio\","
            + "\"itemSaleStatus\":\"SALE_ON\",\"itemAmount\":1990,\"itemNum\":100,\"itemRemainNum\":40}";
    private static final String SUN = "{\"itemId\":\"dc-2\",\"itemName\":\"Sun Dog\",\"issuerName\":\"Sol Works\","
            + "\"itemSaleStatus\":\"SALE_ON\",\"itemAmount\":990,\"itemNum\":50,\"itemRemainNum\":5}";
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    /**
     * The protocol flag is set before initSDK runs, and then the session is opened.
     */
    private void signIn(String personalInfo) {
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        openSession(personalInfo);
    }

    /** The session as the sign-in screens hand it to the app. */
    private void openSession(String personalInfo) {
        // The personalInfo JSON is spliced into the session, so a test can open the session again
        // with new status fields without calling initSDK a second time.
        Session session = new Gson().fromJson("{\"personalInfo\":" + personalInfo
                + ",\"tokenInfo\":{\"access_token\":\"token-m\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
    }

    @Test
    public void theMarketListsItsItemsAndATapOpensOne() throws Exception {
        signIn("{\"name\":\"ann\",\"nickname\":\"Ann\"}");
        // The list is answered before HomeActivity is built, so the first load sees both items on
        // its single page (totalPage 1).
        server.put("/api/nft/digital-collection/list", JsonParser.parseString(
                "{\"list\":[" + MOON + "," + SUN + "],\"pageFlag\":1,\"totalPage\":1,\"totalRecord\":2}"));
        server.put("/api/nft/digital-collection/info", JsonParser.parseString(SUN));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicking the nav child tagged 0 shows the tab that holds recycler_digital.
        home.findViewById(R.id.home_nav_layout).findViewWithTag(0).performClick();
        RecyclerView list = home.findViewById(R.id.recycler_digital);
        await(() -> shows(list, "Moon Cat"));
        shot(home, "digital-market");
        // The adapter's data size counts items whether or not they are laid out.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Scrolling first makes sure position 1 is bound; otherwise
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(1);
        await(() -> shows(list, "Sun Dog"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(DigitalDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DigitalDetailActivity.class, opened).setup().get();
        // Sol Works shows only once the info answer for the tapped item has loaded, and the last
        // info request must name dc-2.
        await(() -> shows(detail.getWindow().getDecorView(), "Sol Works"));
        shot(detail, "digital-market-item");
        assertEquals("dc-2", last("/api/nft/digital-collection/info").get("itemId"));
    }

    @Test
    public void theMarketListsAnItemThatHasNoId() throws Exception {
        signIn("{\"name\":\"ann\",\"nickname\":\"Ann\"}");
        // The second item has a null itemId, and the adapter must still hold both items.
        server.put("/api/nft/digital-collection/list", JsonParser.parseString("{\"list\":[" + MOON + ","
                + "{\"itemId\":null,\"itemName\":\"Star Fox\",\"itemSaleStatus\":\"SALE_ON\"}],\"pageFlag\":1,\"totalPage\":1,\"totalRecord\":2}"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_nav_layout).findViewWithTag(0).performClick();
        RecyclerView list = home.findViewById(R.id.recycler_digital);
        await(() -> shows(list, "Moon Cat"));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void buyingAsksForTheRealNameThenTheAgreementBeforeAnOrder() throws Exception {
        // identityVerifyStatus 0 and digitalCollectionAgreement 0 make both gates apply.
        signIn("{\"name\":\"ann\",\"nickname\":\"Ann\",\"identityVerifyStatus\":0,\"digitalCollectionAgreement\":0}");
        server.put("/api/nft/digital-collection/info", JsonParser.parseString(MOON));
        // The /seckill count is read before the test acts, so later checks count only the requests
        // this test sends.
        int orders = server.received("/seckill").size();
        Activity detail = detail();
        detail.findViewById(R.id.buy_layout).performClick();
        Activity agreement = Robolectric.buildActivity(DigitalProtocolActivity.class, next(detail)).setup().get();
        assertFalse("the agreement is not taken before it is ticked", agreement.findViewById(R.id.btn_create_group).isEnabled());
        // Ticking image_protocol is what enables btn_create_group.
        agreement.findViewById(R.id.image_protocol).performClick();
        pastFastClick();
        agreement.findViewById(R.id.btn_create_group).performClick();
        // Without a real name, accepting leads to IdentityVerifyActivity, and no agreement status
        // is posted.
        assertEquals(IdentityVerifyActivity.class.getName(), next(agreement).getComponent().getClassName());
        assertTrue(server.received("/api/account/agreement/status").isEmpty());
        assertEquals("no order without the real name", orders, server.received("/seckill").size());

        // The session is opened again with identityVerifyStatus 1, while the same detail screen
        // stays open.
        openSession("{\"name\":\"ann\",\"nickname\":\"Ann\",\"identityVerifyStatus\":1,\"digitalCollectionAgreement\":0}");
        server.put("/seckill", "order-7");
        // Two steps make 1200 ms, which is past the buy button's guard of twice the usual half
        // second.
        pastFastClick();
        pastFastClick();
        detail.findViewById(R.id.buy_layout).performClick();
        agreement = Robolectric.buildActivity(DigitalProtocolActivity.class, next(detail)).setup().get();
        shot(agreement, "digital-agreement");
        agreement.findViewById(R.id.image_protocol).performClick();
        pastFastClick();
        agreement.findViewById(R.id.btn_create_group).performClick();
        Activity accepting = agreement;
        // After acceptance the agreement screen finishes, and the test waits for that.
        await(accepting::isFinishing);
        assertEquals("digital_collection ", last("/api/account/agreement/status").get("agreementType"));
        // Accepting the agreement only records it; no order has been sent yet.
        assertEquals(orders, server.received("/seckill").size());
        pastFastClick();
        pastFastClick();
        detail.findViewById(R.id.buy_layout).performClick();
        // With both gates passed, this third buy tap sends /seckill for dc-1.
        await(() -> server.received("/seckill").size() > orders);
        assertEquals("dc-1", last("/seckill").get("cdId"));
    }

    @Test
    public void theWalletPaysWithItsPasswordToTheSuccessPage() throws Exception {
        // The config sets isShowNftCoin before sign-in, and the await confirms ConfigManager has
        // it before the detail screen is built.
        server.put("/api/account/config-info", JsonParser.parseString("{\"isShowNftCoin\":1,\"appConfigVo\":{}}"));
        signIn("{\"name\":\"ann\",\"nickname\":\"Ann\",\"identityVerifyStatus\":1,\"digitalCollectionAgreement\":1}");
        await(() -> ConfigManager.getInstance(app).showNftCoin());
        server.put("/api/nft/digital-collection/info", JsonParser.parseString(MOON));
        // A balance of 5000 covers the amount of 1990; the deduct-money answer of 3010 is 5000 -
        // 1990.
        server.put("/api/pixbe-wallet/info", JsonParser.parseString("{\"account\":\"ann\",\"androidBalance\":5000,"
                + "\"iosBalance\":0,\"maxBalance\":0,\"paymentVerify\":\"enable\"}"));
        server.put("/seckill", "order-9");
        // channelPaymentData gives the wallet a ticket, which the deduct-money request must carry.
        server.put("/seckill_pay", JsonParser.parseString("{\"orderId\":\"order-9\",\"amount\":1990,\"status\":0,"
                + "\"channels\":\"wallet,alipay\",\"channelPaymentData\":{\"wallet\":\"ticket-9\"},"
                + "\"expireTime\":" + (System.currentTimeMillis() + 600_000) + "}"));
        server.put("/api/pixbe-wallet/deduct-money", JsonParser.parseString("{\"account\":\"ann\",\"androidBalance\":3010,"
                + "\"iosBalance\":0,\"maxBalance\":0,\"paymentVerify\":\"enable\"}"));
        // The verify path names order-9 and answers with status 1, and after it the success page
        // is expected.
        server.put("/api/dc/pay/order-verify/4/order-9", JsonParser.parseString("{\"orderId\":\"order-9\",\"amount\":1990,"
                + "\"status\":1,\"digitalCollection\":{\"itemName\":\"Moon Cat\"}}"));
        Activity detail = detail();
        // The test waits for the wallet info request, then runs 20 idle steps (about 200 ms) so
        // its answer is applied before the buy tap.
        await(() -> !server.received("/api/pixbe-wallet/info").isEmpty());
        for (int i = 0; i < 20; i++) idle();
        detail.findViewById(R.id.buy_layout).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity pay = Robolectric.buildActivity(CreateDigitalOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        // With the wallet listed first and the balance enough, the wallet option is checked on
        // arrival.
        assertTrue(((CompoundButton) pay.findViewById(R.id.checkbox_wallet)).isChecked());
        shot(pay, "digital-pay-wallet");
        pastFastClick();
        pay.findViewById(R.id.pay_button).performClick();
        // Tapping pay opens a MaterialDialog for the password, and enterPassword types into it.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        KeyTrusteeshipCloseTest.enterPassword("Pa55word1");
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Map<String, String> paid = last("/api/pixbe-wallet/deduct-money");
        assertEquals("ticket-9", paid.get("ticket"));
        assertEquals("order-9", paid.get("orderId"));
        // The password field of the request must differ from the typed password.
        assertNotEquals("Pa55word1", paid.get("password"));
        Intent done = shadowOf(app).getNextStartedActivity();
        assertEquals(DigitalPaySuccessActivity.class.getName(), done.getComponent().getClassName());
        Activity success = Robolectric.buildActivity(DigitalPaySuccessActivity.class, done).setup().get();
        shot(success, "digital-pay-success");
        // After payment succeeds, the pay page finishes as well.
        assertTrue(pay.isFinishing());
    }

    /**
     * Opens the detail screen for MOON and returns once its issuer shows, that is, once the info
     * answer has loaded.
     */
    private Activity detail() throws Exception {
        DigitalDetailActivity.launch(app, new Gson().fromJson(MOON, DigitalBean.class));
        Activity detail = Robolectric.buildActivity(DigitalDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> shows(detail.getWindow().getDecorView(), "Lune Studio"));
        return detail;
    }

    /**
     * Waits until the activity starts another one, then consumes that intent so a later call sees
     * only newer starts.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The app drops a second tap within half a second (FastClickUtils); buying waits twice that. */
    private static void pastFastClick() throws InterruptedException {
        // Both the looper clock and the wall clock advance by 600 ms, because the guard reads the
        // wall clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Thread.sleep(600);
    }

    /**
     * Runs one 10 ms step on both clocks.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(10);
    }

    /**
     * Fails with the path in the message if the path was never called; otherwise returns the
     * parameters of its latest request.
     */
    private Map<String, String> last(String path) {
        List<Map<String, String>> sent = server.received(path);
        assertTrue(path + " was not called", !sent.isEmpty());
        return sent.get(sent.size() - 1);
    }

    /**
     * Up to 500 rounds of 10 ms give about 5 s; the final assert fails the test if the condition
     * never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
