/*
 * Turns post and user actions into Retrofit calls: follow or unfollow, report, forward, delete,
 * collect, add to market and pin or unpin. Every method goes through the one HomeService fetched
 * in the constructor and hands back that service's Observable. It does no mapping, caching or
 * error handling of its own. follow also sends analytics events, and it reads the public isCircle
 * flag, which callers or subclasses set beforehand. RecordDetailModel extends this class to reuse
 * these actions.
 */
package com.caldebex.photon.model;

import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.PostActionContract;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.DeleteMyRePostBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.caldebex.photon.model.bean.ICommentItem;
import com.caldebex.photon.model.bean.ReportPicture;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PostActionBaseModel extends BaseModel implements PostActionContract.Model {
    /**
     * Fetched once at construction and shared by every action below, so subclasses can use it too.
     */
    protected HomeService mHomeService;
    /**
     * Only read by follow, to tag the analytics source; it defaults to false, so the event says
     * "Other" until a caller sets it.
     */
    public boolean isCircle;

    public PostActionBaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        mHomeService = repositoryManager.obtainRetrofitService(HomeService.class);
    }

    @Override
    public Observable<BaseResponseBean<AccountInfo>> follow(String followUserName, boolean isFollowed) {
        // Logged on every call, before the request is built: "1" for a follow and "0" for an
        // unfollow, so the event is recorded even if the Observable is never subscribed.
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "Action", isFollowed?"1":"0");

        // The source tag is sent only for follows, never for unfollows.
        if (isFollowed) {
            AnalyticsUtils.getInstance().logEvent("FocusAdd_User",
                    "From",
                    isCircle?"Circle":"Other");
        }
        if (isFollowed) {
            return mHomeService.followUser(followUserName);
        } else {
            return mHomeService.unfollowUser(followUserName);
        }
    }

    @Override
    public Observable<BaseResponseBean<ReportPicture>> reportPost(boolean iscommentItem, ICommentItem commentItem, int reason_id) {
        if (iscommentItem) {
            return mHomeService.reportComment(commentItem.getAuthor(), commentItem.getPermlink(), reason_id);
        }
        return mHomeService.reportPicture(commentItem.getAuthor(), commentItem.getPermlink(), reason_id);
    }

    @Override
    public Observable<BaseResponseBean<HomeFollowLikeBean>> forwardPost(DiscoverHotspot follow, boolean isFollow) {
        if (isFollow) {
            return mHomeService.forwardPost(follow.getAuthor(),follow.getPermlink());
        }
        return mHomeService.reForwardPost(follow.getAuthor(),follow.getPermlink());
    }

    @Override
    public Observable<BaseResponseBean<String>> deletePost(DiscoverHotspot item) {
        return mHomeService.deletePost(item.getPermlink());
    }

    @Override
    public Observable<BaseResponseBean<DeleteMyRePostBean>> deleteMyRePostWork(DiscoverHotspot item) {
        return mHomeService.deleteMyForwardPost(item.getAuthor(),item.getPermlink());
    }

    @Override
    public Observable<BaseResponseBean<String>> collectPost(DiscoverHotspot item, boolean isCollect) {
        // The flag is inverted on the wire: isCollect true sends 0, and false sends 1.
        return mHomeService.collectPost(item.getAuthor(),item.getPermlink(),isCollect?0:1);
    }

    @Override
    public Observable<BaseResponseBean<Object>> addToMarket(String account,String permlink ) {
        return mHomeService.addToMarket(account,permlink);
    }

    @Override
    public Observable<BaseResponseBean<Object>> topPost(String permlink) {
        return mHomeService.topPost(permlink);
    }

    @Override
    public Observable<BaseResponseBean<Object>> canceltopPost(String permlink) {
        return mHomeService.canceltopPost(permlink);
    }

}
