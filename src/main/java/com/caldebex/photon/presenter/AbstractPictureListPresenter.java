/*
 * Loads pages of posts for several list screens and passes them to the view, and also joins or
 * leaves interest groups. Each loader hands a model Observable to commonObserver with a
 * show-loading hook for subscribe, a hide-loading hook for finish, and a subscriber. The
 * subscriber turns a good response into a view success call with a has-next flag and turns
 * anything else into a failure call with a code string. Cursor fields keep the last item of the
 * previous page: a refresh clears them, and each non-empty page moves them forward. Because of
 * this, calls for one list must run one after another, and the public setters can seed a cursor
 * before a call.
 */
package com.caldebex.photon.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.AbstractPictureListContract;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeDiscoverBean;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.TagPageInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AbstractPictureListPresenter extends PostActionBasePresenter<AbstractPictureListContract.Model, AbstractPictureListContract.View>{
    /**
     * start_author and start_permlink hold the author and permlink of the last post received. Both
     * obtainCircleDetailsLists and discoverLastest read and write them, so a refresh in either one
     * clears the cursor the other uses.
     */
    private String start_author="";
    private String start_permlink="";
    /**
     * Cursor for obtainUserTransmit, taken from the last item's entry id; -1 is the value a
     * refresh sends.
     */
    private int entryId=-1;
    /**
     * Cursor for obtainUserPicture, holding only the last item's permlink; a refresh sends it
     * empty.
     */
    private String user_permlink="";
    /**
     * Next page number, set to the server's pageNum + 1 by discoverHotspot and obtainDisLab, and
     * -1 until one of them succeeds. discoverHotspot sends this field to the model rather than its
     * hotPage argument.
     */
    private int  hotPageNum=-1;
    /**
     * Given to every ErrorHandleSubscriber, so thrown errors pass through the shared handler
     * before the view's failure callback; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;

    @Inject
    public AbstractPictureListPresenter(AbstractPictureListContract.Model model, AbstractPictureListContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        // Of the injected values, only the handler is stored here beyond what the superclass
        // keeps.
        super(model, rootView);
        mErrorHandler = handler;
    }
    /**
     * 加入兴趣圈组
     */
    public void joinInterestGroups(final InterestGroups interestGroups, final boolean needPublish) {
        // A dialog loader covers the request. On success the view gets back the same group object
        // and needPublish flag, and the returned AccountInfo is not passed on.
        commonObserver(mModel.joinInterestGroups(interestGroups.getGroupName()), disposable -> mRootView.onShowDialogLoading(), () -> mRootView.onHideDialogLoading(), new ModelSubscriber<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo data) {
                mRootView.joinInterestGroupsSuccess(interestGroups, needPublish);
            }

            @Override
            public void onFailure(String errorCode) {
                mRootView.joinInterestGroupsFailed(errorCode);
            }
        });
    }

    /**
     * 获取nft
     */
    public void getnftData(boolean isRefresh, String start_author,String start_permlink) {
        // The parameters hide the cursor fields of the same names, so this method neither reads
        // nor updates the stored cursor and the caller supplies it on every call.
        commonObserver(mModel.getNftData(start_author,start_permlink), disposable -> mRootView.showLoading(), () -> mRootView.hideLoading(), new ModelSubscriber<HomeDiscoverBean>() {
            @Override
            public void onSuccess(HomeDiscoverBean data) {
                // hasNext is true exactly when the page has at least one post.
                if (data!=null&&data.getList()!=null&&data.getList().size()>0){
                    mRootView.discoverHotspotSuccess(data.getList(),isRefresh,true);

                }else {
                    // A new empty list is used only when data itself is null; a non-null data with
                    // no list passes getList() through as it is.
                    mRootView.discoverHotspotSuccess(data != null ? data.getList() : new ArrayList<DiscoverHotspot>(),isRefresh,false);

                }
            }
            @Override
            public void onFailure(String errorCode) {
                mRootView.discoverHotspotFailed(errorCode,isRefresh);
            }
        });
    }
    /**
     * 退出兴趣圈组
     */
    public void exitInterestGroups(final InterestGroups interestGroups) {
        // Same pattern as joining: dialog loader, then the group object is handed back on success.
        commonObserver(mModel.exitInterestGroups(interestGroups.getGroupName()), disposable -> mRootView.onShowDialogLoading(), () -> mRootView.onHideDialogLoading(), new ModelSubscriber<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo data) {
                mRootView.exitInterestGroupsSuccess(interestGroups);
            }

            @Override
            public void onFailure(String errorCode) {
                mRootView.exitInterestGroupsFailed(errorCode);
            }
        });
    }
    /**
     * 获取社区里面帖子接口
     *
     */
    public void obtainCircleDetailsLists(String  tag,int nextPage) {
        // nextPage is used only to detect a refresh and is never sent. For example, nextPage 1
        // clears the cursor, while nextPage 2 sends whatever cursor the previous response left
        // behind.
        final boolean isRefresh=nextPage==1;
        if(isRefresh) {
            start_author = "";
            start_permlink = "";
        }
        // Asks for 12 posts after the stored author/permlink cursor.
        commonObserver(mModel.obtainCircleDetailsLists(tag,start_author,start_permlink,12), disposable -> mRootView.showLoading(), () -> mRootView.hideLoading(), new ErrorHandleSubscriber<BaseResponseBean<BasePageListBean<DiscoverHotspot>>>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Thrown errors reach the view as "1000", after the error handler has seen them.
                mRootView.obtainDetailsFalied("1000",isRefresh);
            }

            @Override
            public void onNext(BaseResponseBean<BasePageListBean<DiscoverHotspot>> pageListBeanBaseResponseBean) {
                // A view already detached gets no callback.
                if (mRootView != null) {
                    if (pageListBeanBaseResponseBean != null) {
                        if (pageListBeanBaseResponseBean.isSuccess()) {
                            if (pageListBeanBaseResponseBean.getData() != null) {
                                ArrayList<DiscoverHotspot> list = pageListBeanBaseResponseBean.getData().getList();
                                // The last post becomes the next cursor. An empty page leaves the
                                // cursor unchanged, so a further load-more repeats the same
                                // request.
                                if(list!=null&&list.size()>0){
                                    DiscoverHotspot  discoverHotspot=list.get(list.size()-1);
                                    start_author= discoverHotspot.getAuthor();
                                    start_permlink= discoverHotspot.getPermlink();

                                }

                                // hasNext reflects only whether the page was non-empty. A page of
                                // 5 when 12 were asked for still reports true, so the view learns
                                // the list has ended only from a following empty page.
                                mRootView.obtainDetailsSuccess(pageListBeanBaseResponseBean.getData(), isRefresh, list == null || list.size() <= 0 ? false: true);
                            } else {
                                // "999" marks a success flag with no data body.
                                mRootView.obtainDetailsFalied("999",isRefresh);
                            }
                        } else {
                            // A non-success response passes the server's own code through.
                            mRootView.obtainDetailsFalied(pageListBeanBaseResponseBean.getCode(),isRefresh);
                        }
                    } else {
                        // A null response is reported as "1000" here, unlike the "999" the other
                        // two cursor loaders use.
                        mRootView.obtainDetailsFalied("1000",isRefresh);
                    }
                }
            }

        });
    }
    /**
     * 获取图片list 接口
     *
     */
    public void obtainUserPicture(String account,int nextPage,int type) {
        final boolean isRefresh=nextPage==1;
        if(isRefresh) {
            user_permlink = "";
        }
        // The loading indicator appears only for a refresh, so load-more pages fetch without it.
        commonObserver(mModel.obtainUserPicture(account,user_permlink,12,type), disposable -> {
            if(isRefresh){
                mRootView.showLoading();
            }
        }, () -> {
            if(isRefresh){
                mRootView.hideLoading();
            }
        }, new ErrorHandleSubscriber<BaseResponseBean<BasePageListBean<DiscoverHotspot>>>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mRootView != null) {
                    mRootView.obtainDetailsFalied("1000",isRefresh);
                }
            }

            @Override
            public void onNext(BaseResponseBean<BasePageListBean<DiscoverHotspot>> pageListBeanBaseResponseBean) {
                if (mRootView != null) {
                    if (pageListBeanBaseResponseBean != null) {
                        if (pageListBeanBaseResponseBean.isSuccess()) {
                            if (pageListBeanBaseResponseBean.getData() != null) {
                                ArrayList<DiscoverHotspot> list = pageListBeanBaseResponseBean.getData().getList();
                                if(list!=null&&list.size()>0) {
                                    DiscoverHotspot discoverHotspot = list.get(list.size() - 1);
                                    // Only the permlink is kept as the cursor for a user's
                                    // pictures; the author is not tracked.
                                    user_permlink = discoverHotspot.getPermlink();
                                }
                                mRootView.obtainDetailsSuccess(pageListBeanBaseResponseBean.getData(), isRefresh, list == null || list.size() <= 0 ? false: true);
                            } else {
                                mRootView.obtainDetailsFalied("999",isRefresh);
                            }
                        } else {
                            mRootView.obtainDetailsFalied(pageListBeanBaseResponseBean.getCode(),isRefresh);
                        }
                    } else {
                        mRootView.obtainDetailsFalied("999",isRefresh);
                    }
                }
            }
        });
    }
    public void obtainUserTransmit(String account,int nextPage) {
        final boolean isRefresh=nextPage==1;
        if(isRefresh) {
            entryId = -1;
        }
        // The paging key here is a numeric entry id rather than a permlink, again with 12 per
        // page.
        commonObserver(mModel.obtainUserTransmit(account,entryId,12), disposable -> {
            if(isRefresh){
                mRootView.showLoading();
            }
        }, () -> {
            if(isRefresh){
                mRootView.hideLoading();
            }
        }, new ErrorHandleSubscriber<BaseResponseBean<BasePageListBean<DiscoverHotspot>>>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mRootView != null) {
                    mRootView.obtainDetailsFalied("1000",isRefresh);
                }
            }

            @Override
            public void onNext(BaseResponseBean<BasePageListBean<DiscoverHotspot>> pageListBeanBaseResponseBean) {
                if (mRootView != null) {
                    if (pageListBeanBaseResponseBean != null) {
                        if (pageListBeanBaseResponseBean.isSuccess()) {
                            if (pageListBeanBaseResponseBean.getData() != null) {
                                ArrayList<DiscoverHotspot> list = pageListBeanBaseResponseBean.getData().getList();
                                if(list!=null&&list.size()>0) {
                                    DiscoverHotspot hotspot = list.get(list.size() - 1);
                                    // The last item's entry id becomes the start point for the
                                    // next page.
                                    entryId=hotspot.getEntry_id();
                                }
                                mRootView.obtainDetailsSuccess(pageListBeanBaseResponseBean.getData(), isRefresh, list == null || list.size() <= 0 ? false: true);
                            } else {
                                mRootView.obtainDetailsFalied("999",isRefresh);
                            }
                        } else {
                            mRootView.obtainDetailsFalied(pageListBeanBaseResponseBean.getCode(),isRefresh);
                        }
                    } else {
                        mRootView.obtainDetailsFalied("999",isRefresh);
                    }
                }
            }
        });
    }
    /**
     * 获取精选帖子接口
     *
     */
    public void  discoverHotspot(int hotPage,boolean isNft, final boolean isRefresh, int localPage) {
        // The booleans go to the model as 1/0 flags, and localPage is passed through unchanged.
        commonObserver(mModel.discoverHotspot(hotPageNum, isNft?1:0, isRefresh?1:0, localPage), disposable -> {
            if (isRefresh){
                mRootView.showLoading();
            }
        }, () -> {
            if (isRefresh){
                mRootView.hideLoading();
            }
        }, new ErrorHandleSubscriber<BaseResponseBean<HomeDiscoverBean>>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.discoverHotspotFailed("1000", isRefresh);
            }

            @Override
            public void onNext(BaseResponseBean<HomeDiscoverBean> result) {
                // result is used without a null check, unlike in the cursor-based loaders.
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        // The page counter moves forward even when the returned list is empty. For
                        // example, a server pageNum of 3 stores 4 for the next request.
                        hotPageNum=result.getData().getPageNum()+1;
                    }
                    HomeDiscoverBean data = result.getData();
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        mRootView.discoverHotspotSuccess(data.getList(), isRefresh, true);
                    } else {
                        // An empty or missing list is sent as a fresh empty list with hasNext
                        // false.
                        mRootView.discoverHotspotSuccess(new ArrayList<DiscoverHotspot>(), isRefresh, false);
                    }
                } else {
                    mRootView.discoverHotspotFailed(result.getCode(), isRefresh);
                }
            }
        });
    }
    /**
     * 获取最新帖子接口
     *
     * @param isRefresh
     */
    public void  discoverLastest(final boolean isRefresh, boolean isNft) {
        // Clears the same author/permlink cursor that obtainCircleDetailsLists uses.
        if(isRefresh) {
            start_author = "";
            start_permlink = "";
        }
        // The token is read before the request so the response handler can tell whether it changed
        // while the call was in flight.
        String oldToken = Session.tryToGetAccessToken();

        commonObserver(mModel.discoverLastest(12, isNft? 1: 0,start_author,start_permlink), disposable -> {
            if (isRefresh){
                mRootView.showLoading();
            }
        }, () -> {
            if (isRefresh){
                mRootView.hideLoading();
            }
        }, new ErrorHandleSubscriber<BaseResponseBean<HomeDiscoverBean>>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.discoverHotspotFailed("1000",isRefresh);
            }

            @Override
            public void onNext(BaseResponseBean<HomeDiscoverBean> result) {
                if (result.isSuccess()) {
                    HomeDiscoverBean data = result.getData();
                    if(data!=null&&data.getList()!=null){
                        if(data.getList()!=null&&data.getList().size()>0){
                            ArrayList<DiscoverHotspot> list = data.getList();
                            DiscoverHotspot hotspot = list.get(list.size() - 1);
                            // As in the circle list, the last post of a non-empty page becomes the
                            // next cursor.
                            start_author= hotspot.getAuthor();
                            start_permlink= hotspot.getPermlink();
                            mRootView.discoverHotspotSuccess(list, isRefresh, true);
                        } else {
                            mRootView.discoverHotspotSuccess(new ArrayList<DiscoverHotspot>(), isRefresh, false);
                        }
                    }else{
                        mRootView.discoverHotspotSuccess(new ArrayList<DiscoverHotspot>(), isRefresh, false);
                    }
                } else if (ResponseCode.isInValidToken(result.getCode())) {
                    // Only report the failure when the token was not renewed in the meantime
                    String newToken = Session.tryToGetAccessToken();
                    // TextUtils.equals treats two nulls as equal, so if no token existed both
                    // before and after, the failure is still reported. The return also covers a
                    // view that is already gone.
                    if (!TextUtils.equals(oldToken, newToken) || mRootView == null) {
                        return;
                    }
                    mRootView.discoverHotspotFailed(result.getCode(),isRefresh);
                } else {
                    // Every other failure code goes straight to the view.
                    mRootView.discoverHotspotFailed(result.getCode(),isRefresh);
                }
            }
        });
    }

    /**
     * 图片详情tag
     *
     */
    public void obtainTagGallery(boolean isRefresh, int tagType, String terms, String sortType, int pageNum, long createTime) {
        // Paging is driven entirely by the caller's pageNum and createTime; nothing is stored
        // between calls.
        commonObserver(mModel.obtainTagGallery(tagType, terms, sortType, pageNum, 12, createTime), disposable -> {
            if (isRefresh){
                mRootView.showLoading();
            }
        }, () -> {
            if (isRefresh){
                mRootView.hideLoading();
            }
        }, new ModelSubscriber<TagPageInfo<DiscoverHotspot>>() {
            @Override
            public void onSuccess(TagPageInfo<DiscoverHotspot> data) {
                // The posts are copied into a new list, so the view always gets a non-null list,
                // even when data is null.
                ArrayList<DiscoverHotspot> result = new ArrayList<>();
                boolean hasNext = false;
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    hasNext = true;
                    result.addAll(data.getList());
                }
                mRootView.discoverHotspotSuccess(result, isRefresh, hasNext);
            }

            @Override
            public void onFailure(String errorCode) {
                mRootView.discoverHotspotFailed(errorCode, isRefresh);
            }
        });
    }
    public void obtainDisLab(final boolean isRefresh, int pagenum, int id, int localPage) {
        // isRefresh goes to the model as a boolean here, rather than as the 1/0 flag
        // discoverHotspot sends.
        commonObserver(mModel.obtainDisLabs(pagenum, id, isRefresh,localPage), disposable -> {
            if (isRefresh){
                mRootView.showLoading();
            }
        }, () -> {
            if (isRefresh){
                mRootView.hideLoading();
            }
        }, new ErrorHandleSubscriber<BaseResponseBean<HomeDiscoverBean>>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.discoverHotspotFailed("1000",isRefresh);
            }
            @Override
            public void onNext(BaseResponseBean<HomeDiscoverBean> result) {
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        // Also advances hotPageNum, the same field discoverHotspot sends, so
                        // mixing the two methods shares one counter.
                        hotPageNum=result.getData().getPageNum()+1;
                    }
                    HomeDiscoverBean data = result.getData();
                    if (data != null && data.getList() != null && data.getList().size() > 0) {

                        mRootView.discoverHotspotSuccess(data.getList(), isRefresh, true);
                    } else {
                        mRootView.discoverHotspotSuccess(new ArrayList<DiscoverHotspot>(), isRefresh, false);
                    }
                } else {
                    mRootView.discoverHotspotFailed(result.getCode(), isRefresh);
                }
            }
        });
    }
    public void obtainUserCollection(Integer nextPage,  final boolean isRefresh) {
        // The caller supplies the page number; 12 items per page, and no cursor is kept.
        commonObserver(mModel.obtainUserCollection(nextPage, 12), disposable -> {
            if (isRefresh){
                mRootView.showLoading();
            }
        }, () -> {
            if (isRefresh){
                mRootView.hideLoading();
            }
        }, new ErrorHandleSubscriber<BaseResponseBean<BasePageListBean<DiscoverHotspot>>>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.discoverHotspotFailed("1000",isRefresh);
            }

            @Override
            public void onNext(BaseResponseBean<BasePageListBean<DiscoverHotspot>> result) {
                if (result.isSuccess()) {
                    BasePageListBean<DiscoverHotspot> data = result.getData();
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        mRootView.discoverHotspotSuccess(data.getList(), isRefresh, true);
                    } else {
                        mRootView.discoverHotspotSuccess(new ArrayList<DiscoverHotspot>(), isRefresh, false);
                    }
                } else {
                    mRootView.discoverHotspotFailed(result.getCode(), isRefresh);
                }
            }
        });
    }
    @Override
    public void setGroupMark(DiscoverHotspot discoverHotspot, int position, boolean isCreateMark, FragmentActivity activity, String mainClassify) {
        // Runs the shared mark action first, then logs the analytics event for this list's choice
        // action.
        super.setGroupMark(discoverHotspot, position, isCreateMark, activity, mainClassify);
        AnalyticsUtils.getInstance().logEvent("CirclePost_Action", "Type", "Discover_Choice");
    }

    @Override
    public void shieldPost(DiscoverHotspot discoverHotspot, int position, FragmentActivity activity, String mainClassify) {
        // Runs the shared hide action first, then logs it as a delete event.
        super.shieldPost(discoverHotspot, position, activity, mainClassify);
        AnalyticsUtils.getInstance().logEvent("CirclePost_Action", "Type", "Discover_Delete");
    }

    /**
     * The setters let a screen continue from a known item without a refresh; the next refresh of
     * the matching list clears the seeded value.
     */
    public void setStart_author(String start_author) {
        this.start_author = start_author;
    }

    public void setStart_permlink(String start_permlink) {
        this.start_permlink = start_permlink;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }

    public void setUser_permlink(String user_permlink) {
        this.user_permlink = user_permlink;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the superclass tears down, so later requests from this presenter get no
        // handler.
        this.mErrorHandler = null;
    }
}
