/*
 * Checks the group rank screen's failure and retry path against the BackendStandIn server. The
 * rank endpoint first fails, and the test polls until its GroupRankFragment's MultiStateView shows
 * the error state. Then a ranking of one group is put in place and the error view's button is
 * clicked. The test waits for the content state, lays out the list and reads its first row. Each
 * polling loop idles the main looper and also sleeps, and gives up after 500 rounds of about 10 ms
 * each.
 */
package com.caldebex.photon.ui.account.recommend.groups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.kennyc.view.MultiStateView;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The group rank screen, opened as the task centre opens it, gets its presenter from DaggerGroupRankComponent; when
 * the server fails it shows only the error view, and its retry button brings the ranking the server then gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = StandInApplication.class)
public class GroupRankActivityTest {

    @Test
    public void showsTheErrorViewThenTheRankingAfterRetry() throws Exception {
        BackendStandIn server = StandInApplication.standIn;
        PhotonApplication app = ApplicationProvider.getApplicationContext();
        // The protocol is marked read and the app initialised before the activity is built, as in
        // the other screen tests.
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        server.fail("/api/group/group-rank", "500", "down");

        ActivityController<GroupRankActivity> controller = Robolectric.buildActivity(GroupRankActivity.class,
                new Intent(app, GroupRankActivity.class)).setup();
        MultiStateView state = null;
        // The state view is looked up again on every round, because the fragment's view may not
        // exist in the first rounds.
        for (int i = 0; i < 500 && (state == null || state.getViewState() != MultiStateView.VIEW_STATE_ERROR); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
                // Only a GroupRankFragment that already has a view is used; other fragments in the
                // activity are ignored.
                if (fragment instanceof GroupRankFragment && fragment.getView() != null) {
                    state = fragment.getView().findViewById(R.id.multiple_state_view);
                }
            }
        }
        // In the error state the error view is visible and the swipe refresh content is gone.
        View error = state.getView(MultiStateView.VIEW_STATE_ERROR);
        View content = state.findViewById(R.id.swipe_refresh_layout);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, content.getVisibility());

        // A single group ranked first; its nickname, not its name, is what the row shows below.
        Map<String, Object> group = new HashMap<>();
        group.put("groupName", "cats");
        group.put("groupNickname", "Cats of the week");
        group.put("order", 1);
        server.put("/api/group/group-rank", Collections.singletonList(group));
        // The button inside the error view is what triggers the new request.
        error.findViewById(R.id.no_follow_discover).performClick();
        for (int i = 0; i < 500 && state.getViewState() != MultiStateView.VIEW_STATE_CONTENT; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        RecyclerView list = state.findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand so that getChildAt(0) has a bound row to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
        // The failed request is recorded too, so the last one is checked: the retry asks again
        // from start "0".
        List<Map<String, String>> sent = server.received("/api/group/group-rank");
        assertEquals("0", sent.get(sent.size() - 1).get("start"));
        TextView name = list.getChildAt(0).findViewById(R.id.name);
        assertEquals("Cats of the week", name.getText().toString());
    }
}
