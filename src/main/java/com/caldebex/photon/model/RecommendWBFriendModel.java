/*
 * Ties Weibo data to the app account: it reads Weibo follows and user details, checks follow
 * relations, binds Weibo to the account and follows users. The calls are spread over
 * RecommendService, AccountService and HomeService, each fetched from the repository manager when
 * the call is made. All methods return the service Observable as it is. Only followUser does extra
 * work, logging an analytics event.
 */
package com.caldebex.photon.model;

import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.RecommendWBContract;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.api.service.RecommendService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.WeiBoFollows;
import com.caldebex.photon.model.bean.WeiBoFriendsInfo;
import com.caldebex.photon.model.bean.token.WeiboInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class RecommendWBFriendModel extends BaseModel implements RecommendWBContract.Model {


    @Inject
    public RecommendWBFriendModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<WeiBoFollows> getWeiboFollows(String token, String uid, int page) {
        return mRepositoryManager.obtainRetrofitService(RecommendService.class)
                .getWeiboFollows(token, uid, page);
    }

    @Override
    public Observable<BaseResponseBean<List<WeiBoFriendsInfo>>> getWeiboFollowShip(String ids) {
        return mRepositoryManager.obtainRetrofitService(RecommendService.class)
                .getWeiboFollowShip(ids);
    }

    @Override
    public Observable<BaseResponseBean<AccountInfo>> followUser(String following) {
        // Logs the "HomePage" source on every call, before the request is built. The event is
        // recorded even if the request later fails or is never subscribed.
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User",
                "From", "HomePage");
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .followUser(following);
    }

    @Override
    public Observable<WeiboInfo> getWeiBoUserShow(String access_token, String account_id) {
        return mRepositoryManager.obtainRetrofitService(AccountService.class)
                .getWeiboUserShow(access_token, account_id);
    }

    @Override
    public Observable<BaseResponseBean<UserInfoDetail>> bindWeiBo(String uid, String nickName) {
        return mRepositoryManager.obtainRetrofitService(AccountService.class)
                .bindWeibo(uid, nickName);
    }

}
