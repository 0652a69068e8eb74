/*
 * Binds one discover-page post into a list row and runs its like interaction. bindView fills the
 * author, follow button, description, cover, type icon, like count and price from the
 * DiscoverHotspot, forwards taps to the ISelectedWorksListener, and then calls checkFavoriteStatus
 * to restore the like state. A like starts in like(), which hands the request to PhotoLikeManager.
 * The manager answers through the PhotoLikeListener methods, which update the heart only when the
 * reported permlink matches the post this row currently shows. mData must be set by bindView
 * before any like path runs.
 */
package com.caldebex.photon.ui.photo;

import android.animation.Animator;
import android.app.Service;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.plugins.SimpleAnimatorCallback;
import com.caldebex.photon.ui.account.power.VerifyPowerUtils;
import com.caldebex.photon.ui.photo.like.PhotoLikeListener;
import com.caldebex.photon.ui.photo.like.PhotoLikeManager;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.PostContainer;
import com.caldebex.photon.widget.shapeview.MultiImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现页 作品/照片/视频 item
 */

public class BaseSelectedWorksHolder extends BaseViewHolder implements PhotoLikeListener {

    private final double MIN_RATIO = 0.5;
    private final double MAX_RATIO = 1.3333333333333333;

    /**
     * Host activity, used for Glide, strings, resources, the vibrator service and the like,
     * session and power helpers.
     */
    FragmentActivity mContext;
    /**
     * Receiver of item, follow and avatar taps; while it is null, each of those click handlers
     * does nothing.
     */
    private ISelectedWorksListener mWorksListener;
    /**
     * Post passed to the latest bindView; the like paths and listener callbacks read it, so they
     * rely on a bind having happened.
     */
    private DiscoverHotspot mData;
    /**
     * For the cover, both the placeholder and the error image are the default load colour; the
     * avatar options use the default avatar the same way.
     */
    private RequestOptions mOptions;
    private RequestOptions mAvatarOptions;

    public void setWorksListener(ISelectedWorksListener worksListener) {
        mWorksListener = worksListener;
    }

    /**
     * Permlinks of likes started from this row and not yet answered: added in like() just before
     * PhotoLikeManager.likePhoto, and removed in likePhotoSuccess or likePhotoFailure; key and
     * value are the same string.
     */
    protected Map<String, String> mCurrentLikeList = new HashMap<>();

