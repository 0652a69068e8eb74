/*
 * Serves fragment-scoped search results, recommended users and tags for a keyword, and following a
 * user who was found. The search calls go through CircleService and the follow through
 * HomeService. Each service is looked up from the repository manager per call. Results arrive as
 * list wrappers, while the follow returns a single AccountInfo response.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.caldebex.photon.contract.SearchLocalResultContract;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.BaseResponseListBean;
import com.caldebex.photon.model.bean.UserInfo;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SearchLocalResultModel extends BaseModel implements SearchLocalResultContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public SearchLocalResultModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<BaseResponseListBean<UserInfo>> obtainRecommendUser(String key_words, Integer page_size) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class)
                .obtainRecommendUser(0,key_words, page_size);
    }

    @Override
    public Observable<BaseResponseListBean<String>> obtainRecommendTag(String key_words, Integer page_size) {
        return mRepositoryManager.obtainRetrofitService(CircleService.class)
                .obtainRecommendTag(key_words, page_size);
    }

    @Override
    public Observable<BaseResponseBean<AccountInfo>> followUser(String following) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .followUser(following);
    }

    @Override
    public void onDestroy() {
        // The base cleanup happens first, then both injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
