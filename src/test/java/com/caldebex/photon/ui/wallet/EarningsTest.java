/*
 * Covers the PIXT earnings screens opened by deep link: the summary, the paged record list with
 * its settled-only filter, and the withdrawal path with its real-name check and input checks. It
 * also covers the detail screens for a withdrawal, a transfer and a work's earnings. Every test
 * starts signed in with the wallet summary and the withdraw rule primed, so the 1000.0 balance and
 * the minimum of 100 hold for the summary and for the withdraw form alike. Each test primes its
 * other endpoints, drives the screen with taps and menu clicks, and checks both what is shown and
 * the fields of the requests that went out. positive confirms whatever MaterialDialog the previous
 * step opened.
 */
package com.caldebex.photon.ui.wallet;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.earning.WithdrawDesActivity;
import com.caldebex.photon.ui.account.earning.record.RecordFilterFragment;
import com.caldebex.photon.ui.account.earning.reward.WorkRewardActivity;
import com.caldebex.photon.ui.account.identity.IdentityVerifyActivity;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** PIXT earnings: the summary, the records and their filter, withdrawing, a withdrawal's and a transfer's detail, a work's earnings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h2400dp") // tall enough for every row of a list
public class EarningsTest {
    private final BackendStandIn server = StandInApplication.standIn;

    @Before
    public void signedIn() {
        signIn("");
        // The withdraw test treats money 1000.0 as the available balance: 50 is below minAmount
        // 100, 5000 is above the balance, and 500 is accepted.
        server.put("/api/account/my-wallet-info", JsonParser.parseString("{\"allMoney\":1250.0,\"estimateMoney\":250.0,\"money\":1000.0,"
                + "\"minAmount\":100,\"isBindWechat\":0}"));
        // The rule text "once a week" is what the tests await to know the withdraw description
        // screen has loaded.
        server.put("/api/account/withdraw-rule", JsonParser.parseString("{\"minAmount\":100,\"proportion\":0.1,"
                + "\"withdrawRuleText\":\"once a week\",\"paymentTime\":3}"));
    }

    @After
    public void signedOut() {
        signOut();
    }

    @Test
    public void summaryShowsTheEarningsAndLeadsToRecordsAndWithdrawing() {
        Activity summary = await(link("pixbe://myEarning.main"), "1250.0");
        await(summary, "250.0");
        await(summary, "1000.0");
        // Tapping the withdraw row only sends an intent, so the test checks its target class and
        // then starts it to see the rule text.
        tap(summary.findViewById(R.id.earnings_withdraw_layout));
        Intent withdraw = next(summary);
        assertEquals(WithdrawDesActivity.class.getName(), withdraw.getComponent().getClassName());
        await(start(withdraw), "once a week");
    }

    @Test
    public void recordsShowEachDayAndTheFilterAsksForSettledOnly() {
        server.put("/api/account/earning-record-list", JsonParser.parseString("{\"list\":[{\"id\":9,\"title\":\"Liked: Harbour\","
                + "\"money\":\"3\",\"createTime\":1700000000000},{\"id\":8,\"title\":\"Group reward\",\"money\":\"2\","
                + "\"createTime\":1699900000000}],\"totalMoney\":5}"));
        Activity records = await(link("pixbe://myEarning.detail"), "Liked: Harbour");
        await(records, "Group reward");
        // The first load asks with recordStatus 0; choosing the settled filter later changes it to
        // 2.
        assertEquals("0", sent("/api/account/earning-record-list").get("recordStatus"));

        server.put("/api/account/earning-record-list", JsonParser.parseString("{\"list\":[],\"totalMoney\":5}")); // the last page
        int loads;
        do { // a filter tapped while a page loads is dropped: wait until the list has paged to its end
            // loads holds the count at the start of the last round, so after the loop it equals
            // the total, and sent(path, loads) can then pick out the filtered request.
            loads = count("/api/account/earning-record-list");
            settle();
        } while (count("/api/account/earning-record-list") != loads);
        // The filter sits in the options menu, so the item is clicked through the activity shadow,
        // and the RecordFilterFragment is then looked up among the fragments shown.
        shadowOf(records).clickMenuItem(R.id.filter_item);
        settle();
        RecordFilterFragment filter = null;
        for (Fragment shown : ((FragmentActivity) records).getSupportFragmentManager().getFragments()) {
            if (shown instanceof RecordFilterFragment) {
                filter = (RecordFilterFragment) shown;
            }
        }
        // The settled button lives in the fragment's dialog, not in the activity's views.
        tap(filter.requireDialog().findViewById(R.id.record_record_settled_btn));
        assertEquals("2", sent("/api/account/earning-record-list", loads).get("recordStatus"));
        await(records, records.getString(R.string.earnings_record_settled));
    }

    @Test
    public void recordsWithoutABodyShowTheEmptyList() {
        // A reply with a JSON null body must still lead to the empty-list text.
        server.put("/api/account/earning-record-list", JsonNull.INSTANCE);
        // No text is awaited on opening, because the expected text is a string resource that can
        // only be read from the activity once it exists.
        Activity records = link("pixbe://myEarning.detail");
        await(records, records.getString(R.string.earnings_record_content_empty));
    }

