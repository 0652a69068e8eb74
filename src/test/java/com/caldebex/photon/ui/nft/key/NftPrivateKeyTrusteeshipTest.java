package com.caldebex.photon.ui.nft.key;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.NftKey;
import com.caldebex.photon.ui.nft.key.viewmodel.NftPrivateKeyManageViewModel;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entrusting an NFT private key sends it AES-encrypted under the password (as sign-up does with
 * the account key); loading the keys back decrypts it with the same password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NftPrivateKeyTrusteeshipTest {

    private static final String PASSWORD = "Pa55word!";
    private static final String WIF = "5HueCGU8rMjxEXxiPuD5BDku4MkFqeZyd4dZ1jvhTVqvbTLvyTJ";

    /** What the server keeps: chain id to the private key as the app sent it. */
    private final Map<String, String> mServerKeys = new LinkedHashMap<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Answers each call with the server's JSON text, parsed into the type the service declares.
     */
    private AccountService server() {
        Gson gson = new Gson();
        return (AccountService) Proxy.newProxyInstance(AccountService.class.getClassLoader(),
                new Class[]{AccountService.class}, (proxy, method, args) -> {
                    String answer;
                    switch (method.getName()) {
                        case "nftPrivateKeyTrusteeship":
                            mServerKeys.put((String) args[0], (String) args[1]);
                            answer = "{\"code\":\"000\",\"msg\":\"ok\",\"data\":\"\"}";
                            break;
                        case "checkNftPrivateKey":
                            answer = "{\"code\":\"000\",\"msg\":\"ok\",\"data\":\"\"}";
                            break;
                        case "loadNftKeys":
                            StringBuilder keys = new StringBuilder();
                            for (Map.Entry<String, String> key : mServerKeys.entrySet()) {
                                keys.append(keys.length() == 0 ? "" : ",").append("{\"blockchainIdentify\":\"").append(key.getKey())
                                        .append("\",\"blockchainName\":\"Pixbe Chain\",\"isTrusteeship\":1,\"publicKey\":\"PXB7abc\","
                                                + "\"privateKey\":\"").append(key.getValue()).append("\",\"status\":1}");
                            }
                            answer = "{\"status\":true,\"code\":\"000\",\"msg\":\"ok\",\"data\":[" + keys + "]}";
                            break;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                    java.lang.reflect.Type body = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                    return Observable.just(gson.fromJson(answer, body));
                });
    }

    @Test
    public void entrustedKeyComesBackDecrypted() {
        NftPrivateKeyManageViewModel viewModel = new NftPrivateKeyManageViewModel(
                ApplicationProvider.getApplicationContext(), server(), PASSWORD);
        shadowOf(Looper.getMainLooper()).idle();

        viewModel.nftPrivateKeyTrusteeship("chain-1", WIF);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(WIF, mServerKeys.get("chain-1"));

        viewModel.retry();
        shadowOf(Looper.getMainLooper()).idle();
        List<NftKey> keys = viewModel.getData().getValue();
        assertEquals(1, keys.size());
        assertEquals("chain-1", keys.get(0).getId());
        assertEquals(WIF, keys.get(0).getPrivateKey());
    }
}
