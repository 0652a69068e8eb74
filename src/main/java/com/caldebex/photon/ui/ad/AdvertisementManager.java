/*
 * Keeps a singleton cache of full-screen promotions and shows the first eligible one as a dialog
 * over the current activity; it also mixes a sponsored item and a recommended digital collection
 * post into pages of hot-feed data. loadAdListByType fills the in-memory list and the refresh
 * cycle, and saveAdvertisementsToDatabase writes that list through the view model. Each write or
 * status change ends in getAdvertisementsToShow, which merges the stored rows into the list,
 * filters it and loads the first cover with Glide. AdvertisementTarget then shows or refreshes the
 * dialog. mAdvertisements is shared by all of these steps, and several of them reorder or replace
 * it. Feed mixing keeps lastItemId, lastUsedAdId and currentAdsCount across calls so that
 * consecutive pages avoid repeating a pick; page 0 resets lastItemId and currentAdsCount.
 */
package com.caldebex.photon.ui.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.db.factory.AdvertisementFactory;
import com.caldebex.photon.db.injection.AdvertisementInjection;
import com.caldebex.photon.db.viewmodel.AdvertisementViewModel;
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean;
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail;
import com.caldebex.photon.digitalcollection.model.pojo.HotRecommendDigitalData;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.activity.GuideActivity;
import com.caldebex.photon.ui.activity.SplashActivity;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.webview.WebViewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class AdvertisementManager {

    public static final String TYPE_HOT = "hot";

    public static final String TYPE_AI_HOT = "ai_hot";

    public static final String TYPE_BOTTOM_AD = "hot_bottom_right";
    public static final String TYPE_AI_BOTTOM_AD = "ai_hot_bottom_right";

    /**
     * Created lazily by getInstance; nothing in this class resets it.
     */
    private static AdvertisementManager mInstance;

    /**
     * Obtained from a private ViewModelStore, so it is not tied to any activity lifecycle; every
     * database read and write here goes through it.
     */
    private AdvertisementViewModel mViewModel;

    private Context mContext;

    /**
     * In-memory working set, sorted by publish time on load and replaced by the filtered selection
     * in getAdvertisementsToShow; index 0 is the item the dialog shows.
     */
    private List<Advertisement> mAdvertisements;

    private HomeService mHomeService;

    private CompositeDisposable mDisposable;

    /**
     * Last dialog found or created by AdvertisementTarget; it is kept so it can be dismissed when
     * the list is empty.
     */
    private FullAdvertisementDialogFragment mDialogFragment;

    /**
     * Tag under which the dialog is added, so a later load finds and refreshes the existing dialog
     * instead of adding a second one.
     */
    private String DIALOG_FRAGMENT = "dialogFragment";

    private OnAdvertisementChangeListener mListener;

    /**
     * Lower bound for the refresh cycle: one minute in milliseconds.
     */
    public static final long REFRESH_TIME = 60 * 1000;

    /**
     * Cycle in milliseconds passed to isShow and isRefreshAdvertisement; it is set from the server
     * response, with REFRESH_TIME as the floor.
     */
    private long mRefreshCycle = 60 * 1000;

    /**
     * Only the application context is kept, and the view model lives in a store owned by this
     * singleton, so no activity is retained.
     */
    private AdvertisementManager(Context context) {
        mDisposable = new CompositeDisposable();
        mContext = context.getApplicationContext();
        // The service is resolved once through the application component, so
        // PhotonApplication.mInstance must be set before the first getInstance call.
        mHomeService = PhotonApplication.mInstance.getAppComponent().repositoryManager().obtainRetrofitService(HomeService.class);
        mAdvertisements = new ArrayList<>();
        AdvertisementFactory factory = AdvertisementInjection.provideViewModelFactory(mContext);
        mViewModel = new ViewModelProvider(new ViewModelStore(), factory).get(AdvertisementViewModel.class);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; only the first caller's
     * context is used, and later arguments are ignored.
     */
    public static synchronized AdvertisementManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AdvertisementManager(context);
        }
        return mInstance;
    }

    public void registerListener(OnAdvertisementChangeListener listener) {
        this.mListener = listener;
    }

    public void unRegisterListener() {
        this.mListener = null;
    }

    public void loadAdListByType(String type) {
        // Passes type as both request arguments; the request runs on a new thread and the result
        // is handled on the main thread.
        mHomeService.getListByAdType(type, type).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<AdvertisementBean>() {
                    @Override
                    public void onSuccess(AdvertisementBean data) {
                        // A null body clears the stored rows but leaves the in-memory list and the
                        // refresh cycle unchanged.
                        if (data == null) {
                            mViewModel.deleteAllAdvertisement();
                            return;
                        }
                        List<Advertisement> advertisements = data.getAdvertisements();
                        // A null or empty list keeps the previous in-memory list, which is then
                        // saved again below.
                        if (advertisements != null && advertisements.size() > 0) {
                            Collections.sort(advertisements, new AdvertisementCompartor());
                            mAdvertisements.clear();
                            mAdvertisements.addAll(advertisements);
                        }
                        // Floors the cycle at one minute: a server value of 30000 becomes 60000,
                        // while 120000 is kept.
                        mRefreshCycle = data.getRefreshCycle() < REFRESH_TIME ? REFRESH_TIME : data.getRefreshCycle();
                        saveAdvertisementsToDatabase();
                    }

                    @Override
                    public void onFailure(String errorCode) {

                    }
                });
    }

    /**
     * Writes the whole in-memory list in one insert, then rereads the database to choose what to
     * show; with an empty list nothing is written and no reread happens.
     */
    public void saveAdvertisementsToDatabase() {
        if (mAdvertisements == null || mAdvertisements.size() <= 0) {
            return;
        }
        mDisposable.add(mViewModel.insertAllAdvertisement(mAdvertisements.toArray(new Advertisement[mAdvertisements.size()]))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::getAdvertisementsToShow));
    }

    /**
     * Reads every stored row, copies each row onto the matching cached entry, keeps the entries
     * whose show or refresh check passes, and loads the cover of the first entry kept.
     */
    public void getAdvertisementsToShow() {
        mDisposable.add(mViewModel.getAllAdvertisements().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(advertisements -> {
                    if (advertisements == null) {
                        return;
                    }
                    List<Advertisement> selectAdvertisements = new ArrayList<>();
                    for (Advertisement advertisement : advertisements) {
                        // Replaces cached entries with database rows, which carry the stored
                        // status and show time, while keeping the cached cover URL.
                        updateAdvertisement(advertisement);
                    }
                    for (Advertisement advertisement : mAdvertisements) {
                        if (advertisement.isShow(mRefreshCycle)) {
                            selectAdvertisements.add(advertisement);
                        } else if (advertisement.isRefreshAdvertisement(mRefreshCycle)) {
                            advertisement.setStatus(0);
                            selectAdvertisements.add(advertisement);
                        }
                    }
                    // If nothing passes, the list stays as it was and the dialog is left alone.
                    if (selectAdvertisements.size() > 0) {
                        mAdvertisements.clear();
                        mAdvertisements.addAll(selectAdvertisements);

                        Activity topActivity = PhotonApplication.mInstance.getAppComponent().appManager().getCurrentActivity();
                        if (topActivity == null) {
                            return;
                        }
                        // No dialog is shown over web pages, splash or guide screens, but the list
                        // update above still stands.
                        if (topActivity instanceof WebViewActivity || topActivity instanceof SplashActivity || topActivity instanceof GuideActivity) {
                            return;
                        }
                        // The dialog needs a support fragment manager, so only a FragmentActivity
                        // can host it.
                        if (!(topActivity instanceof FragmentActivity)) {
                            return;
                        }
                        // The dialog is shown only after the cover bitmap has loaded, in
                        // AdvertisementTarget.
                        Glide.with(topActivity).asBitmap().load(selectAdvertisements.get(0).getCover()).into(new AdvertisementTarget(topActivity));
                    }

                }));
    }

    /**
     * Puts ad in place of each cached entry with the same id, so the list keeps its order; a row
     * whose id is not cached is dropped.
     */
    public void updateAdvertisement(Advertisement ad) {
        if (mAdvertisements == null || mAdvertisements.size() <= 0) {
            return;
        }
        for (int i = 0; i < mAdvertisements.size(); i++) {
            Advertisement cached = mAdvertisements.get(i);
            if (cached.getId() == ad.getId()) {
                ad.setStatus(ad.getStatus());
                ad.setCover(cached.getCover());
                mAdvertisements.set(i, ad);
            }
        }
    }

    /**
     * Persists a status change, then reruns the selection so that the next eligible item, if any,
     * replaces the dialog content.
     */
    public void updateStatusAdvertisement(int id, int status) {
        mDisposable.add(mViewModel.updateAdvertisement(id, status)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::getAdvertisementsToShow));
    }

    /**
     * Records when an item was shown; the completion is not used.
     */
    public void updateShowTimeById(int id, long showTime) {
        mDisposable.add(mViewModel.updateShowTimeById(id, showTime)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }));
    }

    /**
     * Once the database holds at least one row, deletes the rows whose ids are in the in-memory
     * list; the fetched rows are only checked for emptiness.
     */
    public void deleteAdvertisement() {
        mDisposable.add(mViewModel.getAllAdvertisements()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(advertisements -> {
                    if (advertisements == null || advertisements.size() <= 0) {
                        return;
                    }
                    List<Integer> ids = new ArrayList<>();
                    for (Advertisement advertisement : mAdvertisements) {
                        ids.add(advertisement.getId());
                    }
                    Integer[] integers = ids.toArray(new Integer[ids.size()]);
                    mDisposable.add(mViewModel.deleteAdvertisement(integers)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                            }));
                }));
    }

    /**
     * Removes the id from memory at once, then schedules the database delete and the reselection.
     * updateAdvertisement only replaces entries that are already cached, so the removed id does
     * not return to memory even if the reread still sees its row.
     */
    public void deleteAdvertisementById(int id) {
        if (mAdvertisements != null && mAdvertisements.size() > 0) {
            for (Iterator<Advertisement> iterator = mAdvertisements.iterator(); iterator.hasNext(); ) {
                Advertisement item = iterator.next();
                if (item.getId() == id) {
                    iterator.remove();
                }
            }
        }
        mDisposable.add(mViewModel.deleteAdvertisementById(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }));
        getAdvertisementsToShow();
    }

    /**
     * Glide target holding the activity that was on top when the load started; the dialog is
     * attached to that activity's fragment manager.
     */
    private class AdvertisementTarget extends SimpleTarget<Bitmap> {
        private FragmentActivity mActivity;

        public AdvertisementTarget(Activity activity) {
            mActivity = (FragmentActivity) activity;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            // Reads the shared list when the bitmap arrives, which may differ from the list at the
            // time the load began.
            if (mAdvertisements.size() > 0) {
                LogUtils.e("show dialog id " + mAdvertisements.get(0).getId() + "====" + mAdvertisements.get(0).getStatus() + "  " + mAdvertisements.get(0).getCover());
                    mDialogFragment = (FullAdvertisementDialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag(DIALOG_FRAGMENT);
                    if (mDialogFragment == null) {
                        mDialogFragment = FullAdvertisementDialogFragment.getInstance(mAdvertisements.get(0));
                    } else {
                        mDialogFragment.refreshAdvertisement(mAdvertisements.get(0));
                    }
                    // Show time is recorded here only when this call adds the dialog; an existing
                    // dialog records it in refreshAdvertisement.
                    if (!mDialogFragment.isAdded()) {
                        mDialogFragment.showNow(mActivity.getSupportFragmentManager(), DIALOG_FRAGMENT);
                        updateShowTimeById(mAdvertisements.get(0).getId(), System.currentTimeMillis());

                    }
                    // The listener is set on every delivery and replaces the previous one; both
                    // close and click set the item's status to 1, which reruns the selection.
                    mDialogFragment.setOnAdvertisementDismissListener(new FullAdvertisementDialogFragment.OnAdvertisementListener() {
                        @Override
                        public void onAdvertisementDismiss(Advertisement advertisement) {
                            updateStatusAdvertisement(advertisement.getId(), 1);
                            AnalyticsUtils.getInstance().logEvent("APP_AD", "Type", "close_" + advertisement.getId());
                        }

                        @Override
                        public void onAdvertisementClick(Advertisement advertisement) {
                            JumpUtils.jumpToTarget(mActivity, advertisement.getTarget());
                            AnalyticsUtils.getInstance().logEvent("APP_AD", "Type", "click_" + advertisement.getId());
                            updateStatusAdvertisement(advertisement.getId(), 1);
                        }
                    });
            } else {
                // An empty list dismisses any dialog that is still attached.
                if (mDialogFragment != null && mDialogFragment.isAdded()) {
                    mDialogFragment.dismiss();
                }
            }
        }
    }

    public interface OnAdvertisementChangeListener {
        void onAdvertisementChanged(List<Advertisement> advertisements);
    }

    /**
     * Returns -1 when the first item has the later publish time, and 0 in every other case.
     */
    public class AdvertisementCompartor implements Comparator<Advertisement> {

        @Override
        public int compare(Advertisement advertisement, Advertisement t1) {
            int res = 0;
            if (advertisement.getPublishTime() > t1.getPublishTime()) {
                res = -1;
            }
            return res;
        }

        @Override
        public boolean equals(Object o) {
            return false;
        }
    }

    /**
     * Item id of the digital collection post picked for the previous page; the next pick skips
     * posts with this id.
     */
    String lastItemId = "";

    /**
     * Counts sponsored items inserted since page 0; nothing in this class reads it.
     */
    private int currentAdsCount;

    /**
     * Builds a new list with at most one sponsored item and at most one digital post, each
     * inserted before the hot item at its configured index; returns hotdata itself when it is null
     * or empty. Example: with 4 hot items, ad index 2 and digital index 2, the ad moves to 3,
     * which gives h0 h1 D h2 A h3.
     */
    public List<IPhotoItem> dealHotDataWithAds(int pageIndex, List<IPhotoItem> hotdata, List<HotAdsEntity> adsData, HotRecommendDigitalData recommendDigitalData) {
        if (pageIndex == 0) {
            currentAdsCount = 0;
            lastItemId = "";
        }

        if (hotdata == null || hotdata.size() <= 0) {
            return hotdata;
        }

        int adsPos = -1;
        // The random picks update lastUsedAdId and lastItemId, so they happen only for pages that
        // are not empty.
        HotAdsEntity adsEntity = getRandomAd(adsData);


        int digitPos = -1;
        DiscoverHotspot discoverHotspot = getRandomDigital(recommendDigitalData);
        if (adsEntity != null) {
            adsPos = adsEntity.getIndex();
        }
        if (recommendDigitalData != null && recommendDigitalData.getConfigBean() != null && discoverHotspot != null) {
            digitPos = recommendDigitalData.getConfigBean().getIndex();
        }
        // When both want the same slot, the ad shifts one slot later so the digital post comes
        // first.
        if (digitPos != -1 && digitPos == adsPos) {
            adsPos++;
        }

        List<IPhotoItem> mDataExt = new ArrayList<IPhotoItem>();

        for (int i = 0; i < hotdata.size(); i++) {
            if (adsEntity != null && adsPos == i) {
                mDataExt.add(adsEntity);
                currentAdsCount++;
            }
            if (discoverHotspot != null && digitPos == i) {
                mDataExt.add(discoverHotspot);
            }
            mDataExt.add(hotdata.get(i));
        }

        // An index at or beyond the page size appends the item at the end, the digital post before
        // the ad; an index below zero inserts nothing.
        if (discoverHotspot != null && digitPos >= hotdata.size()) {
            mDataExt.add(discoverHotspot);
        }

        if (adsEntity != null && adsPos >= hotdata.size()) {
            mDataExt.add(adsEntity);
            currentAdsCount++;
        }


        return mDataExt;
    }

    /**
     * Picks a random post whose item id differs from the previous pick and remembers its id; with
     * no posts, or none usable, it clears lastItemId so the next page may reuse any post.
     */
    private DiscoverHotspot getRandomDigital(HotRecommendDigitalData recommendDigitalData) {
        if (recommendDigitalData != null && recommendDigitalData.getPosts() != null && !recommendDigitalData.getPosts().isEmpty()) {
            final List<DiscoverHotspot> canUsePosts = getCanUsePosts(recommendDigitalData.getPosts());
            if (canUsePosts.isEmpty()) {
                lastItemId = "";
                return null;
            }
            int randomIndex = getRandomIndex(canUsePosts.size());
            DigitalBean digitalCollectionInfo = canUsePosts.get(randomIndex).getAccountDigitalCollectionVo().getDigitalCollectionInfo();
            // getCanUsePosts has already dropped posts without collection info, so requireNonNull
            // is not expected to fail.
            lastItemId = Objects.requireNonNull(digitalCollectionInfo).getItemId();
            DiscoverHotspot discoverHotspot = canUsePosts.get(randomIndex);
            discoverHotspot.setHotRecommendDigital(true);
            LogUtils.d("本页插入的数据id=" + lastItemId);
            return discoverHotspot;
        } else {
            lastItemId = "";
            return null;
        }
    }


    /**
     * Keeps the posts that carry collection info and whose item id differs from lastItemId.
     */
    private List<DiscoverHotspot> getCanUsePosts(List<DiscoverHotspot> posts) {
        List<DiscoverHotspot> canUsePosts = new ArrayList<>();
        for (int i = 0; i < posts.size(); i++) {
            final DigitalDetail accountDigitalCollectionVo = posts.get(i).getAccountDigitalCollectionVo();
            if (accountDigitalCollectionVo.getDigitalCollectionInfo() != null) {
                if (!TextUtils.equals(lastItemId, accountDigitalCollectionVo.getDigitalCollectionInfo().getItemId())) {
                    canUsePosts.add(posts.get(i));
                }
            }
        }
        return canUsePosts;
    }


    /**
     * Returns a uniform index in [0, size); size must be positive, which callers ensure by
     * checking for empty lists first.
     */
    private int getRandomIndex(int size) {
        return new Random().nextInt(size);
    }


    /**
     * Id of the last sponsored item picked; it is shared across pages and page 0 does not reset
     * it.
     */
    private String lastUsedAdId = "";

    /**
     * Returns a random entry whose id differs from the previous pick and retries by recursion on a
     * repeat; a single entry is returned without updating lastUsedAdId.
     */
    private HotAdsEntity getRandomAd(List<HotAdsEntity> adsData) {
        if (adsData == null || adsData.size() == 0) {
            return null;
        }
        // 只有一条数据时直接返回
        if (adsData.size() == 1) {
            return adsData.get(0);
        }
        int random = new Random().nextInt(adsData.size());
        // 判断是否与上一次重复
        if (lastUsedAdId != null && lastUsedAdId.equals(adsData.get(random).getId())) {
            // 递归重新获取
            return getRandomAd(adsData);
        }
        lastUsedAdId = adsData.get(random).getId();
        LogUtils.dTag("getRandomAd", "getRandomAd() called with: hotAds = [" + adsData.get(random).toString() + "]");
        return adsData.get(random);
    }

    private static final String KEY_HOT_ADS_DATE = "hot_ads_show_date";

    /**
     * True when no date is stored or the stored date differs from today's date string, so once
     * saveHotAdsDate runs it returns false for the rest of that date.
     */
    public boolean hotAdsShouldShow() {
        String currentDate = PixgramUtils.getCurrentDateString();
        SPUtils spUtils = SPUtils.getInstance();
        String savedDate = spUtils.getString(KEY_HOT_ADS_DATE);
        return ((savedDate == null || savedDate.isEmpty()) || !currentDate.contentEquals(savedDate));
    }

    public void saveHotAdsDate() {
        String currentDate = PixgramUtils.getCurrentDateString();
        SPUtils spUtils = SPUtils.getInstance();
        spUtils.put(KEY_HOT_ADS_DATE, currentDate);
    }
}
