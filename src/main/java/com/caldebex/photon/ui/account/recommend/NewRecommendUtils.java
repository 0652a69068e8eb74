/*
 * Fetches registration recommendations and interest lists from AccountService and keeps the latest
 * results in static fields for other screens to read. getRecommendInfo requests the first page of
 * users and groups in parallel, combines them into one NewRecommend, caches it and reports to the
 * passed listener. loadRecommendInterest caches the interest list. The static state is shared by
 * all callers, so a later request overwrites an earlier one; reset cancels the stored
 * recommendation request and clears both caches.
 */
package com.caldebex.photon.ui.account.recommend;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.NewRecommend;
import com.caldebex.photon.model.bean.RecommendInterests;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewRecommendUtils {
    private OnLoadRecommendListener mListener;
    /**
     * Holds the subscription of the running getRecommendInfo request so that reset can cancel it.
     * It is cleared when that request ends.
     */
    private static Disposable mDisposable;
    private static NewRecommend mNewRecommend;
    private static ArrayList<RecommendInterests> mRecommendInterestsList;

    /**
     * Read by GroupRecommendFragment on every page request, so its value at that moment decides
     * which interests later pages use.
     */
    public static String userInterests = "";

    public static void getRecommendInfo(Context context, String interests, OnLoadRecommendListener listener) {
        AccountService accountService = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(AccountService.class);
        // zip emits once both requests have answered and fails as a whole if either one fails, so
        // the listener gets either both lists or loadFailed. Each request uses an empty cursor, so
        // both return the first page of 12.
        Observable.zip(accountService.getRecommendUser("", GroupRecommendFragment.DEFULT_LIMIT, GroupRecommendFragment.DEFULT_REGISTER, interests),
                accountService.getRecommendGroup("", GroupRecommendFragment.DEFULT_LIMIT, GroupRecommendFragment.DEFULT_REGISTER, interests),
                (usersModel, groupsModel) ->
                        new NewRecommend(usersModel.getData(), groupsModel.getData()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewRecommend>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        NewRecommendUtils.mDisposable = d;
                    }

                    @Override
                    public void onNext(NewRecommend newRecommend) {
                        NewRecommendUtils.mNewRecommend = newRecommend;
                        // The cache is updated before the listener runs, so getNewRecommend
                        // already returns this result inside loadSuccess.
                        if (listener != null) {
                            listener.loadSuccess(newRecommend);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            // Reports a fixed error code instead of the throwable's details.
                            listener.loadFailed("999");
                        }
                        NewRecommendUtils.mDisposable = null;
                        e.printStackTrace();
                        LogUtils.e("********** onError **********");
                    }

                    @Override
                    public void onComplete() {
                        NewRecommendUtils.mDisposable = null;
                        LogUtils.d("********** onComplete **********");
                    }
                });
    }

    public static void loadRecommendInterest(Context context) {
        AccountService accountService = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(AccountService.class);
        accountService.loadRecommendInterest()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<List<RecommendInterests>>() {
                    @Override
                    public void onSuccess(List<RecommendInterests> recommendInterests) {
                        // Replaces the cached list on success; a failure keeps any earlier list.
                        NewRecommendUtils.mRecommendInterestsList = (ArrayList<RecommendInterests>) recommendInterests;
                        LogUtils.d("********** onSuccess **********");
                    }

                    @Override
                    public void onFailure(String message) {
                        NewRecommendUtils.mDisposable = null;
                        LogUtils.d("********** onFailure **********");
                    }
                });
    }

    public static NewRecommend getNewRecommend() {
        return mNewRecommend;
    }

    public static ArrayList<RecommendInterests> getRecommendInterestsList() {
        return mRecommendInterestsList;
    }

    /**
     * Only the recommendation request is cancelled, so its pending result no longer reaches the
     * cache or the listener. A pending interest load is not stored, so it can still refill its
     * cache after reset.
     */
    public static void reset() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }

        mNewRecommend = null;
        mRecommendInterestsList = null;
    }

    public void setOnLoadRecommendListener(OnLoadRecommendListener listener) {
        this.mListener = listener;
    }

    public interface OnLoadRecommendListener {

        void loadSuccess(NewRecommend newRecommend);

        void loadFailed(String errorCode);
    }
}
