/*
 * Declares the MVP contract for changing the avatar. The Model sends an OkHttp MultipartBody.Part
 * with an is_default flag and an id, and emits the updated UserInfoDetail. The View gets that
 * detail or a failure message.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * PreAvatar Contract
 *
 */
public interface PreAvatarContract {
    interface Model extends IModel {
        Observable<BaseResponseBean<UserInfoDetail>> modifyAccountAvatar(MultipartBody.Part file,boolean is_default, String id);
    }

    interface View extends IView {
        void modifyAvatarSuccess(UserInfoDetail userInfoDetail);

        void modifyAvatarFailed(String message);
    }
}
