/*
 * Declares the view and model halves of a screen that lists the users who liked a picture and lets
 * each listed user be followed. The model returns RxJava streams of wrapped server responses, and
 * the view gets the list, failure messages, and a follow result paired with its list position.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.LikesDetail;
import com.caldebex.photon.model.bean.WorksEarnPageInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ProductionLikesContract {
    interface View extends IView {
        void obtainProducteLikesSuccess(List<LikesDetail> list);

        void obtainProducteLikesFailed(String message);

        void showFollowLoading();//显示关注、取消关注等待框

        void hideFollowLoading();

        void followUserSuccess(LikesDetail who, int position);

        void followUserFailed(String message);
    }

    interface Model extends IModel {
        /**
         * The page size is passed as a string, and the response wraps a page-info bean, while the
         * view's success callback takes a plain list, so the presenter has to unwrap it.
         */
        Observable<BaseResponseBean<WorksEarnPageInfo>> obtainProducteLikes(String userId, String pictureId, String pageSize);

        Observable<BaseResponseBean<AccountInfo>> followUser(String followedId);
    }
}
