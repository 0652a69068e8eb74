/*
 * Binds a list of FollowDetail items to one of three row layouts: fan rows, followed-user rows and
 * section title rows. The mode passed to the constructor picks the view type, and
 * onCreateDefViewHolder builds the matching holder subclass. convert then passes each item and the
 * current keywords to that holder's updateUI. The holders read the adapter's shared fields
 * (keywords, mSelectedContest, mItemType, isIgnoreUpdate and the two listeners) on every bind, so
 * a setter only affects rows bound after it is called. Clicks are forwarded to the listeners
 * together with the holder's adapter position.
 */
package com.caldebex.photon.ui.account.relationship;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.FollowDetail;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.shapeview.MultiImageView;

import java.util.List;

class RelationShipAdapter extends BaseQuickAdapter<FollowDetail, BaseViewHolder> {
    /**
     * Used only as an adapter mode, never as a view type: getDefItemViewType turns it into
     * TYPE_TITLE or TYPE_FOLLOW for each row.
     */
    static int TYPE_FOLLOW_OTHER = -1;
    /**
     * 关注
     */
    static int TYPE_FOLLOW = 1;
    /**
     * 粉丝
     */
    static int TYPE_FANS = 0;
    /**
     * Used both as a view type and as the FollowDetail.getType() value that marks an item as a
     * section header.
     */
    static int TYPE_TITLE = 2;

    /**
     * Holds the constructor's mode; FollowViewHolder also reads it to decide whether a disabled
     * account row gets a delete button.
     */
    private int mItemType;

    /**
     * When true, follow rows show the friend marker for mutual follows (getFollow() == 2); when
     * false, the marker is always hidden.
     */
    private boolean isIgnoreUpdate;
    /**
     * Null means names are shown plainly; non-null switches both row kinds to "nickname（remark）"
     * with the case-insensitive match coloured.
     */
    private String keywords;//用户查找的关键字

    /**
     * Kept so that setLoadMoreViewGone can reach the view that was passed to setLoadMoreView.
     */
    private LoadMoreView mLoadMoreView;
    private RequestOptions mRequestOptions;

    /**
     * Values compared with FollowDetail.getFollowing(); matching rows get a disabled checkbox, and
     * null disables none.
     */
    private List<String> mSelectedContest;

    public void setmSelectedContest(List<String> selectedContest) {
        this.mSelectedContest = selectedContest;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    private FollowListener mFollowListener;
    private RelationShipItemListener mItemListener;

    /**
     * Starts with no data; isGive is handed to each FollowViewHolder to decide whether its
     * checkbox is shown.
     */
    RelationShipAdapter(int type, boolean isIgnoreUpdate, boolean isGive) {
        super(null);
        mItemType = type;
        this.isIgnoreUpdate = isIgnoreUpdate;
        this.isGive = isGive;
        mRequestOptions = new RequestOptions().error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar);
    }

    private boolean isGive;

    void setFollowListener(FollowListener listener) {
        mFollowListener = listener;
    }

    void setItemListener(RelationShipItemListener listener) {
        this.mItemListener = listener;
    }

    /**
     * For example, in TYPE_FOLLOW_OTHER mode an item whose getType() is 2 becomes a title row and
     * any other item becomes a follow row. In every other mode all rows share the mode value.
     */
    @Override
    protected int getDefItemViewType(int position) {

        if (mItemType == TYPE_FOLLOW_OTHER) {
            if (TYPE_TITLE == getData().get(position).getType()) {
                return TYPE_TITLE;
            }
            return TYPE_FOLLOW;
        }

        return mItemType;
    }

    /**
     * For any view type other than these three, no holder is created and null is returned.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FANS) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_fans_layout, parent, false);
            return new MyFansViewHolder(view);
        }

        if (viewType == TYPE_FOLLOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_follow_layout, parent, false);
            return new FollowViewHolder(view, isGive);
        }

        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_follow_title, parent, false);
            return new TitleVH(view);
        }

        return null;
    }

    /**
     * Chooses the bind by the holder's runtime class, so each layout gets its own updateUI; a
     * holder of any other class is left unchanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, FollowDetail item) {
        if (helper instanceof MyFansViewHolder) {
            ((MyFansViewHolder) helper).updateUI(item, keywords);
        } else if (helper instanceof FollowViewHolder) {
            ((FollowViewHolder) helper).updateUI(item, keywords);
        } else if (helper instanceof TitleVH) {
            ((TitleVH) helper).updateUI(item, keywords);
        }
    }

    /**
     * The superclass still installs the view; the reference is only kept here.
     */
    @Override
    public void setLoadMoreView(LoadMoreView loadingView) {
        super.setLoadMoreView(loadingView);
        this.mLoadMoreView = loadingView;
    }

