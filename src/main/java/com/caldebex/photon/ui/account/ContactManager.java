/*
 * Keeps the signed-in account's followed users in three places (an in-memory list, a local
 * database table and a per-account preference flag) and serves them as an Observable. init must
 * run before other calls, because it sets up the network service, the database DAO, the session
 * receiver and the event bus registration. getUserFollow fetches from the network until the flag
 * is set. After that it reads memory first, the database second and the network last. Session
 * changes clear the memory list and, on open or refresh, fetch again; follow events adjust the
 * memory list, the user's follow count and a single database row.
 */
package com.caldebex.photon.ui.account;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.weldera.ccomponent.RxNetLife;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.db.dao.UserFollowDao;
import com.caldebex.photon.db.database.CommonDatabase;
import com.caldebex.photon.db.entity.UserFollowEntity;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.FollowDetail;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ContactManager {

    private static final String TAG = "ContactManager";

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ContactManager sInstance;

    private HomeService homeService;

    private UserFollowDao followDao;

    private ContactManager() {
    }

    /**
     * Call once before getUserFollow or any event, since homeService and followDao stay null until
     * then. Registering on the EventBus is what routes RefreshUserFollowEvent to onFollowChanged.
     */
    public void init(PhotonApplication application) {
        homeService = application.getAppComponent().repositoryManager().obtainRetrofitService(HomeService.class);
        mSessionReceiver.registerReceiver(application);
        followDao = CommonDatabase.getDatabase(application).userFollowDao();
        EventBus.getDefault().register(this);
    }

    public static ContactManager getInstance() {
        if (null == sInstance) {
            sInstance = new ContactManager();
        }
        return sInstance;
    }

    public void cleanContacts() {
    }

    /**
     * Fetches the full following list for the current account and stores it when it is non-empty.
     * Returns null when no session is open, so callers outside a stream check for null before
     * subscribing.
     */
    private Observable<List<? extends FollowDetail>> requestContacts() {
        if (!Session.isSessionOpend()) {
            LogUtils.iTag(TAG, "user wasn't login or session was expire.");
            return null;
        }

        final String account = Session.tryToGetAccount();

        return homeService.obtainUserFollowing(account, "", -1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(baseResponseBean -> {
                    List<UserFollowEntity> list = new ArrayList<>();

                    // A failed, null or data-less response becomes an empty list, which the next
                    // step treats as nothing to store.
                    if (baseResponseBean != null && baseResponseBean.isSuccess()
                            && baseResponseBean.getData() != null) {
                        List<FollowDetail> followList = baseResponseBean.getData();
                        for (FollowDetail detail : followList) {
                            list.add(new UserFollowEntity(account, detail));
                        }
                    }
                    return list;
                })
                .map(dbList -> {

                    // Only a non-empty result overwrites the cache, with deleteAll before insert
                    // so the table holds just this fetch. setUpdated marks the account, so later
                    // getUserFollow calls use memory and the database instead of the network.
                    if (followDao != null && dbList.size() > 0) {
                        cacheList.clear();
                        cacheList.addAll(dbList);
                        setUpdated();
                        followDao.deleteAll();
                        followDao.insertFollow(dbList);
                        LogUtils.dTag(TAG, "插入关注人数量 = " + dbList.size());
                    }
                    return dbList;
                });
    }

    /**
     * Applies a follow locally without a network call. It adds one to the session user's follow
     * count, adds the entry to memory only if an equal UserFollowEntity is not already there, and
     * inserts the row on an io thread tracked in RxNetLife under TAG.
     */
    private void followUser(FollowDetail detail) {
        UserInfoDetail userInfo = Session.tryToGetUserInfo();
        if (userInfo == null) {
            return;
        }
        userInfo.setFollowCount(userInfo.getFollowCount() + 1);

        final UserFollowEntity entity = new UserFollowEntity(Session.tryToGetAccount(), detail);
        if (!cacheList.contains(entity)) {
            cacheList.add(entity);
        }

        Disposable disposable = Observable.just(1)
                .observeOn(Schedulers.io())
                .subscribe(integer -> {
                    followDao.insertFollow(entity);
                });
        RxNetLife.INSTANCE.add(TAG, disposable);
    }

    /**
     * Mirror of followUser: it subtracts one from the count, removes the equal entry from memory,
     * and deletes the row matching the account and the followed account on an io thread.
     */
    private void unFollowUser(FollowDetail followDetail) {
        UserInfoDetail userInfo = Session.tryToGetUserInfo();
        if (userInfo == null) {
            return;
        }
        userInfo.setFollowCount(userInfo.getFollowCount() - 1);

        final UserFollowEntity unfollowUser = new UserFollowEntity(Session.tryToGetAccount(), followDetail);
        cacheList.remove(unfollowUser);

        Disposable disposable = Observable.just(1)
                .observeOn(Schedulers.io())
                .subscribe(integer -> followDao.delete(unfollowUser.getAccount(), unfollowUser.getFollowing()));
        RxNetLife.INSTANCE.add(TAG, disposable);
    }

    /**
     * The flag key is the prefix plus the account, e.g. account user1 gives
     * "_updated_contact_user1". With no account nothing is written.
     */
    private void setUpdated() {
        String account = Session.tryToGetAccount();
        if (TextUtils.isEmpty(account)) {
            return;
        }
        SPUtils.getInstance().put("_updated_contact_" + account, true);
    }

    /**
     * Returns false when there is no account, which sends getUserFollow to the network.
     */
    private boolean hasUpdated() {
        String account = Session.tryToGetAccount();
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        return SPUtils.getInstance().getBoolean("_updated_contact_" + account, false);
    }

    /**
     * Shared memory copy of the current account's follow list. getUserFollow emits it first, and
     * every session change clears it.
     */
    private List<UserFollowEntity> cacheList = new ArrayList<>();

    /**
     * With no user info this emits an empty list, and before the first stored fetch for this
     * account it goes straight to the network. After that it uses the memory list if it is
     * non-empty, or else the database rows, and refills memory from those rows only while memory
     * is still empty. It falls back to the network when both are empty. Results are delivered on
     * the main thread.
     */
    public Observable<List<? extends FollowDetail>> getUserFollow() {

        UserInfoDetail userInfo = Session.tryToGetUserInfo();
        if (userInfo == null) {
            return Observable.just(new ArrayList<>());
        }

        final String account = Session.tryToGetAccount();

        if (!hasUpdated()) {
            Observable<List<? extends FollowDetail>> observable = requestContacts();
            if (null != observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
            return Observable.just(new ArrayList<>());
        }

        // The emitter calls onNext once and never completes, so subscribers get one value and no
        // onComplete.
        return Observable.create((ObservableOnSubscribe<List<? extends FollowDetail>>) emitter -> {
            emitter.onNext(cacheList);
        }).map(followDetails -> {
            if (followDetails.size() > 0) {
                LogUtils.eTag(TAG, "从内存中获取");
                return followDetails;
            }
            LogUtils.eTag(TAG, "读取数据库");
            return followDao.getUserFollow(account);
        }).flatMap(follows -> {
            if (follows != null && follows.size() > 0) {
                if (cacheList.size() == 0) {
                    List<UserFollowEntity> sCache = new ArrayList<>();
                    for (FollowDetail detail : follows) {
                        sCache.add(new UserFollowEntity(account, detail));
                    }
                    cacheList.addAll(sCache);
                }
                return Observable.just(follows);
            }
            LogUtils.eTag(TAG, "数据库中无记录，从网络获取");
            return requestContacts();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Any session change drops the memory list. TYPE_OPEN and TYPE_REFRESH also start a fetch
     * whose result is only stored, and errors from it are printed.
     */
    private SessionChangedReceiver mSessionReceiver = new SessionChangedReceiver() {

        @Override
        public void onSessionChanged(Session session, int type) {
            cacheList.clear();
            if (type == SessionChangedReceiver.TYPE_REFRESH || type == SessionChangedReceiver.TYPE_OPEN) {
                Observable<List<? extends FollowDetail>> observable = requestContacts();
                if (null != observable) {
                    observable.subscribe(followDetails -> {
                    }, throwable -> throwable.printStackTrace());
                }
            }
        }
    };

    /**
     * Builds a FollowDetail from the event's account, nickname and avatar. isStatus true means
     * follow and false means unfollow.
     */
    @Subscriber
    public void onFollowChanged(RefreshUserFollowEvent event) {
        FollowDetail detail = new FollowDetail();
        detail.setFollowing(event.getAccount());
        detail.setNickName(event.getNickName());
        detail.setHeaderUrl(event.getAvatar());
        if (event.isStatus()) {
            followUser(detail);
        } else {
            unFollowUser(detail);
        }
    }

}
