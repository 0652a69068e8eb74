/*
 * Declares the contract for a group search screen that recommends interest groups for a keyword
 * and lets the user join one. A join reports the group and its list position back to the view, and
 * ableChange and disableChange are separate view hooks that carry no data.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.InterestGroups;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SearchGroupsLocalContract {
    interface View extends IView {
        void ableChange();

        void disableChange();

        void joinInterestGroupsSuccess(InterestGroups interestGroups, int position);

        void joinInterestGroupsFailed(String message);

        void loadRecommendSuccess(List<InterestGroups> interestGroups);

        void loadRecommendFalied(String message);

    }

    interface Model extends IModel {

        Observable<BaseResponseBean<AccountInfo>> joinInterestGroups(String userId);

        Observable<BaseResponseBean<List<InterestGroups>>> obtainRecommendGroup(String userId, Integer count, String keyword);
    }

}
