package com.caldebex.photon.ui.wallet;

import static com.caldebex.photon.ui.wallet.SignedInScreens.await;
import static com.caldebex.photon.ui.wallet.SignedInScreens.count;
import static com.caldebex.photon.ui.wallet.SignedInScreens.idle;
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
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.invite.InviteRecordActivity;
import com.caldebex.photon.ui.account.power.UserPowerActivity;
import com.caldebex.photon.ui.activity.MyGainsActivity;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.ui.tags.TagGalleryActivity;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import androidx.fragment.app.FragmentActivity;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** Cash gains and their withdrawal, income records, energy, inviting friends and the wallpaper coupon ledger. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h2400dp") // tall enough for every row of a list
public class WalletTest {
    /** What each action costs, as the server sends it with the energy. */
    private static final String POWER_CONFIG = "{\"powerConfig\":{\"postConsume\":10,\"commentConsume\":2,\"likeConsume\":1,"
            + "\"transmitConsume\":2,\"likeCommentConsume\":1,\"powerRecoverMaxTime\":3600},";
    private final BackendStandIn server = StandInApplication.standIn;

    @Before
    public void signedIn() {
        // contributorStatus 2 matches the parameter gains() passes to the contributor centre link.
        signIn(",\"contributorStatus\":2");
        // allMoney 320.5 and money 300.0 are the figures the gains tests wait for; minAmount 100
        // is what the refusal message shows as "100.00".
        server.put("/api/account/my-wallet-info", JsonParser.parseString("{\"allMoney\":320.5,\"estimateMoney\":20.5,\"money\":300.0,"
                + "\"minAmount\":100,\"reviewDay\":3,\"isBindWechat\":0}"));
    }

    @After
    public void signedOut() {
        signOut();
    }

    @Test
    public void cashGainsRefuseTooLittleThenWithdrawToAlipay() {
        server.put("/api/account/identity-verify-status", JsonParser.parseString("{\"statusCode\":1}"));
        // Both figures are awaited separately because the wallet info arrives asynchronously after
        // the screen is set up.
        Activity gains = await(gains(), "320.5");
        await(gains, "300");
        tap(gains.findViewById(R.id.cash_withdrawal));
        Activity apply = start(next(gains));
        // The payee account is filled in first, so that the amount is the only cause of the
        // refusal.
        TextView amount = apply.findViewById(R.id.withdraw_number);
        ((TextView) apply.findViewById(R.id.et_alipay)).setText("ann@example.com");
        // 5 is below minAmount 100, so applying yields the minimum-amount message instead of a
        // confirm dialog.
        amount.setText("5");
        tap(apply.findViewById(R.id.apply_withdraw));
        await(apply, apply.getString(R.string.withdraw_input_check_min, "100.00"));

        // a pasted amount with a dot is refused after a decimal one, and a typed digit replaces the chosen one
        amount.setText("1.5");
        ((EditText) amount).getText().append("2.5");
        // Appending "2.5" to "1.5" is refused as a whole, leaving the field unchanged.
        assertEquals("1.5", amount.getText().toString());
        amount.setText("160");
        ((EditText) amount).getText().replace(1, 2, "5");
        assertEquals("150", amount.getText().toString());
        tap(apply.findViewById(R.id.apply_withdraw));
        settle();
        // Settling lets the confirm dialog appear; its positive button is what sends the
        // withdrawal.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getActionButton(DialogAction.POSITIVE));
        // The amount is sent as a double's text, so 150 arrives as "150.0".
        assertEquals("150.0", sent("/api/account/applywith-draw").get("money"));
        assertEquals("ann@example.com", sent("/api/account/applywith-draw").get("account"));
    }

