/*
 * Adds record-detail requests to everything inherited from PostActionBaseModel: liking a comment,
 * paging picture comments, loading one post and deleting a comment. The new methods fetch
 * HomeService from the repository manager on each call, not through the inherited field. The
 * isCircle flag inherited from the parent stays false unless something sets it, so follow events
 * from here report "Other".
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.caldebex.photon.contract.RecordDetailContract;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RecordDetailModel extends PostActionBaseModel implements RecordDetailContract.Model {

    private Gson mGson;
    private Application mApplication;

    /**
     * The base constructor has already fetched the inherited HomeService before the Gson and
     * Application references are stored.
     */
    @Inject
    public RecordDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Runs the inherited cleanup first, then clears this class's two references.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponseBean<HomeFollowLikeBean>> likeComment(String permlink, String author) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .likePost(permlink, author,1);
    }

    @Override
    public Observable<BaseResponseBean<BasePageListBean<Comment>>> pictureComments(String permlink, String pageSize, String start_perlink, String start_author, int type) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .pictureComments(permlink,pageSize,start_perlink,start_author , type);
    }

    @Override
    public Observable<BaseResponseBean<DiscoverHotspot>> obtainDiscoverHotspot(String permlink, String  author, String access_pic_name, String sort, String user, String lastAccount) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .obtainDiscoverHotspot(permlink, author, access_pic_name, sort, user, lastAccount, 2);
    }

    @Override
    public Observable<BaseResponseBean<String>> deleteComment(String permlink,String author) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .deleteComment(permlink,author);
    }
}
