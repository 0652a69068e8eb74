/*
 * Shows a selectable list of either recommended users or interest groups and turns the user's
 * picks into comma-separated strings. The constructor fixes one view type for every row, so a
 * single adapter holds only one kind of item. Each row is bound by an inner holder that loads its
 * image with Glide, fills in the text and sets the select button's state. The holders add selected
 * names to two lists shared with the adapter and remove deselected ones. followAccountList and
 * joinGroups read those lists, so they reflect only rows that have been bound or clicked so far.
 */
package com.caldebex.photon.ui.account.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.RecommendUser;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class RegistRecommendAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * itemtype
     */
    static int ITEM_TYPE_USER = 0;
    /**
     * Any value other than ITEM_TYPE_USER makes onCreateDefViewHolder build a group holder.
     */
    static int ITEM_TYPE_GROUPS = 1;
    /**
     * Returned for every position, so the adapter never mixes users and groups.
     */
    private int mItemType;
    private RequestOptions mUserOptions;
    private RequestOptions mGroupsOptions;

    /**
     * Names of selected users. RecommendUserHolder fills it on bind and on click, and
     * followAccountList reads it.
     */
    private List<String> mUserList = new ArrayList<>();
    /**
     * Group names selected through RecommendGroupsHolder, read by joinGroups.
     */
    private List<String> mGroupLists = new ArrayList<>();


    /**
     * Starts with null data, so items must be supplied later through the base adapter. User images
     * are circle-cropped with an avatar fallback, and group images stay rectangular with a colour
     * fallback.
     */
    public RegistRecommendAdapter(int type) {
        super(null);
        mItemType = type;
        mUserOptions = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar);

        mGroupsOptions = new RequestOptions()
                .centerCrop()
                .error(R.color.design_load_image_default_color)
                .placeholder(R.color.design_load_image_default_color);
    }

    /**
     * Ignores position and returns the type chosen in the constructor.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return mItemType;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Both holders inflate the same row layout and differ only in how they bind it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_regist_recommend, parent, false);
        if (viewType == ITEM_TYPE_USER) {
            return new RecommendUserHolder(view, mContext);
        } else {
            return new RecommendGroupsHolder(view, mContext);
        }
    }

    /**
     * Dispatches on the holder class. The holder then casts item to RecommendUser or
     * InterestGroups, so items must match the type given to the constructor or the cast throws
     * ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (helper instanceof RecommendUserHolder) {
            RecommendUserHolder userHolder = (RecommendUserHolder) helper;
            userHolder.updateUI(item);
        } else {
            RecommendGroupsHolder userHolder = (RecommendGroupsHolder) helper;
            userHolder.updateUI(item);
        }
    }

    /**
     * Appends a comma after every entry except the last one. For example, ["a","b","c"] gives
     * "a,b,c", and an empty list gives "".
     */
    String followAccountList() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mUserList.size(); i++) {
            sb.append(mUserList.get(i));
            if (i != mUserList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Builds the string the same way as followAccountList, over mGroupLists.
     */
    String joinGroups() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mGroupLists.size(); i++) {
            sb.append(mGroupLists.get(i));
            if (i != mGroupLists.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private class RecommendUserHolder extends BaseViewHolder {
        private Context mContext;

        RecommendUserHolder(View view, Context context) {
            super(view);
            mContext = context;
        }

        void updateUI(MultiItemEntity item) {
            final RecommendUser user = (RecommendUser) item;
            TextView title = getView(com.valvarel.pixbe.R.id.tv_title);
            TextView content = getView(R.id.tv_content);
            TextView count = getView(com.valvarel.pixbe.R.id.tv_count);
            Button select = getView(R.id.btn_select);
            RoundedImageView avatar = getView(R.id.iv_avatar);
            ConstraintLayout cl_recommend = getView(R.id.cl_recommend);
            if (user != null) {
                Glide.with(mContext).load(user.getHeaderUrl()).apply(mUserOptions).into(avatar);
                title.setText(user.getNickname());
                if (!TextUtils.isEmpty(user.getBrief())) {
                    content.setVisibility(View.VISIBLE);
                    content.setText(user.getBrief());
                } else {
                    content.setVisibility(View.GONE);
                }
                // Joins two plural strings with a space. Each count is passed both as the plural
                // selector and as the format argument, so a post_count of 1 picks the singular
                // form.
                count.setText(mContext.getResources().getQuantityString(R.plurals.string_num_pictrue,
                        user.getPost_count(), user.getPost_count()) + " " + mContext.getResources()
                        .getQuantityString(R.plurals.home_user_fans, user.getFollower_count(), user.getFollower_count()));

                // A flag of 1 marks the user as preselected, and any other value is normalised to
                // 0.
                if (user.getRecommendFollow() == 1) {
                    user.setRecommendFollow(1);
                    select.setSelected(true);
                    // rebinding a recycled row must not add the same name twice
                    if (!mUserList.contains(user.getName())) {
                        mUserList.add(user.getName());
                    }
                } else {
                    user.setRecommendFollow(0);
                    select.setSelected(false);
                }

                // Flips the flag, the button state and list membership together, so
                // followAccountList matches what the row shows. The listener is reset on every
                // bind, so a recycled row toggles its current user.
                cl_recommend.setOnClickListener(v -> {
                    if (user.getRecommendFollow() == 1) {
                        user.setRecommendFollow(0);
                        select.setSelected(false);
                        mUserList.remove(user.getName());
                    } else {
                        user.setRecommendFollow(1);
                        select.setSelected(true);
                        mUserList.add(user.getName());
                    }
                });

            }
        }
    }

    private class RecommendGroupsHolder extends BaseViewHolder {
        private Context mContext;

        public RecommendGroupsHolder(View view, Context context) {
            super(view);
            mContext = context;
        }

        void updateUI(MultiItemEntity item) {
            final InterestGroups groups = (InterestGroups) item;
            RoundedImageView avatar = getView(R.id.iv_avatar);
            // Uses a small fixed corner radius for groups instead of the circle crop used for
            // users.
            avatar.setCornerRadius(6f);
            Glide.with(mContext).load(groups.getGroupHeaderUrl()).apply(mGroupsOptions).into(avatar);

            TextView name = getView(com.valvarel.pixbe.R.id.tv_title);
            TextView brief = getView(R.id.tv_content);
            TextView count = getView(com.valvarel.pixbe.R.id.tv_count);
            Button select = getView(R.id.btn_select);
            ConstraintLayout layout = getView(R.id.cl_recommend);

            brief.setText(groups.getBrief());
            name.setText(groups.getGroupNickname());
            // Same preselection rule as users: only 1 counts as selected, and the group name is
            // added to mGroupLists.
            if (groups.getRecommendFollow() == 1) {
                groups.setRecommendFollow(1);
                select.setSelected(true);
                // rebinding a recycled row must not add the same group twice
                if (!mGroupLists.contains(groups.getGroupName())) {
                    mGroupLists.add(groups.getGroupName());
                }

            } else {
                groups.setRecommendFollow(0);
                select.setSelected(false);
            }

            // Toggles the group's flag, the button state and mGroupLists entry together, so
            // joinGroups matches what the row shows.
            layout.setOnClickListener(v -> {
                if (groups.getRecommendFollow() == 1) {
                    select.setSelected(false);
                    groups.setRecommendFollow(0);
                    mGroupLists.remove(groups.getGroupName());
                } else {
                    groups.setRecommendFollow(1);
                    select.setSelected(true);
                    mGroupLists.add(groups.getGroupName());
                }
            });

        }
    }


}
