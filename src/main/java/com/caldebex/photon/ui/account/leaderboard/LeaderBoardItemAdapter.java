/*
 * Renders a leaderboard list of mixed IItem rows. Each item reports its own leaderboard type, and
 * getDefItemViewType passes that type on. onCreateDefViewHolder then inflates the matching layout
 * and holder, and any type it does not match falls back to a ranked-user row. convert hands each
 * item to its holder's bindView, so every holder casts the item to the class its type implies. The
 * inner holders share the adapter's context, avatar request options, enlarged text size and filter
 * type. Taps on a user row, or on the header avatar or name, all go through startHomeUsePage,
 * which opens the signed-in user's own home page or a guest page for anyone else.
 */
package com.caldebex.photon.ui.account.leaderboard;

import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.widget.shapeview.MultiImageView;

class LeaderBoardItemAdapter extends BaseQuickAdapter<IItem, LeaderBoardItemAdapter.IBaseViewHolder> {

    private FragmentActivity mContext;
    /**
     * Placeholder and error image for the header avatar loaded through Glide; built once here and
     * reused by every header bind.
     */
    private RequestOptions mOptions;
    private int mTextSize;
    private FilterType mFilterType;

    LeaderBoardItemAdapter(FragmentActivity context, FilterType filterType) {
        // Layout id 0 is never inflated by the base class here, because onCreateDefViewHolder
        // below inflates every view type itself.
        super(0);
        this.mContext = context;
        mOptions = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);
        // Pixel size that genStringBuilder applies to the rank number and the amount inside the
        // header texts.
        mTextSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_size_20sp);
        // Decides the title and icon shown in the description row.
        mFilterType = filterType;
    }

    /**
     * Scans from the start and returns the first header item, or null if the data has none; the
     * caller edits that object in place and then refreshes the list.
     */
    HeaderItem findOwnerUserItem(){
        HeaderItem headerItem = null;
        for (IItem item : this.mData) {
            if (item.getLeaderBoardItemType() == ItemType.TYPE_HEADER) {
                 headerItem = (HeaderItem) item;
                break;
            }
        }
        return headerItem;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The item decides its own row type; a value that onCreateDefViewHolder does not match
        // gets the normal ranked-row layout.
        return this.mData.get(position).getLeaderBoardItemType();
    }

    @Override
    protected IBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemType.TYPE_HEADER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.leader_board_user_item, parent, false);
            return new HeaderItemHolder(view);
        } else if (viewType == ItemType.TYPE_BOARD_DES) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.leader_board_des_item, parent, false);
            return new DesItemHolder(view);
        } else if (viewType == ItemType.TYPE_SPACE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.leader_board_space_item, parent, false);
            return new SpaceViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.leader_board_item, parent, false);
            return new NormalItemHolder(view);
        }
    }

    @Override
    protected void convert(IBaseViewHolder helper, IItem item) {
        helper.bindView(item);
    }

    /**
     * Session.isOwnerUser picks the target: the signed-in user's own home page, or a guest page
     * for that account with the other three arguments passed as null.
     */
    private void startHomeUsePage(String account){
        if(Session.isOwnerUser(account)){
            ActivityHelper.launchHomePage(mContext);
        }else{
            ActivityHelper.launchGuestHomePage(mContext, account,null,null,null);
        }
    }

    /**
     * Returns false when there is no active session or no user detail; otherwise compares the
     * account with the signed-in name, where two nulls count as equal. Drives the selected state
     * of a row.
     */
    private boolean isOwner(String account){
        if(Session.getActiveSession() == null || Session.getActiveSession().getUserInfoDetail() == null){
            return false;
        }
        return TextUtils.equals(account, Session.getActiveSession().getUserInfoDetail().getName());
    }

    /**
     * 排行榜数据的基础类
     */
    abstract class IBaseViewHolder extends BaseViewHolder {

        public IBaseViewHolder(View view) {
            super(view);
        }

        /**
         * Each subclass casts the item to the class its view type implies; an item of any other
         * class throws ClassCastException.
         */
        abstract void bindView(IItem iItem);
    }

    /**
     * 通常的排行 item
     */
    class NormalItemHolder extends IBaseViewHolder implements View.OnClickListener {
        private ImageView mIconView;
        private TextView mLeaderTextView;
        private MultiImageView mAvatarView;
        private TextView mAccountView;
        private TextView mCoinView;
        /**
         * Item bound last; used for the avatar URL comparison on rebind and as the target of a
         * click.
         */
        private LeaderBoardItemInfo mItemInfo;
        private View mLeaderBoardItemView;

        public NormalItemHolder(View view) {
            super(view);
            mLeaderBoardItemView = view.findViewById(R.id.leader_board_item_view);
            // The whole row is clickable, and onClick reacts only to this view.
            mLeaderBoardItemView.setOnClickListener(this);
            mIconView = view.findViewById(R.id.leader_icon);
            mLeaderTextView = view.findViewById(R.id.leader_text);
            mAvatarView = view.findViewById(R.id.avatar_view);
            mAccountView = view.findViewById(R.id.account_name);
            mCoinView = view.findViewById(R.id.leader_board_coin_view);
        }

        @Override
        void bindView(IItem baseItem) {
            LeaderBoardItemInfo itemInfo = (LeaderBoardItemInfo) baseItem;
            // Reloads the avatar only for a first bind or a changed URL, which avoids flicker when
            // the data set is refreshed. A null header URL is compared like any other value.
            if (mItemInfo == null || !TextUtils.equals(itemInfo.getAccount().getHeaderUrl(), mItemInfo.getAccount().getHeaderUrl())) {
                mAvatarView.showAvatarByUrl(itemInfo.getAccount().getHeaderUrl(), itemInfo.getAccount().getHeaderDcSn());
            }

            int index = itemInfo.getLeaderBoardIndex();
            // Ranks up to 3 show an image looked up by name, so index 2 resolves
            // "leader_icon_number_2"; higher ranks show the number as text, so index 15 displays
            // "15".
            if (index <= 3) {
                mIconView.setVisibility(View.VISIBLE);
                mIconView.setImageResource(getDrawableResId("leader_icon_number_"+index));
                mLeaderTextView.setVisibility(View.GONE);
            } else {
                mIconView.setVisibility(View.GONE);
                mLeaderTextView.setVisibility(View.VISIBLE);
                mLeaderTextView.setText(String.valueOf(index));
            }

            // A non-empty following remark replaces the nickname.
            mAccountView.setText(TextUtils.isEmpty(itemInfo.getFollowingRemark()) ? itemInfo.getAccount().getNickname() : itemInfo.getFollowingRemark());
            mCoinView.setText(FormatUtils.formatPIXT(mContext, itemInfo.getTotalAsset()));
            // Highlights the signed-in user's own row through the selected state.
            mLeaderBoardItemView.setSelected(isOwner(itemInfo.getAccount().getName()));
            // Stored last so that the next bind compares against this item's avatar URL.
            this.mItemInfo = itemInfo;
        }

        @Override
        public void onClick(View v) {
            if(v == mLeaderBoardItemView){
                if(mItemInfo != null){
                    startHomeUsePage(mItemInfo.getAccount().getName());
                }
            }
        }

        /**
         * Resolves a drawable by name at runtime; Resources.getIdentifier returns 0 when no
         * drawable of that name exists.
         */
        private int getDrawableResId(String name){
            return mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
        }
    }

    /**
     * 头部我自己的 item
     */
    class HeaderItemHolder extends IBaseViewHolder implements View.OnClickListener {

        private MultiImageView mAvatarView;
        private TextView mNickNameView;
        private TextView mRankingView;
        private TextView mCoinView;
        private TextView mNoRankingView;
        private View mRankingContentView;

        /**
         * Header bound last; it stays null until the first bind, so clicks before that do nothing.
         */
        private HeaderItem mHeaderItem;

        public HeaderItemHolder(View view) {
            super(view);
            mAvatarView = view.findViewById(com.valvarel.pixbe.R.id.avatar_image_view);
            // Both the avatar and the nickname open the signed-in user's page through onClick.
            mAvatarView.setOnClickListener(this);
            mNickNameView = view.findViewById(R.id.user_name_view);
            mNickNameView.setOnClickListener(this);
            mNoRankingView = view.findViewById(R.id.no_ranking_view);
            mRankingContentView = view.findViewById(R.id.ranking_content);
            mRankingView = view.findViewById(R.id.ranking_view);
            mCoinView = view.findViewById(R.id.coin_view);
        }

        @Override
        public void onClick(View v) {
            int resId = v.getId();
            // Both clickable views lead to the same page for the header's account.
            if(resId == com.valvarel.pixbe.R.id.avatar_image_view || resId == R.id.user_name_view){
                if(mHeaderItem != null){
                    startHomeUsePage(mHeaderItem.getAccount());
                }
            }
        }

        @Override
        void bindView(IItem iItem) {
            HeaderItem headerItem = (HeaderItem) iItem;
            // Glide shows the default avatar while the image loads and when the URL fails.
            Glide.with(mContext).load(headerItem.getHeaderUrl()).apply(mOptions).into(mAvatarView);
            mNickNameView.setText(headerItem.getNickName());
            // An empty or null rank means the user is not ranked, so the whole rank and amount
            // block is hidden.
            if (TextUtils.isEmpty(headerItem.getMyTop())) {
                mNoRankingView.setVisibility(View.VISIBLE);
                mRankingContentView.setVisibility(View.GONE);
            } else {
                mNoRankingView.setVisibility(View.GONE);
                mRankingContentView.setVisibility(View.VISIBLE);
                // The rank is inserted into a formatted string, and the same rank is then enlarged
                // inside the result.
                mRankingView.setText(genStringBuilder(headerItem.getMyTop(), mContext.getString(R.string.string_current_board, headerItem.getMyTop())));
                String money = FormatUtils.formatPIXT(mContext, headerItem.getMyEarningsMoney());
                if (!TextUtils.isEmpty(money)) {
                    mCoinView.setVisibility(View.VISIBLE);
                    // Only the part before the first space is enlarged; the array is empty only
                    // when the text is made of spaces alone, and that case falls back to plain
                    // text.
                    String[] splitArr = money.split(" ");
                    if (splitArr.length >= 1) {
                        mCoinView.setText(genStringBuilder(splitArr[0], money));
                    } else {
                        mCoinView.setText(money);
                    }
                } else {
                    mCoinView.setVisibility(View.GONE);
                }
            }
            // Kept for onClick.
            this.mHeaderItem = headerItem;
        }

        /**
         * Enlarges the first occurrence of formatText inside sourceText to mTextSize; for example,
         * formatText "5" in "Rank 5 today" gives start 5 and end 6, so only the digit is resized.
         */
        private SpannableStringBuilder genStringBuilder(String formatText, String sourceText) {
            int start = sourceText.indexOf(formatText);
            int end = start + formatText.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(sourceText);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(mTextSize);
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }

    }

    /**
     * 排行榜更新时间
     */
    class DesItemHolder extends IBaseViewHolder {

        private TextView mTitleView;
        private TextView mUpdateTime;
        private ImageView mImageView;

        public DesItemHolder(View view) {
            super(view);
            mTitleView = view.findViewById(R.id.des_title);
            mUpdateTime = view.findViewById(R.id.des_update_time);
            mImageView = view.findViewById(R.id.des_image_view);
        }

        @Override
        void bindView(IItem iItem) {
            // The title and icon depend only on the filter type; the item supplies only the update
            // text.
            mTitleView.setText(mFilterType.getDesResId());
            mUpdateTime.setText(((LeaderBoardDesItem) iItem).getDes());
            mImageView.setImageResource(mFilterType.getFilterDrawableResId());
        }
    }

    /**
     * 间隔占位
     */
    class SpaceViewHolder extends IBaseViewHolder {
        public SpaceViewHolder(View view) {
            super(view);
        }

        @Override
        void bindView(IItem iItem) {

        }
    }
}
