/*
 * Declares the MVP contract for building an interest group. The Model uploads a picture as an
 * OkHttp MultipartBody.Part together with a name, description and type, and emits the resulting
 * InterestGroups. Re-creating also sends an int groupId, while editing sends none. The View has
 * callbacks only for create and edit.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.InterestGroups;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * InterestGroupsBuild Contract
 *
 */
public interface InterestGroupsBuildContract {
    interface Model extends IModel {
        Observable<BaseResponseBean<InterestGroups>> createInterestGroups(MultipartBody.Part file, String name, String description, String type);

        Observable<BaseResponseBean<InterestGroups>> reCreateInterestGroups(MultipartBody.Part file, String name, String description, String type, int groupId);

        Observable<BaseResponseBean<InterestGroups>> editorInterestGroups(MultipartBody.Part file, String name, String description, String type);

    }

    interface View extends IView {
        void createInterestGroupsSuccess(InterestGroups interestGroups);

        void createInterestGroupsFailed(String message);

        void editorInterestGroupsSuccess(InterestGroups interestGroups);

        void editorInterestGroupsFailed(String message);

    }
}
