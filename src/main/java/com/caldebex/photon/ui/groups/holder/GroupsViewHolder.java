/*
 * Binds one InterestGroups row: cover, name with the search keyword highlighted, formatted work
 * and member counts, brief, join button and excellent badge. How the join button looks depends on
 * three things, checked in order: whether the current user created the group, whether a follow
 * request is pending, and whether the user is a member. Row clicks go to GroupsListener, and join
 * clicks go to FollowListener with the adapter position.
 */
package com.caldebex.photon.ui.groups.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.groups.GroupsListener;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.LoadingButton;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;

public class GroupsViewHolder extends BaseViewHolder {
    private FollowListener mFollowListener;
    private GroupsListener mGroupsListener;
    private Context mContext;
    /**
     * Despite its name, this holds a resolved colour int, not a resource id, because
     * ForegroundColorSpan needs the colour value.
     */
    private int mKeyWorkColorResId;
    private RequestOptions mOptions;
    public GroupsViewHolder(View view) {
        super(view);
        mContext = view.getContext();
        mKeyWorkColorResId = ResourcesCompat.getColor(mContext.getResources(), R.color.color_459cfc, null);
        mOptions = new RequestOptions()
                .placeholder(R.color.color_ebebeb)
                .error(R.color.color_ebebeb);
    }

    public void setFollowListener(FollowListener followListener) {
        mFollowListener = followListener;
    }

    public void setGroupsListener(GroupsListener groupsListener) {
        mGroupsListener = groupsListener;
    }

    public void bindView(MultiItemEntity item, String keyWord) {
        InterestGroups groupsModel = (InterestGroups) item;
        itemView.setOnClickListener(v -> {
            if (mGroupsListener != null) {
                mGroupsListener.onGroupsItemClick(false,groupsModel);
            }
        });
        RoundedImageView groupImage = (RoundedImageView) getView(R.id.interest_groups_view);
        Glide.with(mContext).load(groupsModel.getGroupHeaderUrl()).apply(mOptions).into(groupImage);

        // With no keyword the name is set as plain text, which skips building a span.
        if (TextUtils.isEmpty(keyWord)) {
            setText(R.id.interest_groups_name, groupsModel.getGroupNickname());
        } else {
            setText(R.id.interest_groups_name, matcherSearchText(groupsModel.getGroupNickname(), keyWord));
        }

        String workCountStr = MessageFormat.format(mContext.getString(R.string.string_work_number), groupsModel.getCommentCount());
        String workCountStrNew = NumberFormatUtil.INSTANCE.formatQuantity(mContext, workCountStr, groupsModel.getCommentCount());
        setText(R.id.interest_groups_posts, workCountStrNew);

        String memberCountStr = MessageFormat.format(mContext.getString(R.string.string_member_number), groupsModel.getAccountCount());
        String memberCountStrNew = NumberFormatUtil.INSTANCE.formatQuantity(mContext, memberCountStr, groupsModel.getAccountCount());
        setText(R.id.interest_groups_members,memberCountStrNew);

        setText(R.id.interest_groups_describe, groupsModel.getBrief());

        Button joinBtn = (Button) getView(R.id.interest_groups_join);
        LoadingButton loadingBtn = (LoadingButton) getView(R.id.interest_groups_join_lb);
        // The old listener is cleared first. The creator's row gets no new one, so it must not
        // keep a handler from an earlier bind.
        joinBtn.setOnClickListener(null);
        // Creators cannot join their own group, so the whole loading button is hidden.
        if (Session.isOwnerUser(groupsModel.getCreater())) {
            loadingBtn.hideSelf();
        } else {
            // While a follow request is pending, the button shows its loading state and the
            // enabled state is left as it is.
            if (groupsModel.isFollowLoading()) {
                loadingBtn.loadingUI();
            } else {
                loadingBtn.resetButton();
                // Members see a disabled button; non-members can tap it to join.
                if (groupsModel.isMember()) {
                    joinBtn.setEnabled(false);
                } else {
                    joinBtn.setEnabled(true);
                }
            }
            // The loading flag is checked again at click time, so repeat taps during a request are
            // ignored. getAdapterPosition tells the caller which row to refresh.
            joinBtn.setOnClickListener(v -> {
                if (mFollowListener != null && !groupsModel.isFollowLoading()) {
                    mFollowListener.onFollowUserClick(groupsModel,getAdapterPosition());
                }
            });
        }
        RoundedImageView vipImg = (RoundedImageView) getView(R.id.interest_groups_excellent);
        PixgramUtils.setGroupExcellent(vipImg, groupsModel);
    }

    /**
     * 搜索 关键字高亮显示
     */
    private CharSequence matcherSearchText(String text, String keyword) {
        // If either string is null or empty, the text is returned unchanged, with no span.
        if (TextUtils.isEmpty(keyword)
                || TextUtils.isEmpty(text)) {
            return text;
        }
        // Only the first, case-sensitive match is highlighted. Example: text "Cat Cats" with
        // keyword "Cat" colours indices 0 to 3, and the second "Cat" stays plain.
        int startindex = text.indexOf(keyword);
        int end = startindex + keyword.length();

        SpannableStringBuilder msb = new SpannableStringBuilder(text);
        // When there is no match, the builder is returned with no span, so the caller always gets
        // a CharSequence.
        if (startindex != -1) {
            msb.setSpan(new ForegroundColorSpan(mKeyWorkColorResId), startindex, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return msb;
    }
}
