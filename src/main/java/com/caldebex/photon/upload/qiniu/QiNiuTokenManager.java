/*
 * Shares one upload token across uploads, fetching a fresh one from PublishService when no usable
 * token is cached or the cached one has aged past 50 minutes. getQiNiuToken answers at once from
 * the cache; otherwise, when a session is open, it registers the caller and starts a request. With
 * no open session, neither callback ever fires. A successful response refreshes the cached token
 * and timestamp and notifies only the caller that started that request, while a failure notifies
 * and removes every registered listener.
 */
package com.caldebex.photon.upload.qiniu;

import android.text.TextUtils;

import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.PublishService;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.upload.entity.QiNiuToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps one upload token and hands server responses to the listeners that are waiting for
 * them.
 */
public class QiNiuTokenManager {

    private static QiNiuTokenManager mInstance;
    private PublishService mPublishService;
    private PhotonApplication mApp = PhotonApplication.mInstance;
    /**
     * Listeners with a request in flight; guarded by lock when added, removed or matched on
     * success.
     */
    private List<IQiNiuTokenListener> mTokenLists;
    private String mKey;
    private String mToken;
    /**
     * Millisecond timestamp of the last successful token fetch, compared against
     * TOKEN_EXPIRED_TIME.
     */
    private long mCurrentTime;
    /**
     * 3,000,000 ms is 50 minutes; a token older than this is fetched again.
     */
    private final static long TOKEN_EXPIRED_TIME = 3000000;
    private final Object lock = new Object();

    private QiNiuTokenManager() {
        mTokenLists = new ArrayList<>();
        mPublishService = mApp.getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(PublishService.class);
    }

    public static QiNiuTokenManager getInstance() {
        if (mInstance == null) {
            mInstance = new QiNiuTokenManager();
        }
        return mInstance;
    }

    public void registQiNiuTokenCallBack(IQiNiuTokenListener listener) {
        synchronized (lock) {
            mTokenLists.add(listener);
        }
    }

    public void unRegistQiNiuTokenCallBack(IQiNiuTokenListener listener) {
        synchronized (lock) {
            mTokenLists.remove(listener);
        }
    }

    public void getQiNiuToken(IQiNiuTokenListener iQiNiuTokenListener, String filePath, String key) {
        if (isTokenExpired()) {
            iQiNiuTokenListener.onTokenSuccess(mToken, filePath, key);
        } else if (Session.isSessionOpend()) {
            registQiNiuTokenCallBack(iQiNiuTokenListener);
            // The request runs on the io scheduler and its result is delivered on the Android main
            // thread, so listener callbacks run there.
            mPublishService.getQiNiuUploadToken(key, 0).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModelSubscriber<QiNiuToken>() {
                        @Override
                        public void onSuccess(QiNiuToken data) {
                            // The listener of this request gets this token together with this
                            // request's filePath and key, and is then removed from the list.
                            synchronized (lock) {
                                mToken = data.getUpToken();
                                mCurrentTime = System.currentTimeMillis();
                                // remove returns false if the listener unregistered while the
                                // request was pending, as QiNiuUploadModel.cancel does. In that
                                // case a cancelled upload is not started with the new token.
                                if (mTokenLists.remove(iQiNiuTokenListener)) {
                                    iQiNiuTokenListener.onTokenSuccess(mToken, filePath, key);
                                }
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            // Fails every registered listener, including ones waiting on other
                            // requests, and empties the list.
                            Iterator<IQiNiuTokenListener> iterator = mTokenLists.iterator();
                            while (iterator.hasNext()) {
                                IQiNiuTokenListener listener = iterator.next();
                                listener.onTokenFailed(error);
                                iterator.remove();
                            }
                        }
                    });
        }
    }

    // true while a cached token is still usable
    private boolean isTokenExpired() {
        if (TextUtils.isEmpty(mToken) || TextUtils.isEmpty(mKey)) {
            return false;
        }
        // Example: a token saved at time t is usable at t+3,000,000 but not at t+3,000,001, which
        // triggers a new request.
        if (System.currentTimeMillis() - mCurrentTime > TOKEN_EXPIRED_TIME) {
            return false;
        }
        return true;
    }

    public interface IQiNiuTokenListener {
        void onTokenSuccess(String token, String filePath, String key);

        void onTokenFailed(String errorCode);
    }
}
