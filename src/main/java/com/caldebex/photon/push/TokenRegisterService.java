/*
 * Registers a push token with the backend away from the caller: startService packs the token, push
 * type and a force flag into an Intent and enqueues it, and onHandleWork unpacks them and calls
 * sendTokenToServer. That method gathers device and user identifiers and sends them with the token
 * through the app's Retrofit push service. On success it caches the token in shared preferences,
 * under a key built from the push type and the user.
 */
package com.caldebex.photon.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.openId.OpenUDID_manager;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.PushService;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.SharePreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TokenRegisterService extends JobIntentService {

    private static final String TAG = TokenRegisterService.class.getSimpleName();
    private static final String UNKNOWN = "unknown";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TYPE = "type";
    private static final String KEY_FORCE = "force";
    /**
     * Job id passed to enqueueWork; JobIntentService expects the same id for every enqueue of this
     * class.
     */
    private static final int JOB_ID = 1003;

    static void startService(Context context, String pushToken, int pushType, boolean forceRegist) {
        Intent intent = new Intent();
        intent.putExtra(KEY_TOKEN, pushToken);
        intent.putExtra(KEY_TYPE, pushType);
        intent.putExtra(KEY_FORCE, forceRegist);
        enqueueWork(context, TokenRegisterService.class, JOB_ID, intent);
    }


    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (intent != null) {
            String pushToken = intent.getStringExtra(KEY_TOKEN);
            // Missing extras fall back to type 0 and force false, and a missing token arrives as
            // null.
            int pushType = intent.getIntExtra(KEY_TYPE, 0);
            boolean forceRegist = intent.getBooleanExtra(KEY_FORCE, false);
            sendTokenToServer(pushToken, pushType, forceRegist);
        }
    }

    public void sendTokenToServer(String pushToken, int pushType, boolean force) {
        Context context = getApplicationContext();
        String gfid = SharePreferenceUtils.getGfid(getApplicationContext());
        String idfa = SharePreferenceUtils.getIdfa(context);
        // The device id and the user name fall back to "unknown" when absent, so every logged-out
        // device with a given push type caches under the same "unknown" user key.
        String idfd = TextUtils.isEmpty(OpenUDID_manager.getOpenUDID()) ? UNKNOWN : OpenUDID_manager.getOpenUDID();
        String uuid = Session.isSessionOpend() ? Session.getActiveSession().getUserInfoDetail().getName() : UNKNOWN;
        LogUtils.iTag(TAG, "Register token to server gfid : " + gfid + ",idfa: " + idfa + ",idfd: " + idfd + ", uid: " + uuid);
        // The application context is cast to PhotonApplication to reach its component and obtain
        // the push Retrofit service.
        PushService pushService = ((PhotonApplication) context).getAppComponent().repositoryManager().obtainRetrofitService(PushService.class);
        final String cacheKey = PushClientManager.buildCacheTokenKey(pushType, uuid);
        Observable<BaseResponseBean<String>> observable = pushService.obtainRegistPush(pushToken, gfid, idfa, idfd, uuid, pushType);

        // The request runs on the io scheduler and its callbacks run on the main thread. The token
        // is cached only on success, so a failed registration leaves any earlier cached token in
        // place.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.iTag(TAG, "regist push onSuccess " + data);
                        //Cache the token to local
                        SPUtils.getInstance().put(cacheKey, pushToken);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        LogUtils.iTag(TAG, "regist push onFailure " + errorCode);
                    }
                });
    }

}
