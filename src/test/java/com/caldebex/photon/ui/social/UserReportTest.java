package com.caldebex.photon.ui.social;

import static com.caldebex.photon.ui.social.Screens.await;
import static com.caldebex.photon.ui.social.Screens.count;
import static com.caldebex.photon.ui.social.Screens.idle;
import static com.caldebex.photon.ui.social.Screens.open;
import static com.caldebex.photon.ui.social.Screens.sent;
import static com.caldebex.photon.ui.social.Screens.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.StartTest;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A user reported from the menu of their homepage, opened by its deep link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserReportTest {
    private final BackendStandIn server = StandInApplication.standIn;

    @Before
    public void agreed() {
        Screens.agreed();
        signIn();
    }

    @Test
    public void reportsAUserFromTheirHomepageMenu() throws Exception {
        server.put("/api/common/user-info", JsonParser.parseString("{\"accountInfo\":{\"name\":\"bob\",\"follower_count\":4,"
                + "\"json_metadata\":\"{\\\"account\\\":{\\\"name\\\":\\\"bob\\\",\\\"nickname\\\":\\\"Bob Brown\\\"}}\"}}"));
        Activity page = open("pixbe://homePage.main?account=bob");
        await(page, "Bob Brown");
        StartTest.shot(page, "social-guest-homepage");
        // The history spans the whole run, so the test waits for this count to grow instead of
        // checking for any request.
        int before = count("/api/home/report-account");

        page.findViewById(R.id.actionbar_more).performClick();
        // One idle lets the menu dialog show before pick reads it.
        idle();
        // special follow, report, cancel
        pick(page.getString(R.string.report_user));
        // The second entry of home_report_more is picked, and the test expects it to be sent as
        // reason "2".
        pick(page.getResources().getStringArray(R.array.home_report_more)[1]);
        await(() -> count("/api/home/report-account") > before);
        assertEquals("bob", sent("/api/home/report-account").get("name"));
        assertEquals("2", sent("/api/home/report-account").get("reason"));
    }

    /** Taps the row of the shown menu dialog that reads the text. */
    private static void pick(String text) throws InterruptedException {
        // Reads the dialog shown most recently, which throws ClassCastException unless it is an
        // androidx AlertDialog.
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < rows.getCount(); i++) {
            // Items are compared through String.valueOf, so a row matches only when its item's
            // text equals the wanted text exactly.
            if (text.equals(String.valueOf(rows.getAdapter().getItem(i)))) {
                // Clicks with a null view and the position as both position and id, which is
                // enough for a list listener that reads the position.
                rows.performItemClick(null, i, i);
                // Idling after the click lets the next dialog or request be posted before the
                // caller goes on.
                idle();
                return;
            }
        }
        throw new AssertionError("no menu row " + text);
    }
}
