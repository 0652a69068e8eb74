/*
 * Lists recommended users with follow buttons. RecommendUserHolder does the binding, given the
 * context, the avatar request options and the follow listener at creation time. convert then only
 * passes each UserInfo to the holder.
 */
package com.caldebex.photon.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.ui.account.recommend.RecommendUserHolder;
import com.caldebex.photon.utils.FollowListener;

public class SearchRecommendAdapter extends BaseQuickAdapter<UserInfo, RecommendUserHolder> {
    private RequestOptions mUserOptions;
    private FollowListener mFollowListener;

    public SearchRecommendAdapter(FollowListener listener) {
        super(null);
        mFollowListener = listener;
        mUserOptions = new RequestOptions()
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar);
    }

    @Override
    protected RecommendUserHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_follow_user_layout, parent, false);
        // The follow listener is given to each holder once, when it is created, so it is not reset
        // on rebinding.
        RecommendUserHolder holder = new RecommendUserHolder(view, mContext, mUserOptions);
        holder.setFollowListener(mFollowListener);
        return holder;
    }

    @Override
    protected void convert(RecommendUserHolder viewHolder, UserInfo item) {
        viewHolder.update(item);
    }
}
