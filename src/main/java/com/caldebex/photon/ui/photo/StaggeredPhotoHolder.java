/*
 * Binds one post bean to a card in a staggered photo grid: Glide loads the picture into an image
 * view whose height follows the clamped height-to-width ratio, and the author, description or
 * hashtags, type and pin badges, violation overlay, coin icon, like state and NFT labels all come
 * from the same bean. bindView keeps the bean in mHotspot, which the like-state updates, mint
 * callbacks and click handling read later; setPhotoIllegal and onClick do nothing while it is
 * null. An unliked post takes its like state from PhotoLikeManager: a pending task shows a
 * spinner, and a recorded result shows a selected heart. Clicks go to the StaggeredPhotoListener
 * given by setPhotoListener.
 */
package com.caldebex.photon.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.NftPostBean;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.Mention;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.homepage.GuestHomePageActivity;
import com.caldebex.photon.ui.account.homepage.MyHomePageActivity;
import com.caldebex.photon.ui.photo.like.PhotoLikeManager;
import com.caldebex.photon.utils.ClickableLinkMovementMethod;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.webview.WebViewActivity;
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.caldebex.photon.widget.text.NameBagesTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Views are looked up once in the constructor; the avatar, favorite and coin views can be absent
 * from a given layout and are null-checked before use.
 */
public class StaggeredPhotoHolder extends IBaseViewHolder implements View.OnClickListener {
    private static final String TAG = "StaggeredPhotoHolder";

    private Context mContext;
    protected StaggeredPhotoListener mPhotoListener;
    /**
     * Shared Glide options: the same background drawable serves as the placeholder while loading
     * and as the error image, so a failed load leaves the card background in place.
     */
    private RequestOptions mOptions;

    // 非法框控件
    private ConstraintLayout mIllegalView;

    private ImageView mIllegalClose;
    // Photo ImageView
    private DynamicHeightImageView mPhotoImageView;
    // TopText ImageView
    private ImageView mTopTextView;
    //NFT tag view
    protected View mNFTTagView;
    // NFT任务进度
    protected TextView mNftProgressView;
    // NFT任务失败
    protected TextView mNftFailedView;

    private ImageView mPostTypeView;
    private MultiImageView mAvatarView;
    private NameBagesTextView mUserNameView;
    private TextView mDesView;

    //favorite button
    private ImageView mFavoriteImageView;
    //favorite progress
    private ProgressBar mFavoriteProgressView;
    private TextView mTvCC;
    private TextView mFavoriteNumView;
    public TextView mCoinView;

    /**
     * Gates only the minting-in-progress and minting-failed labels in checkNFTStatus; the minted
     * tag does not depend on it.
     */
    protected boolean showNft = true;
    /**
     * When true, a single-image AI-created post gets no type badge; multi-image AI posts still
     * show the AI symbol.
     */
    protected boolean mIsAiWorksList = false;

    public void setPhotoListener(StaggeredPhotoListener listener) {
        this.mPhotoListener = listener;
    }

    public void setmIsAiWorksList(boolean mIsAiWorksList) {
        this.mIsAiWorksList = mIsAiWorksList;
    }

    public StaggeredPhotoHolder(Context context, @NonNull View itemView) {
        super(itemView);
        mContext = context;
        mOptions = new RequestOptions()
                .centerCrop()
                .dontTransform()
                .placeholder(R.drawable.staggered_item_image_back)
                .error(R.drawable.staggered_item_image_back);
        // The card and, where present, the heart and the like count all route to onClick, which
        // tells them apart by view identity.
        itemView.setOnClickListener(this);

        mIllegalView = itemView.findViewById(R.id.illegal_content);
        mIllegalClose = itemView.findViewById(R.id.staggered_photo_close);
        mPhotoImageView = itemView.findViewById(R.id.photo_image_view);
        mTopTextView = itemView.findViewById(R.id.toptext);
        mNFTTagView = itemView.findViewById(R.id.nft_tag);
        mNftProgressView = itemView.findViewById(R.id.nft_cast_process);
        mNftFailedView = itemView.findViewById(R.id.nft_cast_failed);
        mPostTypeView = itemView.findViewById(R.id.post_type_view);

        mAvatarView = itemView.findViewById(com.valvarel.pixbe.R.id.avatar_image_view);
        mUserNameView = itemView.findViewById(R.id.user_name_view);

        mDesView = itemView.findViewById(R.id.photo_des_view);
        mFavoriteImageView = itemView.findViewById(R.id.favorite_image_view);
        mFavoriteProgressView = itemView.findViewById(R.id.favorite_progress_view);
        mTvCC = itemView.findViewById(R.id.item_stagger_community_convention);

        mFavoriteNumView = itemView.findViewById(R.id.favorite_num_view);
        mCoinView = itemView.findViewById(R.id.photo_coin_view);
        // The favorite views exist only in some layouts; when the heart is present the count view
        // is taken to be present too, since its listener is set without its own check.
        if (mFavoriteImageView != null) {
            mFavoriteImageView.setOnClickListener(this);
            mFavoriteNumView.setOnClickListener(this);
        }
    }

