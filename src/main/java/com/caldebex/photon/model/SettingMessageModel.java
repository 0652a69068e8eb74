/*
 * Reads message-switch settings through MessageService, with two overloads that differ only in
 * whether a type is sent. It holds no state beyond the injected references, and the service is
 * fetched from the repository manager on each call.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.caldebex.photon.contract.SettingMessageContract;
import com.caldebex.photon.model.api.service.MessageService;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.MessageSwitchBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SettingMessageModel extends BaseModel implements SettingMessageContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public SettingMessageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseResponseBean<Map<String, Integer>>> obationMessageSwitch(int type) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class)
                .obMessageSwitch(type);
    }

    @Override
    public Observable<BaseResponseBean<MessageSwitchBean>> obationMessageSwitch() {
        return mRepositoryManager.obtainRetrofitService(MessageService.class)
                .obMessageSwitch();
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the Gson and Application references are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