    @Test
    public void incomeRecordsListTheWorksIncomeAndOpenOneRecord() {
        // Two records whose earnMoney 12.5 and 30.25 give the awaited "¥ 12" and "¥ 30"; the
        // detail answer reuses record 31.
        server.put("/api/account/my-income-gallery-record", JsonParser.parseString("{\"list\":[" + income(31, "Harbour", 12.5)
                + "," + income(32, "Old town", 30.25) + "],\"totalPage\":1}"));
        server.put("/api/account/my-income-record-detail", JsonParser.parseString(income(31, "Harbour", 12.5)));
        Activity gains = await(gains(), "320.5");
        // On the gains screen btn_right opens the income records.
        tap(gains.findViewById(R.id.btn_right));
        Activity records = await(start(next(gains)), "¥ 12");
        await(records, "¥ 30");
        RecyclerView list = null;
        // The list may be found before its first row is bound, so the search repeats until row 0
        // has a view holder.
        for (int i = 0; i < 500 && (list == null || list.findViewHolderForAdapterPosition(0) == null); i++) {
            list = firstList(records.getWindow().getDecorView());
            settle();
        }
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        // The detail screen shows record 31's SN-31, and the request names id 31, the tapped row.
        Activity detail = await(start(next(records)), "SN-31");
        assertEquals("31", sent("/api/account/my-income-record-detail").get("id"));
        await(detail, "¥ 12");
    }

    @Test
    public void energyTopUpIsRefusedWhenFullAndSentOtherwise() {
        // Power 100 of max 100 is full, so the top-up must be refused with a toast and no charge
        // request.
        server.put("/api/account/user-power-info", JsonParser.parseString(POWER_CONFIG + "\"power\":100,\"max_power\":100,\"energyVoucher\":2,"
                + "\"service_time\":1700000000000,\"power_recover_time\":1700000000000}"));
        // The home screen opened by link is used only as the starting point; next(home) picks up
        // the UserPowerActivity intent it started.
        Activity home = link("pixbe://myEarning.main");
        home.startActivity(new Intent(home, UserPowerActivity.class));
        Activity energy = start(next(home));
        await(energy, "100");
        tap(energy.findViewById(R.id.charge_power));
        settle();
        assertEquals(energy.getString(R.string.power_full), toasted());
        // Charges are counted after the refused tap, so the later check proves exactly one new
        // request.
        int charges = count("/api/account/charge-power");

        // Now power 20 of 100, and the charge answer raises it to 50 and spends one voucher.
        server.put("/api/account/user-power-info", JsonParser.parseString(POWER_CONFIG + "\"power\":20,\"max_power\":100,\"energyVoucher\":2,"
                + "\"service_time\":1700000000000,\"power_recover_time\":1700000000000}"));
        server.put("/api/account/charge-power", JsonParser.parseString(POWER_CONFIG + "\"power\":50,\"max_power\":100,\"energyVoucher\":1,"
                + "\"service_time\":1700000000000,\"power_recover_time\":1700000000000}"));
        // A fresh screen is started so it loads the new power info, awaited as "20".
        Activity again = start(new Intent(home, UserPowerActivity.class));
        await(again, "20");
        tap(again.findViewById(R.id.charge_power));
        settle();
        assertEquals(charges + 1, count("/api/account/charge-power"));
    }

    @Test
    public void tooLittleEnergyStopsAnUploadWithTheEnergyDialog() {
        server.put("/api/account/user-power-info", JsonParser.parseString(POWER_CONFIG + "\"power\":0,\"max_power\":100,\"energyVoucher\":0,"
                + "\"service_time\":1700000000000,\"power_recover_time\":1700000000000}"));
        // The load count is taken first, so sent can wait for this load in particular.
        int loads = count("/api/account/user-power-info");
        UserPowerManager.getInstance(page()).getUserPowerInfo(); // as the home screen does when it comes to the front
        sent("/api/account/user-power-info", loads);
        // Settling after the request lets the answer of power 0 reach the manager before the tag
        // screen reads it.
        settle();
        Activity tag = link("pixbe://tag.detail?tag=sea&tagType=1");
        assertEquals(TagGalleryActivity.class, tag.getClass());
        tap(tag.findViewById(R.id.tag_upload_btn));
        settle();
        // The energy dialog is shown as a fragment on the tag screen, and no upload screen is
        // started.
        assertNotNull(((FragmentActivity) tag).getSupportFragmentManager().findFragmentByTag("InsufficientEnergyDialog"));
        assertNull(shadowOf(tag).getNextStartedActivity());
    }

