/*
 * Fills a group search row from an InterestGroups item and ignores any other item type. A row tap
 * and join-button taps go to GroupActionListener. The header loads through Glide, using a colour
 * placeholder and the same colour on error. The group name and brief are highlighted with the
 * search keyword. Post and member counts are formatted. The join control depends on whether the
 * current user created the group, whether a join is loading and whether the user is already a
 * member.
 */
package com.caldebex.photon.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.LoadingButton;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;

public class GroupSearchViewHolder extends BaseSearchViewHolder {

    private GroupActionListener mGroupsListener;

    private Context mContext;
    /**
     * Holds a resolved colour value, not a resource id.
     */
    private int mKeyWorkColorResId;

    private RequestOptions mOptions;

    public GroupSearchViewHolder(View view) {
        super(view);
        mContext = view.getContext();
        mKeyWorkColorResId = ResourcesCompat.getColor(mContext.getResources(), R.color.color_459cfc, null);
        mOptions = new RequestOptions().placeholder(R.color.design_load_image_default_color).error(R.color.design_load_image_default_color);
    }

    public void setGroupsListener(GroupActionListener groupsListener) {
        this.mGroupsListener = groupsListener;
    }

    @Override
    public void onBindView(ISearchResult itemEntity, String keyWord) {
        if (itemEntity instanceof InterestGroups) {
            InterestGroups data = (InterestGroups) itemEntity;
            itemView.setOnClickListener(view -> {
                if (mGroupsListener != null) {
                    mGroupsListener.onGroupItemClick(data);
                }
            });
            RoundedImageView headerView = (RoundedImageView) getView(R.id.interest_groups_view);
            PixgramUtils.setGroupExcellent((RoundedImageView) getView(R.id.interest_groups_excellent), data);
            Glide.with(mContext).load(data.getGroupHeaderUrl()).apply(mOptions).into(headerView);
            // With no keyword the plain name is set; the brief below goes through
            // matcherSearchText, which gives the same result for an empty keyword.
            if (TextUtils.isEmpty(keyWord)) {
                this.setText(R.id.interest_groups_name, data.getGroupNickname());
            } else {
                this.setText(R.id.interest_groups_name, matcherSearchText(data.getGroupNickname(), keyWord));
            }

            // The string resource is filled with the count through MessageFormat, and
            // formatQuantity then gets both that text and the raw count.
            String postsString = MessageFormat.format(mContext.getString(R.string.string_work_number), data.getCommentCount());
            this.setText(R.id.interest_groups_posts, NumberFormatUtil.INSTANCE.formatQuantity(mContext, postsString, data.getCommentCount()));

            String membersString = MessageFormat.format(mContext.getString(R.string.string_member_number), data.getAccountCount());
            this.setText(R.id.interest_groups_members, NumberFormatUtil.INSTANCE.formatQuantity(mContext, membersString, data.getAccountCount()));

            this.setText(R.id.interest_groups_describe, matcherSearchText(data.getBrief(), keyWord));
            Button mJoinButton = (Button) getView(R.id.interest_groups_join);

            LoadingButton mJoinBtnLoading = (LoadingButton) getView(R.id.interest_groups_join_lb);

            // Taps are ignored while a join request is in progress. The position is read at tap
            // time, so it follows any row moves since binding.
            mJoinButton.setOnClickListener(v -> {
                if (mGroupsListener != null && !data.isFollowLoading()) {
                    mGroupsListener.onJoinGroupClick(data, getAdapterPosition());
                }
            });
            // The group's creator gets no join control. Other users see a loading state or a reset
            // button, and the button is enabled only for non-members. Both enabled states are set
            // because a reused holder may still hold the last row's state.
            if (Session.isOwnerUser(data.getCreater())) {
                mJoinBtnLoading.hideSelf();
            } else {
                if (data.isFollowLoading()) {
                    mJoinBtnLoading.loadingUI();
                } else {
                    mJoinBtnLoading.resetButton();
                    if (data.isMember()) {
                        mJoinButton.setEnabled(false);
                    } else {
                        mJoinButton.setEnabled(true);
                    }
                }
                mJoinButton.setOnClickListener(v -> {
                    if (mGroupsListener != null && !data.isFollowLoading()) {
                        mGroupsListener.onJoinGroupClick(data, getAdapterPosition());
                    }
                });
            }
        }
    }
}
