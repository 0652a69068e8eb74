/*
 * Lists recommended Weibo friends in five row kinds: titles and users for the unfollowed, those
 * who follow you, and mutual follows. Each item's follow status is its view type, and it chooses
 * the provider registered for that type. The listeners given to the constructor are handed to the
 * providers when they register.
 */
package com.caldebex.photon.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.caldebex.photon.model.bean.WeiBoFriendsInfo;
import com.caldebex.photon.ui.adapter.provider.RecommendEachOtherFollowedProvider;
import com.caldebex.photon.ui.adapter.provider.RecommendFollowedProvider;
import com.caldebex.photon.ui.adapter.provider.RecommendFollowedTitleProvider;
import com.caldebex.photon.ui.adapter.provider.RecommendUnfollowProvider;
import com.caldebex.photon.ui.adapter.provider.RecommendUnfollowTitleProvider;
import com.caldebex.photon.ui.fragment.recommend.ItemClickListener;
import com.caldebex.photon.ui.fragment.recommend.NewRecommendListener;
import com.caldebex.photon.utils.FollowListener;

import java.util.List;

public class RecommendWBAdapter extends MultipleItemRvAdapter<WeiBoFriendsInfo, BaseViewHolder> {

    private FollowListener mListener;
    private NewRecommendListener mNewRecommendListener;
    private ItemClickListener mItemClickListener;

    public RecommendWBAdapter(List<WeiBoFriendsInfo> data, FollowListener listener,
                              NewRecommendListener newRecommendListener, ItemClickListener itemClickListener) {
        super(data);
        mListener = listener;
        mNewRecommendListener = newRecommendListener;
        mItemClickListener = itemClickListener;
        // finishInitialize leads to registerItemProvider, which reads the three listener fields.
        // It therefore has to come after they are assigned, or the providers would receive null
        // listeners.
        finishInitialize();
    }

    @Override
    protected int getViewType(WeiBoFriendsInfo infoBean) {
        // The follow status value is used directly as the view type, so it must match the type of
        // one registered provider.
        return infoBean.getFollowStatus();
    }

    /**
     * Only some providers get listeners: the unfollowed title gets the new-recommend listener, and
     * the unfollowed users get both the follow and item-click listeners.
     */
    @Override
    public void registerItemProvider() {
        //未关注用户标题
        mProviderDelegate.registerProvider(new RecommendUnfollowTitleProvider()
                .setNewRecommendListener(mNewRecommendListener));
        //未关注用户
        mProviderDelegate.registerProvider(new RecommendUnfollowProvider()
                .setListener(mListener)
                .setItemClickListener(mItemClickListener));
        //已对你关注用户标题
        mProviderDelegate.registerProvider(new RecommendFollowedTitleProvider());
        //已对你关注用户
        mProviderDelegate.registerProvider(new RecommendFollowedProvider()
                .setItemClickListener(mItemClickListener));
        //相互关注用户
        mProviderDelegate.registerProvider(new RecommendEachOtherFollowedProvider()
                .setItemClickListener(mItemClickListener));
    }
}
