/*
 * Provides the group search calls, listing recommended groups by name and joining a group, both
 * through CircleService. It is scoped to a fragment rather than an activity, and Dagger builds it
 * through SearchGroupsLocalModel_Factory.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.caldebex.photon.contract.SearchGroupsLocalContract;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.InterestGroups;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class SearchGroupsLocalModel extends BaseModel implements SearchGroupsLocalContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public SearchGroupsLocalModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseResponseBean<List<InterestGroups>>> obtainRecommendGroup(String group_name, Integer pageSize,String SimpleGroup) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class)
                .getRecommendGroupInfo(group_name, pageSize,SimpleGroup);
    }

    @Override
    public Observable<BaseResponseBean<AccountInfo>> joinInterestGroups(String group_name) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class)
                .joinInterestGroups(group_name);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the Gson and Application references taken at injection
        // are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
