package com.caldebex.photon.ui.nft.key;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.NftKey;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.nft.key.viewmodel.NftPrivateKeyManageViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entrusting an NFT private key sends it to the server AES-encrypted under the password (as
 * sign-up does with the account key); when the server gives the kept key back, the key screen's
 * view model decrypts it with the same password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NftPrivateKeyTrusteeshipTest {

    private static final String PASSWORD = "Pa55word!";
    private static final String WIF = "5HueCGU8rMjxEXxiPuD5BDku4MkFqeZyd4dZ1jvhTVqvbTLvyTJ";

    private BackendStandIn mServer;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        mServer = new BackendStandIn().start();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void entrustedKeyComesBackDecrypted() {
        AccountService service = new Retrofit.Builder().baseUrl(mServer.url())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(AccountService.class);
        NftPrivateKeyManageViewModel viewModel = new NftPrivateKeyManageViewModel(
                ApplicationProvider.getApplicationContext(), service, PASSWORD);
        shadowOf(Looper.getMainLooper()).idle();

        viewModel.nftPrivateKeyTrusteeship("chain-1", WIF);
        shadowOf(Looper.getMainLooper()).idle();
        String kept = mServer.received("/api/account/nft-private-key-trusteeship").get(0).get("privateKey");
        assertNotEquals(WIF, kept);

        Map<String, Object> key = new LinkedHashMap<>();
        key.put("blockchainIdentify", "chain-1");
        key.put("blockchainName", "Pixbe Chain");
        key.put("isTrusteeship", 1);
        key.put("publicKey", "PXB7mXRdHb4qLZpUq");
        key.put("privateKey", kept);
        key.put("status", 1);
        mServer.put("/api/account/nft-keys", Collections.singletonList(key));
        viewModel.retry();
        shadowOf(Looper.getMainLooper()).idle();

        List<NftKey> keys = viewModel.getData().getValue();
        assertEquals(1, keys.size());
        assertEquals("chain-1", keys.get(0).getId());
        assertEquals(WIF, keys.get(0).getPrivateKey());
    }
}
