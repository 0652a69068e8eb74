/*
 * Binds a horizontal strip of recommended digital items, each a DiscoverHotspot, inside a feed
 * row. The adapter inflates each cell through view binding and hands it the shared item listener
 * and scroll hook. Each DigitalViewHolder then fills the cell and sends clicks back through that
 * listener. Callers find a visible cell by permlink and call its updateProgressUI,
 * updateLikeSuccess or updateLikeFailure while a like request runs. Before a like request
 * finishes, the like state is read from the item's isLike flag and from PhotoLikeManager's loading
 * and cached like info.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.R;
import com.caldebex.photon.databinding.ItemRecommendDigitalInFollowPostsBinding;
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean;
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail;
import com.caldebex.photon.digitalcollection.view.DigitalRecordView;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.plugins.SimpleAnimatorCallback;
import com.caldebex.photon.ui.adapter.posts.ListBaseViewHolder;
import com.caldebex.photon.ui.adapter.posts.actions.IPostsAction;
import com.caldebex.photon.ui.adapter.posts.actions.PostsActionsSpinner;
import com.caldebex.photon.ui.adapter.posts.actions.ShareAction;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.photo.like.PhotoLikeManager;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.widget.shapeview.MultiImageView;

/**
 * Each cell binds one DiscoverHotspot; all cells share one view type from onCreateDefViewHolder.
 */
public class DigitalRecommendAdapter extends BaseQuickAdapter<DiscoverHotspot, DigitalRecommendAdapter.DigitalViewHolder> {

    private RequestOptions mAvatarOptions;
    protected Activity mActivity;
    protected int mSourceType;
    private IRecommendDigitalActionListener<DiscoverHotspot> mItemListener;
    private ScrollerListener scrollerListener;
    private DynamicDigitalRecommend digitalRecommend;

