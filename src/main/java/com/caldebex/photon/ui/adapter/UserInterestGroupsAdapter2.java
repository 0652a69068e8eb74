/*
 * Binds a sectioned list of interest groups into five registered row layouts: section titles,
 * group rows, "more" rows, dividers, and one row that hosts a nested horizontal list of selected
 * groups. Group rows load the group image, highlight the search keyword in the name, show plural
 * post and member counts, and show or hide status views by the item's status. Taps are forwarded
 * to a UserGroupsListener. The needcheck, isContest, keywords and selected-group settings are only
 * read while a row binds, so a change shows once rows are rebound.
 */
package com.caldebex.photon.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.event.RefreshTabEvent;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixgramUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class UserInterestGroupsAdapter2 extends BaseMultiItemQuickAdapter<InterestGroups, BaseViewHolder> {
    private String mCurrentAccount;
    private Context mContext;
    private RequestOptions mOptions;
    /**
     * When true, every group row shows its checkbox, checked from the item's isPublishWorkChecked
     * flag.
     */
    private boolean needcheck = false;
    /**
     * When true, rows tagged ITEM_ORTHER_GROUPS take the normal row path, with no add icon and
     * with onItemClick, instead of the add-click path.
     */
    private boolean isContest = false;
    private UserInterestGroupsAdapter.UserGroupsListener mGroupsListener;

    private int mErrorColor;
    private int mReviewingColor;

    /**
     * One inner adapter instance, fed from mSelectedGroups, serves whichever row has the
     * ITEM_SELECTED_GROUP type.
     */
    private SelectedAdapter selectedAdapter = new SelectedAdapter();
    /**
     * Owned by this adapter: updateSelectedGroup copies the caller's elements into it, so later
     * changes to the caller's list object don't change what is shown.
     */
    private List<InterestGroups> mSelectedGroups = new ArrayList<>();

    public UserInterestGroupsAdapter2(List<InterestGroups> data, Context context) {
        super(data);
        this.mContext = context;
        // The same colour serves as both placeholder and error image for every group picture.
        mOptions = new RequestOptions()
                .placeholder(R.color.design_load_image_default_color)
                .error(R.color.design_load_image_default_color);

        mErrorColor = ResourcesCompat.getColor(context.getResources(), R.color.color_ff4343, null);
        mReviewingColor = ResourcesCompat.getColor(context.getResources(), R.color.color_ffd712, null);
        // Each type constant is tied to its layout here; convert binds TITLE, ITEM_SELECTED_GROUP,
        // ITEM and MORE, while DIVIDER rows get no binding.
        addItemType(InterestGroups.TITLE, R.layout.item_user_interest_groups_title);
        addItemType(InterestGroups.ITEM, R.layout.item_user_interest_groups_content);
        addItemType(InterestGroups.MORE, R.layout.item_user_interest_groups_more);
        addItemType(InterestGroups.DIVIDER, R.layout.item_user_interest_groups_divider);
        addItemType(InterestGroups.ITEM_SELECTED_GROUP,R.layout.item_user_interest_groups_selectedgroup);
    }

    public void setContest(boolean pIsContest) {
        isContest = pIsContest;
    }

    public void setNeedcheck(boolean flag) {
        this.needcheck = flag;
    }

    public void setCurrentAccount(String uid) {
        this.mCurrentAccount = uid;
    }

    /**
     * Both adapters are notified: the outer one rebinds the selected-group row, and with it
     * bindSelectedView, while the inner one redraws its chips.
     */
    public void updateSelectedGroup(List<InterestGroups> groups) {
        mSelectedGroups.clear();
        mSelectedGroups.addAll(groups);
        notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();

    }

    public void setUserGroupsListener(UserInterestGroupsAdapter.UserGroupsListener listener) {
        this.mGroupsListener = listener;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final InterestGroups item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case InterestGroups.TITLE:
                TextView groupType = helper.getView(R.id.user_groups_type);
                groupType.setText(item.getTitle());
                break;
            case InterestGroups.ITEM_SELECTED_GROUP:
                bindSelectedView(helper);
                break;
            case InterestGroups.ITEM:

                final ImageView groupImage = helper.getView(R.id.interest_groups_image_view);
                final ImageView addView = helper.getView(R.id.iv_publish_add);
                CheckBox checkbox = helper.getView(R.id.checkbox);
                // Checkbox visibility and checked state are set on every bind because the row
                // views are recycled and could keep an earlier item's state.
                checkbox.setVisibility(needcheck ? View.VISIBLE : View.GONE);
                checkbox.setChecked(item.isPublishWorkChecked());
                // Rows for other groups outside contest mode show the add icon and route the whole
                // row tap to onItemAddClick.
                if (item.getTag() == InterestGroups.ITEM_ORTHER_GROUPS
                        && !isContest) {
                    addView.setVisibility(View.VISIBLE);
                    helper.itemView.setOnClickListener(arg0 -> mGroupsListener.onItemAddClick(item, helper.getAdapterPosition()));
                } else {
                    addView.setVisibility(View.GONE);
                    helper.itemView.setOnClickListener(v -> {
                        if (mGroupsListener != null) {
                            mGroupsListener.onItemClick(item, helper.getAdapterPosition());
                        }
                    });
                    // A checkbox that isn't clickable doesn't consume the tap, so it reaches the
                    // row's click listener.
                    checkbox.setClickable(false);
                }
                // While the add icon is enabled, its current drawable is cached in a view tag. A
                // row later shown as joined, which is disabled and carries the success image, can
                // then have the cached image restored when it is recycled for another item.
                if (addView.isEnabled()) {
                    addView.setTag(R.id.iv_publish_add, addView.getDrawable());
                }
                if (item.getTag() == InterestGroups.ITEM_ORTHER_GROUPS_ADD) {
                    addView.setVisibility(View.VISIBLE);
                    addView.setEnabled(false);
                    addView.setImageResource(R.drawable.interest_groups_join_success);
                } else {
                    addView.setEnabled(true);
                    addView.setImageDrawable((Drawable) addView.getTag(R.id.iv_publish_add));
                }
                // The add icon has its own listener, onItemImmediateAddClick, separate from the
                // row tap.
                addView.setOnClickListener(v -> {
                    if (mGroupsListener != null) {
                        mGroupsListener.onItemImmediateAddClick(item, helper.getAdapterPosition());
                    }

                });

                RoundedImageView excellentView = helper.getView(R.id.interest_group_content_excellent);
                PixgramUtils.setGroupExcellent(excellentView, item);

                Glide.with(mContext)
                        .load(item.getGroupHeaderUrl())
                        .apply(mOptions)
                        .into(groupImage);

                // With no keyword the plain name is shown. Otherwise the first match is found
                // case-insensitively. For example, the name "Street Photo" with the keyword
                // "photo" gives pos 7, and characters 7 to 12 are recoloured.
                if (keywords == null) {
                    helper.setText(R.id.interest_groups_name, item.getGroupNickname());
                } else {
                    int pos = item.getGroupNickname().toLowerCase().indexOf(keywords.toLowerCase());
                    if (pos != -1) {
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(item.getGroupNickname());
                        // The span sets the mention colour and turns underlining off, so the match
                        // is only recoloured.
                        UnderlineSpan underlineSpan = new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(ContextCompat.getColor(mContext, R.color.mention_color));
                                ds.setUnderlineText(false);
                            }
                        };
                        spannableString.setSpan(underlineSpan, pos, keywords.length() + pos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.interest_groups_name, spannableString);
                    } else {
                        helper.setText(R.id.interest_groups_name, item.getGroupNickname());
                    }
                }
                // The plural form is chosen by the count and filled with it, and the result is
                // then passed through NumberFormatUtil along with the raw count.
                String postsFormatStr = mContext.getResources().getQuantityString(
                        R.plurals.interest_groups_posts_number,
                        item.getCommentCount(),
                        item.getCommentCount());
                helper.setText(R.id.interest_groups_posts, NumberFormatUtil.INSTANCE.formatQuantity(mContext, postsFormatStr, item.getCommentCount()));
                String membersFormatStr = mContext.getResources().getQuantityString(
                        R.plurals.interest_groups_members_number,
                        item.getAccountCount(),
                        item.getAccountCount());
                helper.setText(R.id.interest_groups_members, NumberFormatUtil.INSTANCE.formatQuantity(mContext, membersFormatStr, item.getAccountCount()));
                helper.setText(R.id.interest_groups_describe, item.getBrief());

                final RelativeLayout statusLayout = helper.getView(R.id.rl_group_status);
                TextView statusView = helper.getView(R.id.interest_groups_status);
                // For a status of 2 a tap on the status text goes to onDeleteBtnClick; any other
                // status opens the group through onItemClick.
                statusView.setOnClickListener(v -> {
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
                // The description, the status layout and the status text are all made visible
                // first, so that a recycled row doesn't stay hidden before the status branch below
                // decides what to hide.
                helper.getView(R.id.interest_groups_describe).setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.VISIBLE);
                // Status 0 and 2 rewrite the item's tag and show the add icon. The tag checks
                // above have already run for this bind, so the new tag only affects later binds.
                // Status 3 hides the status area and the description, and any other value hides
                // only the status text.
                if (item.getStatus() == 0) {
                    item.setTag(InterestGroups.ITEM_MY_JOIN_ING);
                    addView.setVisibility(View.VISIBLE);
                } else if (item.getStatus() == 2) {
                    item.setTag(InterestGroups.ITEM_MY_JOIN_FAILED);
                    addView.setVisibility(View.VISIBLE);
                } else if (item.getStatus() == 3) {
                    statusLayout.setVisibility(View.GONE);
                    helper.getView(R.id.interest_groups_describe).setVisibility(View.GONE);
                } else {
                    statusView.setVisibility(View.GONE);
                }

                break;
            case InterestGroups.MORE:
                RelativeLayout more = helper.getView(R.id.rl_more);
                // The MORE row passes its own tag to the listener, so one callback can tell which
                // section asked for more.
                more.setOnClickListener(v -> {
                    if (mGroupsListener != null) {
                        mGroupsListener.onItemMoreClick(item, item.getTag());
                    }

                });
                break;
        }
    }

    /**
     * The row gets a new horizontal layout manager on each bind, is refilled from mSelectedGroups,
     * and takes the shared inner adapter. A chip tap looks up the group by the same index in
     * mSelectedGroups.
     */
    private void bindSelectedView(BaseViewHolder holder) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter.replaceData(mSelectedGroups);
        recyclerView.setAdapter(selectedAdapter);
        selectedAdapter.setOnItemClickListener((adapter, view, position) -> {
            InterestGroups group = mSelectedGroups.get(position);
            mGroupsListener.onItemClick(group,position);
        });
    }


    /**
     * Copies the header URL, brief and nickname from the event's group into the data item at
     * position, then rebinds only that row. Position must be a valid index into getData().
     */
    public void notifyDataItem(int position, RefreshTabEvent pRefreshTabEvent) {
        getData().get(position).setGroupHeaderUrl(pRefreshTabEvent.groupData.getGroupHeaderUrl());
        getData().get(position).setBrief(pRefreshTabEvent.groupData.getBrief());
        getData().get(position).setGroupNickname(pRefreshTabEvent.groupData.getGroupNickname());
        notifyItemChanged(position);
    }


    /**
     * A null value turns keyword highlighting off. The value is read on each bind, so rows pick up
     * a change only when they are rebound.
     */
    private String keywords;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * A non-static inner class, so it can use the outer adapter's mContext to load resources.
     */
    class SelectedAdapter extends BaseQuickAdapter<InterestGroups, BaseViewHolder> {

        public SelectedAdapter() {
            super(R.layout.item_selected_group);
        }

        @Override
        protected void convert(BaseViewHolder helper, InterestGroups item) {
            TextView textView = helper.getView(R.id.seleectText);
            textView.setText(item.getGroupNickname());
            // Only deletable groups get the trailing delete icon. Bounds are set explicitly
            // because setCompoundDrawables draws a drawable at the bounds it already has.
            if (!item.isCanDelete()) {
                textView.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable rightIcon = mContext.getResources().getDrawable(R.drawable.select_group_delete);
                rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                textView.setCompoundDrawables(null, null, rightIcon, null);
            }
        }
    }
}
