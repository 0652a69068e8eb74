/*
 * Declares the post actions a feed presenter can offer on a DiscoverHotspot item, such as pin,
 * mark, forward, collect, delete, shield, report and follow. It also declares the view type those
 * actions talk to. The pin actions top and cancleTop, shieldPost and deleteMyRePostWork have empty
 * default bodies, so implementers override only those they support. The remaining methods are
 * abstract and must be supplied.
 */
package com.caldebex.photon.presenter;

import androidx.fragment.app.FragmentActivity;

import com.weldera.ccomponent.BaseView;
import com.caldebex.photon.contract.PostActionContract;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.photo.IPhotoItem;

public interface IPostActionBasePresenter {

    /**
     * Combines the post-action view contract with BaseView. Re-declaring showLoading makes it
     * abstract here, so any implementing view must give its own body even if a parent interface
     * has a default.
     */
    interface IPostActionBaseView extends PostActionContract.View, BaseView {
        @Override
        void showLoading();
    }

    default void top(final DiscoverHotspot dataBean, int currentPosition, FragmentActivity activity) {

    }

    default void cancleTop(final DiscoverHotspot dataBean, int currentPosition, FragmentActivity activity) {

    }


    void setGroupMark(final DiscoverHotspot dataBean, int currentPosition, boolean isSetMark, FragmentActivity activity, String screenName);

    void forwardPost(final DiscoverHotspot dataBean, int currentPosition, final boolean mIsForwardDocumnet);

    void collectPost(final DiscoverHotspot dataBean, int currentPosition, boolean mIsCollectedWork);

    void deletePost(final DiscoverHotspot dataBean, int currentPosition, FragmentActivity fragmentActivity);

    /**
     * 屏蔽或者删除用户上传的信息
     */
    default void shieldPost(final DiscoverHotspot dataBean, int currentPosition, FragmentActivity fragmentActivity, String screenName) {

    }

    default void deleteMyRePostWork(final DiscoverHotspot dataBean, int currentPosition) {

    }

    /**
     * isShield and reportTypeId travel together with the item, so a single call can report a post
     * and also shield it.
     */
    void reportPost(boolean isShield, final DiscoverHotspot dataBean, int currentPosition, int reportTypeId);

    /**
     * isResetFollow is separate from isFollow, so callers can ask for the follow state to be reset
     * as well as set.
     */
    void follow(final IPhotoItem userInfo, final boolean isFollow, int currentPosition, final boolean isResetFollow);

}
