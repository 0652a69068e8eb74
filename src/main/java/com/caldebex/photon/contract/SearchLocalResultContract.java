/*
 * Declares the contract for a search result screen that suggests users and tags for a keyword and
 * lets the user follow a suggested user. Both recommendation calls return list-wrapped responses
 * and share one failure callback on the view. A follow reports the user together with an int type.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.BaseResponseListBean;
import com.caldebex.photon.model.bean.UserInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface SearchLocalResultContract {
    interface View extends IView {
        void ableChange();

        void disableChange();

        void followUserSuccess(UserInfo userInfo, int type);

        void followUserFailed(String message);

        void loadRecommendUserSuccess(ArrayList<UserInfo> userInfos);

        void loadRecommendTagSuccess(ArrayList<String> tags);

        void loadRecommendFalied(String message);

    }

    interface Model extends IModel {

        Observable<BaseResponseBean<AccountInfo>> followUser(String followedId);

        Observable<BaseResponseListBean<UserInfo>> obtainRecommendUser(String keyword, Integer count);

        Observable<BaseResponseListBean<String>> obtainRecommendTag(String keyword, Integer count);
    }

}