    @Test
    public void theInvitePageSharesAndOpensTheRecords() throws Exception {
        server.put("/api/account/invite-record-list", JsonParser.parseString("{\"list\":[{\"account\":\"carol\",\"coin\":\"5\","
                + "\"des\":\"joined\"},{\"account\":\"dave\",\"coin\":\"5\",\"des\":\"joined\"}]}"));
        ConfigManager config = ConfigManager.getInstance(page());
        // Waits until the start's own config load has been answered.
        for (int i = 0; i < 1500 && config.getConfigInfo() == null; i++) {
            idle(); // the start's own load is answered first (no config), so it can't land after the one below
        }
        server.put("/api/account/config-info", JsonParser.parseString("{\"appConfigVo\":{\"isForbiddenShare\":0,"
                + "\"inviteUrl\":\"https://www.pixbe.com/invite\"}}"));
        // Putting the answer before this call makes this load the one that brings the invite URL.
        config.getServerConfigInfo(null, null); // as the home screen does at start
        for (int i = 0; i < 1500 && config.getInviteUrl().isEmpty(); i++) {
            idle(); // until the answer is taken: the link reads the held config at once
        }
        Activity page = link("pixbe://invite.main");
        // The invite link reads the held config and passes the URL to the page as extra_link_url.
        assertEquals("https://www.pixbe.com/invite", page.getIntent().getStringExtra("extra_link_url"));
        WebView web = page.findViewById(R.id.web_view);
        // The handler is the object the page registered as its JavaScript interface, so its
        // methods are called as page script would call them.
        Object handler = shadowOf(web).getJavascriptInterface("pixbeJsHandler");
        call(handler, "invite");
        // Share screen is matched by class name only; inviteHistory then opens
        // InviteRecordActivity, which lists carol and dave.
        assertEquals("com.caldebex.photon.ui.account.share.ShareActivity", next(page).getComponent().getClassName());
        call(handler, "inviteHistory");
        Intent history = next(page);
        assertEquals(InviteRecordActivity.class.getName(), history.getComponent().getClassName());
        Activity records = await(start(history), "carol");
        await(records, "dave");
    }

    @Test
    public void theWallpaperCouponLedgerShowsWhatWasSpent() {
        // Two packs, 10 coupons for 6.0 and 30 for 12.0; totalCount 7 is the coupons held.
        server.put("/api/account/wallpaper-coupon", JsonParser.parseString("{\"goodsList\":[{\"count\":10,\"id\":1,\"price\":6.0},"
                + "{\"count\":30,\"id\":2,\"price\":12.0}],\"totalCount\":7,\"totalCountUnable\":0,\"vipTotalCount\":2}"));
        // Two redemptions spending 3 and 5 coupons; the ledger shows each as "-" followed by the
        // plural text for that count.
        server.put("/api/account/coupon-redeem-record", JsonParser.parseString("{\"list\":[" + redeem(41, 3) + "," + redeem(42, 5)
                + "],\"totalPage\":1}"));
        Activity coupons = link("pixbe://wallpaper.coupon");
        settle();
        // The normal-ticket row opens the ledger; next(coupons) picks up its intent.
        tap(coupons.findViewById(R.id.ll_normal_ticket));
        Activity ledger = start(next(coupons));
        await(ledger, "-" + ledger.getResources().getQuantityString(R.plurals.enable_coupon_des, 3, 3));
        await(ledger, "-" + ledger.getResources().getQuantityString(R.plurals.enable_coupon_des, 5, 5));
    }

