/*
 * Adapts an avatar upload into a multipart request to CommonService, turning the flag and the id
 * into plain-text parts. It is built by Dagger through PreAvatarModel_Factory within an activity
 * scope.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.caldebex.photon.contract.PreAvatarContract;
import com.caldebex.photon.model.api.service.CommonService;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class PreAvatarModel extends BaseModel implements PreAvatarContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public PreAvatarModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseResponseBean<UserInfoDetail>> modifyAccountAvatar(MultipartBody.Part file, boolean check, String UUID) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .modifyAccountAvatar(file,
                        RequestBody.create(MediaType.parse("text/plain"), check ? "true" : "false"),
                        RequestBody.create(MediaType.parse("text/plain"), UUID == null ? "" : UUID));
    }


    @Override
    public void onDestroy() {
        // Runs the base cleanup first, then drops the Gson and Application references taken at
        // construction.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
