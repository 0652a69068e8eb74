/*
 * Shows a mixed feed of group content in one RecyclerView: image and video posts, recommended
 * groups, a popular-groups title, banner ads, a group order entry, and a horizontal strip of the
 * user's active groups. getDefItemViewType maps each item's class to a view type.
 * onCreateDefViewHolder builds the matching holder and hands it the listeners stored at that
 * moment. convert then binds each row according to its holder's class. The active-groups row owns
 * its own inner adapter, and convert keeps a reference to the last one bound so
 * replaceUserActiveGroupInfo can patch its entries later. Several holders receive their listener
 * only when they are created, so the setters should run before the list is first laid out.
 */
package com.caldebex.photon.ui.fragment.post;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.GroupOrder;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.adapter.posts.BasePostsListAdapter;
import com.caldebex.photon.ui.adapter.posts.ListBaseViewHolder;
import com.caldebex.photon.ui.fragment.post.recommend.DynamicGroupRecommend;
import com.caldebex.photon.ui.fragment.post.recommend.GroupRecommendViewHolder;
import com.caldebex.photon.ui.fragment.post.recommend.OnGroupActionsClickListener;
import com.caldebex.photon.ui.groups.GroupsListener;
import com.caldebex.photon.ui.groups.adapter.GroupsAdapter;
import com.caldebex.photon.ui.groups.holder.GroupOrderVH;
import com.caldebex.photon.ui.groups.holder.GroupsViewHolder;
import com.caldebex.photon.ui.groups.holder.PopularGroupsTitleHolder;
import com.caldebex.photon.ui.groups.item.PopularGroupsTitleItem;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.PixgramUtils;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Data items are MultiItemEntity, but the view type comes from each item's class rather than from
 * getItemType.
 */
public class GroupsPostAdapter extends BasePostsListAdapter<MultiItemEntity> {

    /**
     * View type codes returned by getDefItemViewType; 14 and 27 are also returned there as bare
     * numbers, and anything that matches no class falls to TYPE_MY_GROUPS_ITEM.
     */
    private final int TYPE_POPULAR_GROUPS_TITLE_ITEM = 0;
    private final int TYPE_RECOMMEND_GROUPS_ITEM = 1;
    private final int TYPE_IMAGE_ITEM = 2;
    private final int TYPE_VIDEO_ITEM = 3;
    private final int TYPE_MY_GROUPS_ITEM = 4;
    private final int TYPE_AD = 5;
    public static final int TYPE_ORDER = 6;

    private FollowListener mFollowListener;
    private GroupsListener mGroupsListener;

    private GroupOrderVH.OrderListener mOrderListener;
    private OnGroupActionsClickListener mJoinGroupListener;
    /**
     * A single instance is shared by every GroupRecommendViewHolder and by the inner RecyclerView
     * of every active-groups row.
     */
    private final DigitalListItemDecoration mDigitalItemDecoration;
    /**
     * Points at the inner adapter of the most recently bound active-groups row, and stays null
     * until such a row is bound; replaceUserActiveGroupInfo depends on it.
     */
    private UserActiveGroupAdapter activeGroupAdapter;
    private boolean flagHasActiveGroupAdapter = false;

    public GroupsPostAdapter(Activity context, int balanceTab) {
        super(context, balanceTab);

        // Both paddings read the same 16dp dimension, so the horizontal and vertical spacing of
        // the decoration are equal.
        int layoutLRPadding = context.getResources().getDimensionPixelSize(R.dimen.design_16dp);
        int layoutTBPadding = context.getResources().getDimensionPixelSize(R.dimen.design_16dp);
        mDigitalItemDecoration = new DigitalListItemDecoration(layoutLRPadding, layoutTBPadding);
    }

