/*
 * Shows a mixed list of search results (users, tags, contests, articles, interest groups and photo
 * posts) in one RecyclerView adapter. Each item reports its own view type, onCreateDefViewHolder
 * picks the layout and holder class for that type, and convert hands every bind to the holder's
 * onBindView with the current keywords. The adapter holds the follow listener, the groups listener
 * and the keywords, and its holders read them. Set the groups listener before group rows are
 * created, because it is copied into each group holder only when that holder is built.
 */
package com.caldebex.photon.ui.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.HotspotDetailEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.activity.SearchPictureListActivity;
import com.caldebex.photon.ui.adapter.SearchArticleAdapter;
import com.caldebex.photon.ui.contest.MyContestAdapter;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.tags.TagGalleryActivity;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.shapeview.MultiImageView;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SearchCompositeAdapter extends BaseQuickAdapter<ISearchResult, BaseSearchViewHolder> {

    private RequestOptions mOptions = new RequestOptions().placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar);

    /**
     * Shared by the user and tag holders and read at click time, so it may be null; every use
     * checks it first.
     */
    private FollowListener mFollowListener;
    private GroupActionListener mGroupsListener;
    /**
     * Read on each bind to pass to onBindView, and read again when a post is clicked to relaunch
     * the picture list with the same query.
     */
    private String mKeyWords;

    public SearchCompositeAdapter() {
        // Passes 0 as the layout id because every row's layout is chosen per view type in
        // onCreateDefViewHolder.
        super(0);
    }

    @Override
    protected void convert(BaseSearchViewHolder helper, ISearchResult item) {
        helper.onBindView(item, mKeyWords);
    }

    /**
     * Only group holders created after this call receive the listener, since it is handed over
     * inside onCreateDefViewHolder and not looked up again on bind.
     */
    public void setGroupsListener(GroupActionListener mGroupsListener) {
        this.mGroupsListener = mGroupsListener;
    }

    public void setmFollowListener(FollowListener mFollowListener) {
        this.mFollowListener = mFollowListener;
    }

    /**
     * New keywords affect only rows bound after the call; rows already on screen keep their old
     * text until they are rebound.
     */
    public void setKeyWords(String mKeyWords) {
        this.mKeyWords = mKeyWords;
    }

    @Override
    protected BaseSearchViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view;
        // view types come from ISearchResult#getSearchItemType
        switch (viewType) {
            case SearchConstants.TYPE_TAG:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_search_tag, parent, false);
                return new TagSearchViewHolder(view);
            case SearchConstants.TYPE_USER:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_follow_user_layout, parent, false);
                return new UserSearchViewHolder(view);
            case SearchConstants.TYPE_CONTEST:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_my_contest, parent, false);
                MyContestAdapter.VH vh = new MyContestAdapter.VH(view, mContext);
                //搜索
                vh.setFrom(2);
                return vh;
            case SearchConstants.TYPE_ARTICLE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_search_article, parent, false);
                SearchArticleAdapter.VH article = new SearchArticleAdapter.VH(view);
                // The position passed back by the holder is looked up in mData when the click
                // happens, so the article shown is whatever sits at that position at that moment.
                article.setListener(position -> {
                    JumpUtils.jumpToTarget((Activity) mContext, ((ArticleSearchResult) mData.get(position)).getTargetUrl());
                    AnalyticsUtils.getInstance().logEvent("Search_Conversion", "Click_Article", 2);
                });
                return article;
            case SearchConstants.TYPE_GROUP:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_interest_groups, parent, false);
                GroupSearchViewHolder groups = new GroupSearchViewHolder(view);
                groups.setGroupsListener(mGroupsListener);
                return groups;
            case SearchConstants.TYPE_POST:
                view = LayoutInflater.from(mContext).inflate(R.layout.staggered_photo_item, parent, false);
                PostSearchViewHolder holder = new PostSearchViewHolder(view);
                // Opens the picture list at the clicked position, then posts every IPhotoItem in
                // the current results as a sticky event. Because it is sticky, the event stays
                // available to a subscriber that registers after the new activity starts.
                holder.setListener(pos -> {
                    AnalyticsUtils.getInstance().logEvent("Search_Conversion", "Click_Post", 2);
                    SearchPictureListActivity.launch(mContext, mKeyWords, pos, 1, true, "Search");
                    ArrayList<IPhotoItem> list = new ArrayList<>();
                    for (ISearchResult result : mData) {
                        if (result instanceof IPhotoItem) {
                            list.add((IPhotoItem) result);
                        }
                    }
                    EventBus.getDefault().postSticky(new HotspotDetailEvent(list));
                });
                return holder;
        }
        // Any type not matched above falls back to a tag row. Its onBindView skips items that are
        // not TagSearchResult, so such an item leaves the row's views unchanged.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_search_tag, parent, false);
        return new TagSearchViewHolder(view);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The value returned here reaches onCreateDefViewHolder as viewType, so it must be one of
        // the SearchConstants types handled there.
        return mData.get(position).getSearchItemType();
    }

    /**
     * An inner class rather than a static one, so it can use the adapter's mContext and
     * mFollowListener directly.
     */
    public class UserSearchViewHolder extends BaseSearchViewHolder {

        private MultiImageView mIvAvatarView;
        private TextView mTvUserName;
        private TextView mTvFansMember;
        private TextView mTvProductNumber;
        private TextView mTvUserAccount;
        private Button mBtnFollowButton;
        private LoadingButton mLoadingButton;
        private LinearLayout mBtnUserItem;

        public UserSearchViewHolder(View view) {
            super(view);
            mTvUserName = view.findViewById(R.id.user_name);
            mIvAvatarView = view.findViewById(R.id.user_avatar);
            mTvFansMember = view.findViewById(R.id.user_fans_number);
            mTvProductNumber = view.findViewById(R.id.user_product_number);
            mTvUserAccount = view.findViewById(R.id.user_account);
            mBtnFollowButton = view.findViewById(R.id.follow_button);
            mLoadingButton = view.findViewById(R.id.follow_recommend_follow_button_lb);
            mBtnUserItem = view.findViewById(R.id.btn_item_user);
        }

        @Override
        public void onBindView(ISearchResult searchResult, String keyWords) {
            if (searchResult instanceof UserSearchResult) {
                final UserSearchResult result = (UserSearchResult) searchResult;
                mIvAvatarView.showAvatarByUrl(result.getHeaderUrl(), result.getHeaderDcSn());
                // Adds the remark only for followed users with a non-empty remark, in full-width
                // parentheses. For example, nickname Sky with remark Work gives Sky（Work）, while
                // an unfollowed Sky shows just Sky.
                String userName = result.isFollow() && !TextUtils.isEmpty(result.getFollowingRemark()) ?
                        result.getNickName() + "（" + result.getFollowingRemark() + "）" : result.getNickName();

                mTvUserName.setText(matcherSearchText(userName, keyWords));
                // The count is first put into the string template and then handed, with the raw
                // count, to formatQuantity, whose result is what the row shows.
                String countInfo = MessageFormat.format(mContext.getString(R.string.string_fans_number), result.getFansCount());
                countInfo = NumberFormatUtil.INSTANCE.formatQuantity(mContext, countInfo, result.getFansCount());
                mTvFansMember.setText(countInfo);
                countInfo = MessageFormat.format(mContext.getString(R.string.string_work_number), result.getPostsCount());
                countInfo = NumberFormatUtil.INSTANCE.formatQuantity(mContext, countInfo, result.getPostsCount());
                mTvProductNumber.setText(countInfo);
                // The account line is hidden when there is no brief, so a recycled row does not
                // keep the previous user's text.
                if (TextUtils.isEmpty(result.getBrief())) {
                    mTvUserAccount.setVisibility(View.GONE);
                } else {
                    mTvUserAccount.setVisibility(View.VISIBLE);
                    mTvUserAccount.setText(matcherSearchText(result.getBrief(), keyWords));
                }
                // The signed-in user's own row gets no follow controls at all.
                if (Session.isOwnerUser(result.getAuthor())) {
                    mLoadingButton.hideSelf();
                    mBtnFollowButton.setVisibility(View.GONE);
                } else {
                    if (!result.isFollow()) {
                        // While a follow request is pending the loading button shows its busy
                        // state. A recycled row is reset so it does not inherit another user's
                        // spinner.
                        if (result.isFollowLoading()) {
                            mLoadingButton.loadingUI();
                        } else {
                            mLoadingButton.resetButton();
                        }
                        mBtnFollowButton.setEnabled(true);
                        mBtnFollowButton.setText(R.string.home_title_follow);
                        mBtnFollowButton.setOnClickListener(v -> {
                            // Clicks during a pending follow are ignored, which stops a second
                            // request for the same user. The position is read at click time, so it
                            // stays current if rows move.
                            if (mFollowListener != null && !result.isFollowLoading()) {
                                mFollowListener.onFollowUserClick(result, getAdapterPosition());
                            }
                        });
                    } else {
                        // An already followed user gets a disabled button with the followed label,
                        // so it cannot be clicked again.
                        mLoadingButton.resetButton();
                        mBtnFollowButton.setEnabled(false);
                        mBtnFollowButton.setText(R.string.home_title_followed);
                    }
                }
                // The listener is told about the click first, then the row opens either the user's
                // own home page or the guest page, built from this result's author, avatar and
                // nickname.
                mBtnUserItem.setOnClickListener(v -> {
                    if (mFollowListener != null) {
                        mFollowListener.onUserClick();
                    }
                    if (Session.isOwnerUser(result.getAuthor())) {
                        // Both launches cast mContext to FragmentActivity, so the adapter must be
                        // attached within one.
                        ActivityHelper.launchHomePage(((FragmentActivity) mContext));
                    } else {
                        ActivityHelper.launchGuestHomePage(((FragmentActivity) mContext), result.getAuthor(),
                                result.getHeaderUrl(), result.getHeaderDcSn(), result.getNickName());
                    }
                });
            }
        }
    }

    public class TagSearchViewHolder extends BaseSearchViewHolder {

        private TextView mTvTagName;
        private TextView mTvDescription;
        private TextView mTvCount;
        private ConstraintLayout mClItemTag;

        public TagSearchViewHolder(View view) {
            super(view);
            mTvTagName = view.findViewById(R.id.tag_name);
            mTvDescription = view.findViewById(R.id.tag_description);
            mTvCount = view.findViewById(com.valvarel.pixbe.R.id.tag_count);
            mClItemTag = view.findViewById(R.id.cl_item_tag);
        }

        @Override
        public void onBindView(ISearchResult searchResult, String keyWords) {
            if (searchResult instanceof TagSearchResult) {
                final TagSearchResult result = (TagSearchResult) searchResult;
                mTvTagName.setText(matcherSearchText(result.getTag(), keyWords));
                // The count is shortened by quantityAbbreviation before being placed into the
                // description template.
                String count = String.format(mContext.getString(R.string.search_tag_description), NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, result.getCount()));
                mTvCount.setText(count);
                if (TextUtils.isEmpty(result.getBrief())) {
                    mTvDescription.setVisibility(View.GONE);
                    // The text is also cleared along with hiding, so a recycled row holds no stale
                    // brief.
                    mTvDescription.setText("");
                } else {
                    mTvDescription.setVisibility(View.VISIBLE);
                    mTvDescription.setText(matcherSearchText(result.getBrief(), keyWords));
                }
                // Opens the gallery for this tag first, then notifies the listener if one is set.
                mClItemTag.setOnClickListener(v -> {
                    TagGalleryActivity.startTagGallery(mContext, result.getTag());
                    if (mFollowListener != null) {
                        mFollowListener.onTagItemClick();
                    }
                });
            }
        }
    }
}
