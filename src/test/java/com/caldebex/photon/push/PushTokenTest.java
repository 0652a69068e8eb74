package com.caldebex.photon.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The push registration at start: the token the push service gives reaches the server with the signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, shadows = PushTokenTest.WorkKeepingJobScheduler.class)
public class PushTokenTest {
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    @Test
    public void tokenReachesTheServer() throws Exception {
        WorkKeepingJobScheduler.work.clear();
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\"},"
                + "\"tokenInfo\":{\"access_token\":\"token-4\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
        shadowOf(Looper.getMainLooper()).idle();
        String token = SPUtils.getInstance().getString("mipush_token");
        assertFalse(token.isEmpty());
        assertEquals(1, WorkKeepingJobScheduler.work.size());

        // the system's job scheduler runs the queued work in the app's service
        int before = server.received("/api/push/regist-push").size();
        TokenRegisterService service = Robolectric.buildService(TokenRegisterService.class).create().get();
        service.onHandleWork(WorkKeepingJobScheduler.work.get(0).getIntent());
        for (int i = 0; i < 500 && server.received("/api/push/regist-push").size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        List<Map<String, String>> sent = server.received("/api/push/regist-push");
        assertEquals(before + 1, sent.size());
        assertEquals(token, sent.get(before).get("pushToken"));
        assertEquals("ann", sent.get(before).get("uuid"));
        assertEquals("3", sent.get(before).get("pushType"));
        for (int i = 0; i < 500 && !token.equals(SPUtils.getInstance().getString(PushClientManager.buildCacheTokenKey(3, "ann"))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(token, SPUtils.getInstance().getString(PushClientManager.buildCacheTokenKey(3, "ann")));
    }

    /** Robolectric's job scheduler keeps the queued work item, which its own shadow drops, so the test can run it. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<JobWorkItem> work = new ArrayList<>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item);
            return super.enqueue(job, item);
        }
    }
}