    public BaseSelectedWorksHolder(View view, FragmentActivity context) {
        super(view);
        mContext = context;
        mOptions = new RequestOptions()
                .placeholder(R.color.design_load_image_default_color)
                .error(R.color.design_load_image_default_color);
        mAvatarOptions = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);
    }

    public void bindView(final DiscoverHotspot item) {
        mData = item;
        //点击事件
        getView(R.id.item_view).setOnClickListener(v -> {
            if (mWorksListener != null) {
                mWorksListener.onItemClick(item);
            }
        });
        // A post shown through a blog uses the blog name and the blog-follow flag, otherwise the
        // author name and the author-follow flag, so the own-account check and the button label
        // refer to the same account.
        String username = TextUtils.isEmpty(item.getBlog()) ? item.getAuthor() : item.getBlog();

        boolean follow = false;
        if (!TextUtils.isEmpty(item.getBlog())) {
            follow = item.isBlog_follow();
        } else {
            follow = item.isFollow();
        }
        //关注按钮
        final Button followBtn = getView(R.id.follow_btn);
        final LoadingButton followBtnLb = getView(R.id.follow_btn_lb);
        // The user's own account gets no follow control at all.
        if (Session.isOwnerUser(username)) {
            followBtnLb.hideSelf();
            followBtn.setVisibility(View.GONE);
        } else {
            //如果已关注不能显示loading 直接隐藏
            if (follow) {
                followBtnLb.hideSelf();
            } else {
                //未关注才有可能显示loading
                followBtnLb.resetButton();
                // An unfollowed post whose follow request is still running shows the loading state
                // again on rebind, read from item.isFollowLoading().
                if (item.isFollowLoading()) {
                    followBtnLb.loadingUI();
                } else {
                    followBtnLb.resetButton();
                }
            }
        }
        followBtn.setText(mContext.getString(follow ? R.string.home_title_followed : R.string.home_title_follow));

        followBtn.setOnClickListener(v -> {
            // Taps are ignored while a follow request for this item is loading, so the row cannot
            // send a second one.
            if (mWorksListener != null && !item.isFollowLoading()) {
                mWorksListener.onFollowBtnClick(item, true);
            }
        });
        //用户头像
        final MultiImageView avatarView = getView(R.id.avatar_view);
        avatarView.setOnClickListener(v -> {
            if (mWorksListener != null) {
                mWorksListener.onAvatarClick(item);
            }
        });

        avatarView.showAvatarByUrl(item.getHeaderUrl(), item.getHeaderDcSn());
        //用户昵称
        TextView nickNameView = getView(R.id.nick_name_view);
        // When the user has set a remark for this account, it replaces the nickname.
        nickNameView.setText(TextUtils.isEmpty(item.getFollowingRemark()) ? item.getNickName() : item.getFollowingRemark());
        nickNameView.setOnClickListener(v -> {
            if (mWorksListener != null) {
                mWorksListener.onAvatarClick(item);
            }
        });
        //动态下显示发现的文案
        setDesViewValue(item);
        //封面view
        DynamicHeightImageView coverView = getView(R.id.work_cover_view);
        List<ImageInfo> imageInfos = item.getImages();
        // A post with no images is still bound, with an empty image info, so the type icon, like
        // count, price, like state and double-tap handler show its own values.
        if (imageInfos == null || imageInfos.size() == 0) {
            imageInfos = Collections.singletonList(new ImageInfo());
        }
        // Only the first image drives the cover and its aspect ratio; a null first entry is
        // replaced with an empty ImageInfo.
        ImageInfo imageInfo = imageInfos.get(0);
        if (imageInfo == null) {
            imageInfo = new ImageInfo();
        }
        double heightScale = 1.0d;
        // Height-to-width ratio for the cover, e.g. 900 high by 600 wide gives 1.5; if evaluating
        // it throws, the ratio stays at 1.0.
        try {
            heightScale = (imageInfo.getPhotoHeight() + 0.0d) / imageInfo.getPhotoWidth();
        } catch (Exception ex) {
        }
        coverView.setLimitHeight(false);
        coverView.setHeightRatio(heightScale);

        int postsType = item.getPostsType();
        //加载封面图
        Glide.with(mContext)
                .asBitmap()
                .load(imageInfo.getPhotoMiddlelUrl())
                .apply(mOptions)
                .into(coverView);

        //作品类型
        ImageView postTypeView = getView(R.id.post_type_view);
        // Videos show the separate video marker. Every other post type uses postTypeView, which
        // shows an icon only for multi-image or AI-created posts, and the AI symbol wins when both
        // hold. The check reads item.getImages() again, so a post without images shows no icon.
        if (postsType == PostType.TYPE_VIDEO) {
            getView(com.valvarel.pixbe.R.id.post_type_video).setVisibility(View.VISIBLE);
            postTypeView.setVisibility(View.GONE);
        } else {
            postTypeView.setVisibility(View.VISIBLE);
            getView(com.valvarel.pixbe.R.id.post_type_video).setVisibility(View.GONE);
            List<ImageInfo> images = item.getImages();
            if ((images != null && images.size() > 1) || item.isAiCreative()) {
                if (item.isAiCreative()) {
                    postTypeView.setImageResource(R.drawable.ai_works_symbol);
                } else {
                    postTypeView.setImageResource(R.drawable.staggered_item_group_icon);
                }
                postTypeView.setVisibility(View.VISIBLE);
            } else {
                postTypeView.setVisibility(View.GONE);
            }
        }

        //点赞数量显示
        TextView likerNumberView = getView(R.id.liker_number_view);
        likerNumberView.setText(NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, item.getLikeNum()));

        //p币价格显示
        TextView pixtNumberView = getView(R.id.pixt_number_view);
        pixtNumberView.setText(FormatUtils.formatPIXT(item.getTotalMoney()));
        // A positive bonus scale switches the coin beside the price to the bonus variant; zero or
        // a negative value keeps the plain coin.
        if (mData.getBonusScale() <= 0) {
            pixtNumberView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.coin), null, null, null);
        } else {
            pixtNumberView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.coin_stag_bonusscale), null, null, null);
        }

        //判断是否收藏
        checkFavoriteStatus();

        // Both like animations are hidden and stripped of listeners on each bind, so a recycled
        // row keeps neither a previous post's animation nor its callbacks.
        LottieAnimationView lottieAnimationView = getView(com.valvarel.pixbe.R.id.lottieview);
        lottieAnimationView.setVisibility(View.GONE);
        lottieAnimationView.removeAllAnimatorListeners();

        LottieAnimationView lottieBigAnimationView = getView(R.id.big_like_anim);
        lottieBigAnimationView.setVisibility(View.GONE);
        lottieBigAnimationView.removeAllAnimatorListeners();
        PostContainer postContainer = getView(R.id.post_container);
        // A double tap on the post area likes it with the big heart. The event is logged on every
        // double tap, even when like() turns the request down.
        postContainer.setDoubleClickListener(() -> {
            like(true);
            AnalyticsUtils.getInstance().logEvent("Interact_User", "Like");
        });
    }

    /**
     * Registers this holder with PhotoLikeManager so like callbacks reach it, and wires the heart
     * icon to a single-tap like. It then restores the heart: a liked post shows it selected, a
     * post whose like task is still running replays the progress animation, and otherwise the
     * manager's stored like info decides.
     */
    private void checkFavoriteStatus() {
        PhotoLikeManager.getInstance(mContext).registerLikeListener(this);
        ImageView likeFavorite = getView(R.id.follow_favorite_status);
        likeFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.safeClick()) {
                    like(false);
                }
            }
        });
        //是否点赞过
        if (mData.isLike()) {
            getView(R.id.follow_favoriting).setVisibility(View.GONE);
            likeFavorite.setVisibility(View.VISIBLE);
            likeFavorite.setSelected(true);
        } else {
            //上次往点赞列表中添加成功提示、任务正在执行
            if (PhotoLikeManager.getInstance(mContext).isTaskLoading(mData.getPermlink())) {
                updateProgressUI();
            } else {
                //重置成功状态
                updateLikeSuccess();
            }
        }
    }

    /**
     * Selects the heart when PhotoLikeManager holds like info for this permlink; without that
     * info, the row falls back to the unliked state through updateLikeFailure with an empty code.
     */
    private void updateLikeSuccess() {
        if (mData == null) {
            return;
        }
        if (PhotoLikeManager.getInstance(mContext).getLikeInfo(mData.getPermlink()) != null) {
            getView(R.id.follow_favoriting).setVisibility(View.GONE);
            ImageView likeFavorite = getView(R.id.follow_favorite_status);
            likeFavorite.setVisibility(View.VISIBLE);
            likeFavorite.setSelected(true);
        } else {
            updateLikeFailure("");
        }
    }

    private void updateLikeFailure(String errorCode) {
        // Error code 3040001 is handled as a liked outcome: the post is marked liked and the heart
        // selected. Any other code, the empty one included, clears the like and deselects the
        // heart.
        if (TextUtils.equals(errorCode, "3040001")) {
            mData.setLike(true);
            ImageView likeFavorite = getView(R.id.follow_favorite_status);
            likeFavorite.setVisibility(View.VISIBLE);
            likeFavorite.setSelected(true);
        } else {
            getView(R.id.follow_favoriting).setVisibility(View.GONE);
            mData.setLike(false);
            ImageView likeFavorite = getView(R.id.follow_favorite_status);
            likeFavorite.setVisibility(View.VISIBLE);
            likeFavorite.setSelected(false);
        }
    }


    /**
     * Shows the small like animation. If it is not already running, this vibrates for 100 ms when
     * the signed-in user's vibration setting is 1, starts the animation and marks the post liked
     * before any answer arrives. Each call adds an end listener that hides the view; bindView
     * clears these listeners.
     */
    private void updateProgressUI() {
        LottieAnimationView lottieAnimationView = getView(com.valvarel.pixbe.R.id.lottieview);
        lottieAnimationView.setVisibility(View.VISIBLE);
        if (!lottieAnimationView.isAnimating()) {
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Service.VIBRATOR_SERVICE);
            if (vibrator != null && Session.tryToGetUserInfo() != null && Session.tryToGetUserInfo().getVibration() == 1) {
                vibrator.vibrate(100);
            }
            lottieAnimationView.playAnimation();
            ImageView likeFavorite = getView(R.id.follow_favorite_status);
            likeFavorite.setVisibility(View.VISIBLE);
            likeFavorite.setSelected(true);
            mData.setLike(true);
        }
        lottieAnimationView.addAnimatorListener(new SimpleAnimatorCallback() {
            @Override
            public void onAnimationEnd(Animator animation) {
                lottieAnimationView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * isDoubleClick only decides whether the big heart animation plays after the like request is
     * sent.
     */
    private void like(boolean isDoubleClick) {
        if (mData.isIllegal()) {
            return;
        }
        if (mData.isLike()) {
            //重复收藏
            PixbeToastUtils.showShort(mContext.getString(R.string.general_repeat_favorite));
        } else {
            //不能收藏自己的
            if (mData.getAuthor().equals(Session.tryToGetAccount())) {
                PixbeToastUtils.showShort(mContext.getString(R.string.general_error_favorite));
            } else {
                //是否登录了
                SessionHelper.isSessionOpened(mContext, () -> {
                    if (mData.workStatusIsSettled()) {
                        // The permlink is recorded before likePhoto, so it is already present when
                        // the manager's callbacks arrive.
                        mCurrentLikeList.put(mData.getPermlink(), mData.getPermlink());
                        PhotoLikeManager.getInstance(mContext).likePhoto(mData.getAuthor(), mData.getPermlink(), mData);
                        AnalyticsUtils.getInstance().logEvent("Interact_User", "Location", "ChoicePage_like");
                        checkDoubleClick(isDoubleClick);
                    } else {
                        if (VerifyPowerUtils.verifyUserPower(mContext, 2).isValid(mContext)) {
                            mCurrentLikeList.put(mData.getPermlink(), mData.getPermlink());
                            PhotoLikeManager.getInstance(mContext).likePhoto(mData.getAuthor(), mData.getPermlink(), mData);
                            AnalyticsUtils.getInstance().logEvent("Interact_User", "Location", "ChoicePage_like");
                            checkDoubleClick(isDoubleClick);
                        }
                    }

                }, new LoginHelper.CancelCallback[0]);
            }
        }
    }

    /**
     * Plays the big heart only for double taps on legal posts. Its listener shows the view when
     * the animation starts and hides it when it ends.
     */
    private void checkDoubleClick(boolean isDoubleClick) {
        if (isDoubleClick && !mData.isIllegal()) {
            LottieAnimationView lottieAnimationView = getView(R.id.big_like_anim);
            lottieAnimationView.addAnimatorListener(new SimpleAnimatorCallback() {
                @Override
                public void onAnimationStart(Animator animation) {
                    lottieAnimationView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    lottieAnimationView.setVisibility(View.GONE);
                }
            });
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * Shows the description when it is present. Otherwise it builds a tag line from the primary
     * tag followed by the other tags, each prefixed with '#' and separated by spaces: primary 'a'
     * and tags [b, c] give '#a #b #c'. With neither tags nor description, the view is hidden.
     */
    private void setDesViewValue(final DiscoverHotspot hotspot) {

        TextView desView = getView(R.id.works_des_view);
        final String text = hotspot.getDescription();
        List<String> tags = hotspot.getTags();
        if (TextUtils.isEmpty(text)) {
            if (TextUtils.isEmpty(hotspot.getPrimaryTag()) && (tags == null || tags.size() <= 0)) {
                desView.setVisibility(View.GONE);
            } else {
                desView.setVisibility(View.VISIBLE);
                List<String> newTags = new ArrayList<>();
                if (!TextUtils.isEmpty(hotspot.getPrimaryTag())) {
                    newTags.add(hotspot.getPrimaryTag());
                }
                if (tags != null && tags.size() > 0) {
                    newTags.addAll(tags);
                }
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < newTags.size(); i++) {
                    builder.append("#");
                    if (i != newTags.size() - 1) {
                        builder.append(newTags.get(i) + " ");
                    } else {
                        builder.append(newTags.get(i));
                    }
                }
                desView.setText(builder.toString());
            }
        } else {
            desView.setVisibility(View.VISIBLE);
            desView.setText(text);
        }
    }

    /**
     * The manager reports permlinks of any post, so each callback touches the row only when the
     * permlink equals the bound post's.
     */
    @Override
    public void preLikePhoto(String premLink) {
        if (premLink != null) {
            if (premLink.equals(mData.getPermlink())) {
                updateProgressUI();
            }
        }
    }

    @Override
    public void likePhotoSuccess(String premLink) {
        if (premLink != null) {
            if (premLink.equals(mData.getPermlink())) {
                updateLikeSuccess();
            }
        }
        // The pending entry is removed by the reported permlink, whichever post the row now shows.
        mCurrentLikeList.remove(premLink);
    }

    @Override
    public void likePhotoFailure(String premLink, String errorCode) {
        if (premLink != null) {
            if (premLink.equals(mData.getPermlink())) {
                updateLikeFailure(errorCode);
            }
        }
        mCurrentLikeList.remove(premLink);
    }

}
