/*
 * Loads a page of the group ranking and lets the user join a group, passing results to the view on
 * the main thread. getRankList pages by a cursor string and shows either the content or an error
 * view. addGroup reports either join success or the error code. Neither method retries or shows a
 * loading indicator.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.GroupRankContract;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.AccountInfo;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class GroupRankPresenter extends BasePresenter<GroupRankContract.Model, GroupRankContract.View> {

    @Inject
    public GroupRankPresenter(GroupRankContract.Model model, GroupRankContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The subscription is added to the presenter's disposables as well as bound to the view
     * lifecycle. A response whose isSuccess is false and a stream error both end in showErrorView.
     */
    public void getRankList(String cursor) {
        addDispose(mModel.getGroupRank(cursor)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isSuccess()) {
                        mRootView.showContent(data.getData());
                    } else {
                        mRootView.showErrorView();
                    }
                }, t -> {
                    mRootView.showErrorView();
                }));
    }

    /**
     * Unlike getRankList, this subscription is not added to the disposables; it ends only with the
     * view lifecycle. The AccountInfo payload is not passed to the view.
     */
    public void addGroup(String tag) {
        mModel.addGroup(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo data) {
                        mRootView.joinSuccess();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.joinFailed(errorCode);
                    }
                });
    }
}
