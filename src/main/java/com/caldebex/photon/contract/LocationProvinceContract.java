/*
 * Declares the MVP contract for setting the account's province. The Model sends one location
 * string and emits the updated UserInfoDetail wrapped in a BaseResponseBean. The View gets that
 * detail or a failure message.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * LocationProvince Contract
 *
 */
public interface LocationProvinceContract {
    interface Model extends IModel {
        Observable<BaseResponseBean<UserInfoDetail>> modifyAccountLocation(String location);
    }

    interface View extends IView {
        void modifyAccountLocationSuccess(UserInfoDetail userInfoDetail);

        void modifyAccountLocationFailed(String message);
    }
}