    /**
     * Lets the caller set showNft, which the two-argument constructor leaves true.
     */
    public StaggeredPhotoHolder(Context context, @NonNull View itemView, boolean isNativeSpecial) {
        this(context, itemView);
        showNft = isNativeSpecial;
    }


    /**
     * The post from the last bindView call, or null before the first one.
     */
    public DiscoverHotspot mHotspot;

    @Override
    public void bindView(IPhotoItem item) {
        DiscoverHotspot bean = (DiscoverHotspot) item;
        List<ImageInfo> imageInfos = bean.getImages();
        // A post with no images, or a null first one, is still bound, with an empty image info, so
        // the card shows the placeholder picture and this post's own data, and mHotspot is this bean.
        if (imageInfos == null || imageInfos.size() == 0) {
            imageInfos = Collections.singletonList(new ImageInfo());
        }

        ImageInfo imageInfo = imageInfos.get(0);
        if (imageInfo == null) {
            imageInfo = new ImageInfo();
        }
        // Height over width, clamped to MIN_RATIO and MAX_RATIO: a picture 1080 wide and 1920 high
        // gives 1.78, cut to 4/3, and one 2000 wide and 800 high gives 0.4, raised to 0.5.
        double ratio = 1.0;
        // If reading either dimension throws, ratio keeps its default of 1.0.
        try {
            ratio = imageInfo.getPhotoHeight() / (double) imageInfo.getPhotoWidth();
            if (ratio < MIN_RATIO) {
                ratio = MIN_RATIO;
            } else if (ratio > MAX_RATIO) {
                ratio = MAX_RATIO;
            }
        } catch (Exception e) {
        }

        // Logged on every bind, so a card that is rebound while scrolling logs the event again.
        AnalyticsUtils.getInstance().logEvent("Posts_Action", "WorkWaterFallView", bean.getPermlink());
        mPhotoImageView.setLimitHeight(false);
        mPhotoImageView.setHeightRatio(ratio);
        // 0 photo, 1 video
        int postType = bean.getPostsType();
        // A non-empty upload file path wins over the URLs and is loaded as a bitmap, even for a
        // video post; otherwise a video loads its GIF URL as an animated GIF and any other post
        // loads its small photo URL.
        String filePath = imageInfo.getUploadFilePath();
        if(TextUtils.isEmpty(filePath)){
            if (postType == PostType.TYPE_VIDEO) { //Video
                Glide.with(mContext).asGif().load(imageInfo.getGifUrl()).apply(mOptions).into(mPhotoImageView);
            } else {
                Glide.with(mContext).asBitmap().load(imageInfo.getPhotoSmallUrl()).apply(mOptions).into(mPhotoImageView);
            }
        }else{
            Glide.with(mContext).asBitmap().load(filePath).apply(mOptions).into(mPhotoImageView);
        }


        // The avatar block is optional; when the avatar view is absent, the name view is not
        // touched either.
        if(null != mAvatarView) {
            mAvatarView.showAvatarByUrl(bean.getHeaderUrl(), bean.getHeaderDcSn());
            // A followed author with a non-empty following remark is shown by that remark; every
            // other author is shown by nickname.
            mUserNameView.setNickName(bean.isFollow() && !TextUtils.isEmpty(bean.getFollowingRemark()) ?
                    bean.getFollowingRemark() : bean.getNickName());
            mUserNameView.setShowVip(bean.getIsVip() == 1);
            mUserNameView.setMedals(null);
        }
        setDesViewValue(bean);

        // 设置图标
        if (postType == PostType.TYPE_VIDEO) {
            mPostTypeView.setImageResource(R.drawable.white_player_icon);
            mPostTypeView.setVisibility(View.VISIBLE);
        } else {
            if (imageInfos.size() > 1 || (!mIsAiWorksList && bean.isAiCreative())) {
                if (bean.isAiCreative()) {
                    mPostTypeView.setImageResource(R.drawable.ai_works_symbol);
                } else {
                    mPostTypeView.setImageResource(R.drawable.staggered_item_group_icon);
                }
                mPostTypeView.setVisibility(View.VISIBLE);
            } else {
                mPostTypeView.setVisibility(View.GONE);
            }
        }

        // Set only here, after the image, name and description are bound; every step below reads
        // mHotspot, and the mention span set earlier reads it only when tapped.
        mHotspot = bean;

        // The pin badge shows only for a post with getIsTop() == 1 when the context is one of the
        // two home page activities, using the zh or en drawable according to
        // PixgramUtils.isChinaLanguage().
        if (mHotspot.getIsTop() == 1) {
            if (mContext instanceof MyHomePageActivity || mContext instanceof GuestHomePageActivity) {
                if (PixgramUtils.isChinaLanguage()) {
                    mTopTextView.setImageResource(R.drawable.top_icon_zh);
                } else {
                    mTopTextView.setImageResource(R.drawable.top_icon_en);
                }
                mTopTextView.setVisibility(View.VISIBLE);
            } else {
                mTopTextView.setVisibility(View.GONE);
            }
        } else {
            mTopTextView.setVisibility(View.GONE);
        }

        checkPhotoLegality();
        if (mCoinView != null) {
            // A bonus scale above zero switches the coin icon to its bonus variant; zero or a
            // negative value keeps the plain coin.
            if (mHotspot.getBonusScale() <= 0) {
                mCoinView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.coin), null, null, null);
            } else {
                mCoinView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.coin_stag_bonusscale), null, null, null);
            }
        }
        // A bean already marked liked wins over PhotoLikeManager: the heart is selected and the
        // count and money come from the bean. Otherwise a queued like task for this permlink shows
        // the spinner, and updateLikeSuccess chooses between a recorded like and the unliked
        // state.
        if (mHotspot.isLike()) {
            if (mFavoriteImageView != null) {
                mFavoriteProgressView.setVisibility(View.GONE);
                mFavoriteImageView.setVisibility(View.VISIBLE);
                mFavoriteImageView.setSelected(true);
                mFavoriteNumView.setText(NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, mHotspot.getLikeNum()));
                mCoinView.setText(String.valueOf(mHotspot.getTotalMoney()));
            }
        } else {

            // 判断是否在点赞队列
            final boolean likeTaskLoading = PhotoLikeManager.getInstance(mContext).isTaskLoading(mHotspot.getPermlink());
            if (likeTaskLoading) {
                updateProgressUI();
            } else {
                updateLikeSuccess();
            }
        }

        checkNFTStatus();
    }

    /**
     * The switch shows the minted tag for a successful cast, the progress label for a cast in
     * progress and the failed label for a failed one, the last two only when showNft is true; any
     * other status hides all three.
     */
    protected void checkNFTStatus() {
        int status = mHotspot.getNftStatus();
        switch (status) {
            case DiscoverHotspot.NFT_STATUS_CAST_PROCESS:
                mNFTTagView.setVisibility(View.GONE);
                mNftFailedView.setVisibility(View.GONE);
                mNftProgressView.setVisibility(showNft ? View.VISIBLE : View.GONE);
                break;
            case DiscoverHotspot.NFT_STATUS_CAST_SUCCESS:
                mNFTTagView.setVisibility(View.VISIBLE);
                mNftFailedView.setVisibility(View.GONE);
                mNftProgressView.setVisibility(View.GONE);
                break;
            case DiscoverHotspot.NFT_STATUS_CAST_FAILED:
                mNFTTagView.setVisibility(View.GONE);
                mNftFailedView.setVisibility(showNft ? View.VISIBLE : View.GONE);
                mNftProgressView.setVisibility(View.GONE);
                break;
            default:
                mNFTTagView.setVisibility(View.GONE);
                mNftFailedView.setVisibility(View.GONE);
                mNftProgressView.setVisibility(View.GONE);
                break;
        }
        mNFTTagView.setVisibility(View.GONE);
        mNftFailedView.setVisibility(View.GONE);
        mNftProgressView.setVisibility(View.GONE);
    }

    /**
     * Acts only on an NftPostBean: it copies the NFT status into status, stores the brief and
     * replaces the bean's tags with the non-empty comma-separated pieces of tags, so null or empty
     * tags leave the list empty. For example, "art,,sky" splits into art, an empty piece and sky,
     * and only art and sky are added.
     */
    protected void checkNftTag(String brief, String tags) {
        if (mHotspot instanceof NftPostBean) {
            mHotspot.setStatus(mHotspot.getNftStatus());
            ((NftPostBean)mHotspot).setBrief(brief);
            // getTags() must not return null, because the list is cleared here without a check.
            mHotspot.getTags().clear();
            if (!TextUtils.isEmpty(tags)) {
                String[] tagArray = tags.split(",");
                if (tagArray.length > 0) {
                    for (String tag : tagArray) {
                        if (!TextUtils.isEmpty(tag)) {
                            mHotspot.getTags().add(tag);
                        }
                    }
                }
            }
        }
    }

    /**
     * Does the same as the two-argument form, and also sets the NFT name first.
     */
    protected void checkNftTag(String name, String brief, String tags) {
        if (mHotspot instanceof NftPostBean) {
            mHotspot.setStatus(mHotspot.getNftStatus());
            ((NftPostBean)mHotspot).setNftName(name);
            ((NftPostBean)mHotspot).setBrief(brief);
            mHotspot.getTags().clear();
            if (!TextUtils.isEmpty(tags)) {
                String[] tagArray = tags.split(",");
                if (tagArray.length > 0) {
                    for (String tag : tagArray) {
                        if (!TextUtils.isEmpty(tag)) {
                            mHotspot.getTags().add(tag);
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the bean as minted and redraws the NFT views; the address is only logged.
     */
    public void onMintSuccess(String address) {
        mHotspot.setNftStatus(DiscoverHotspot.NFT_STATUS_CAST_SUCCESS);
        checkNFTStatus();
        LogUtils.dTag(TAG, "onMintSuccess() called with: permalink = [" + address + "], ");
    }

    /**
     * Marks the bean as minting and redraws the NFT views; brief and tags go only into the log.
     */
    public void onMintProcess(String nftname, final String brief, final String tags) {
        mHotspot.setNftStatus(DiscoverHotspot.NFT_STATUS_CAST_PROCESS);
        checkNFTStatus();
        LogUtils.dTag(TAG, "onMintProcess() called with: brief = [" + brief + "], tags = [" + tags + "]");
    }

    /**
     * Unlike the other two mint callbacks, it also copies the failed status into status for an
     * NftPostBean before redrawing.
     */
    public void onMintFailed() {
        mHotspot.setNftStatus(DiscoverHotspot.NFT_STATUS_CAST_FAILED);
        if (mHotspot instanceof NftPostBean) {
            mHotspot.setStatus(mHotspot.getNftStatus());
        }
        checkNFTStatus();
    }

    /**
     * An illegal post shows the violation overlay, and the community convention text opens the
     * convention page only while that overlay is shown.
     */
    private void checkPhotoLegality() {
        if (mHotspot.isIllegal()) {
            mIllegalView.setVisibility(View.VISIBLE);
            mTvCC.setOnClickListener(v -> jumpToCommunityConvention());
            boolean isOwnPost = Session.isOwnerUser(mHotspot.getAuthor());
            if (isOwnPost) {
                mIllegalClose.setVisibility(View.VISIBLE);
            } else {
                mIllegalClose.setVisibility(View.GONE);
            }
        } else {
            // Clearing the listener stops a reused card from still opening the page for an earlier
            // illegal post.
            mTvCC.setOnClickListener(null);
            mIllegalView.setVisibility(View.GONE);
        }
        mIllegalClose.setVisibility(View.GONE);
    }

    /**
     * Opens the community convention in WebViewActivity, passing a localized link and the title
     * string as extras.
     */
    private void jumpToCommunityConvention() {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable("https://www.photoapp.example/community-convention"));
        intent.putExtra("extra_title", mContext.getString(R.string.user_setting_convention));
        mContext.startActivity(intent);
    }

    /**
     * Acts only when ResponseCode classifies the error as an illegal work and a bean is bound: it
     * sets filtration to 1 on that bean and re-runs checkPhotoLegality.
     */
    public void setPhotoIllegal(String errorMsg) {
        if (ResponseCode.isIllegalWork(errorMsg)) {
            if (mHotspot != null) {
                mHotspot.setFiltration(1);
                checkPhotoLegality();
            }
        }
    }

    /**
     * 设置描述的值
     */
    private void setDesViewValue(DiscoverHotspot hotspot) {
        // There are three outcomes: a non-empty description is shown as is, with its mention
        // ranges made tappable when signs exist; an empty description falls back to a hashtag line
        // of the primary tag followed by the tags; with neither, the view is hidden. Tags are
        // never appended to a non-empty description.
        String desStr = hotspot.getDescription();
        List<String> tags = hotspot.getTags();
        if (!TextUtils.isEmpty(desStr)) {
            mDesView.setVisibility(View.VISIBLE);
            if (hotspot.getSigns() != null && hotspot.getSigns().size() > 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(desStr);
                for (Mention sign : hotspot.getSigns()) {
                    final int start = sign.getStartIndex();
                    // Each sign covers the range from start up to start + length of the
                    // description; setSpan throws if that range falls outside the text, so the
                    // indices must fit desStr.
                    final int end = start + sign.getLength();
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (mPhotoListener != null) {
                                // Tapping a mention opens the post, not the mentioned user, and
                                // uses mHotspot as it is at tap time.
                                mPhotoListener.onPhotoItemClick(mHotspot);
                            }
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //修改字体颜色
                    spannableStringBuilder.setSpan(new UnderlineSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(mContext, R.color.color_323232));
                            //取消下划线
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The touch listener is built from the same spannable that becomes the text, so it
                // works on the spans set above.
                mDesView.setOnTouchListener(new ClickableLinkMovementMethod(spannableStringBuilder));
                mDesView.setText(spannableStringBuilder);
            } else {
                mDesView.setText(desStr);
            }
        } else {
            if (TextUtils.isEmpty(hotspot.getPrimaryTag()) && (tags == null || tags.size() <= 0)) {
                mDesView.setVisibility(View.GONE);
            } else {
                mDesView.setVisibility(View.VISIBLE);
                List<String> tagList = new ArrayList<>();
                if (!TextUtils.isEmpty(hotspot.getPrimaryTag())) {
                    tagList.add(hotspot.getPrimaryTag());
                }

                if (tags != null && tags.size() > 0) {
                    tagList.addAll(tags);
                }

                // Each tag gets a leading # and every tag but the last gets a trailing space:
                // primary tag trip with tags sea and sun gives "#trip #sea #sun".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < tagList.size(); i++) {
                    sb.append("#");
                    if (i != (tagList.size() - 1)) {
                        sb.append(tagList.get(i) + " ");
                    } else {
                        sb.append(tagList.get(i));
                    }
                }
                mDesView.setText(sb.toString());
            }
        }
    }

    /**
     * Limits for height over width: a card is at most twice as wide as it is tall, and at most 4/3
     * as tall as it is wide.
     */
    private final double MIN_RATIO = 0.5;
    private final double MAX_RATIO = 4.0/3;

    @Override
    public void onClick(View v) {
        // The whole card opens the item; the heart likes it and the like count lists its likers.
        if (mPhotoListener != null && mHotspot != null && v == itemView) {
            mPhotoListener.onPhotoItemClick(mHotspot);
        } else if (mPhotoListener != null && mHotspot != null && v == mFavoriteImageView) {
            mPhotoListener.onLikeBtnClick(mHotspot);
        } else if (mPhotoListener != null && mHotspot != null && v == mFavoriteNumView) {
            mPhotoListener.onLikeNumClick(mHotspot);
        }
    }

    /**
     * Spinner state while a like request is pending: the heart is hidden and unselected, and the
     * count and money come from the bean.
     */
    public void updateProgressUI() {
        if (mFavoriteImageView != null) {
            mFavoriteProgressView.setVisibility(View.VISIBLE);
            mFavoriteImageView.setVisibility(View.GONE);
            mFavoriteImageView.setSelected(false);
            mFavoriteNumView.setText(NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, mHotspot.getLikeNum()));
            mCoinView.setText(String.valueOf(mHotspot.getTotalMoney()));
        }
    }

    /**
     * Shows a selected heart only if PhotoLikeManager holds like info for this permlink; the money
     * then comes from that record, while the count stays the bean's. Without a record, it falls
     * through to the unliked state.
     */
    public void updateLikeSuccess() {
        final HomeFollowLikeBean likeBean = PhotoLikeManager.getInstance(mContext).getLikeInfo(mHotspot.getPermlink());
        if (likeBean != null) {
            if (mFavoriteImageView != null) {
                mFavoriteProgressView.setVisibility(View.GONE);
                mFavoriteImageView.setVisibility(View.VISIBLE);
                mFavoriteImageView.setSelected(true);
                mFavoriteNumView.setText(NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, mHotspot.getLikeNum()));
                mCoinView.setText(String.valueOf(likeBean.getTotalMoney()));
            }
        } else {
            updateLikeFailure();
        }
    }

    /**
     * Unliked state: a visible, unselected heart, with the count and money from the bean; like the
     * other two updates, it does nothing when the layout has no heart.
     */
    public void updateLikeFailure() {
        if (mFavoriteImageView != null) {
            mFavoriteProgressView.setVisibility(View.GONE);
            mFavoriteImageView.setVisibility(View.VISIBLE);
            mFavoriteImageView.setSelected(false);
            mFavoriteNumView.setText(NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, mHotspot.getLikeNum()));
            mCoinView.setText(String.valueOf(mHotspot.getTotalMoney()));
        }
    }
}