    /**
     * The super call passes null, so the adapter starts with no data and no layout resource,
     * because cells are inflated through view binding in onCreateDefViewHolder.
     */
    public DigitalRecommendAdapter(Activity activity, int sourceType) {
        super(null);
        mActivity = activity;
        mSourceType = sourceType;
        mAvatarOptions = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.default_avatar);
    }

    /**
     * All binding is left to the holder, so the same code runs when the list itself binds and when
     * bindData is called directly.
     */
    @Override
    protected void convert(DigitalViewHolder helper, DiscoverHotspot item) {
        helper.bindData(item);
    }

    public void setScrollerListener(ScrollerListener scrollerListener) {
        this.scrollerListener = scrollerListener;
    }

    /**
     * The listener and scroll hook are copied into each holder only when it is created. Set them
     * before the first layout pass, because a later change reaches only holders created after it.
     */
    @Override
    protected DigitalRecommendAdapter.DigitalViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ItemRecommendDigitalInFollowPostsBinding inflate = ItemRecommendDigitalInFollowPostsBinding.inflate(LayoutInflater.from(mContext), parent, false);
        DigitalViewHolder holder = new DigitalViewHolder(inflate, mActivity, mSourceType);
        holder.setItemListener(mItemListener);
        holder.setScrollerListener(scrollerListener);
        return holder;
    }

    public void setItemListener(IRecommendDigitalActionListener<DiscoverHotspot> mItemListener) {
        this.mItemListener = mItemListener;
    }

    public void setDynamic(DynamicDigitalRecommend dynamic) {
        this.digitalRecommend = dynamic;
    }

    /**
     * Only cells currently attached to the layout manager are searched, so an item scrolled off
     * screen returns null even if it is in the data. The first cell whose permlink matches is
     * returned, and cells not yet bound (mData null) are skipped. For example, with 3 attached
     * cells whose permlinks are a, b and c, searching for "b" returns the second cell, and
     * searching for "d" returns null.
     */
    public DigitalRecommendAdapter.DigitalViewHolder findListPostViewHolder(String permLink) {
        if (mData == null || mData.size() == 0 || getRecyclerView() == null) {
            return null;
        }

        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();

        int childCount = layoutManager.getChildCount();
        DigitalRecommendAdapter.DigitalViewHolder viewHolder = null;
        for (int i = 0; i < childCount; i++) {
            View childView = layoutManager.getChildAt(i);
            if (childView != null) {
                RecyclerView.ViewHolder holder = getRecyclerView().getChildViewHolder(childView);
                if (holder != null && holder instanceof DigitalViewHolder) {
                    DigitalRecommendAdapter.DigitalViewHolder item = (DigitalRecommendAdapter.DigitalViewHolder) holder;
                    DiscoverHotspot itemData = item.mData;
                    if (itemData == null) {
                        continue;
                    }
                    if (TextUtils.equals(itemData.getPermlink(), permLink)) {
                        viewHolder = item;
                        break;
                    }
                }
            }
        }
        return viewHolder;
    }

    /**
     * Lets a cell ask the owning list to scroll by x pixels; a negative x scrolls toward the
     * start.
     */
    public interface ScrollerListener {
        void scrollBy(int x);
    }

    public static class DigitalViewHolder extends ListBaseViewHolder {

        private final TextView mTvUserName;
        private final MultiImageView mIvUserIcon;
        private final ImageView mIvPreView;
        private final DigitalRecordView mMusicView;
        private final TextView mTvFans;
        private final TextView mTvDigitalName;
        private final ImageView mIvFavorite;
        private final ImageView mIvComment;
        private final ImageView mIvTransmit;
        /**
         * This is the item last bound to this cell. The adapter's lookup and the like methods
         * below read it, so it must be set before they are called.
         */
        public DiscoverHotspot mData;
        private RequestOptions mOptions;
        /**
         * This fixed action, built with an empty string and zeros, is what the share button
         * reports to onActionClick.
         */
        private final IPostsAction shareAction = new ShareAction("", 0, 0);
        private final FrameLayout mFavoriteContainer;
        private final LottieAnimationView mLottieView;
        private IRecommendDigitalActionListener<DiscoverHotspot> mItemListener;
        private ScrollerListener scrollerListener;


        public DigitalViewHolder(ItemRecommendDigitalInFollowPostsBinding binding, Activity mActivity, int sourceType) {
            super(mActivity, sourceType, binding.getRoot(), 0);
            mOptions = new RequestOptions().placeholder(R.color.design_load_image_default_color).error(R.color.design_load_image_default_color);
            mTvUserName = binding.tvUserName;
            mIvUserIcon = binding.ivAvatar;
            mIvPreView = binding.ivPreView;
            mMusicView = binding.imageMusic;
            mTvFans = binding.tvFavoriteCount;
            mTvDigitalName = binding.tvDigitalName;
            mIvFavorite = binding.ivDigitalFavorite;
            mIvComment = binding.ivDigitalComment;
            mIvTransmit = binding.ivDigitalTransmit;
            mFavoriteContainer = binding.followFavoriteLayout;
            mLottieView = binding.lottieview;
        }

        public void setScrollerListener(ScrollerListener scrollerListener) {
            this.scrollerListener = scrollerListener;
        }

        public void setItemListener(IRecommendDigitalActionListener<DiscoverHotspot> mItemListener) {
            this.mItemListener = mItemListener;
        }

        @Override
        public void bindData(IPhotoItem data) {
            final DiscoverHotspot discoverHotspot = (DiscoverHotspot) data;
            mData = discoverHotspot;
            // The position is captured once at bind time and the comment click reports it. The
            // share and like clicks read getAdapterPosition when they are clicked instead.
            int adapterPosition = getAdapterPosition();
            DigitalDetail digitalDetail = discoverHotspot.getAccountDigitalCollectionVo();
            // A count of zero hides the counter, and any other value is shown as plain digits.
            mTvFans.setVisibility(discoverHotspot.getLikeNum() == 0 ? View.GONE : View.VISIBLE);
            mTvFans.setText(String.valueOf(discoverHotspot.getLikeNum()));
            mTvUserName.setText("收藏者：" + discoverHotspot.getNickName());
            mIvFavorite.setSelected(discoverHotspot.isLike());
            // The like animation is hidden, and its listeners are cleared because updateProgressUI
            // adds a new listener on every call. Without this, a recycled cell would gather end
            // listeners from earlier items.
            mLottieView.setVisibility(View.GONE);
            mLottieView.removeAllAnimatorListeners();
            // When the detail object or its collection info is null, the name is cleared and the
            // cover is reset to the placeholder.
            mTvDigitalName.setText("");
            if (digitalDetail != null) {
                mIvUserIcon.showAvatarByUrl(digitalDetail.getAvatar(), digitalDetail.getHeaderDcSn());
                DigitalBean digitalCollectionInfo = digitalDetail.getDigitalCollectionInfo();
                if (digitalCollectionInfo != null) {
                    mTvDigitalName.setText(digitalCollectionInfo.getItemName());
                    // Music items show the record view with its cover in place of the image
                    // preview. The preview is set to INVISIBLE rather than GONE, so it keeps its
                    // space in the layout.
                    if (digitalCollectionInfo.isMusic()) {
                        mMusicView.setMStyleType(3);
                        mMusicView.setVisibility(View.VISIBLE);
                        mIvPreView.setVisibility(View.INVISIBLE);
                        mMusicView.setBitmap(digitalCollectionInfo.getItemCoverImg());
                    } else {
                        Glide.with(mIvPreView).load(digitalCollectionInfo.getItemCoverImg()).apply(mOptions).into(mIvPreView);
                        mIvPreView.setVisibility(View.VISIBLE);
                        mMusicView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Loading an empty string leaves Glide showing the placeholder and error
                    // colour from mOptions. The image view is then cleared of any cover left from
                    // a recycled item.
                    Glide.with(mIvPreView).load("").apply(mOptions).into(mIvPreView);
                    mIvPreView.setVisibility(View.VISIBLE);
                    mMusicView.setVisibility(View.GONE);
                }
            }else {
                Glide.with(mIvPreView).load("").apply(mOptions).into(mIvPreView);
                mIvPreView.setVisibility(View.VISIBLE);
                mMusicView.setVisibility(View.GONE);
            }

            // checkFavoriteStatus runs after mData is set, because it reads the item's like flag
            // and permlink.
            checkFavoriteStatus();
            // The container and the heart icon both route to the same like handler.
            // FastClickUtils.safeClick drops taps that come too close together.
            mFavoriteContainer.setOnClickListener((v) -> {
                if (!FastClickUtils.safeClick()) return;
                onFavoriteClick();
            });
            mIvFavorite.setOnClickListener((v) -> {
                if (!FastClickUtils.safeClick()) return;
                onFavoriteClick();
            });
            mIvComment.setOnClickListener((v) -> {
                if (!FastClickUtils.safeClick()) return;
                if (mItemListener != null) {
                    mItemListener.onCommentClick(discoverHotspot, adapterPosition);
                }
            });

            mIvTransmit.setOnClickListener((v) -> {
                if (!FastClickUtils.safeClick()) return;
                if (mItemListener != null) {
                    mItemListener.onActionClick(discoverHotspot, getAdapterPosition(), shareAction);
                }
            });
        }

        private void onFavoriteClick() {
            if (mItemListener != null) {
                mItemListener.onLikeClick(mData, getAdapterPosition());
            }
        }

        /**
         * There are three outcomes. If the item is already liked, the heart is shown selected. If
         * PhotoLikeManager has a like task loading for this permlink, the progress animation
         * plays. Otherwise updateLikeSuccess decides from the manager's cached like info.
         */
        private void checkFavoriteStatus() {
            if (mData.isLike()) {
                getView(R.id.follow_favoriting).setVisibility(View.GONE);
                mIvFavorite.setVisibility(View.VISIBLE);
                mIvFavorite.setSelected(true);

            } else {
                if (PhotoLikeManager.getInstance(mContext).isTaskLoading(mData.getPermlink())) {
                    updateProgressUI();
                } else {
                    updateLikeSuccess();
                }
            }
        }

        /**
         * The popup needs a margin of 32dp on each side of the button's centre. If the button lies
         * outside that band, the list is scrolled first and the popup opens 100 ms later.
         */
        private void initPostsActions(View view, DiscoverHotspot discoverHotspot) {
            // 获取当前点击的位置
            int[] xy = new int[2];
            view.getLocationOnScreen(xy);
            int moreWidth = view.getWidth();
            int x = xy[0];
            int delayTime = 0;
            int screenWidth = ScreenUtils.getScreenWidth();
            int paddingStartEnd = SizeUtils.dp2px(32);
            // Example: screen width 1080, 32dp giving 96px, button width 40. Then the left limit
            // is 96 - 20 = 76 and the right limit is 1080 - 116 = 964.
            int popLeftLimit = paddingStartEnd - moreWidth / 2;
            int popRightLimit = screenWidth - (paddingStartEnd + moreWidth / 2);

            // 点击位置太靠近屏幕边缘时，先滚动列表，再延迟弹出菜单
            int leftLimiter = popLeftLimit;
            int rightLimiter = popRightLimit;
            int offset = 0;
            // Continuing the example, x = 1000 gives an offset of 36, which scrolls the list 36px
            // toward the end. x = 50 gives -26, which scrolls toward the start. Any x between 76
            // and 964 gives 0, so there is no scroll and no delay.
            if (x < leftLimiter) {
                offset = x - leftLimiter;
            } else if (x > rightLimiter) {
                offset = x - rightLimiter;
            }
            if (offset != 0) {
                if (scrollerListener != null) {
                    scrollerListener.scrollBy(offset);
                }
                delayTime = 100;
            }

            int finalDelayTime = delayTime;
            view.postDelayed(() -> {
                PostsActionsSpinner spinnerPopup = new PostsActionsSpinner(mContext, PostsActionsSpinner.NHSpinnerModel.MODEL_COMMUNITY_DARK, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20), ViewGroup.LayoutParams.WRAP_CONTENT);
                spinnerPopup.setPostsActionsWindow(discoverHotspot.isTransmit());
                spinnerPopup.show(view);
                // The popup is dismissed and the action reported only when a listener is set. With
                // no listener, a tap leaves the popup open.
                spinnerPopup.setOnActionItemClickListener(action -> {
                    if (mItemListener != null) {
                        spinnerPopup.dismiss();
                        mItemListener.onActionClick(discoverHotspot, getAdapterPosition(), action);
                    }
                });

            }, finalDelayTime);
        }

        /**
         * The item is marked as liked before the request finishes. Vibration happens only when
         * user info is available and its vibration setting equals 1. If the animation is already
         * running, none of this is repeated, and only the view is made visible. An end listener is
         * still added on every call, so bindData clears these listeners when the cell is reused.
         */
        public void updateProgressUI() {
            LottieAnimationView lottieAnimationView = getView(com.valvarel.pixbe.R.id.lottieview);
            lottieAnimationView.setVisibility(View.VISIBLE);
            if (!lottieAnimationView.isAnimating()) {
                Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null && Session.tryToGetUserInfo() != null) {
                    if (Session.tryToGetUserInfo().getVibration() == 1) {
                        vibrator.vibrate(100);
                    }
                }
                lottieAnimationView.playAnimation();
                ImageView mImgLike = getView(R.id.ivDigitalFavorite);
                mImgLike.setVisibility(View.VISIBLE);
                mImgLike.setSelected(true);
                if (mData != null) {
                    mData.setLike(true);
                }
            }
            lottieAnimationView.addAnimatorListener(new SimpleAnimatorCallback() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hides the animation when it finishes, leaving the selected heart set above.
                    lottieAnimationView.setVisibility(View.GONE);
                }
            });
        }

        /**
         * When PhotoLikeManager has like info for this permlink, the cell shows as liked.
         * Otherwise it falls through to updateLikeFailure with an empty code, which resets the
         * cell to not liked.
         */
        public void updateLikeSuccess() {
            if (mData == null) {
                return;
            }

            if (PhotoLikeManager.getInstance(mContext).getLikeInfo(mData.getPermlink()) != null) {
                getView(R.id.follow_favoriting).setVisibility(View.GONE);
                ImageView likeImg = getView(R.id.ivDigitalFavorite);
                likeImg.setVisibility(View.VISIBLE);
                likeImg.setSelected(true);
            } else {
                updateLikeFailure("");
            }
        }

        /**
         * mData must be set before this is called, because it is written without a null check. For
         * the one error code compared here, the item stays marked as liked. Any other code,
         * including the empty one from updateLikeSuccess, hides the progress view and unselects
         * the heart.
         */
        public void updateLikeFailure(String errorCode) {
            if (TextUtils.equals(errorCode, "3040001")) {
                mData.setLike(true);
                ImageView likeImg = getView(R.id.ivDigitalFavorite);
                likeImg.setVisibility(View.VISIBLE);
                likeImg.setSelected(true);
            } else {
                getView(R.id.follow_favoriting).setVisibility(View.GONE);
                mData.setLike(false);
                ImageView likeImg = getView(R.id.ivDigitalFavorite);
                likeImg.setVisibility(View.VISIBLE);
                likeImg.setSelected(false);
            }
        }
    }
}
