/*
 * Declares the Model and View halves of an MVP contract for screens that list picture posts. Model
 * methods return RxJava Observables that emit a BaseResponseBean. It wraps a page of
 * DiscoverHotspot items, a HomeDiscoverBean, or an AccountInfo after joining or leaving a group.
 * View methods are the success and failure callbacks that receive those results. Both halves
 * extend PostActionContract, so forward, collect, report, delete and follow come with every list
 * screen built on this contract.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeDiscoverBean;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.TagPageInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 图片列表类的MVP基类
 */
public interface AbstractPictureListContract {
    interface Model extends PostActionContract.Model {
        /**
         * Pages by a String lastId cursor plus a page size, not by a page number. pageSize is a
         * boxed Integer, so null compiles here.
         */
        Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> obtainCircleDetailsLists(String id, String tab, String lastId, Integer pageSize);

        /**
         * groupId is an int here and in obtainDisLabs but a String in discoverLastest, so the same
         * group id travels in two forms depending on the method.
         */
        Observable<BaseResponseBean<HomeDiscoverBean>> discoverHotspot(int page, int pageNum, int groupId, int type);

        Observable<BaseResponseBean<HomeDiscoverBean>> obtainDisLabs(Integer page, Integer pageSize, boolean isdicover, int groupId);

        /**
         * 获取TAG的图片
         *
         * @param type     type 1加载更多 2 刷新
         * @param tagName
         * @param category
         */
        Observable<BaseResponseBean<TagPageInfo<DiscoverHotspot>>> obtainTagGallery(int type, String tagName, String category, Integer page, Integer pageSize, long lastTime);

        /**
         * 加载用户图片
         *
         * @param userId
         * @param lastId
         * @param pageSize
         */
        Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> obtainUserPicture(String userId, String tab, int pageSize, int lastId);

        /**
         * 加载用户转发 的图片
         *
         * @param userId
         * @param pageSize
         */
        Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> obtainUserTransmit(String userId, int pageSize, int lastId);

        /**
         * 加载个人收藏
         *
         * @param page
         * @param pageSize
         */
        Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> obtainUserCollection(Integer page, Integer pageSize);

        Observable<BaseResponseBean<HomeDiscoverBean>> discoverLastest(Integer page, int pageNum, String itemType, String groupId);

        /**
         * 加入兴趣小组
         */
        Observable<BaseResponseBean<AccountInfo>> joinInterestGroups(String groupId);

        /**
         * exitInterestGroups and exitCreaterGroups take the same groupId and return the same
         * AccountInfo response type; only the request they make differs.
         */
        Observable<BaseResponseBean<AccountInfo>> exitInterestGroups(String groupId);
        Observable<BaseResponseBean<AccountInfo>> exitCreaterGroups(String groupId);

        Observable<BaseResponseBean<HomeDiscoverBean>> getNftData(String address,String token);
    }

    interface View extends PostActionContract.View {
        void obtainDetailsSuccess(BasePageListBean<DiscoverHotspot> mBasePageListBean, boolean isBottom, boolean isRefresh);

        /**
         * 获取最新数据失败
         *
         * @param message
         * @param isRefresh
         */
        void obtainDetailsFalied(String message, boolean isRefresh);

        /**
         * 发现数据
         *
         * @param discoverLists
         * @param type          类型 数据类型 true 刷新  false 加载更多
         * @param isShowProgress 是否显示Progress
         */
        void discoverHotspotSuccess(ArrayList<DiscoverHotspot> discoverLists, boolean type, boolean isShowProgress);

        /**
         * 发现数据失败
         *
         * @param message 错误提示
         */
        void discoverHotspotFailed(String message, boolean type);

        void joinInterestGroupsSuccess(InterestGroups interestGroups, boolean isCreate);

        /**
         * The failure callbacks for joining and leaving pass only a message, with no
         * InterestGroups argument. The view must therefore keep track itself of which group the
         * request was for.
         */
        void joinInterestGroupsFailed(String message);

        void exitInterestGroupsSuccess(InterestGroups interestGroups);

        void exitInterestGroupsFailed(String message);
    }
}
