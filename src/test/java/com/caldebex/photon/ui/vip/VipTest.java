/*
 * Covers buying VIP, giving VIP to a friend, the friend picker and the gift history, all opened
 * through the memberRecharge deep link. Before each test, one offer JSON is primed for both
 * account-vip and give-vips, and vip-order replies with an Alipay order string. Request counts
 * taken before a tap are passed to sent next to the path, so each assertion looks at the request
 * caused by that tap. Helpers find friends by their text, press the confirm dialog's done button,
 * and tap with pauses long enough to pass the app's click filter.
 */
package com.caldebex.photon.ui.vip;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.ui.groups.ScreenSteps.find;
import static com.caldebex.photon.ui.wallet.SignedInScreens.await;
import static com.caldebex.photon.ui.wallet.SignedInScreens.count;
import static com.caldebex.photon.ui.wallet.SignedInScreens.link;
import static com.caldebex.photon.ui.wallet.SignedInScreens.next;
import static com.caldebex.photon.ui.wallet.SignedInScreens.sent;
import static com.caldebex.photon.ui.wallet.SignedInScreens.settle;
import static com.caldebex.photon.ui.wallet.SignedInScreens.signIn;
import static com.caldebex.photon.ui.wallet.SignedInScreens.signOut;
import static com.caldebex.photon.ui.wallet.SignedInScreens.start;
import static com.caldebex.photon.ui.wallet.SignedInScreens.tap;
import static com.caldebex.photon.ui.wallet.SignedInScreens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Buying VIP (Alipay stays unpaid), giving VIP to a friend and the gift history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h2400dp") // tall enough for every part of the offer
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipTest {
    /**
     * Ann is not VIP, and package 11 (One month) is marked selected, which is why a purchase made
     * without choosing a package sends payPriceId 11.
     */
    private static final String OFFER = "{\"accountVipInfo\":{\"account\":\"ann\",\"isVip\":0,\"nickname\":\"Ann\"},"
            + "\"vipPrivileges\":[{\"title\":\"No ads\",\"popUps\":0},{\"title\":\"Chain camera\",\"popUps\":0}],"
            + "\"vips\":[{\"id\":11,\"title\":\"One month\",\"price\":18,\"pixtPrice\":100,\"selected\":true,\"showType\":0},"
            + "{\"id\":12,\"title\":\"One year\",\"price\":168,\"pixtPrice\":900,\"selected\":false,\"showType\":0}],"
            + "\"vipRecommendPay\":1,\"giveVip\":1,\"pixtPay\":1}";
    private final BackendStandIn server = StandInApplication.standIn;

    @Before
    public void signedIn() {
        signIn("");
        server.put("/api/account/account-vip", JsonParser.parseString(OFFER));
        server.put("/api/account/give-vips", JsonParser.parseString(OFFER));
        // Under the test, the Alipay order string is expected to end in the pay_failed toast
        // without any order validation.
        server.put("/api/account/vip-order", new JsonPrimitive("order=alipay"));
    }

    @After
    public void signedOut() {
        signOut();
    }

    @Test
    public void buyingWithAlipayStaysUnpaid() throws Exception {
        // The offer's package titles and the pixbe_vip title are awaited so that the screen is
        // fully drawn before the shot is taken.
        Activity home = await(link("pixbe://memberRecharge.main"), "One year");
        await(home, "One month");
        await(home, home.getString(R.string.pixbe_vip));
        shot(home, "vip-home");
        // These are the counts before the tap: validate-order must stay at its count afterwards,
        // and the vip-order count lets sent pick out the order this tap creates.
        int validations = count("/api/account/validate-order");
        int orders = count("/api/account/vip-order");

        tap(home.findViewById(R.id.openvip));
        // payType 1 matches the offer's vipRecommendPay of 1.
        assertEquals("1", sent("/api/account/vip-order", orders).get("payType"));
        assertEquals("11", sent("/api/account/vip-order").get("payPriceId"));
        // Settling lets the payment result come back before the toast is checked, and the screen
        // must still be open afterwards.
        settle();
        assertEquals(home.getString(R.string.pay_failed), toasted());
        assertEquals(validations, count("/api/account/validate-order"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void anOfferWithoutPackagesStillShowsItsPrivileges() throws Exception {
        // The lazy regex stops at the first closing bracket, so "vips":[{...},{...}] becomes
        // "vips":[] while vipPrivileges stays as it was.
        server.put("/api/account/account-vip", JsonParser.parseString(OFFER.replaceFirst("\"vips\":\\[.*?\\]", "\"vips\":[]")));
        Activity home = await(link("pixbe://memberRecharge.main"), "Chain camera");
        await(home, "No ads");
    }

    @Test
    public void givingVipNeedsAFriendThenSendsTheGiftAndShowsTheHistory() throws Exception {
        // Two gift log entries are served, and the history screen must show both nicknames.
        server.put("/api/account/give-vips-log", JsonParser.parseString("{\"list\":[{\"name\":\"bob\",\"nickname\":\"Bob Brown\","
                + "\"vipTile\":\"One month\",\"createTime\":1700000000000,\"vipId\":11},{\"name\":\"cal\",\"nickname\":\"Cal Smith\","
                + "\"vipTile\":\"One year\",\"createTime\":1700000000000,\"vipId\":12}],\"totalPage\":1}"));
        Activity home = await(link("pixbe://memberRecharge.main"), "One year");
        // ll_gift only sends an intent, so start(next(home)) launches the gift screen, which is
        // then awaited by its vip_send_friends title.
        tap(home.findViewById(R.id.ll_gift));
        Activity give = await(start(next(home)), home.getString(R.string.vip_send_friends));
        await(give, "One month");

        // Sending before a friend is chosen is refused with the toast_select_friends toast and
        // does not go on to a dialog.
        tap(give.findViewById(R.id.openvip));
        assertEquals(give.getString(R.string.toast_select_friends), toasted());

        tap(give.findViewById(R.id.ll_select));
        Intent pick = next(give);
        // The picker is not opened here: its result is handed straight back with the userid and
        // usernickname extras that the gift screen reads.
        shadowOf(give).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra("userid", "bob").putExtra("usernickname", "Bob Brown"));
        await(give, "Bob Brown");
        int orders = count("/api/account/vip-order");
        confirmGift(give);
        // The order carries the picked userid as presentation, together with orderType 1.
        assertEquals("bob", sent("/api/account/vip-order", orders).get("presentation"));
        assertEquals("1", sent("/api/account/vip-order").get("orderType"));

        // tv_history only sends an intent; the history screen is started from it and must show
        // both logged friends.
        tap(give.findViewById(R.id.tv_history));
        Activity history = await(start(next(give)), "Bob Brown");
        await(history, "Cal Smith");
    }

    @Test
    public void theFriendPickerReturnsTheTappedFollowedUser() throws Exception {
        // Two followed users are served; the reply for the page after cal, keyed by the cursor
        // query, is empty.
        server.put("/api/account/user-follows", JsonParser.parseString("{\"list\":[{\"following\":\"bob\",\"nickName\":\"Bob Brown\"},"
                + "{\"following\":\"cal\",\"nickName\":\"Cal Smith\"}]}"));
        server.put("/api/account/user-follows?cursor=cal", JsonParser.parseString("{\"list\":[]}")); // one page
        Activity home = await(link("pixbe://memberRecharge.main"), "One year");
        tap(home.findViewById(R.id.ll_gift));
        Activity give = await(start(next(home)), "One month");
        tap(give.findViewById(R.id.ll_select));
        Intent opened = next(give);
        // This time the picker really runs, started from the same intent that its result is later
        // returned against.
        Activity pick = await(start(opened), "Cal Smith");
        finger(friend(pick, "Bob Brown"));
        // a finger on the second friend's box moves the tick there
        finger(box(pick, "Cal Smith"));
        // Only one friend can be ticked at a time: ticking Cal's box clears Bob's tick.
        assertTrue(box(pick, "Cal Smith").isChecked());
        assertFalse(box(pick, "Bob Brown").isChecked());
        // btn_next_step must finish the picker with the ticked user's id and nickname as result
        // extras.
        finger(pick.findViewById(R.id.btn_next_step));
        assertTrue(pick.isFinishing());
        Intent picked = shadowOf(pick).getResultIntent();
        assertEquals("cal", picked.getStringExtra("userid"));
        assertEquals("Cal Smith", picked.getStringExtra("usernickname"));

        // The picker's own result code and intent are handed back to the gift screen, as the
        // system would do when the picker finishes.
        shadowOf(give).receiveResult(opened, shadowOf(pick).getResultCode(), picked);
        await(give, "Cal Smith");
        int orders = count("/api/account/vip-order");
        confirmGift(give);
        assertEquals("cal", sent("/api/account/vip-order", orders).get("presentation"));
    }

    /**
     * Matches any TextView whose text equals the name, searching the whole decor view.
     */
    private static View friend(Activity pick, String name) {
        return find(pick.getWindow().getDecorView(), view -> view instanceof TextView
                && name.contentEquals(((TextView) view).getText()));
    }

    /** The tick box in the friend's row. */
    private static CheckBox box(Activity pick, String name) {
        View row = friend(pick, name);
        // Climbs from the name's text view to the nearest ancestor that holds a check_box, which
        // is the friend's row; every name must sit inside such a row.
        while (row.findViewById(R.id.check_box) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.check_box);
    }

    /** Taps send and confirms in the dialog that names the friend. */
    private static void confirmGift(Activity give) {
        tap(give.findViewById(R.id.openvip));
        settle();
        // Among the fragments shown, the last OpenDialog found is the one whose done button is
        // pressed.
        OpenDialog confirm = null;
        for (Fragment shown : ((FragmentActivity) give).getSupportFragmentManager().getFragments()) {
            if (shown instanceof OpenDialog) {
                confirm = (OpenDialog) shown;
            }
        }
        tap(confirm.requireView().findViewById(R.id.done));
    }

    /** A finger on the view's middle once the screen has settled, past the app's 500 ms click filter. */
    private static void finger(View view) throws Exception {
        // Both clocks are moved on, 510 ms of real time and 600 ms on the paused main looper, so
        // the gap since the last tap is over 500 ms whichever clock the filter reads.
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ScreenSteps.tap(view);
        settle();
    }
}
