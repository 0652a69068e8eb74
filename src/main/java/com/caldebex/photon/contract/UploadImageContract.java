/*
 * The model sends one upload info bean and returns a wrapped post. The view, which does not extend
 * IView, gets success or failure for a given photo item.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.PostBean;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface UploadImageContract {
    interface Model extends IModel {
        Observable<BaseResponseBean<PostBean>> uploadMultiResult(UploadWorkInfo uploadWorkInfo);
    }

    interface View {
        void onUploadWorksSuccess(IPhotoItem photoItem);

        void onUploadWorksFailed(IPhotoItem photoItem, String message);
    }
}
