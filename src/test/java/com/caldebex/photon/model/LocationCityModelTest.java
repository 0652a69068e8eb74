/*
 * Sends a location change through LocationCityModel, built from the app component's repository
 * manager and Gson, to BackendStandIn. The answer must parse into a successful response whose
 * UserInfoDetail carries the location. The recorded request must hold the city code and the common
 * platform parameter. blockingFirst makes the call synchronous.
 */
package com.caldebex.photon.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A model reaches the server through the Retrofit service the app's repository manager gives it: the AppComponent
 * is built at start from the ConfigModule named in the manifest, whose http handler adds the common parameters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = StandInApplication.class)
public class LocationCityModelTest {

    @Test
    public void modifyAccountLocationIsSentThroughTheRepositoryManager() throws Exception {
        BackendStandIn server = StandInApplication.standIn;
        PhotonApplication app = ApplicationProvider.getApplicationContext();
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        // A map answer becomes the response's data, which is read back through getLocation.
        server.put("/api/common/modify-account-location", Collections.singletonMap("location", "Zhejiang"));
        AppComponent appComponent = app.getAppComponent();

        BaseResponseBean<UserInfoDetail> response = new LocationCityModel(appComponent.repositoryManager(),
                appComponent.gson(), app).modifyAccountLocation("330100").blockingFirst();

        assertTrue(response.isSuccess());
        assertEquals("Zhejiang", response.getData().getLocation());
        Map<String, String> sent = server.received("/api/common/modify-account-location").get(0);
        assertEquals("330100", sent.get("citycode"));
        // The model call does not pass platform; it arrives as 1 among the common parameters added
        // to every request.
        assertEquals("1", sent.get("platform"));
    }
}
