/*
 * Binds a user's interest groups into rows showing the cover, name, post and member counts,
 * description, review status and a created or joined section label. convert derives each row from
 * its InterestGroups item plus three pieces of adapter state: the account from setCurrentAccount,
 * the search keywords from setKeywords and the listener from setUserGroupsListener. These setters
 * only store values, so rows already shown change only after the caller notifies the adapter. Taps
 * on a row or its status label go to the listener with the item and its adapter position, and
 * notifyDataItem patches one item from a refresh event.
 */
package com.caldebex.photon.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.event.RefreshTabEvent;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixgramUtils;

public class UserInterestGroupsAdapter extends BaseQuickAdapter<InterestGroups, BaseViewHolder> {
    private Context mContext;
    private String mCurrentAccount;
    /**
     * The placeholder and error use the same color, so a failed load looks the same as one still
     * loading.
     */
    private RequestOptions mOptions;
    private String keywords;

    private UserGroupsListener mGroupsListener;

    /**
     * The status text colors are resolved once in the constructor rather than on every bind.
     */
    private int mErrorColor;
    private int mReviewingColor;

    public void setCurrentAccount(String account) {
        mCurrentAccount = account;
    }

    public UserInterestGroupsAdapter(Context context) {
        super(R.layout.item_user_interest_groups, null);
        mContext = context;
        mOptions = new RequestOptions()
                .placeholder(R.color.design_load_image_default_color)
                .error(R.color.design_load_image_default_color);
        mErrorColor = ResourcesCompat.getColor(context.getResources(), R.color.color_ff4343, null);
        mReviewingColor = ResourcesCompat.getColor(context.getResources(), R.color.color_ffd712, null);
    }

