/*
 * A process-wide singleton that runs like requests. It keeps one LikeTask per permlink and passes
 * each task's callbacks on to every registered listener. likePhoto checks the session, reuses or
 * creates the task, makes itself the task's listener and starts the request. Callers then look up
 * progress and results by permlink. A session-change receiver empties the task map for tags 1 and
 * 5.
 */
package com.caldebex.photon.ui.photo.like;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.caldebex.photon.model.bean.token.Session;
import com.jess.arms.base.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoLikeManager implements PhotoLikeListener {

    private HomeService mHomeService;
    private Context mContext;
    private List<PhotoLikeListener> mLikeListeners;
    /**
     * Keyed by permlink. Tasks stay in the map after they finish, so later lookups still see their
     * result until the map is cleared.
     */
    private Map<String, LikeTask> mLikeTasks;
    private SessionChangedReceiver mSessionReceiver = new SessionChangedReceiver() {
        @Override
        public void onSessionChanged(Session session, int sessionChangedTag) {
            // Only tags 1 and 5 drop the stored tasks; any other tag leaves them in place.
            switch (sessionChangedTag) {
                case 1:
                case 5:
                    mLikeTasks.clear();
                    break;
            }
        }
    };

    private static PhotoLikeManager mLikeManger;

    private PhotoLikeManager(Context context) {
        // Only the application context is kept, so this instance, which lives as long as the
        // process, holds no Activity.
        mContext = context.getApplicationContext();
        mSessionReceiver.registerReceiver(mContext);
        mLikeListeners = new ArrayList<>();
        mLikeTasks = new HashMap<>();

        // When the context is not an App, mHomeService stays null.
        if (mContext instanceof App) {
            mHomeService = ((App) mContext).getAppComponent()
                    .repositoryManager().obtainRetrofitService(HomeService.class);
        }
    }

    public static PhotoLikeManager getInstance(Context context) {
        // Locking on the class means concurrent first calls create a single instance. The context
        // passed on any later call is ignored.
        synchronized (PhotoLikeManager.class) {
            if (mLikeManger == null) {
                mLikeManger = new PhotoLikeManager(context);
            }
            return mLikeManger;
        }
    }

    public void registerLikeListener(PhotoLikeListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are not checked, so a listener registered twice gets each event twice.
        mLikeListeners.add(listener);
    }

    public void unRegisterLikeListener(PhotoLikeListener listener) {
        if (listener == null) {
            return;
        }
        // Removes one occurrence, matched by equals.
        mLikeListeners.remove(listener);
    }

    public void likePhoto(String userName, String permlink, DiscoverHotspot discoverHotspot) {
        // With no open session, every listener gets a "403" failure and no task is created or
        // stored.
        if (!Session.isSessionOpend()) {
            LogUtils.e("PhotoLikeManager session is Expired.");
            likePhotoFailure(permlink, "403");
            return;
        }

        LikeTask task = mLikeTasks.get(permlink);
        // An existing task is reused, and it keeps its first DiscoverHotspot. The hotspot argument
        // is then ignored.
        if (task == null) {
            task = new LikeTask(mContext);
            task.setDiscoverHotspot(discoverHotspot);
        }

        mLikeTasks.put(permlink, task);
        // Set again on every call because the task drops its listener after each reported outcome.
        task.setPhotoLikeListener(this);
        task.executeLikePhoto(mHomeService, userName, permlink);
    }

    public boolean isTaskLoading(String premlink) {
        LikeTask likeTask = mLikeTasks.get(premlink);
        // An unknown permlink counts as not loading.
        if (likeTask == null) {
            return false;
        }

        return likeTask.isTaskLoading();
    }

    public HomeFollowLikeBean getLikeInfo(String premlink) {
        LikeTask likeTask = mLikeTasks.get(premlink);
        // Gives null unless that permlink's task finished successfully.
        if (likeTask == null || !likeTask.isTaskCompleted()) {
            return null;
        }

        return likeTask.getLikeInfo();
    }

    @Override
    public void preLikePhoto(String premlink) {
        // Listeners are called in registration order.
        for (PhotoLikeListener listener : mLikeListeners) {
            listener.preLikePhoto(premlink);
        }
    }

    @Override
    public void likePhotoSuccess(String premlink) {
        for (PhotoLikeListener listener : mLikeListeners) {
            listener.likePhotoSuccess(premlink);
        }
    }

    @Override
    public void likePhotoFailure(String premlink, String errorCode) {
        for (PhotoLikeListener listener : mLikeListeners) {
            listener.likePhotoFailure(premlink, errorCode);
        }
    }

}