    /**
     * The same flag is given to both setLoadMoreEndGone and loadMoreEnd. If no load-more view was
     * set, neither call is made.
     */
    public void setLoadMoreViewGone(boolean hasMore) {
        if (mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreEndGone(hasMore);
            loadMoreEnd(hasMore);
        }
    }

    private class TitleVH extends BaseViewHolder {
        TextView mTextView;

        public TitleVH(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.text_title);
        }

        /**
         * A follow level of 1 gives the special-followed heading, and any other value gives the
         * plain followed heading.
         */
        public void updateUI(FollowDetail item, String keywords) {
            mTextView.setText(item.getFollowLevel() == 1
                    ? mContext.getString(R.string.special_followed)
                    : mContext.getString(R.string.followed)
            );
        }
    }

    /**
     * 我的追随者
     */
    private class MyFansViewHolder extends BaseViewHolder {

        MyFansViewHolder(View view) {
            super(view);
        }

        /**
         * Listeners are attached again on every bind because holders are recycled, and each lambda
         * captures the item for this bind.
         */
        void updateUI(FollowDetail item, String keywords) {
            //条目点击
            itemView.setOnClickListener(v -> {
                if (mItemListener != null) {
                    mItemListener.onItemClick(item, getAdapterPosition());
                }
            });

            ((MultiImageView) getView(R.id.user_avatar)).showAvatarByUrl(item.getHeaderUrl(), item.getHeaderDcSn());
            if (keywords == null) {
                setText(R.id.user_name, TextUtils.isEmpty(item.getFollowingRemark()) ? item.getNickName() : item.getFollowingRemark());
            } else {
                // Example: nickname "Anna", remark "Bo" and keywords "bo" give the name "Anna（Bo）"
                // with the match at index 5, so characters 5 to 7 ("Bo") are coloured.
                String followingRemark = TextUtils.isEmpty(item.getFollowingRemark()) ? "" : "（" + item.getFollowingRemark() + "）";
                String name = item.getNickName() + followingRemark;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
                int keynameIndex = name.toLowerCase().indexOf(keywords.toLowerCase());
                if (keynameIndex != -1) {
                    // Extends UnderlineSpan but turns the underline off in updateDrawState, so the
                    // matched text is only recoloured.
                    spannableString.setSpan(new UnderlineSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(mContext, R.color.mention_color));
                            ds.setUnderlineText(false);
                        }
                    }, keynameIndex, keynameIndex + keywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setText(R.id.user_name, spannableString);
                } else {
                    setText(R.id.user_name, name);
                }
            }
            // In BaseViewHolder, a setGone flag of true makes the view visible and false makes it
            // GONE.
            if (TextUtils.isEmpty(item.getBrief())) {
                setGone(R.id.followed_time, false);
            } else {
                setGone(R.id.followed_time, true);
                setText(R.id.followed_time, item.getBrief());
            }
            View friendView = getView(R.id.friend_view);
            Button followButton = getView(R.id.follow_button);
            LoadingButton loadBtn = getView(R.id.item_fans_follow_lb);
            // A spinner replaces the button while a follow request runs, and the click guard
            // ignores taps during that time.
            if (item.getFollow() == 0) {// 0-未关注 1-我关注Ta 2-互相关注

                friendView.setVisibility(View.GONE);
                //判断显示动画还是按钮
                if (item.isFollowLoading()) {
                    loadBtn.loadingUI();
                } else {
                    loadBtn.resetButton();
                }
                // 允许用户关注
                followButton.setText(R.string.home_title_follow);
                followButton.setOnClickListener(v -> {
                    if (mFollowListener != null && !item.isFollowLoading()) {
                        mFollowListener.onFollowUserClick(item, getAdapterPosition());
                    }
                });
            } else {
                // Both followed states (1 and 2) hide the follow controls and show the friend
                // marker instead.
                friendView.setVisibility(View.VISIBLE);
                loadBtn.hideSelf();
                followButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 我的关注
     */
    private class FollowViewHolder extends BaseViewHolder {

        private boolean isGive;

        public FollowViewHolder(View view, boolean isGive) {
            super(view);
            this.isGive = isGive;
        }

        /**
         * A null item returns at once and leaves the row showing whatever it was last bound to.
         */
        void updateUI(FollowDetail item, String keywords) {
            if (item == null) return;
            // The selection checkbox is shown only when the adapter was built with isGive.
            setGone(R.id.check_box, isGive);
            CheckBox checkBox = getView(R.id.check_box);
            // An already-selected user keeps a disabled checkbox whose checked state is not
            // refreshed; every other user's checkbox mirrors item.isSelected().
            if (mSelectedContest != null && mSelectedContest.contains(item.getFollowing())) {
                checkBox.setEnabled(false);
            } else {
                checkBox.setEnabled(true);
                checkBox.setChecked(item.isSelected());
            }
            // Status 1 marks a disabled account: the name is replaced, the brief is hidden, the
            // avatar is reset and the friend marker is hidden. A delete button is wired to
            // onDeleteClick only in TYPE_FOLLOW_OTHER mode.
            if (item.getStatus() == 1) {
                setText(R.id.user_name, R.string.string_account_disable);
                setGone(R.id.user_brief, false);
                if (mItemType == TYPE_FOLLOW) {
                    setGone(R.id.follow_list_delete, false);
                } else if (mItemType == TYPE_FOLLOW_OTHER) {
                    setGone(R.id.follow_list_delete, true);
                    getView(R.id.follow_list_delete).setOnClickListener(v -> {
                        if (mItemListener != null) {
                            mItemListener.onDeleteClick(item, getAdapterPosition());
                        }
                    });
                } else {
                    setGone(R.id.follow_list_delete, false);
                }
                setImageResource(R.id.user_avatar, R.drawable.default_avatar);
                itemView.setOnClickListener(v -> {
                    if (mItemListener != null) {
                        mItemListener.onItemClick(item, getAdapterPosition());
                    }
                });
                setGone(R.id.friend_view, false);
            } else {
                setImageResource(R.id.user_avatar, R.drawable.default_avatar);
                setGone(R.id.user_brief, true);
                setGone(R.id.follow_list_delete, false);
                setGone(R.id.friend_view, false);
                //条目点击
                itemView.setOnClickListener(v -> {
                    if (mItemListener != null) {
                        mItemListener.onItemClick(item, getAdapterPosition());
                    }
                });
                // If the next row is a section title, the divider spans the full width; otherwise
                // it is indented 64dp. The margin is set on every bind so that a recycled row does
                // not keep an earlier margin, and the cast requires the divider's parent to be a
                // FrameLayout.
                if (getAdapterPosition() + 1 < mData.size() && mData.get(getAdapterPosition() + 1).getType() == TYPE_TITLE) {
                    View divider = getView(R.id.line);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) divider.getLayoutParams();
                    lp.leftMargin = 0;
                    divider.setLayoutParams(lp);
                } else {
                    View divider = getView(R.id.line);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) divider.getLayoutParams();
                    lp.leftMargin = SizeUtils.dp2px(64);
                    divider.setLayoutParams(lp);
                }
                ((MultiImageView) getView(R.id.user_avatar)).showAvatarByUrl(item.getHeaderUrl(), item.getHeaderDcSn());
                if (keywords == null) {
                    setText(R.id.user_name, TextUtils.isEmpty(item.getFollowingRemark()) ? item.getNickName() : item.getFollowingRemark());
                } else {
                    String followingRemark = TextUtils.isEmpty(item.getFollowingRemark()) ? "" : "（" + item.getFollowingRemark() + "）";
                    String name = item.getNickName() + followingRemark;
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
                    int keynameIndex = name.toLowerCase().indexOf(keywords.toLowerCase());
                    if (keynameIndex != -1) {
                        spannableString.setSpan(new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(ContextCompat.getColor(mContext, R.color.mention_color));
                                ds.setUnderlineText(false);
                            }
                        }, keynameIndex, keynameIndex + keywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        setText(R.id.user_name, spannableString);
                    } else {
                        setText(R.id.user_name, name);
                    }
                }
                if (TextUtils.isEmpty(item.getBrief())) {
                    setGone(R.id.user_brief, false);
                } else {
                    setText(R.id.user_brief, item.getBrief());
                    setGone(R.id.user_brief, true);
                }
                View friendView = getView(R.id.friend_view);

                // The friend marker appears only when the mutual follow state is shown
                // (isIgnoreUpdate) and the item's follow value is 2.
                if (isIgnoreUpdate) {
                    friendView.setVisibility(item.getFollow() == 2 ? View.VISIBLE : View.GONE);
                } else {
                    friendView.setVisibility(View.GONE);
                }

            }

        }
    }

    /**
     * onDeleteClick has an empty default, so a listener only has to implement onItemClick; delete
     * clicks come only from disabled-account rows in TYPE_FOLLOW_OTHER mode.
     */
    interface RelationShipItemListener {
        void onItemClick(FollowDetail item, int position);

        default void onDeleteClick(FollowDetail item, int postion) {
        }
    }


}