    @Override
    protected int getDefItemViewType(int position) {

        // The checks run in order and the first class that matches wins; an item of any other
        // class, such as UserActiveGroupInfo, falls through to TYPE_MY_GROUPS_ITEM at the end.
        if (mData.get(position) instanceof DiscoverHotspot) {
            DiscoverHotspot entity = (DiscoverHotspot) mData.get(position);
            // A digital hotspot gets type 27 whatever its posts type is.
            if (entity.isDigital()) {
                // digital list item
                return 27;
            }
            // Posts type 1 maps to a video row and any other value maps to an image row; for
            // example, a non-digital hotspot with posts type 0 gives TYPE_IMAGE_ITEM (2).
            return entity.getPostsType() == 1 ? TYPE_VIDEO_ITEM : TYPE_IMAGE_ITEM;
        } else if (mData.get(position) instanceof InterestGroups) {
            return TYPE_RECOMMEND_GROUPS_ITEM;
        } else if (mData.get(position) instanceof PopularGroupsTitleItem) {
            return TYPE_POPULAR_GROUPS_TITLE_ITEM;
        } else if (mData.get(position) instanceof DynamicGroupRecommend) {
            // dynamic group recommendation
            return 14;
        } else if (mData.get(position) instanceof InterestGroups.Tab) {
            return TYPE_AD;
        } else if (mData.get(position) instanceof GroupOrder) {
            return TYPE_ORDER;
        }

        return TYPE_MY_GROUPS_ITEM;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMAGE_ITEM) {
            return createImagePostsViewHolder(parent);
        } else if (viewType == TYPE_VIDEO_ITEM) {
            return createVideoPostsViewHolder(parent);
        } else if (viewType == 14) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_group, parent, false);
            GroupRecommendViewHolder holder = new GroupRecommendViewHolder(view);
            holder.setItemDecoration(mDigitalItemDecoration);
            holder.setOnJoinGroupClickListener(mJoinGroupListener);
            return holder;
        } else if (viewType == TYPE_POPULAR_GROUPS_TITLE_ITEM) {
            View view = mLayoutInflater.inflate(R.layout.item_change_layout, parent, false);
            PopularGroupsTitleHolder holder = new PopularGroupsTitleHolder(view);
            holder.setGroupsListener(mGroupsListener);
            return holder;
        } else if (viewType == TYPE_RECOMMEND_GROUPS_ITEM) {
            View view = mLayoutInflater.inflate(R.layout.item_interest_groups, parent, false);
            GroupsViewHolder holder = new GroupsViewHolder(view);
            holder.setFollowListener(mFollowListener);
            holder.setGroupsListener(mGroupsListener);
            return holder;
        } else if (viewType == TYPE_AD) {
            View view = mLayoutInflater.inflate(R.layout.item_group_post_ad, parent, false);
            return new GroupAdHolder(view);
        } else if (viewType == TYPE_ORDER) {
            View view = mLayoutInflater.inflate(R.layout.item_groupworks_order_hometab, parent, false);
            GroupOrderVH vh = new GroupOrderVH(view, mContext);
            vh.setOrderListener(mOrderListener);
            return vh;
        }
        // Type 27 reuses the image post holder, so digital hotspots are laid out the same way as
        // image posts.
        if (viewType == 27) {
            return createImagePostsViewHolder(parent);
        }
        // Any remaining type, in practice TYPE_MY_GROUPS_ITEM, builds the active-groups row.
        View view = mLayoutInflater.inflate(R.layout.item_user_active_group_layout, parent, false);
        return new UserActiveGroupViewHolder(view);
    }

    /**
     * Full-width banner row for an InterestGroups.Tab item.
     */
    private class GroupAdHolder extends BaseViewHolder {

        private ImageView mImg;

        public GroupAdHolder(View view) {
            super(view);

            mImg = (ImageView) view.findViewById(R.id.item_group_post_ad_img);
            ViewGroup.LayoutParams mImgLp = mImg.getLayoutParams();
            // The height is 40% of the screen width, so a 1080 px wide screen gives a 432 px tall
            // banner.
            mImgLp.height = (int) (ScreenUtils.getScreenWidth() * 0.4F);
            mImg.setLayoutParams(mImgLp);
        }

        public void bindView(MultiItemEntity data) {

            // Items of any other type are ignored, leaving the holder showing whatever it showed
            // before.
            if (!(data instanceof InterestGroups.Tab)) {
                return;
            }
            final InterestGroups.Tab tab = (InterestGroups.Tab) data;

            GlideArms.with(mImg).load(tab.imgUri)
                    .placeholder(R.drawable.shape_pic_load_bg)
                    .centerCrop()
                    .into(mImg);

            // The show event is logged on every bind, so a banner that scrolls out and back into
            // view is logged again.
            AnalyticsUtils.getInstance().logEvent("Circle_ClickAction", "Banner", "show_" + tab.id);

            // The click listener is replaced on each bind, so a recycled holder jumps to the
            // target of the tab it currently shows.
            mImg.setOnClickListener(view -> {
                JumpUtils.jumpToTarget(mActivity, tab.targetUri);
                AnalyticsUtils.getInstance().logEvent("Circle_ClickAction", "Banner", "Click_" + tab.id);
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Binding is chosen by holder class, not by view type; a holder class not listed here is
        // left unbound.
        if (helper instanceof ListBaseViewHolder) {
            ((ListBaseViewHolder) helper).bindData((IPhotoItem)item);
        } else if (helper instanceof PopularGroupsTitleHolder) {
            ((PopularGroupsTitleHolder) helper).bindView();
        } else if(helper instanceof GroupsViewHolder) {
            ((GroupsViewHolder) helper).bindView(item, "");
        } else if(helper instanceof UserActiveGroupViewHolder) {
            UserActiveGroupViewHolder holder = (UserActiveGroupViewHolder) helper;
            holder.updateUI(item);
            // Each bind overwrites the field, so it ends up holding the inner adapter of whichever
            // active-groups row was bound last.
            activeGroupAdapter = holder.getAdapter();
        } else if(helper instanceof GroupRecommendViewHolder) {
            ((GroupRecommendViewHolder) helper).bindData((IPhotoItem) item);
        } else if (helper instanceof GroupAdHolder) {
            ((GroupAdHolder) helper).bindView(item);
        } else if (helper instanceof GroupOrderVH) {
            ((GroupOrderVH) helper).bindView();
        }
    }

    /**
     * Row with a clickable title and a horizontal list of the user's active groups, backed by its
     * own UserActiveGroupAdapter.
     */
    private class UserActiveGroupViewHolder extends BaseViewHolder implements View.OnClickListener {

        private UserActiveGroupInfo mActiveGroupInfo;
        //动态-圈子标题
        private View mUserActiveTitleView;
        private RecyclerView mRecyclerView;
        private UserActiveGroupAdapter mAdapter;

        public UserActiveGroupAdapter getAdapter() {
            return mAdapter;
        }

        public UserActiveGroupViewHolder(View view) {
            super(view);
            mUserActiveTitleView = view.findViewById(R.id.user_active_group_title_view);
            // The listener reads mGroupsListener when the click happens, so a listener set after
            // this row was created still receives the click.
            mUserActiveTitleView.setOnClickListener(this);
            mAdapter = new UserActiveGroupAdapter();

            mRecyclerView = (RecyclerView) view.findViewById(R.id.user_active_group_recycler_view);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addItemDecoration(mDigitalItemDecoration);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.user_active_group_title_view) {
                if (mGroupsListener != null) {
                    mGroupsListener.onRecommendMoreBtnClick();
                }
            }

        }

        void updateUI(MultiItemEntity item) {
            // Only UserActiveGroupInfo items are used; a null group list leaves the inner list
            // showing its previous contents.
            if (item instanceof UserActiveGroupInfo) {
                mActiveGroupInfo = (UserActiveGroupInfo) item;
                if (mActiveGroupInfo != null && mActiveGroupInfo.getActiveGroupList() != null) {
                    mAdapter.setGroupList(mActiveGroupInfo.getActiveGroupList());
                }
            }
        }
    }

    /**
     * One 64dp square layout, centered by the initializer below, is applied to every group avatar
     * in the inner lists.
     */
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(64), SizeUtils.dp2px(64));

    {
        layoutParams.gravity=Gravity.CENTER;
    }

    /**
     * Avatars show the same solid color while loading and when loading fails.
     */
    private RequestOptions mOptions = new RequestOptions().placeholder(R.color.color_ebebeb).error(R.color.color_ebebeb);

    /**
     * Inner adapter in which slot 0 is always a fixed entry for discovering groups, and group i
     * sits at slot i + 1.
     */
    private class UserActiveGroupAdapter extends RecyclerView.Adapter {

        private List<InterestGroups> mGroupList = new ArrayList<>();

        public UserActiveGroupAdapter() {
        }

        /**
         * The caller's list is copied into this adapter's own list and the whole strip is redrawn.
         */
        void setGroupList(List<InterestGroups> list) {
            mGroupList.clear();
            mGroupList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_user_active_group_item_layout, parent, false);
            return new UserActiveGroupItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            UserActiveGroupItemHolder recyclerViewHolder = (UserActiveGroupItemHolder) holder;

            // Slots after the first map back to list index position - 1; with three groups,
            // position 2 shows mGroupList.get(1).
            if (position > 0) {
                final InterestGroups mInterestGroups = mGroupList.get(position - 1);
                recyclerViewHolder.mUserGroupNameView.setText(mInterestGroups.getGroupNickname());
                recyclerViewHolder.itemView.setOnClickListener(v -> {
                    if (mGroupsListener != null) {
                        mGroupsListener.onGroupsItemClick(false, mInterestGroups);
                    }
                });

                recyclerViewHolder.mImageView.setLayoutParams(layoutParams);
                // The cast to Activity assumes mActivity is an Activity instance.
                Glide.with((Activity) mActivity).asBitmap().load(mInterestGroups.getGroupHeaderUrl()).apply(mOptions).into(recyclerViewHolder.mImageView);

                PixgramUtils.setGroupExcellent(recyclerViewHolder.mExcellentView, mInterestGroups);

                // Visibility is set in both branches because holders are recycled, and a previous
                // group's dot would otherwise stay visible.
                if (mInterestGroups.isHasNewPost()) {
                    recyclerViewHolder.dotView.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewHolder.dotView.setVisibility(View.GONE);
                }

                // Returning here keeps the discover-entry setup below from overwriting a group
                // slot.
                return;
            }

            Log.d(TAG, "初始化圈子，发现圈子]");
            recyclerViewHolder.mUserGroupNameView.setText(R.string.interest_groups_found);
            // Clicking the discover entry reports a null group to the listener.
            recyclerViewHolder.itemView.setOnClickListener(v -> {
                if (mGroupsListener != null) {
                    mGroupsListener.onGroupsItemClick(false, null);
                }
            });

            // This local layout shadows the shared field: it is a new 64dp square without the
            // centered gravity.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(64), SizeUtils.dp2px(64));
            recyclerViewHolder.mImageView.setLayoutParams(layoutParams);
            recyclerViewHolder.mImageView.setBorderWidth(0.0F);
            recyclerViewHolder.mImageView.setImageResource(R.drawable.home_icon_discovergroups);
            // The excellent badge and the dot are hidden explicitly, in case this holder last
            // showed a group that had them.
            recyclerViewHolder.mExcellentView.setVisibility(View.GONE);
            recyclerViewHolder.dotView.setVisibility(View.GONE);

        }

        @Override
        public int getItemCount() {
            // The count is one more than the list size because of the discover entry, so an empty
            // list still shows that single entry.
            return mGroupList.size() + 1;
        }
    }

    /**
     * Holds the avatar, name, excellent badge and new-post dot of one slot in the inner strip.
     */
    private class UserActiveGroupItemHolder extends RecyclerView.ViewHolder {

        RoundedImageView mImageView;
        TextView mUserGroupNameView;
        RoundedImageView mExcellentView;
        View dotView;

        UserActiveGroupItemHolder(View itemView) {
            super(itemView);
            mImageView = (RoundedImageView) itemView.findViewById(R.id.groups_image_view);
            dotView = itemView.findViewById(R.id.dot);
            mUserGroupNameView = (TextView) itemView.findViewById(R.id.groups_name_view);
            mExcellentView = (RoundedImageView) itemView.findViewById(R.id.group_excellent_view);
        }
    }

    /**
     * The follow, order and join listeners are handed to holders only when they are created, so
     * set them before rows are built.
     */
    public void setFollowListener(FollowListener followListener) {
        this.mFollowListener = followListener;
    }

    public void setGroupsListener(GroupsListener groupsListener) {
        this.mGroupsListener = groupsListener;
    }

    public void setOrderListener(GroupOrderVH.OrderListener listener) {
        mOrderListener = listener;
    }

    public void setJoinGroupListener(OnGroupActionsClickListener onGroupActionsClickListener) {
        this.mJoinGroupListener = onGroupActionsClickListener;
    }

    /**
     * 替换自定义圈子的所有信息
     *
     * @param info
     */
    public void replaceGroupInfo(InterestGroups info) {
        if (info == null) {
            return;
        }

        // The row is located by group name; -1 means no row matched, and nothing changes.
        int pos = GroupsAdapter.findGroupInfoByGroupName(mData, info.getGroupName());

        if (pos != -1) {

            // Replacing the item in place and notifying only that position rebinds just one row.
            mData.remove(pos);
            mData.add(pos, info);
            notifyItemChanged(pos);
        }
    }

    /**
     * 重新设置动态中的圈子列表的所有信息
     *
     * @param info
     */
    public void replaceUserActiveGroupInfo(InterestGroups info) {
        if (info == null) {
            return;
        }
        //pos是mdata的索引id即可
        int pos = GroupsAdapter.findUserActiveGroupInfoByGroupName(mData, info.getGroupName());
        if (pos != -1) {
            try {
                //防止activeGroupAdapter尚未生成就要修改记录，然后启动崩溃
                activeGroupAdapter.mGroupList.get(pos).setGroupHeaderUrl(info.getGroupHeaderUrl());
                activeGroupAdapter.mGroupList.get(pos).setBrief(info.getBrief());
                activeGroupAdapter.mGroupList.get(pos).setGroupNickname(info.getGroupNickname());
                activeGroupAdapter.notifyItemChanged(pos);
                activeGroupAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    }

}
