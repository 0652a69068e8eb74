/*
 * Hosts a horizontal, scrollable list of recommended users as one row in a post feed. bindData
 * accepts only DynamicUserRecommend data. It fills or refreshes the inner UserRecommendAdapter,
 * then wires item, follow, photo and "more" clicks to the IRecommendActionListener.
 * setItemDecoration and setItemListener must run before bindData, because bindData reads both.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.ui.adapter.posts.ListBaseViewHolder;
import com.caldebex.photon.ui.fragment.post.HListItemDecoration;
import com.caldebex.photon.ui.photo.IPhotoItem;

public class UserRecommendViewHolder extends ListBaseViewHolder {

    private RecyclerView mRecyclerView;
    private TextView mTvMoreUser;
    private HListItemDecoration mItemDecoration;
    private UserRecommendAdapter mAdapter;
    private IRecommendActionListener mItemListener;

    public void setItemDecoration(HListItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
    }

    /**
     * The inner adapter and a horizontal LinearLayoutManager are created once per holder and
     * reused across rebinds.
     */
    public UserRecommendViewHolder(Activity context, int type, View itemView, int headViewCount) {
        super(context, type, itemView, headViewCount);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_recommend_user);
        mTvMoreUser = (TextView) itemView.findViewById(R.id.tv_more_user);
        mAdapter = new UserRecommendAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Logs a slide event each time a scroll settles, not on every scrolled pixel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AnalyticsUtils.getInstance().logEvent("Focus_ClickAction", "Action", "Slide");
                }
            }
        });

    }

    @Override
    public void bindData(IPhotoItem data) {
        if (data instanceof DynamicUserRecommend) {
            DynamicUserRecommend recommend = (DynamicUserRecommend) data;
            // bindData runs on every rebind, so the decoration count check keeps the decoration
            // from being added more than once.
            if (null != mItemDecoration && mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(mItemDecoration);
            }
            // When the flag is set, the adapter keeps its current list and only redraws. Otherwise
            // the list is replaced with the block's user infos.
            if (recommend.isFlag()) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.setNewData(recommend.getUserInfos());
            }
            mAdapter.setDynamic(recommend);
            // The adapter receives the listener value held at bind time. The item and "more"
            // lambdas below instead read the field when tapped.
            mAdapter.setItemListener(mItemListener);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (null != mItemListener) {
                    mItemListener.onItemClick(recommend, position);
                }
            });
            mTvMoreUser.setOnClickListener(v -> {
                if (null != mItemListener) {
                    mItemListener.onMoreClick();
                }
            });

        }
    }

    public void setItemListener(IRecommendActionListener listener) {
        this.mItemListener = listener;
    }

}
