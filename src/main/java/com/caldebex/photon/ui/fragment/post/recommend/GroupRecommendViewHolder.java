/*
 * A list cell that hosts a nested horizontal RecyclerView of recommended groups. The constructor
 * sets up a GroupRecommendAdapter and a horizontal layout once; bindData then feeds it the groups
 * of a DynamicGroupRecommend and sets join and row click handling. The item decoration and join
 * listener must be set through their setters before bindData, which reads them.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.ui.fragment.post.DigitalListItemDecoration;
import com.caldebex.photon.ui.photo.IPhotoItem;

import java.util.List;

public class GroupRecommendViewHolder extends BaseViewHolder {
    private RecyclerView mRecyclerView;
    private GroupRecommendAdapter mAdapter;
    private DigitalListItemDecoration mItemDecoration;
    private OnGroupActionsClickListener mListener;
    private RequestOptions options;
    private TextView mTvMoreGroup;

    public void setItemDecoration(DigitalListItemDecoration mItemDecoration) {
        this.mItemDecoration = mItemDecoration;
    }

    public GroupRecommendViewHolder(View view) {
        super(view);
        mRecyclerView = view.findViewById(R.id.rv_recommend_group);
        mTvMoreGroup = view.findViewById(R.id.tv_more_group);
        options = new RequestOptions().centerCrop()
                .fitCenter()
                .placeholder(R.color.design_load_image_default_color);
        mAdapter = new GroupRecommendAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void bindData(IPhotoItem data) {
        // Any item that is not a DynamicGroupRecommend leaves the cell unchanged.
        if (data instanceof DynamicGroupRecommend) {
            DynamicGroupRecommend recommend = (DynamicGroupRecommend) data;
            List<InterestGroups> interestGroups = recommend.getInterestGroups();
            // When the flag is set, the adapter keeps its current data and is only redrawn;
            // otherwise the group list replaces that data.
            if (recommend.isFlag()) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.setNewData(interestGroups);
            }
            // Holders are bound again when recycled, so the decoration is added only while none is
            // attached; otherwise the spacing would stack on each bind.
            if (mItemDecoration != null && mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(mItemDecoration);
            }
            mAdapter.setItemListener(mListener);
            // The click handler looks up the tapped position in the group list read during this
            // bind and opens that group's detail screen.
            mAdapter.setOnItemClickListener((adapter1, view, position) -> {
                Intent intent = CircleDetailActivity.generateIntent(itemView.getContext(), interestGroups.get(position), "CircleDynamic_Interested");
                itemView.getContext().startActivity(intent);
            });
        }
    }

    public void setOnJoinGroupClickListener(OnGroupActionsClickListener mListener) {
        this.mListener = mListener;
    }

}