    @Test
    public void withdrawingPixtAsksForTheRealNameThenRefusesBadInputThenIsDone() {
        // With statusCode -1, confirming the withdraw dialog leads to IdentityVerifyActivity; with
        // 1, it opens the withdraw form instead.
        server.put("/api/account/identity-verify-status", JsonParser.parseString("{\"statusCode\":-1}"));
        Activity summary = await(link("pixbe://myEarning.main"), "1000.0");
        tap(summary.findViewById(R.id.earnings_withdraw_layout));
        Activity des = await(start(next(summary)), "once a week");
        tap(des.findViewById(R.id.withdraw_btn));
        positive();
        assertEquals(IdentityVerifyActivity.class.getName(), next(des).getComponent().getClassName());

        server.put("/api/account/identity-verify-status", JsonParser.parseString("{\"statusCode\":1}"));
        tap(des.findViewById(R.id.withdraw_btn));
        positive();
        Activity withdraw = start(next(des));
        settle();
        TextView account = withdraw.findViewById(R.id.et_withdraw_account);
        TextView amount = withdraw.findViewById(R.id.et_withdraw_pixt_view);
        View confirm = withdraw.findViewById(R.id.withdraw_confirm_btn);
        // Three bad inputs are tried in turn: account ann1 shows the account error, 50 shows the
        // not-enough message formatted with "100", and 5000 shows the insufficient message.
        account.setText("ann1");
        amount.setText("500");
        tap(confirm);
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.withdraw_account_error).getVisibility());
        account.setText("ann@example.com");
        amount.setText("50");
        tap(confirm);
        await(withdraw, withdraw.getString(R.string.photon_withdraw_not_enough, "100"));
        amount.setText("5000");
        tap(confirm);
        await(withdraw, withdraw.getString(R.string.photon_withdraw_insufficient));
        // None of the three refusals reached with-draw, so its count is still 0.
        assertEquals(0, count("/api/account/with-draw"));

        // with-draw is primed only now, so any earlier post would have found no reply.
        server.put("/api/account/with-draw", JsonParser.parseString("{\"id\":3,\"money\":50.0,\"pixt\":500,\"status\":0,"
                + "\"paymentAccount\":\"ann@example.com\",\"serialNumber\":\"W3\"}"));
        amount.setText("500");
        tap(confirm);
        // A valid form asks for confirmation first; the request then carries the typed PIXT as
        // withdrawPhoton and the account as withdrawAccount, and the result shows the account.
        positive();
        assertEquals("500", sent("/api/account/with-draw").get("withdrawPhoton"));
        assertEquals("ann@example.com", sent("/api/account/with-draw").get("withdrawAccount"));
        await(withdraw, "ann@example.com");
    }

    @Test
    public void aWithdrawalShowsItsDetailAndItsExamples() {
        server.put("/api/account/withdraw-info", JsonParser.parseString("{\"id\":4,\"money\":25.5,\"pixt\":255,\"status\":2,"
                + "\"cause\":\"Blurred pictures\",\"createTime\":1700000000000,\"paymentAccount\":\"ann@example.com\","
                + "\"serialNumber\":\"W4\",\"examples\":1}"));
        server.put("/api/account/getwithdraw-exanple", JsonParser.parseString("{\"withdrawId\":4,\"examplesDesc\":\"See below\","
                + "\"examples\":[{\"title\":\"Copied work\",\"works\":[]},{\"title\":\"Spam comments\",\"works\":[]}]}"));
        // The link's withdrawId W4 is sent to withdraw-info as serialNumber.
        Activity detail = await(link("pixbe://withdrawal.detail?withdrawId=W4"), "ann@example.com");
        await(detail, "Blurred pictures");
        assertEquals("W4", sent("/api/account/withdraw-info").get("serialNumber"));
        tap(detail.findViewById(R.id.example_layout));
        Activity examples = await(start(next(detail)), "Copied work");
        await(examples, "Spam comments");
    }

    @Test
    public void aTransferShowsItsDetail() {
        server.put("/api/account/transfer-info", JsonParser.parseString("{\"createTime\":\"2023-11-14 10:00\",\"explanation\":\"Prize\","
                + "\"status\":1,\"token\":\"42\",\"transactionId\":\"T-77\",\"transferAccount\":\"bob\"}"));
        // The link's transferId T-77 is sent unchanged as transferId, and the detail screen must
        // show it along with the transfer account.
        Activity detail = await(link("pixbe://transfer.detail?transferId=T-77"), "T-77");
        await(detail, "bob");
        assertEquals("T-77", sent("/api/account/transfer-info").get("transferId"));
    }

    @Test
    public void aWorkShowsWhatItEarned() {
        server.put("/api/home/earn-list-info", JsonParser.parseString("{\"author\":\"ann\",\"nickName\":\"Ann Lee\",\"authorMoney\":8.5,"
                + "\"totalMoney\":12.5,\"curatorMoney\":4,\"totalRecord\":2,\"list\":[{\"voter\":\"bob\",\"nickName\":\"Bob Brown\","
                + "\"reward\":2},{\"voter\":\"cal\",\"nickName\":\"Cal Smith\",\"reward\":2}]}"));
        // The summary screen serves only as the context for startWorkEarningsActivity, whose
        // intent is then started through next.
        Activity home = link("pixbe://myEarning.main");
        WorkRewardActivity.startWorkEarningsActivity(home, "ann", "harbour", true);
        await(start(next(home)), "Ann Lee");
        // The third argument, harbour, is sent as permLink, and each page asks for 12 records.
        assertEquals("harbour", sent("/api/home/earn-list-info").get("permLink"));
        assertEquals("12", sent("/api/home/earn-list-info").get("pageSize"));
    }

    /** Confirms the dialog the screen shows. */
    private static void positive() {
        // Settles first so that the dialog opened by the previous tap is showing, then fails
        // unless the latest dialog is showing.
        settle();
        // The cast needs the latest dialog to be a MaterialDialog, because its POSITIVE action
        // button is the one pressed.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        settle();
    }
}
