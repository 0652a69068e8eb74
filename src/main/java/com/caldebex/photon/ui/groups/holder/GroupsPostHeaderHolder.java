/*
 * Shows recommended groups as a grid of at most two rows of three cells, laid out by
 * MultipleItemHolderHelper. The holder is the helper's callback: it supplies the cell layout,
 * column count, spacing and row limit, draws each cell and receives cell clicks. The helper gets
 * the container once, in the constructor, and each bindView call passes it the current group list.
 * Cell clicks and the "more" button are passed on to an optional GroupsListener.
 */
package com.caldebex.photon.ui.groups.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.groups.GroupsListener;
import com.caldebex.photon.ui.groups.item.GroupsPostHeaderItem;
import com.caldebex.photon.utils.MultipleItemHolderHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupsPostHeaderHolder extends BaseViewHolder implements MultipleItemHolderHelper.IHolderHelperListener<InterestGroups> {

    private MultipleItemHolderHelper<InterestGroups> mHolderHelper;
    private Context mContext;
    private int mHSpace;
    private int mVSpace;
    private RequestOptions mOptions;
    private GroupsListener mGroupsListener;
    private final int MAX_ROW = 2;
    private final int COUNT_PRE_ROW = 3;

    public GroupsPostHeaderHolder(View view) {
        super(view);
        mContext = view.getContext();
        mOptions = new RequestOptions()
                .placeholder(R.color.design_load_image_default_color)
                .error(R.color.design_load_image_default_color);
        // Dimension resources are turned into pixel sizes once, here. The helper reads them
        // through getVSpace and getHSpace.
        mVSpace = mContext.getResources().getDimensionPixelSize(R.dimen.design_12dp);
        mHSpace = mContext.getResources().getDimensionPixelSize(R.dimen.design_10dp);
        mHolderHelper = new MultipleItemHolderHelper<>(mContext, this);
        // This is called once per holder, so the container setup is not repeated when the holder
        // is rebound with new data.
        mHolderHelper.onCreateView((LinearLayout) getView(R.id.recommend_groups_container));
    }

    public void setGroupsListener(GroupsListener groupsListener) {
        mGroupsListener = groupsListener;
    }

    public void bindView(MultiItemEntity item) {
        GroupsPostHeaderItem headerItem = (GroupsPostHeaderItem) item;
        // The listener is read when the click happens, so setGroupsListener can be called before
        // or after bindView. A null listener makes the button do nothing.
        getView(R.id.recommend_group_more_btn).setOnClickListener(v -> {
            if (mGroupsListener != null) {
                mGroupsListener.onRecommendMoreBtnClick();
            }
        });
        // A null group list becomes an empty list, so the helper always gets a non-null list.
        List<InterestGroups> datas = headerItem.getGroupList() == null ? new ArrayList<>() : headerItem.getGroupList();
        mHolderHelper.onBindView(datas);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_groups_post_recommend;
    }

    @Override
    public int getCountPerRow() {
        return COUNT_PRE_ROW;
    }

    @Override
    public int getHSpace() {
        return mHSpace;
    }

    @Override
    public int getVSpace() {
        return mVSpace;
    }

    @Override
    public void onPhotoClick(List<InterestGroups> datas, int position) {
        if (mGroupsListener != null) {
            InterestGroups item = datas.get(position);
            mGroupsListener.onGroupsItemClick(true, item);
        }
    }

    @Override
    public void displayItem(View view, InterestGroups item) {
        RoundedImageView iv = (RoundedImageView) view.findViewById(R.id.recommend_groups_item);
        // The placeholder colour shows while the header image loads and also if it fails to load.
        Glide.with(mContext).load(item.getGroupHeaderUrl()).apply(mOptions).into(iv);
        ((TextView)view.findViewById(R.id.recommend_groups_name)).setText(item.getGroupNickname());
    }

    @Override
    public int getMaxRow() {
        return MAX_ROW;
    }
}
