/*
 * Adapter for a horizontal list of recommended groups; it creates GroupViewHolder rows from
 * item_recommend_group_detail and binds each InterestGroups item through the holder's bindData.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.InterestGroups;

public class GroupRecommendAdapter extends BaseQuickAdapter<InterestGroups, GroupViewHolder> {
    private RequestOptions mOptions = new RequestOptions()
            .placeholder(R.color.design_load_image_default_color)
            .error(R.color.design_load_image_default_color);
    private DynamicUserRecommend userRecommend;
    private OnGroupActionsClickListener mItemListener;

    public GroupRecommendAdapter() {
        // The layout id passed up is 0 because onCreateDefViewHolder inflates the row layout
        // itself.
        super(0);
    }

    @Override
    protected void convert(GroupViewHolder helper, InterestGroups item) {
        helper.bindData(item);
    }

    @Override
    protected GroupViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_group_detail, parent, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        // The join listener is copied into each holder when the holder is created. setItemListener
        // must therefore run before rows are created; holders made earlier keep the listener that
        // was set at their creation.
        holder.setOnJoinGroupClickListener(mItemListener);
        return holder;
    }

    public void setItemListener(OnGroupActionsClickListener mItemListener) {
        this.mItemListener = mItemListener;
    }


    public void setDynamic(DynamicUserRecommend dynamic) {
        this.userRecommend = dynamic;
    }

}
