/*
 * Declares the MVP contract for a followed-users feed. The Model pages the feed by a long
 * timestamp and loads recommended users, either in full or as a short list whose size the caller
 * sets. The View gets the results, the failures and the follow loading state for each row. Both
 * halves extend PostActionContract.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.BaseResponseListBean;
import com.caldebex.photon.model.bean.RecommendSimpleUser;
import com.caldebex.photon.model.bean.UserInfo;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * HomeFollowFragment
 *
 */
public interface HomeFollowContract {
    interface Model extends PostActionContract.Model {
        /**
         * Feed items stay as Gson JsonElement, so turning each one into a concrete type is left to
         * code after the call.
         */
        Observable<BaseResponseBean<BasePageListBean<JsonElement>>> obtainUserFollow(int itemType, long timestamp, int pageSize, String source);

        Observable<BaseResponseListBean<UserInfo>> obtainRecommendUser(int itemType, String source, Integer position);

        Observable<BaseResponseListBean<RecommendSimpleUser>> obtainThreeRecommendUser(Integer size);
    }

    interface View extends PostActionContract.View {

        void obtainUserFollowSuccess(BasePageListBean<JsonElement> mBasePageListBean, boolean isBottom);

        void obtainUserFollowFailed(String message, boolean isBottom);

        void loadRecommendUserSuccess(ArrayList<UserInfo> recommendUsers);

        void loadRecommendFalied(String message);

        void loadRecommendSimpleUserSuccess(ArrayList<RecommendSimpleUser> simpleUser);

        void loadRecommendSimpleUserFalied(String message);

        /**
         * The follow loading hooks take only an int adapter position, not the UserInfo.
         */
        void hideFollowLoading(int adapterPosition);

        void onFollowUserDone(UserInfo info, int position, boolean isSubscription, String message);

        void showFollowLoading(int adapterPosition);

        void resetFollowLoading(int adapterPosition);
    }
}
