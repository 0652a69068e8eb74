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
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The group rank screen, opened as the task centre opens it, gets its presenter from DaggerGroupRankComponent and
 * shows the ranking the server gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = StandInApplication.class)
public class GroupRankActivityTest {

    @Test
    public void showsTheRankingFromTheServer() throws Exception {
        BackendStandIn server = StandInApplication.standIn;
        PhotonApplication app = ApplicationProvider.getApplicationContext();
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        Map<String, Object> group = new HashMap<>();
        group.put("groupName", "cats");
        group.put("groupNickname", "Cats of the week");
        group.put("order", 1);
        server.put("/api/group/group-rank", Collections.singletonList(group));

        ActivityController<GroupRankActivity> controller = Robolectric.buildActivity(GroupRankActivity.class,
                new Intent(app, GroupRankActivity.class)).setup();
        RecyclerView list = null;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof GroupRankFragment && fragment.getView() != null) {
                    list = fragment.getView().findViewById(R.id.recycler_view);
                }
            }
            if (list != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()) {
                break;
            }
            Thread.sleep(50);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals("0", server.received("/api/group/group-rank").get(0).get("start"));
        TextView name = list.getChildAt(0).findViewById(R.id.name);
        assertEquals("Cats of the week", name.getText().toString());
    }
}
