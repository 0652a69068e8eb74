/*
 * Drives the search-result screen's recommendation and follow actions. Each public method asks the
 * Model for an Observable and hands it to the inherited commonObserver, along with two view hooks
 * and an ErrorHandleSubscriber, which turns the reply into a success or failure call on the View.
 * Transport errors go to the shared RxErrorHandler first and then reach the View as the fixed code
 * "1000". Server-side failures pass the response's own code instead.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.SearchLocalResultContract;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.BaseResponseListBean;
import com.caldebex.photon.model.bean.UserInfo;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SearchLocalResultPresenter extends BaseActionPresenter<SearchLocalResultContract.Model, SearchLocalResultContract.View> {
    /**
     * Set by injection and read each time a request builds its ErrorHandleSubscriber. Each
     * subscriber keeps the instance it was given, so nulling this field in onDestroy does not
     * affect requests already started.
     */
    private RxErrorHandler mErrorHandler;

    @Inject
    public SearchLocalResultPresenter(SearchLocalResultContract.Model model, SearchLocalResultContract.View rootView
            , RxErrorHandler rxErrorHandler) {
        super(model, rootView);
        this.mErrorHandler = rxErrorHandler;
    }

    /**
     * last_account and limit go to the Model unchanged. The disposable-taking hook calls
     * disableChange and the no-arg hook calls ableChange on the View.
     */
    public void obtainRecommendUser(String last_account, Integer limit) {
        Observable<BaseResponseListBean<UserInfo>> observable = mModel.obtainRecommendUser(last_account, limit);
        commonObserver(
                observable,
                disposable -> mRootView.disableChange()
                , () -> mRootView.ableChange()
                , new ErrorHandleSubscriber<BaseResponseListBean<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError hands the throwable to the RxErrorHandler, so the View
                        // only learns the fixed code, not the exception.
                        mRootView.loadRecommendFalied("1000");
                    }

                    @Override
                    public void onNext(BaseResponseListBean<UserInfo> baseUserInfoBean) {
                        // Both checks are needed: a reply flagged successful but with null data is
                        // reported as a failure with its code. On success the View gets a new
                        // ArrayList copied from the returned collection, so its list is separate
                        // from the response.
                        if (baseUserInfoBean.isSuccess() && baseUserInfoBean.getData() != null) {
                            //获取数据成功
                            mRootView.loadRecommendUserSuccess(new java.util.ArrayList<>(baseUserInfoBean.getData()));
                        } else {
                            mRootView.loadRecommendFalied(baseUserInfoBean.getCode());
                        }
                    }
                });
    }

    /**
     * Same flow as obtainRecommendUser, but for tag strings. Failures of both requests arrive at
     * the same loadRecommendFalied callback.
     */
    public void obtainRecommendTag(String last_tag, Integer limit) {
        Observable<BaseResponseListBean<String>> observable = mModel.obtainRecommendTag(last_tag, limit);
        commonObserver(
                observable,
                disposable -> mRootView.disableChange()
                , () -> mRootView.ableChange()
                , new ErrorHandleSubscriber<BaseResponseListBean<String>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.loadRecommendFalied("1000");
                    }

                    @Override
                    public void onNext(BaseResponseListBean<String> baseResponseBean) {
                        if (baseResponseBean.isSuccess() && baseResponseBean.getData() != null) {
                            //获取数据成功
                            mRootView.loadRecommendTagSuccess(new java.util.ArrayList<>(baseResponseBean.getData()));
                        } else {
                            mRootView.loadRecommendFalied(baseResponseBean.getCode());
                        }
                    }
                });
    }

    /**
     * Both analytics events (Action "1", From "Search") are logged before the request starts, so
     * they are recorded whatever the outcome. Only the user's name goes to the Model; userInfo and
     * pos are handed back unchanged on success.
     */
    public void followUser(UserInfo userInfo, int pos) {
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "Action", "1");
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "Search");
        Observable<BaseResponseBean<AccountInfo>> observable = mModel.followUser(userInfo.getName());
        commonObserver(
                observable,
                disposable -> mRootView.showLoading()
                , () -> mRootView.hideLoading()
                , new ErrorHandleSubscriber<BaseResponseBean<AccountInfo>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.followUserFailed("1000");
                    }

                    @Override
                    public void onNext(BaseResponseBean<AccountInfo> baseResponseBean) {
                        // Success needs non-null data as well as the success flag; the AccountInfo
                        // itself is never read, only checked for presence.
                        if (baseResponseBean.getData() != null && baseResponseBean.isSuccess()) {
                            //获取数据成功
                            mRootView.followUserSuccess(userInfo, pos);
                        } else {
                            mRootView.followUserFailed(baseResponseBean.getCode());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
