/*
 * Declares the contract for a paged list of a picture's transmit entries, where each listed user
 * can be followed. The model pages by last_id and pageSize and returns a page-list bean. The view
 * gets items with a hasMore flag, wraps follow calls in a loading box, and receives the followed
 * entry with its position.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.Transmit;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface TransmitListContract {
    interface View extends IView{
        void obtainPictureTransmitListSuccess(ArrayList<Transmit> transmits, boolean hasMore);

        void obtainPictureTransmitListFailed(String message, boolean isLoadMore);

        void showFollowLoading();//显示关注、取消关注等待框

        void hideFollowLoading();

        void followUserSuccess(Transmit who, int position);

        void followUserFailed(String message);
    }

    interface Model extends IModel{
        Observable<BaseResponseBean<BasePageListBean<Transmit>>> obtainPictureTransmitList(String pictureId, String userId,
                                                                                           String last_id, Integer pageSize);

        Observable<BaseResponseBean<AccountInfo>> followUser(String followedId);
    }
}
