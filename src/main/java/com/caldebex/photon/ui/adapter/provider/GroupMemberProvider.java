/*
 * Renders one member row of a group list and opens that member's home page when the row is tapped.
 * convert fills the avatar, display name, fan and post counts, brief, a role badge and a follow
 * button from a UserInfoDetail. A caller can set a search keyword with setKeyWord, and later binds
 * color the first match in the name. Rows whose user has no account name are greyed out, have no
 * counts or follow button, and are ignored by onClick.
 */
package com.caldebex.photon.ui.adapter.provider;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caldebex.photon.R;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.widget.shapeview.MultiImageView;

import java.text.MessageFormat;

public class GroupMemberProvider extends BaseItemProvider<UserInfoDetail, BaseViewHolder> {

    /**
     * Search text to highlight; null and empty both mean no highlight, since both pass
     * TextUtils.isEmpty.
     */
    private String keyWord = "";

    private RequestOptions mOptions = new RequestOptions()
            .error(R.drawable.default_avatar)
            .placeholder(R.drawable.default_avatar);

    @Override
    public void convert(final BaseViewHolder helper, final UserInfoDetail item, final int position) {
        TextView tv_user;
        MultiImageView userAvatar = helper.getView(R.id.user_avatar);
        userAvatar.showAvatarByUrl(item.getHeaderUrl(), item.getHeaderDcSn());
        tv_user = helper.getView(R.id.tv_circle_user);

        String showName;
        // A remark the viewer set for this user takes the place of the user's own nickname.
        if (TextUtils.isEmpty(item.getFollowingRemark())) {
            showName = item.getNickname();
        } else {
            showName = item.getFollowingRemark();
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();

        if (TextUtils.isEmpty(keyWord)) {
            sb.append(showName);
        } else {
            sb.append(showName);

            // highlight the first case-insensitive match of the search keyword
            int start = showName.toLowerCase().indexOf(keyWord.toLowerCase());
            int end = start + keyWord.length();

            // The end bound matters because lowercasing can change a string's length, which could
            // push the match past the text actually shown.
            if (start >= 0 && start < sb.length() && end <= sb.length()) {
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_459cfc)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        tv_user.setText(sb);
        tv_user.requestLayout();

        TextView user_follow = helper.getView(R.id.user_follow);
        user_follow.setText(MessageFormat.format(mContext.getString(R.string.string_fans_number), item.getFansCount()));

        TextView user_posts = helper.getView(R.id.user_posts);
        user_posts.setText(MessageFormat.format(mContext.getString(R.string.string_work_number), item.getPostCount()));

        // A row with no account name hides both counts and greys the name; the follow button and
        // onClick test the same condition and do nothing for it.
        if (TextUtils.isEmpty(item.getName())) {
            user_posts.setVisibility(View.GONE);
            user_follow.setVisibility(View.GONE);
            tv_user.setTextColor(ContextCompat.getColor(mContext, R.color.color_a0a0a0));
        } else {
            user_posts.setVisibility(View.VISIBLE);
            user_follow.setVisibility(View.VISIBLE);
            tv_user.setTextColor(ContextCompat.getColor(mContext, R.color.color_1e1e1e));
        }

        TextView tvBrief = helper.getView(R.id.tv_join_time);
        tvBrief.setText(item.getBrief());

        if (TextUtils.isEmpty(item.getBrief())) {
            tvBrief.setVisibility(View.GONE);
        } else {
            tvBrief.setVisibility(View.VISIBLE);
        }

        TextView tv_level = helper.getView(R.id.iv_user_level);

        // Badge by level: 0 shows nothing, 1 an icon with no text, 2 the creator label, 3 the
        // manager label, and any other value hides it. Every branch sets visibility, so a recycled
        // view never keeps an earlier row's badge.
        if (item.getMemberLevel() == 0) {
            tv_level.setVisibility(View.GONE);
        } else if (item.getMemberLevel() == 1) {
            tv_level.setVisibility(View.VISIBLE);
            tv_level.setBackgroundResource(R.drawable.icon_group_level_1);
            tv_level.setText("");
        } else if (item.getMemberLevel() == 2) {
            tv_level.setVisibility(View.VISIBLE);
            tv_level.setBackground(mContext.getResources().getDrawable(R.drawable.bg_them_5));
            tv_level.setText(R.string.interest_groups_creator);
        } else if (item.getMemberLevel() == 3) {
            tv_level.setVisibility(View.VISIBLE);
            tv_level.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_5));
            tv_level.setText(R.string.interest_groups_manager);
        } else {
            tv_level.setVisibility(View.GONE);
        }

        Button button = helper.getView(R.id.follow_button);


        // Hidden for rows without an account name and for the signed-in account itself, so a user
        // is never offered a button to follow themselves.
        if (TextUtils.isEmpty(item.getName()) || item.getName().equals(Session.tryToGetAccount())) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            // An already-followed user gets a disabled button; only the follow state registers the
            // button as a child click, which the adapter's child-click listener then handles.
            if (item.isFollow()) {
                button.setEnabled(false);
                button.setText(mContext.getString(R.string.home_title_followed));
            } else {
                button.setEnabled(true);
                button.setText(mContext.getString(R.string.home_title_follow));
                helper.addOnClickListener(R.id.follow_button);
            }
        }
        // Exactly one of the two dividers shows, chosen by the item's flag; setVisible leaves the
        // hidden one taking up its space.
        if (item.isShowSpaceLine()) {
            helper.setVisible(R.id.space_line, true);
            helper.setVisible(R.id.left_space_line, false);
        } else {
            helper.setVisible(R.id.space_line, false);
            helper.setVisible(R.id.left_space_line, true);
        }
    }

    @Override
    public int viewType() {
        return 880;
    }

    @Override
    public int layout() {
        return R.layout.item_member_detail;
    }

    @Override
    public void onClick(final BaseViewHolder helper, final UserInfoDetail data, final int position) {
        String userName = data.getName();
        if (TextUtils.isEmpty(userName)) {
            return;
        }

        if (mContext != null && (mContext instanceof Activity)) {
            if (Session.isOwnerUser(userName)) {
                ActivityHelper.launchHomePage((Activity) mContext);
            } else {
                ActivityHelper.launchGuestHomePage((Activity) mContext, userName, null, null, null);
            }
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
