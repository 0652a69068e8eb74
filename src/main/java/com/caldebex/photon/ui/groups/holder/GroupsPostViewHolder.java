/*
 * Renders one group card: cover, name, brief, formatted work and member counts, and one row of up
 * to three post thumbnails laid out by MultipleItemHolderHelper. bindView stores the group in
 * mitem. Both the whole-row click and onPhotoClick read mitem, so tapping a thumbnail opens the
 * group, not the post. displayItem draws each thumbnail and picks its corner badge. The helper
 * gets the container once, in the constructor, and each bind passes it the group's posts.
 */
package com.caldebex.photon.ui.groups.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.groups.GroupsListener;
import com.caldebex.photon.ui.groups.item.GroupsPostItem;
import com.caldebex.photon.utils.MultipleItemHolderHelper;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class GroupsPostViewHolder extends BaseViewHolder implements MultipleItemHolderHelper.IHolderHelperListener<DiscoverHotspot> {
    private Context mContext;
    private RequestOptions mOptions;
    private int mHSpace;
    private int mVSpace;
    private MultipleItemHolderHelper<DiscoverHotspot> mHolderHelper;
    private GroupsListener mGroupsListener;
    /**
     * The group from the last bindView call. Click handlers read it when the click happens, so
     * after a rebind they act on the new group.
     */
    private InterestGroups mitem;
    private final int MAX_ROW = 1;
    private final int COUNT_PRE_ROW = 3;
    public GroupsPostViewHolder(View view) {
        super(view);
        mContext = view.getContext();
        mOptions = new RequestOptions()
                .placeholder(R.color.design_load_image_default_color)
                .error(R.color.design_load_image_default_color);
        mHSpace = mContext.getResources().getDimensionPixelSize(R.dimen.design_4dp);
        // Vertical spacing is zero because MAX_ROW allows only one row.
        mVSpace = 0;
        mHolderHelper = new MultipleItemHolderHelper<>(mContext, this);
        mHolderHelper.onCreateView((LinearLayout) getView(R.id.groups_post_work_container));
    }

    public void setGroupsListener(GroupsListener groupsListener) {
        mGroupsListener = groupsListener;
    }

    public void bindView(MultiItemEntity item) {
        GroupsPostItem groupsPostItem = (GroupsPostItem) item;
        mitem = groupsPostItem.getInterestGroups();

        // The listener is set again on every bind. It reads mitem rather than a captured local.
        itemView.setOnClickListener(v -> {
            if (mGroupsListener != null) {
                mGroupsListener.onGroupsItemClick(false,mitem);
            }
        });

        RoundedImageView coverImage = (RoundedImageView) getView(R.id.iv_group_cover_view);
        Glide.with(mContext).load(mitem.getGroupHeaderUrl()).apply(mOptions).into(coverImage);

        setText(R.id.tv_circle_title, mitem.getGroupNickname());
        setText(R.id.tv_circle_intro, mitem.getBrief());

        // MessageFormat puts the count into the resource pattern. formatQuantity then gets both
        // that text and the raw count.
        String workCountStr = MessageFormat.format(mContext.getString(R.string.string_work_number), mitem.getCommentCount());
        String workCountStrNew = NumberFormatUtil.INSTANCE.formatQuantity(mContext, workCountStr, mitem.getCommentCount());
        setText(R.id.tv_circle_pictrue, workCountStrNew);

        String memberCountStr = MessageFormat.format(mContext.getString(R.string.string_member_number), mitem.getAccountCount());
        String memberCountStrNew = NumberFormatUtil.INSTANCE.formatQuantity(mContext, memberCountStr, mitem.getAccountCount());
        setText(R.id.tv_member, memberCountStrNew);

        // Null posts become an empty list before they reach the helper.
        List<DiscoverHotspot> datas = mitem.getPosts() == null ? new ArrayList<>() : mitem.getPosts();
        mHolderHelper.onBindView(datas);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_groups_post_work;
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
    public void onPhotoClick(List<DiscoverHotspot> datas, int position) {
        // datas and position are ignored, so every thumbnail goes to the same group as a row
        // click.
        if (mGroupsListener != null) {
            mGroupsListener.onGroupsItemClick(false,mitem);
        }
    }

    @Override
    public void displayItem(View view, DiscoverHotspot item) {
        RoundedImageView iv = (RoundedImageView) view.findViewById(R.id.groups_work_image_view);
        List<ImageInfo> medias = item.getImages();
        // Posts with no images, or with a null first image, return early after clearing the cell's
        // image and hiding its mask.
        if (medias == null || medias.size() == 0) {
            Glide.with(mContext).clear(iv);
            view.findViewById(R.id.groups_work_mask_view).setVisibility(View.GONE);
            return;
        }
        // Only the first image of a post is used as its thumbnail.
        ImageInfo media = medias.get(0);
        if (media == null) {
            Glide.with(mContext).clear(iv);
            view.findViewById(R.id.groups_work_mask_view).setVisibility(View.GONE);
            return;
        }
        Glide.with(mContext).load(media.getPhotoMiddlelUrl()).apply(mOptions).into(iv);

        ImageView staggeredItemGroup = (ImageView) view.findViewById(R.id.groups_work_mask_view);
        // Badge order: postsType 1 always gets the player icon. Otherwise the mask shows when
        // there is more than one group image or the post is AI-made, and the AI symbol wins over
        // the group icon. Example: postsType 0 with three group images and AI set shows
        // ai_works_symbol. Each branch sets visibility itself, so a view never keeps a badge from
        // an earlier item.
        if (item.getPostsType() == 1) {
            staggeredItemGroup.setVisibility(View.VISIBLE);
            staggeredItemGroup.setImageResource(R.drawable.white_player_icon);
        } else if (item.getGroupImages().size() > 1 || item.isAiCreative()) {
            staggeredItemGroup.setVisibility(View.VISIBLE);
            if (item.isAiCreative()) {
                staggeredItemGroup.setImageResource(R.drawable.ai_works_symbol);
            } else {
                staggeredItemGroup.setImageResource(R.drawable.staggered_item_group_icon);
            }
        } else {
            staggeredItemGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public int getMaxRow() {
        return MAX_ROW;
    }

}
