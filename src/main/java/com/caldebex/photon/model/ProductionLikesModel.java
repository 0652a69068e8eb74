/*
 * Loads the like list for a post and follows a user from that list, both through HomeService. The
 * service is fetched from the repository manager on each call. Dagger builds it per activity
 * through ProductionLikesModel_Factory.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.caldebex.photon.contract.ProductionLikesContract;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.WorksEarnPageInfo;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ProductionLikesModel extends BaseModel implements ProductionLikesContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public ProductionLikesModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseResponseBean<WorksEarnPageInfo>> obtainProducteLikes(String permlink, String user, String start_Account) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .getLikeListInfo(permlink, user, 12, start_Account, 1);
    }

    @Override
    public Observable<BaseResponseBean<AccountInfo>> followUser(String following) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .followUser(following);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected Gson and Application references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