    @Test
    public void aCouponPackIsChosenWithItsPriceReadableAndPaidForWithAlipay() throws Exception {
        server.put("/api/account/wallpaper-coupon", JsonParser.parseString("{\"goodsList\":[{\"count\":10,\"id\":1,\"price\":6.0},"
                + "{\"count\":30,\"id\":2,\"price\":12.0}],\"totalCount\":7,\"totalCountUnable\":0,\"vipTotalCount\":2}"));
        // "¥ 12" is the second pack's price, so waiting for it ensures both rows are bound.
        Activity coupons = await(link("pixbe://wallpaper.coupon"), "¥ 12");
        RecyclerView packs = coupons.findViewById(R.id.recyclerView);
        // Position 1 is the 30-coupon pack with id 2.
        ScreenSteps.tap(packs.findViewHolderForAdapterPosition(1).itemView);
        settle();
        View chosen = packs.findViewHolderForAdapterPosition(1).itemView;
        TextView price = chosen.findViewById(R.id.price);
        assertTrue(price.getText().toString().startsWith("¥ 12"));
        assertTrue(chosen.isSelected());
        assertFalse(packs.findViewHolderForAdapterPosition(0).itemView.isSelected());
        // The row's background is a state drawable; getCurrent gives the GradientDrawable for the
        // selected state, whose colour is taken as it would be drawn.
        int behind = ((GradientDrawable) chosen.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue("the chosen pack's price reads on its background",
                ColorUtils.calculateContrast(price.getCurrentTextColor(), behind | 0xFF000000) >= 4.5);
        TextView count = chosen.findViewById(R.id.coupontv);
        // The span covering the first character gives the colour of the count's digits.
        int digits = ((Spanned) count.getText()).getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor();
        assertTrue("and so does its count", ColorUtils.calculateContrast(digits, ((ColorDrawable) count.getBackground()).getColor()) >= 4.5);
        // Real time passes between the two taps so that the second counts as a separate click.
        Thread.sleep(600);
        ScreenSteps.tap(coupons.findViewById(R.id.ll_pay_alipay));
        // goodsId 2 is the chosen pack's id, so the payment names the pack selected, not the first
        // one.
        assertEquals("2", sent("/api/account/ali-pay-wallpaper-info").get("goodsId"));
        assertEquals("1", sent("/api/account/ali-pay-wallpaper-info").get("type"));
    }

    /**
     * The application context, passed where a manager's getInstance needs a Context.
     */
    private static android.content.Context page() {
        return androidx.test.core.app.ApplicationProvider.getApplicationContext();
    }

    /** The cash gains, as the contributor centre opens them. */
    private static Activity gains() {
        // contributorStatus=2 matches the signed-in user's status; container_income is the row
        // that leads to the cash gains.
        Activity centre = link("pixbe://contributor.apply?contributorStatus=2");
        tap(centre.findViewById(R.id.container_income));
        Intent gains = next(centre);
        // The class check makes a wrong target fail here rather than inside a later await.
        assertEquals(MyGainsActivity.class.getName(), gains.getComponent().getClassName());
        return start(gains);
    }

    /**
     * Builds one income record whose sn and transactionId derive from the id, for example id 31
     * gives SN-31 and TX-31; money fills both earnMoney and originalEarnMoney with no tax or
     * deduction.
     */
    private static String income(long id, String spec, double money) {
        return "{\"id\":" + id + ",\"createTime\":1700000000000,\"earnMoney\":" + money + ",\"photoUrl\":\"\",\"recordType\":1,"
                + "\"sn\":\"SN-" + id + "\",\"spec\":\"" + spec + "\",\"status\":1,\"uid\":\"ann\",\"agreementType\":\"1\","
                + "\"settlementTime\":1700000000000,\"taxMoney\":0,\"originalEarnMoney\":" + money + ",\"paymentPlatformDeduct\":0,"
                + "\"transactionId\":\"TX-" + id + "\"}";
    }

    /**
     * Builds one redemption record by ann of a post by bob, spending count coupons.
     */
    private static String redeem(long id, int count) {
        return "{\"account\":\"ann\",\"author\":\"bob\",\"createTime\":1700000000000,\"id\":" + id + ",\"imageKey\":\"k\","
                + "\"permlink\":\"p" + id + "\",\"photoMiddlelUrl\":\"\",\"photoSmallUrl\":\"\",\"count\":" + count + ",\"platform\":1}";
    }

    /**
     * Depth-first, in child order; a hidden list is skipped along with any list inside it, since
     * isShown checks ancestors.
     */
    private static RecyclerView firstList(android.view.View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Calls the page's JavaScript bridge as the invite page does. */
    private static void call(Object handler, String name) throws Exception {
        // getDeclaredMethod finds only parameterless methods declared on the handler's own class;
        // setAccessible lets a non-public one be invoked, and settling afterwards lets the started
        // screen be recorded.
        Method method = handler.getClass().getDeclaredMethod(name);
        method.setAccessible(true);
        method.invoke(handler);
        settle();
    }
}
