/*
 * Sends create, re-create and edit requests for an interest group, including an optional header
 * image as a multipart part. All three use one pattern. Loading is shown when the request is
 * subscribed and hidden by the third commonObserver argument. A ModelSubscriber then maps the
 * outcome to a success or failure callback on the view.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.InterestGroupsBuildContract;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.InterestGroups;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class InterestGroupsBuildPresenter extends BaseActionPresenter<InterestGroupsBuildContract.Model, InterestGroupsBuildContract.View> {

    @Inject
    public InterestGroupsBuildPresenter(InterestGroupsBuildContract.Model model, InterestGroupsBuildContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Creates a new group from the image part and three text fields, passed to the model in that
     * order.
     */
    public void createInterestGroups(MultipartBody.Part mHeadImgFile, String groupName, String groupNickName, String groupBrief) {
        Observable<BaseResponseBean<InterestGroups>> observable = mModel.createInterestGroups(mHeadImgFile, groupName, groupNickName, groupBrief);
        commonObserver(observable, disposable -> mRootView.showLoading(), () -> mRootView.hideLoading(), new ModelSubscriber<InterestGroups>() {
            @Override
            public void onSuccess(InterestGroups group) {
                // A success response with no group body is still treated as a failure, reported
                // with the fixed code "999" instead of a server code.
                if (group != null) {
                    mRootView.createInterestGroupsSuccess(group);
                } else {
                    mRootView.createInterestGroupsFailed("999");
                }
            }

            @Override
            public void onFailure(String errorCode) {
                mRootView.createInterestGroupsFailed(errorCode);
            }
        });
    }

    /**
     * Same flow as createInterestGroups but also sends resubmitWorkId. Its results reach the same
     * create callbacks, so the view cannot tell the two requests apart by callback.
     */
    public void reCreateInterestGroups(MultipartBody.Part mHeadImgFile, String groupName, String groupNickName, String groupBrief, int resubmitWorkId) {
        Observable<BaseResponseBean<InterestGroups>> observable = mModel.reCreateInterestGroups(mHeadImgFile, groupName, groupNickName, groupBrief, resubmitWorkId);
        commonObserver(observable, disposable -> mRootView.showLoading(), () -> mRootView.hideLoading(), new ModelSubscriber<InterestGroups>() {
            @Override
            public void onSuccess(InterestGroups group) {
                if (group != null) {
                    mRootView.createInterestGroupsSuccess(group);
                } else {
                    mRootView.createInterestGroupsFailed("999");
                }
            }

            @Override
            public void onFailure(String errorCode) {
                mRootView.createInterestGroupsFailed(errorCode);
            }
        });
    }

    /**
     * Edits an existing group, sending brief, group name and nickname from the given object in
     * that order.
     */
    public void editorInterestGroups(MultipartBody.Part mHeadImgFile, final InterestGroups interestGroups) {
        Observable<BaseResponseBean<InterestGroups>> observable = mModel.editorInterestGroups(mHeadImgFile, interestGroups.getBrief(), interestGroups.getGroupName(), interestGroups.getGroupNickname());
        commonObserver(observable, disposable -> mRootView.showLoading(), () -> mRootView.hideLoading(), new ModelSubscriber<InterestGroups>() {
            @Override
            public void onSuccess(InterestGroups group) {
                // The view gets the interestGroups object that was sent, not the group in the
                // response, so any field the server changes is not reflected here.
                mRootView.editorInterestGroupsSuccess(interestGroups);
            }

            @Override
            public void onFailure(String errorCode) {
                mRootView.editorInterestGroupsFailed(errorCode);
            }
        });
    }
}
