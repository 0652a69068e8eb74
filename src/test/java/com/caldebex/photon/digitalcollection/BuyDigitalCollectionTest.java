/*
 * Signs in with a verified identity and an accepted agreement, sets the answers for item info,
 * /seckill and /seckill_pay, and opens DigitalDetailActivity through its launch helper. A buy tap
 * must send the item id to /seckill and the returned order id to /seckill_pay, and then start
 * CreateDigitalOrderActivity. On the pay page the alipay option is chosen and pay is tapped. The
 * test then expects the title to change and no further activity to start. Two helpers support
 * this: await advances the main looper, and last returns the latest recorded parameters for a
 * path.
 */
package com.caldebex.photon.digitalcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.StartTest;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean;
import com.caldebex.photon.digitalcollection.view.CreateDigitalOrderActivity;
import com.caldebex.photon.digitalcollection.view.DigitalDetailActivity;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.utils.SharePreferenceUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Buying a digital collection from its detail screen: the order host's order, the pay page, Alipay answering unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyDigitalCollectionTest {
    /**
     * ITEM serves both as the info answer and as the bean given to launch, so the screen and the
     * requests agree on id dc-5.
     */
    private static final String ITEM = "{\"itemId\":\"dc-5\",\"itemName\":\"Moon Cat\",\"issuerName\":\"Lune Studio\","
            + "\"itemSaleStatus\":\"SALE_ON\",\"itemAmount\":1990,\"itemNum\":100,\"itemRemainNum\":40}";
    private final BackendStandIn server = StandInApplication.standIn;

    @Test
    public void anOrderOpensThePayPageAndAlipayLeavesItUnpaid() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SharePreferenceUtils.putProtocolRead(true);
        ((PhotonApplication) app).initSDK();
        // identityVerifyStatus 1 and digitalCollectionAgreement 1 let the buy tap go straight to
        // ordering.
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nickname\":\"Ann\",\"identityVerifyStatus\":1,"
                + "\"digitalCollectionAgreement\":1},\"tokenInfo\":{\"access_token\":\"t\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
        server.put("/api/nft/digital-collection/info", JsonParser.parseString(ITEM));
        // /seckill answers with the bare order id as a string, and the next request must send that
        // id back to /seckill_pay.
        server.put("/seckill", "order-88");
        // expireTime lies 600 000 ms (ten minutes) ahead, so the order is still open when the pay
        // page shows it. channelPaymentData holds only an alipay entry.
        server.put("/seckill_pay", JsonParser.parseString("{\"orderId\":\"order-88\",\"amount\":1990,\"status\":0,"
                + "\"channels\":\"alipay,wxpay\",\"channelPaymentData\":{\"alipay\":\"app_id=1&biz_content=order-88\"},"
                + "\"expireTime\":" + (System.currentTimeMillis() + 600_000) + "}"));

        DigitalDetailActivity.launch(app, new Gson().fromJson(ITEM, DigitalBean.class));
        // launch starts the activity from the application context, so its intent is taken from the
        // application's shadow.
        Activity detail = Robolectric.buildActivity(DigitalDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.buy_layout).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // take it below.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("dc-5", last("/seckill").get("cdId"));
        assertEquals("order-88", last("/seckill_pay").get("orderId"));

        Intent toPay = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateDigitalOrderActivity.class.getName(), toPay.getComponent().getClassName());
        Activity pay = Robolectric.buildActivity(CreateDigitalOrderActivity.class, toPay).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartTest.shows(pay.getWindow().getDecorView(), "Moon Cat"));
        pay.findViewById(R.id.layout_alipay).performClick();
        Thread.sleep(510); // as a user clicks: the guard against fast clicks (the buy click was one) reads the wall clock
        pay.findViewById(R.id.pay_button).performClick();
        // The title view id comes from the com.valvarel.pixbe R class, not from this app's R.
        TextView title = pay.findViewById(com.valvarel.pixbe.R.id.title_view);
        // contentEquals compares against any CharSequence, so styled title text still matches.
        await(() -> "订单待支付".contentEquals(title.getText()));
        StartTest.shot(pay, "digital-pay-unpaid");
        // A null here means tapping pay started no other activity, and the pay page stays in
        // front.
        assertNull(shadowOf(app).getNextStartedActivity());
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
     * Up to 1000 rounds of 10 ms on both the looper clock and the wall clock give about 10 s,
     * twice the other tests' limit.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