    public void setUserGroupsListener(UserGroupsListener listener) {
        mGroupsListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InterestGroups item) {
        ImageView imageView = helper.getView(R.id.interest_groups_image_view);
        // Click handlers are set again on every bind so a recycled row reports its current item.
        // The position is read at click time.
        helper.itemView.setOnClickListener(v -> {
            if (mGroupsListener != null) {
                mGroupsListener.onItemClick(item, helper.getAdapterPosition());
            }
        });

        Object s;
        // Glide receives either a drawable resource id or the URL string, which is why the
        // variable has type Object.
        if (TextUtils.isEmpty(item.getGroupHeaderUrl())) {
            s = R.drawable.icon_create_group;
        } else {
            s = item.getGroupHeaderUrl();
        }
        Glide.with(mContext).load(s).apply(mOptions).into(imageView);
        if (keywords == null) {
            helper.setText(R.id.interest_groups_name, item.getGroupNickname());
        } else {
            // The match ignores case, and only the first occurrence is highlighted. For example,
            // the name "Photo Club" with keywords "club" gives start 6 and end 10, which spans
            // "Club". The indices come from the lower-cased text and are applied to the original
            // name.
            int start = item.getGroupNickname().toLowerCase().indexOf(keywords.toLowerCase());
            if (start != -1) {
                int end = start + keywords.length();
                SpannableStringBuilder spannableString = new SpannableStringBuilder(item.getGroupNickname());
                // The span colors the match with mention_color and turns underlining off, so
                // despite being an UnderlineSpan it only recolors the text.
                UnderlineSpan mentionSpan = new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        textPaint.setColor(ContextCompat.getColor(mContext, R.color.mention_color));
                        textPaint.setUnderlineText(false);
                    }
                };
                spannableString.setSpan(mentionSpan, start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.interest_groups_name, spannableString);
            } else {
                helper.setText(R.id.interest_groups_name, item.getGroupNickname());
            }

        }
        // The comment count picks the plural form, and formatQuantity then receives both the
        // localized string and the raw count; members are handled the same way below.
        String postsContent = mContext.getResources().getQuantityString(R.plurals.interest_groups_posts_number, item.getCommentCount(), item.getCommentCount());
        helper.setText(R.id.interest_groups_posts,
                NumberFormatUtil.INSTANCE.formatQuantity(mContext, postsContent, item.getCommentCount()));
        String membersContent = mContext.getResources().getQuantityString(R.plurals.interest_groups_members_number, item.getAccountCount(), item.getAccountCount());
        helper.setText(R.id.interest_groups_members,
                NumberFormatUtil.INSTANCE.formatQuantity(mContext, membersContent, item.getAccountCount()));
        helper.setText(R.id.interest_groups_describe, item.getBrief());
        final RelativeLayout rl_group_status = helper.getView(R.id.rl_group_status);
        final TextView status = helper.getView(R.id.interest_groups_status);
        // For a failed group (status 2), a tap on the status goes to onDeleteBtnClick; for every
        // other status it acts like a row click.
        status.setOnClickListener(v -> {
            // status 2: review failed
            if (item.getStatus() == 2) {
                if (mGroupsListener != null) {
                    mGroupsListener.onDeleteBtnClick(item, helper.getAdapterPosition());
                }
            } else {
                if (mGroupsListener != null) {
                    mGroupsListener.onItemClick(item, helper.getAdapterPosition());
                }
            }
        });

        // Both views are made visible first because rows are recycled and status 3 below hides
        // them.
        rl_group_status.setVisibility(View.VISIBLE);
        helper.getView(R.id.interest_groups_describe).setVisibility(View.VISIBLE);
        // Status 0 shows the reviewing label and 2 the failure label. Status 3 hides the whole
        // status block and the description, and any other value keeps the block but hides the
        // label.
        if (item.getStatus() == 0) {
            status.setVisibility(View.VISIBLE);
            status.setTextColor(mReviewingColor);
            status.setText(R.string.group_status_processing);
            status.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, R.drawable.group_audit_reviewing, 0);
        } else if (item.getStatus() == 2) {
            status.setVisibility(View.VISIBLE);
            status.setTextColor(mErrorColor);
            status.setText(R.string.group_status_failure);
            status.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, R.drawable.group_audit_failure, 0);
        } else if (item.getStatus() == 3) {
            rl_group_status.setVisibility(View.GONE);
            helper.getView(R.id.interest_groups_describe).setVisibility(View.GONE);
        } else {
            status.setVisibility(View.GONE);
        }

        final TextView type = (TextView) helper.getView(R.id.user_groups_type);
        // A group counts as created only when isOwnerUser holds for mCurrentAccount and the
        // group's type is not 2. Otherwise the row is labelled joined.
        boolean isCreate = Session.isOwnerUser(mCurrentAccount) && item.getType() != 2;
        type.setText(mContext.getString(isCreate ? R.string.interest_groups_type_create : R.string.interest_groups_type_join));
        // The label acts as a section header. It shows on the first row and on any row whose
        // created or joined state differs from the previous item; for example, the sequence
        // created, created, joined shows it on rows 0 and 2. While keywords are set, it is hidden
        // on every row.
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition == 0) {
            if (keywords == null) {
                type.setVisibility(View.VISIBLE);
            } else {
                type.setVisibility(View.GONE);
            }
        } else {
            InterestGroups groups = mData.get(layoutPosition - 1);//获取上一条数据
            boolean lastIsCreate = Session.isOwnerUser(mCurrentAccount) && groups.getType() != 2;
            if (isCreate != lastIsCreate) {
                if (keywords == null) {
                    type.setVisibility(View.VISIBLE);
                } else {
                    type.setVisibility(View.GONE);
                }
            } else {
                type.setVisibility(View.GONE);
            }
        }
        PixgramUtils.setGroupExcellent(helper.getView(R.id.interest_group_excellent), item);
        TextView textView = helper.getView(R.id.interest_groups_name);
        // A red dot is drawn right of the name when the item has one, and passing 0 clears a dot
        // left on a recycled row.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.isHasDot() ? R.drawable.shape_red_dot : 0, 0);
    }

    /**
     * 用于刷新封面等
     *
     * @param index
     * @param event
     */
    public void notifyDataItem(int index, RefreshTabEvent event) {
        // Only the cover URL, brief and nickname are copied from the event. The index must be
        // within the data list, or get throws, and notifyItemChanged rebinds just that row.
        getData().get(index).setGroupHeaderUrl(event.groupData.getGroupHeaderUrl());
        getData().get(index).setBrief(event.groupData.getBrief());
        getData().get(index).setGroupNickname(event.groupData.getGroupNickname());
        notifyItemChanged(index);
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public interface UserGroupsListener {
        void onItemClick(InterestGroups model, int position);

        void onItemAddClick(InterestGroups model, int position);

        void onItemImmediateAddClick(InterestGroups model, int position);

        void onItemMoreClick(InterestGroups model, int position);

        void onDeleteBtnClick(InterestGroups model, int position);
    }

}
