/*
 * Uploads a new account avatar through the model and reports the outcome to the avatar view.
 * modifyAccountAvatar shows loading when the request is subscribed and hides it in the closing
 * hook. On success it shows a toast and passes the returned user detail to the view; otherwise it
 * sends an error code to modifyAvatarFailed.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.R;
import com.caldebex.photon.contract.PreAvatarContract;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class PreAvatarPresenter extends BaseActionPresenter<PreAvatarContract.Model, PreAvatarContract.View> {
    @Inject
    public PreAvatarPresenter(PreAvatarContract.Model model, PreAvatarContract.View rootView) {
        super(model, rootView);
    }
    public void modifyAccountAvatar(MultipartBody.Part avatar, boolean idDigital, String itemId) {
        // The avatar part, the idDigital flag and itemId go to the model unchanged.
        Observable<BaseResponseBean<UserInfoDetail>> observable = mModel.modifyAccountAvatar(avatar, idDigital, itemId);
        commonObserver(observable,
                disposable -> mRootView.showLoading(),
                () -> mRootView.hideLoading(),
                new ModelSubscriber<UserInfoDetail>() {
                    @Override
                    public void onSuccess(UserInfoDetail data) {
                        // A success that carries no data still counts as a failure to the view and
                        // is reported with the fixed code "1000".
                        if (data != null) {
                            PixbeToastUtils.showShort(R.string.set_avatar_success);
                            mRootView.modifyAvatarSuccess(data);
                        } else {
                            mRootView.modifyAvatarFailed("1000");
                        }
                    }
                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.modifyAvatarFailed(errorCode);
                    }
                });
    }
}
