/*
 * Binds FansMessage items to item_new_fans rows in a quick-adapter list. Each row loads the
 * sender's avatar with Glide, shows either an invite-success title or a followed-you title with
 * the name in bold, and shows how long ago the message was created.
 */
package com.caldebex.photon.ui.account.message;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.ui.account.message.pojo.FansMessage;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public class NewFansItemAdapter extends BaseQuickAdapter<FansMessage, BaseViewHolder> {
    private RequestOptions mOptions;

    NewFansItemAdapter() {
        // Starts with no data; items are supplied later through the base adapter.
        super(R.layout.item_new_fans, null);
        // The default avatar covers both the loading period and a failed or missing avatar URL.
        mOptions = new RequestOptions().error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansMessage item) {
        MultiImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvTitle = helper.getView(com.valvarel.pixbe.R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_content);
        Glide.with(mContext).load(item.getFansHearderUrl()).apply(mOptions).into(ivIcon);
        // Type 1 uses the invite-success text; every other type gets the follow text below.
        if (item.getType() == 1) {
            tvTitle.setText(mContext.getString(R.string.string_message_invite_success, item.getFansNickName()));
        } else {
            // A remark set by the user takes precedence over the sender's nickname.
            String fansString = TextUtils.isEmpty(item.getFollowingRemark()) ? item.getFansNickName() : item.getFollowingRemark();
            String followString = mContext.getString(R.string.string_follow_autor, fansString);
            // The bold span starts at the first occurrence of the name in the formatted text: for
            // a hypothetical text "Ann followed you", start is 0 and end is 0 + 3 = 3.
            int start = followString.indexOf(fansString);
            int end = start + fansString.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(followString);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(builder);
        }
        // createTime is turned into a relative time against the current time.
        tvTime.setText(PixgramUtils.getFriendlyTimeSpanByNow(mContext, item.getCreateTime()));
    }
}
