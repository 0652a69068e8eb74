/*
 * Binds one recommended group row: header image, name, brief, formatted member and work counts,
 * and a join button. The join button shows only for groups the user has not joined. Its click goes
 * to the OnGroupActionsClickListener, and a LoadingButton mirrors the item's follow-loading flag.
 * bindData runs again for each item a recycled holder receives, so every view state is set on each
 * bind.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.LoadingButton;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;

public class GroupViewHolder extends BaseViewHolder {
    private ImageView group_head;
    private TextView introduction;
    private TextView mTvGroupName;
    private TextView mTvWorks;
    private TextView mTvMember;
    private Button mBtnJoinGroup;
    private RoundedImageView excellent;
    private LoadingButton loadingButton;
    private OnGroupActionsClickListener mListener;

    public GroupViewHolder(View view) {
        super(view);
        group_head = view.findViewById(R.id.group_head);
        introduction = view.findViewById(R.id.introduction);
        mTvGroupName = view.findViewById(R.id.tv_group_name);
        mTvWorks = view.findViewById(com.valvarel.pixbe.R.id.tv_works);
        mTvMember = view.findViewById(R.id.tv_member);
        mBtnJoinGroup = view.findViewById(R.id.btn_join_group);
        excellent = view.findViewById(R.id.group_excellent);
        loadingButton=view.findViewById(R.id.btn_join_group_lb);
    }

    public void bindData(InterestGroups data) {
        // The same drawable serves as the placeholder while loading and as the fallback if the
        // load fails.
        Glide.with(group_head.getContext()).load(data.getGroupHeaderUrl())
                .apply(new RequestOptions().placeholder(R.drawable.shape_pic_load_bg)
                        .error(R.drawable.shape_pic_load_bg))
                .into(group_head);
        mTvGroupName.setText(data.getGroupNickname());
        introduction.setText(data.getBrief());
        String group_number = itemView.getContext().getString(R.string.string_member_number);
        // The localized template is filled with the member count, and then both the text and the
        // count are passed to NumberFormatUtil.formatQuantity for the final label.
        group_number = MessageFormat.format(group_number, data.getAccountCount());
        mTvMember.setText(NumberFormatUtil.INSTANCE.formatQuantity(itemView.getContext(), group_number, data.getAccountCount()));

        String work_number = itemView.getContext().getString(R.string.string_work_number);
        work_number = MessageFormat.format(work_number, data.getCommentCount());
        mTvWorks.setText(NumberFormatUtil.INSTANCE.formatQuantity(itemView.getContext(), work_number, data.getCommentCount()));

        // Members get a disabled button, and the enabled state then picks the branch: a non-member
        // row shows join, and a member row hides it.
        mBtnJoinGroup.setEnabled(!data.isMember());
        if (mBtnJoinGroup.isEnabled()) {
            mBtnJoinGroup.setVisibility(View.VISIBLE);
            // The click handler is set on every bind so it captures the current item. A tap does
            // nothing while that item's follow request is loading or when no listener is set.
            mBtnJoinGroup.setOnClickListener(v -> {
                if(mListener!=null){
                    if(!data.isFollowLoading()){
                        mListener.onJoinGroup(data);
                    }
                }
            });
            // The loading state is stored on the item, so a recycled row shows the loading UI
            // again if its item is still loading.
            if(data.isFollowLoading()){
                loadingButton.loadingUI();
            }else{
                loadingButton.resetButton();
            }
            mBtnJoinGroup.setText(R.string.interest_groups_name_join);
            mBtnJoinGroup.setTextColor(Color.parseColor("#323232"));
        } else {
            loadingButton.hideSelf();
            // A recycled holder later bound to a group the user has not joined is made visible
            // again by the enabled branch.
            mBtnJoinGroup.setVisibility(View.GONE);
        }
        PixgramUtils.setGroupExcellent(excellent, data);
    }

    public void setOnJoinGroupClickListener(OnGroupActionsClickListener mListener) {
        this.mListener = mListener;
    }

}
