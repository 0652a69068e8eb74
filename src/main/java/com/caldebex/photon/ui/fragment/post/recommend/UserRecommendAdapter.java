/*
 * Binds each recommended user to a card that shows an avatar, a name and badges, post and follower
 * counts, a row of hot-post thumbnails and a follow button. The profile is parsed from the user's
 * JSON metadata on every bind. The thumbnail row is delegated to MultipleItemHolderHelper, and the
 * holder feeds it layout values and image binding through the IHolderHelperListener callbacks.
 * Follow and photo taps go to the IRecommendActionListener. Follow taps also carry the
 * DynamicUserRecommend set through setDynamic, so both setters must be called before rows are
 * bound for clicks to report anything.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.UserInfoDetailBean;
import com.caldebex.photon.utils.MultipleItemHolderHelper;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.caldebex.photon.widget.text.NameBagesTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class UserRecommendAdapter extends BaseQuickAdapter<UserInfo, UserRecommendAdapter.UserViewHolder> {
    private IRecommendActionListener mItemListener;
    /**
     * Used only for the hot-post thumbnails in displayItem, with the same default colour for both
     * placeholder and error.
     */
    private RequestOptions mOptions = new RequestOptions()
            .placeholder(R.color.design_load_image_default_color)
            .error(R.color.design_load_image_default_color);

    private RequestOptions mAvatarOptions = new RequestOptions().centerCrop().circleCrop().placeholder(R.drawable.default_avatar);

    private DynamicUserRecommend userRecommend;

    /**
     * onCreateDefViewHolder below inflates the row layout itself rather than through the layout id
     * passed here.
     */
    public UserRecommendAdapter() {
        super(0);
    }

    @Override
    protected void convert(UserViewHolder helper, UserInfo item) {
        helper.bindView(item);
    }

    @Override
    protected UserViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_user_detail, parent, false);
        return new UserViewHolder(view);
    }

    public void setItemListener(IRecommendActionListener listener) {
        mItemListener = listener;
    }

    public void setDynamic(DynamicUserRecommend dynamic) {
        this.userRecommend = dynamic;
    }

    /**
     * Acts as the helper's listener, so the helper asks this holder for row count, spacing, item
     * layout and per-item binding.
     */
    class UserViewHolder extends BaseViewHolder implements MultipleItemHolderHelper.IHolderHelperListener<DiscoverHotspot> {
        /**
         * One row of three thumbnails, reported to the helper through getMaxRow and
         * getCountPerRow.
         */
        private final int MAX_ROW = 1;
        private final int COUNT_PRE_ROW = 3;
        private MultipleItemHolderHelper mHolderHelper;
        private int mHSpace;
        private int mVSpace;

        private NameBagesTextView mTvUserName;
        private MultiImageView mIvUserIcon;
        private TextView mTvWorks;
        private TextView mTvFans;
        private Button mBtnFollow;
        private LoadingButton mFollowLoading;


        /**
         * The helper is created with this holder as its listener and given its container here,
         * once per holder, so onBindView in bindView always has a container to fill.
         */
        public UserViewHolder(View view) {
            super(view);
            mTvUserName = (NameBagesTextView) view.findViewById(R.id.tv_user_name);
            mIvUserIcon = (MultiImageView) view.findViewById(R.id.iv_user_icon);

            mTvWorks = (TextView) view.findViewById(com.valvarel.pixbe.R.id.tv_works);
            mTvFans = (TextView) view.findViewById(R.id.tv_fans);
            mBtnFollow = (Button) view.findViewById(R.id.btn_follow);
            mFollowLoading = (LoadingButton) view.findViewById(R.id.recommend_user_follow_lb);
            // Horizontal gap between thumbnails is a 10dp dimension converted to pixels. The
            // vertical gap is reported as 0 in getVSpace.
            mHSpace = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.design_10dp);
            mHolderHelper = new MultipleItemHolderHelper<>(itemView.getContext(), this);
            mHolderHelper.onCreateView((LinearLayout) getView(R.id.ll_user_recommend_container));
        }

        public void bindView(UserInfo userInfo) {
            // A new Gson is built on every bind.
            Gson gson = new GsonBuilder().create();
            // The profile comes from a JSON string; if it yields null bean or profile, the avatar
            // and name are cleared so a recycled holder does not keep the previous user.
            UserInfoDetailBean bean;
            try {
                // Gson returns null for a null metadata string, and malformed JSON throws a
                // JsonParseException subtype. Both cases end in a null bean and take the clearing
                // branch below.
                bean = gson.fromJson(userInfo.getJson_metadata(), new TypeToken<UserInfoDetailBean>() {
                }.getType());
            } catch (JsonParseException e) {
                bean = null;
            }
            UserInfoDetail proFile = bean != null ? bean.getProFile() : null;
            if (proFile != null) {
                mIvUserIcon.showAvatarByUrl(proFile.getHeaderUrl(), proFile.getHeaderDcSn());
                mTvUserName.setNickName(proFile.getNickname());
                mTvUserName.setShowVip(proFile.getIsVip() == 1);
                mTvUserName.setMedals(null);
            } else {
                mIvUserIcon.showAvatarByUrl(null, null);
                mTvUserName.setNickName(null);
                mTvUserName.setText("");
                mTvUserName.setShowVip(false);
                mTvUserName.setMedals(null);
            }

            // MessageFormat fills the string resource's placeholder with the post count. Both the
            // filled text and the raw count are then handed to formatQuantity, which produces the
            // final label; the fan count takes the same path.
            String worksFormat = MessageFormat.format(mContext.getString(R.string.string_work_number), userInfo.getPost_count());
            String numberText = NumberFormatUtil.INSTANCE.formatQuantity(mContext, worksFormat, userInfo.getPost_count());
            mTvWorks.setText(numberText);
            String fansFormat = MessageFormat.format(mContext.getString(R.string.string_fans_number), userInfo.getFollower_count());
            String followerCount = NumberFormatUtil.INSTANCE.formatQuantity(mContext, fansFormat, userInfo.getFollower_count());
            mTvFans.setText(followerCount);
            List<DiscoverHotspot> hotPosts = userInfo.getHotPosts();
            // Each hot post is given the author's follow state, so the post objects passed on
            // through onPhotoClick carry it.
            if (hotPosts != null && hotPosts.size() > 0) {
                for (DiscoverHotspot hotPost : hotPosts) {
                    hotPost.setFollow(userInfo.isIs_follow());
                }
            }
            // A null list becomes an empty one, so the helper is rebound on every bind and never
            // receives null.
            mHolderHelper.onBindView(hotPosts == null ? new ArrayList<>() : hotPosts);
            // Three button states. Unfollowed and loading shows the loading UI. Unfollowed and
            // idle shows an enabled Follow button. Followed shows a disabled Followed button.
            if (!userInfo.isIs_follow()) {
                if (userInfo.isFollowLoading()) {
                    mFollowLoading.loadingUI();
                } else {
                    mFollowLoading.resetButton();
                    mBtnFollow.setEnabled(true);
                    mBtnFollow.setText(R.string.home_title_follow);
                }
                // The click handler is set only for unfollowed users. A followed user's button
                // keeps any earlier handler, but that button is disabled.
                mBtnFollow.setOnClickListener(v -> {
                    if (null != mItemListener) {
                        // Reports the whole recommendation block plus this row's adapter position.
                        // The analytics event is logged only when a listener exists.
                        mItemListener.onFollowUserClick(userRecommend, getAdapterPosition());
                        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "HomePage");
                    }
                });
            } else {
                mFollowLoading.resetButton();
                mBtnFollow.setEnabled(false);
                mBtnFollow.setText(R.string.home_title_followed);
            }
        }

        @Override
        public int getCountPerRow() {
            return COUNT_PRE_ROW;
        }

        @Override
        public int getHSpace() {
            return mHSpace;
        }

        @Override
        public int getVSpace() {
            return 0;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_user_recommend_work;
        }

        @Override
        public int getMaxRow() {
            return MAX_ROW;
        }

        @Override
        public void onPhotoClick(List<DiscoverHotspot> itemList, int index) {
            if (null != mItemListener) {
                mItemListener.onPhotoItemClick(itemList.get(index), index);
            }
        }

        @Override
        public void displayItem(View itemView, DiscoverHotspot data) {
            RoundedImageView iv = (RoundedImageView) itemView.findViewById(R.id.user_work_image_view);
            // Each hot post must carry at least one image. Only the first image's small URL is
            // loaded, cast to ImageInfo.
            ImageInfo info = (ImageInfo) data.getImages().get(0);
            Glide.with(mContext)
                    .load(info.getPhotoSmallUrl())
                    .apply(mOptions)
                    .into(iv);
        }
    }
}
