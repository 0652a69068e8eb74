/*
 * Declares the contract for a user's interest group list with paging and deletion. First-page and
 * further-page results go to separate view callbacks, each with a hasMore flag. A deletion reports
 * the id and list position so the view can drop that row.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.api.NullModel;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.InterestGroups;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserInterestGroupsContract {
    interface View extends IView {
        void obtainUserInterestGroupsSuccess(BasePageListBean<InterestGroups> pageInfo, boolean hasMore);

        void obtainUserInterestGroupsFailed(String message);

        void obtainMoreInterestGroupsSuccess(BasePageListBean<InterestGroups> pageInfo, boolean hasMore);

        void obtainMoreInterestGroupsFailed(String message);

        void showDialog();

        void hideDialog();

        void afterDeleteGroup(String id, int position);

    }

    interface Model extends IModel {
        Observable<BaseResponseBean<BasePageListBean<InterestGroups>>> searchGroups(String userId, int page, int count, int direction);

        /**
         * Pages by a groupId cursor and a direction, while searchGroups pages by a page number and
         * a direction.
         */
        Observable<BaseResponseBean<BasePageListBean<InterestGroups>>> getMyUserGroups(String userId, String groupId, Integer direction, int count);

        /**
         * The list position goes into the model call itself, and the response body is only a
         * NullModel of string.
         */
        Observable<BaseResponseBean<NullModel<String>>> deleteGroupByName(String groupName, int position);
    }
}
