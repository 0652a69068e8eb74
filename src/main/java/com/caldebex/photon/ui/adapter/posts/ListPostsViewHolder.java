/*
 * Binds one post (a DiscoverHotspot) into a feed row. The row covers the author header, the
 * forward line, the follow control, the counters, the tags, the preview comments, the description,
 * the NFT button and the share prompt, and subclasses draw the media through displayMediaContent.
 * bindData is the entry point: it stores the item in mData, which the click handlers, like updates
 * and NFT callbacks then read and change, so those methods assume a bind has happened. Most user
 * actions are forwarded to the IPostsActionsListener set with setItemListener, and most handlers
 * do nothing when that listener is null. Asynchronous results come back through the public update
 * methods (like progress, success and failure, follow loading, NFT cast status), which change
 * mData and redraw only the views involved.
 */
package com.caldebex.photon.ui.adapter.posts;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.RefreshDetailEvent;
import com.caldebex.photon.event.RefreshTabEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.LocationInfo;
import com.caldebex.photon.model.bean.Mention;
import com.caldebex.photon.model.bean.PostGroup;
import com.caldebex.photon.model.bean.share.ShareCardInfo;
import com.caldebex.photon.model.bean.tips.TipsContent;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.plugins.SimpleAnimatorCallback;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import com.caldebex.photon.ui.account.share.BaseSharePlatform;
import com.caldebex.photon.ui.account.share.ShareContentFactory;
import com.caldebex.photon.ui.account.share.ShareParamUtils;
import com.caldebex.photon.ui.account.share.ShareParams;
import com.caldebex.photon.ui.account.share.WeiboManager;
import com.caldebex.photon.ui.activity.BlockchainActivity;
import com.caldebex.photon.ui.activity.RecordDetailActivity;
import com.caldebex.photon.ui.adapter.posts.actions.PostsActionsSpinner;
import com.caldebex.photon.ui.adapter.posts.actions.ShareAction;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.nft.apply.NFtApplyActivity;
import com.caldebex.photon.ui.nft.mint.activity.NftMintBlockChainActivity;
import com.caldebex.photon.ui.nft.mint.activity.NftMintRetryActivity;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.photo.IPhotoType;
import com.caldebex.photon.ui.photo.SelectedWorksActivity;
import com.caldebex.photon.ui.photo.like.PhotoLikeManager;
import com.caldebex.photon.ui.tips.TipsController;
import com.caldebex.photon.ui.vip.GroupLayout;
import com.caldebex.photon.utils.BitmapUtils;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.webview.WebViewActivity;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.PostContainer;
import com.caldebex.photon.widget.TextViewFixTouchConsume;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.caldebex.photon.widget.share.BaseTemplateTask;
import com.caldebex.photon.widget.share.WorksTemplateTask;
import com.caldebex.photon.widget.text.NameBagesTextView;
import com.caldebex.photon.widget.textviewfix.QMUILinkTouchMovementMethod;
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView;
import com.caldebex.photon.widget.textviewfix.QMUITouchableSpan;
import com.google.android.flexbox.FlexboxLayout;
import com.valvarel.pixbe.wxapi.WXManager;
import com.sina.weibo.sdk.WeiboAppManager;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Abstract row holder that is also its own long-click listener, so a long press on either
 * description view reaches onLongClick and copies the post through the listener.
 */
public abstract class ListPostsViewHolder extends ListBaseViewHolder implements View.OnLongClickListener {
    private static final String TAG = "ListPostsViewHolder";

    /**
     * Item from the latest bindData call. It is public and shared with the update methods, which
     * read and change its like, follow-loading, NFT status and share-prompt flags.
     */
    public DiscoverHotspot mData;
    /**
     * Receives forwarded user actions; it may be null, and most taps are then ignored.
     */
    protected IPostsActionsListener mItemListener;

    private TextView tv_location;
    private TextView time;
    private TextView community_convention;
    /**
     * Follow control whose loading or reset look mirrors mData.isFollowLoading, so a recycled row
     * shows the state of the item it now holds.
     */
    private LoadingButton mFollowButton;
    /**
     * Text width in pixels used to measure truncation of descriptions and preview comments. For
     * example, a 1080 px screen at density 3 gives 1080 - 108 = 972.
     */
    private final int mTagWidth;
    protected RequestOptions options;
    private RequestOptions mAvatarOptions;
    /**
     * Name of the group the list belongs to; isGroupMark compares each post group's name against
     * it.
     */
    private String groupName;
    /**
     * Supplies tip banners per list position; when it is null, showTips hides the banner.
     */
    private TipsController mTipsController;

    /**
     * Protected bounds 0.5 and 1/0.75 (about 1.333), left for subclasses to read.
     */
    protected float minRatio = 0.5f, maxRatio = 1f / 0.75f;
    /**
     * Read when binding the AI content block of AI-created posts.
     */
    protected boolean isAiWorksList;

    /**
     * mContext comes from the superclass as an Activity, which getWindowManager below needs in
     * order to read the display width.
     */
    public ListPostsViewHolder(Activity context, int sourceType, View view, int headerSize) {
        super(context, sourceType, view, headerSize);

        //注册微博回调接口
        WeiboManager.getInstance(mContext).register(mContext);

        // Shared Glide options for media: center crop, with the same loading-background drawable
        // as both placeholder and error image.
        options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.shape_pic_load_bg)
                .placeholder(R.drawable.shape_pic_load_bg);

        //屏幕宽度减去左右padding
        mTagWidth =
                mContext.getWindowManager().getDefaultDisplay()
                        .getWidth() - SizeUtils.dp2px(36);

        // Avatar options crop to a circle and show the default avatar while loading and on error.
        mAvatarOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);

        // These four views are looked up once and kept in fields; the other views are fetched
        // again on each bind.
        tv_location = (TextView) getView(R.id.tv_location);
        time = (TextView) getView(R.id.follow_publish_time);
        community_convention = (TextView) getView(R.id.item_post_community_convention);
        mFollowButton = (LoadingButton) getView(R.id.follow_lb);
    }

    public void setItemListener(IPostsActionsListener listener) {
        mItemListener = listener;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setTipsController(TipsController controller) {
        mTipsController = controller;
    }

    private SpannableStringBuilder buildForwardTime(final DiscoverHotspot item) {
        String createTime =
                PixgramUtils.getFriendlyTimeSpanByNow(mContext, item.getBlog_createTime()) + " ";
        String forwardStr = mContext.getString(R.string.user_transmit_from);
        String nickname = "@"
                + (TextUtils.isEmpty(item.getFollowingRemark()) ? item.getNickName()
                : item.getFollowingRemark());

        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(createTime);
        spanStr.append(forwardStr);
        spanStr.append(nickname);
        // A tap on the name opens the user's own home page when the post author is the signed-in
        // user, otherwise the guest page for item.getAuthor() with its avatar and nickname.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                if (Session.isOwnerUser(item.getAuthor())) {
                    ActivityHelper.launchHomePage(mContext);
                } else {
                    ActivityHelper.launchGuestHomePage(mContext, item.getAuthor(), item.getHeaderUrl(),
                            item.getHeaderDcSn(), item.getNickName());
                }

            }
        };
        // Span bounds come from the lengths of the three parts. With a 3-character time part and a
        // 5-character forward text, "@ab" spans 8 to 11.
        spanStr.setSpan(span, createTime.length() + forwardStr.length(),
                createTime.length() + forwardStr.length() + nickname.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Overrides the draw state so the name is drawn blue without an underline; the span only
        // recolours the range.
        UnderlineSpan line = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_459cfc));
                ds.setUnderlineText(false);
            }
        };
        spanStr.setSpan(line, createTime.length() + forwardStr.length(),
                createTime.length() + forwardStr.length() + nickname.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * Rebinds a recycled holder, so most views are set both visible and gone in the branches
     * below, and no state is left over from the previously bound post.
     */
    @Override
    public void bindData(IPhotoItem data) {
        Log.d(TAG, "bindData() called with: " + "position = [" + getAdapterPosition() + "]" + "data=" + data);
        final DiscoverHotspot discoverHotspot = (DiscoverHotspot) data;

        mData = discoverHotspot;
        TextView bname = ((TextView)getView(R.id.bonus_scale));
        // The bonus scale is a fraction. For example, 0.25 becomes "+25%", and the int cast
        // truncates, so 0.129 shows 12. The "+" and "%" are drawn at 75% width, and zero or a
        // negative value hides the label.
        if(discoverHotspot.getBonusScale()>0){
            int percent =(int)(discoverHotspot.getBonusScale()*100);
            bname.setVisibility(View.VISIBLE);
            SpannableString sp = new SpannableString("+"+ percent+ "%");
            ScaleXSpan stylespan = new ScaleXSpan(0.75f);
            sp.setSpan(stylespan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stylespan = new ScaleXSpan(0.75f);
            sp.setSpan(stylespan, sp.length()-1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bname.setText(sp);
        }else{
            bname.setVisibility(View.GONE);
        }

        // A header tap reports the bound item itself, even for a forward.
        getView(R.id.post_item_header).setOnClickListener(v -> {
            if (mItemListener != null) {
                mItemListener.onAvatarClick(discoverHotspot);
            }
        });

        initNft();

        // A post counts as a forward when getBlog() is non-empty. Avatar, name, VIP flag and the
        // follow check then read the blog_* fields instead of the item's own fields.
        boolean isTransmit = !TextUtils.isEmpty(discoverHotspot.getBlog());
        MultiImageView followAvatar = (MultiImageView) getView(R.id.follow_avatar);
        if (isTransmit) {
            followAvatar.showAvatarByUrl(discoverHotspot.getBlog_headerUrl(),
                    discoverHotspot.getBlog_headerDcSn());
        } else {
            followAvatar.showAvatarByUrl(discoverHotspot.getHeaderUrl(),
                    discoverHotspot.getHeaderDcSn());
        }

        // For a forward, the remark is used only when it is non-empty and isBlog_follow() is true,
        // otherwise the blog nickname. For a normal post, the remark is used when it is non-empty,
        // otherwise the nickname.
        String nickName =
                isTransmit ? (!TextUtils.isEmpty(discoverHotspot.getBlogFollowingRemark()) &&
                        discoverHotspot.isBlog_follow() ? discoverHotspot.getBlogFollowingRemark()
                        : discoverHotspot.getBlog_nickname())
                        : (TextUtils.isEmpty(discoverHotspot.getFollowingRemark()) ? discoverHotspot.getNickName()
                        : discoverHotspot.getFollowingRemark());

        final NameBagesTextView followAccountName = (NameBagesTextView) getView(R.id.follow_account_name);
        followAccountName.setNickName(nickName);
        followAccountName.setFrom("postlist");
        followAccountName
                .setAccount(TextUtils.isEmpty(discoverHotspot.getBlog()) ? discoverHotspot.getAuthor() :
                        discoverHotspot.getBlog());

        if(TextUtils.isEmpty(discoverHotspot.getBlog())) {
            followAccountName.setShowVip(discoverHotspot.getIsVip() == 1);
        }else{
            followAccountName.setShowVip(discoverHotspot.getBlogIsVip() == 1);
        }
        followAccountName.setMedals(discoverHotspot.getBadges());

        // Forwards show the clickable forward line and hide the location, so LinkMovementMethod is
        // installed for its span. Normal posts clear the movement method and show the plain time
        // and, when present, the location.
        if (isTransmit) {
            tv_location.setVisibility(View.GONE);
            time.setMovementMethod(LinkMovementMethod.getInstance());
            time.setText(buildForwardTime(discoverHotspot));
        } else {
            time.setMovementMethod(null);
            time.setText(
                    PixgramUtils.getFriendlyTimeSpanByNow(mContext, discoverHotspot.getCreatedTime()));
            final LocationInfo mLocationInfo = discoverHotspot.getLocationInfo();
            if (mLocationInfo != null) {
                tv_location.setVisibility(View.VISIBLE);
                tv_location.setText(mLocationInfo.getDetailAddress());
                tv_location.setOnClickListener(v -> {
                });
            } else {
                tv_location.setVisibility(View.GONE);
            }
        }

        Button followButton = (Button) getView(R.id.follow_button);

        // The subclass fills the media container; this runs for illegal and normal posts alike.
        FrameLayout container = (FrameLayout) getView(R.id.follow_picture_container);
        displayMediaContent(discoverHotspot, container);

        View illegalMask = getView(R.id.post_item_content_illegal_mask);
        ConstraintLayout llContent = (ConstraintLayout) getView(R.id.normal_picture_layout);
        LinearLayout llIllegal = (LinearLayout) getView(R.id.illegal_picture_layout);
        Button btIllegal = (Button) getView(R.id.follow_detail_delete);

        // Illegal posts hide the normal content and the follow control and show the notice. Only
        // the author sees the delete button, and the convention text opens the convention web
        // page.
        if (discoverHotspot.isIllegal()) {
            illegalMask.setVisibility(View.VISIBLE);
            llIllegal.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            mFollowButton.setVisibility(View.GONE);

            if (Session.isOwnerUser(discoverHotspot.getAuthor())) {
                btIllegal.setVisibility(View.VISIBLE);
            } else {
                btIllegal.setVisibility(View.GONE);
            }
            btIllegal.setOnClickListener(v -> {
                if (mItemListener != null) {
                    mItemListener.onIllegalDeleteClick(discoverHotspot, getAdapterPosition());
                }
            });

            community_convention.setOnClickListener(v -> jumpToCommunityConvention());
        } else {
            // The convention listener is cleared so a recycled row does not keep it.
            illegalMask.setVisibility(View.GONE);
            community_convention.setOnClickListener(null);

            llIllegal.setVisibility(View.GONE);
            btIllegal.setVisibility(View.GONE);

            if (Session.isOwnerUser(discoverHotspot.getAuthor())) {
                mFollowButton.setVisibility(View.GONE);
            } else {
                mFollowButton.setVisibility(View.VISIBLE);
            }

            // The listener is cleared first, and only the not-followed branch sets a new one, so
            // rows that are followed or that belong to the user stay inert.
            followButton.setOnClickListener(null);
            // There are three follow states. isFollowed shows a disabled "followed" label. An own
            // post, or an author already followed (checked on the original author for forwards),
            // hides the control. Otherwise the follow button shows, in its loading form while a
            // request for this item is pending.
            if (discoverHotspot.isFollowed()) {
                mFollowButton.resetButton();
                followButton.setEnabled(false);
                followButton.setText(mContext.getString(R.string.home_title_followed));
            } else if (Session.isOwnerUser(
                    isTransmit ? discoverHotspot.getBlog() : discoverHotspot.getAuthor()) ||
                    (isTransmit ? discoverHotspot.isBlog_follow() : discoverHotspot.isFollow())) {
                mFollowButton.hideSelf();
            } else {
                mFollowButton.setVisibility(View.VISIBLE);
                if (mData.isFollowLoading()) {
                    mFollowButton.loadingUI();
                } else {
                    mFollowButton.resetButton();

                    followButton.setEnabled(true);
                    followButton.setText(mContext.getString(R.string.home_title_follow));
                }
                followButton.setOnClickListener(v -> {
                    // Taps are dropped while a follow request for this item is pending, so the
                    // request is not sent twice.
                    if (mItemListener == null || mData.isFollowLoading()) {
                        return;
                    }
                    mItemListener.onFollowClick(discoverHotspot, getAdapterPosition());
                });
            }

            llContent.setVisibility(View.VISIBLE);
            TextView followFavoriteNumber = (TextView) getView(R.id.follow_favorite_number);// 喜欢数

            TextView followCommentNumber = (TextView) getView(R.id.follow_comment_number);//评论数

            TextView followTransmitNumber = (TextView) getView(R.id.follow_transmit_number);// 转发数

            TextView followMoreCommentNumber = (TextView) getView(R.id.follow_more_comment);// 更多评论

            int like_num = discoverHotspot.getLikeNum();
            int transmit_num = discoverHotspot.getTransmitNum();
            // The reply count adds the preview replies to the comment count. For example,
            // commentNum 5 with 2 replies and repliesNum 4 gives 5 + max(2, 4) = 9. A null or
            // empty reply list adds 0.
            int repliesNum = discoverHotspot.getCommentNum() + ((
                    discoverHotspot.getReplies() == null || discoverHotspot.getReplies().size() == 0) ? 0
                    : Math.max(
                            discoverHotspot.getReplies().size(), discoverHotspot.getRepliesNum()));
            // Only decides whether the like label ends with the " • " separator.
            int andCommentsNum = transmit_num + repliesNum;

            // The like label is hidden at 0 likes. It ends with " • " when a comment or forward
            // count follows, so 12 likes and 3 comments shows the 12 then the separator.
            followFavoriteNumber.setVisibility(like_num > 0 ? View.VISIBLE : View.GONE);
            followFavoriteNumber.setText(mContext.getString(R.string.home_picture_reply_like,
                    NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext,
                            discoverHotspot.getLikeNum()) + ((andCommentsNum > 0) ? " • " : "")));
            followFavoriteNumber.setOnClickListener(v -> {
                if (null != mItemListener) {
                    mItemListener.onFavoritedClick(discoverHotspot);
                }
            });

            if (repliesNum == 0) {
                followMoreCommentNumber.setVisibility(View.GONE);
                followCommentNumber.setVisibility(View.GONE);
            } else {
                followCommentNumber.setVisibility(View.VISIBLE);
                followCommentNumber.setText(mContext.getString(R.string.home_picture_reply_comment,
                        NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext, repliesNum) + (
                                (transmit_num > 0) ? " • " : "")));

                //当评论数大于0且喜欢数为0时,动态设置评论距离左边间距0dp
                if (repliesNum > 0 && like_num == 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) followCommentNumber.getLayoutParams();
                    if (params != null) {
                        params.leftMargin = 0;
                        followCommentNumber.setLayoutParams(params);
                    }
                }

                // Outside the detail screen, both the count and the "more comments" link open the
                // comment list. On the detail screen the link is hidden and the count starts a new
                // comment instead.
                if (mSourceType != ListSourceTypes.SOURCE_DETAIL) {
                    followMoreCommentNumber.setVisibility(View.VISIBLE);
                    followMoreCommentNumber.setText(mContext.getString(R.string.home_picture_comment));
                    View.OnClickListener listener = v -> {
                        if (mItemListener != null) {
                            mItemListener.onMoreCommentClick(discoverHotspot);
                        }
                    };
                    followMoreCommentNumber.setOnClickListener(listener);
                    followCommentNumber.setOnClickListener(listener);
                } else {
                    followMoreCommentNumber.setVisibility(View.GONE);
                    followCommentNumber.setOnClickListener(v -> {
                        if (mItemListener != null) {
                            mItemListener.onCommentClick(discoverHotspot, getAdapterPosition());
                        }
                    });
                }
            }

            followTransmitNumber.setVisibility(
                    discoverHotspot.getTransmitNum() > 0 ? View.VISIBLE : View.GONE);
            followTransmitNumber.setText(mContext.getString(R.string.home_picture_transmit,
                    NumberFormatUtil.INSTANCE.quantityAbbreviation(mContext,
                            discoverHotspot.getTransmitNum())));
            // The transmit label loses its left margin only when it is the first visible counter,
            // that is when likes and replies are both 0.
            if (discoverHotspot.getTransmitNum() > 0 && like_num == 0 && repliesNum == 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) followTransmitNumber.getLayoutParams();
                if (params != null) {
                    params.leftMargin = 0;
                    followTransmitNumber.setLayoutParams(params);
                }
            }

            followTransmitNumber.setOnClickListener(v -> {
                if (null != mItemListener) {
                    mItemListener.onTransmitedClick(discoverHotspot);
                }
            });

            // The description layout depends on the source type and the item's expanded flag; see
            // showPictureDetailContent.
            showPictureDetailContent(discoverHotspot);

            ImageView followCommentPicture = (ImageView) getView(R.id.follow_comment_picture);// 评论
            followCommentPicture.setOnClickListener(v -> {
                if (mItemListener != null) {
                    // When config forbids comments, a toast is shown and the listener is not
                    // called.
                    if (ConfigManager.getInstance(mContext).forbiddenComment()) {
                        PixbeToastUtils.showForbiddenCommentLong();
                        return;
                    }
                    mItemListener.onCommentClick(discoverHotspot, getAdapterPosition());
                }
            });
            TextView followPhoton = (TextView) getView(R.id.follow_photon);// 光子
            // The amount label shows the formatted total money followed by the unit string; a tap
            // forwards onMoneyClick.
            followPhoton.setText(FormatUtils.formatPIXT(discoverHotspot.getTotalMoney())
                        + " "
                        + mContext.getString(R.string.pixbe_pixt_unit));
            followPhoton.setOnClickListener(v -> {
                if (null != mItemListener) {
                    mItemListener.onMoneyClick(discoverHotspot);
                }
            });

            // Sets the thumbs-up click handler and its state from mData and PhotoLikeManager.
            checkFavoriteStatus();

            GroupLayout groupLayout = (GroupLayout) getView(R.id.grouplayout);
            TextView itemPostGroupMark = (TextView) getView(R.id.item_post_group_mark);
            // The group "featured" mark shows only in group lists (isGroupUse is false here unless
            // a subclass overrides it) and only when this group marks the post. A tap posts a
            // tab-switch RefreshTabEvent with pageType 1.
            if (isGroupUse() && isGroupMark(discoverHotspot)) {
                LogUtils.d("在圈子中是圈子精选----" + getAdapterPosition() + "holder" + this);
                itemPostGroupMark.setVisibility(View.VISIBLE);
                itemPostGroupMark.setOnClickListener(v -> {
                    RefreshTabEvent refreshTabEvent = new RefreshTabEvent(RefreshTabEvent.TYPE_SWITCH);
                    refreshTabEvent.pageType = 1;
                    EventBus.getDefault().post(refreshTabEvent);
                });
            } else {
                LogUtils.d("在圈子中不是圈子精选----" + getAdapterPosition() + "holder" + this);
                itemPostGroupMark.setVisibility(View.GONE);
            }

            TextView tvEditorchoice = (TextView) getView(R.id.tv_editorchoice);//编辑精选
            // A non-zero mark shows the editor's-choice label, which opens the selected-works list
            // for the post's section. tv_hot is hidden here, but the hot-state check just below
            // sets it again, so that check decides its final visibility.
            if (discoverHotspot.getCompilerMark() == 0) {
                tvEditorchoice.setVisibility(View.GONE);
            } else {

                getView(R.id.tv_hot).setVisibility(View.GONE);
                tvEditorchoice.setVisibility(View.VISIBLE);
                tvEditorchoice.setOnClickListener(v -> {
                    Intent intent = SelectedWorksActivity.getIntent(mContext,
                            discoverHotspot.getInspireSectionId());
                    mContext.startActivity(intent);
                });
            }

            TextView tvHot = (TextView) getView(R.id.tv_hot);//热门
            if (discoverHotspot.getHotState() == 1) {
                tvHot.setVisibility(View.VISIBLE);
            } else {
                tvHot.setVisibility(View.GONE);
            }

            //圈子内隐藏圈子标签
            if (!isGroupUse()) {
                // Inside a group list an empty list is passed, so group chips from an earlier bind
                // are cleared rather than shown.
                groupLayout.addGroups(discoverHotspot.getGroups());
            } else {
                groupLayout.addGroups(new ArrayList<>());
            }

            getView(R.id.follow_transmit).setVisibility(View.GONE);

            // The action icon is reset to the untransmitted drawable on each bind. A tap logs an
            // event and opens the actions popup when a listener exists.
            final ImageView followTransmitStatus = (ImageView) getView(R.id.follow_transmit_status);// 转发
            followTransmitStatus.setVisibility(View.VISIBLE);
            followTransmitStatus.setImageResource(R.drawable.picture_detail_untransmit);

            followTransmitStatus.setOnClickListener(v -> {
                AnalyticsUtils.getInstance().logEvent("Posts_Action", "Click", "1");
                if (mItemListener != null) {
                    initPostsActions(followTransmitStatus, discoverHotspot);
                }
            });

            FlexboxLayout mFlFollowTags = (FlexboxLayout) getView(R.id.follow_tags);//标签
            // The tag row shows the primary tag first and then the remaining tags, each as a
            // "#tag" chip. removeAllViews drops chips left from the previous bind.
            if (!TextUtils.isEmpty(discoverHotspot.getPrimaryTag()) ||
                    (discoverHotspot.getTags() != null && discoverHotspot.getTags().size() > 0)) {
                mFlFollowTags.setVisibility(View.VISIBLE);
                mFlFollowTags.removeAllViews();
                if (!TextUtils.isEmpty(discoverHotspot.getPrimaryTag())) {
                    addTag(discoverHotspot.getPrimaryTag(), mFlFollowTags);
                }
                if (discoverHotspot.getTags() != null && discoverHotspot.getTags().size() > 0) {
                    for (String tag : discoverHotspot.getTags()) {
                        addTag(tag, mFlFollowTags);
                    }
                }
            } else {
                mFlFollowTags.setVisibility(View.GONE);
            }

            View aiWorkInfoView = getView(R.id.ai_content_container);
            TextView aiContentView = (TextView) getView(R.id.ai_content);
            final View aiWorkView = getView(R.id.tv_ai_works);
            // AI-created posts show their content text, and a tap on the block forwards
            // onAiWorksContentClick with the row position.
            if (discoverHotspot.isAiCreative()) {
                aiWorkInfoView.setOnClickListener(v -> {
                    if (mItemListener != null) {
                        mItemListener.onAiWorksContentClick(discoverHotspot, getAdapterPosition());
                    }
                });
                aiWorkInfoView.setVisibility(View.VISIBLE);
                aiContentView.setText(discoverHotspot.getAiCreateWorkInfo().getContent());

                if (!isAiWorksList) {
                    aiWorkView.setVisibility(View.GONE);
                } else {
                    aiWorkView.setVisibility(View.GONE);
                }
            } else {
                aiWorkInfoView.setVisibility(View.GONE);
                aiWorkView.setVisibility(View.GONE);
            }

            LinearLayout mLLFollowComments = (LinearLayout) getView(R.id.follow_comments);//评论
            // Shows up to three preview replies, rebuilt from scratch on each bind. The block is
            // hidden on the detail screen and when there are no replies.
            if (discoverHotspot.getReplies() != null && discoverHotspot.getReplies().size() > 0 &&
                    mSourceType != ListSourceTypes.SOURCE_DETAIL) {
                mLLFollowComments.setVisibility(View.VISIBLE);
                mLLFollowComments.removeAllViews();
                for (int i = 0; i < discoverHotspot.getReplies().size() && i < 3; i++) {
                    Comment commen = discoverHotspot.getReplies().get(i);
                    addComment(commen, mLLFollowComments);
                }
            } else {
                mLLFollowComments.setVisibility(View.GONE);
            }

            // The more button and the blockchain button forward the bound item to the listener.
            getView(R.id.follow_more).setOnClickListener(v -> {
                if (mItemListener != null) {
                    mItemListener.onMoreBtnClick(discoverHotspot, getAdapterPosition());
                }
            });

            getView(R.id.follow_production_block).setOnClickListener(v -> {
                if (mItemListener != null) {
                    mItemListener.onBlockchainClick(discoverHotspot);
                }
            });
        }
        //显示引导分享区
        if (mData.isShowShareItem()) {
            // The item flag decides the share prompt, so a prompt raised by checkShowShareItem
            // appears again after the row is recycled.
            getView(R.id.induce_share).setVisibility(View.VISIBLE);
        } else {
            getView(R.id.induce_share).setVisibility(View.GONE);
        }
        setGone(R.id.post_item_platform, discoverHotspot.getPlatform() == 3);
        initShareItem();

        // Both Lottie views are hidden and stripped of listeners, so animations and
        // BigLikeAnimatorListener instances from an earlier bind cannot act on this row.
        // doubleLike adds a fresh listener on each double tap.
        final LottieAnimationView lottieOne =
                (LottieAnimationView) getView(com.valvarel.pixbe.R.id.lottieview);
        final LottieAnimationView bigLikeView =
                (LottieAnimationView) getView(R.id.big_like_anim);
        lottieOne.setVisibility(View.GONE);
        bigLikeView.setVisibility(View.GONE);
        lottieOne.removeAllAnimatorListeners();
        bigLikeView.removeAllAnimatorListeners();

        // Tips and the double-tap handler are set last, once mData and the like state are in
        // place.
        showTips();

        doubleLike();
    }

    /**
     * Derives the NFT cast button's visibility, text, colour, enabled and selected state and click
     * target from mData.getNftStatus(). Statuses 3, 4 and 99 are also written by the cast
     * callbacks below before they call this method again. The closing lines hide the button,
     * divider, progress row and NFT badge for every status, so only the text, colour, state and
     * listeners set above carry over.
     */
    private void initNft() {
        int nftStatus = mData.getNftStatus();
        final View layoutNftProcess = getView(R.id.layout_nft_cast_process);
        layoutNftProcess.setVisibility(View.GONE);
        final TextView nftCast =
                (TextView) getView(R.id.nft_cast_button);
        final View divider = getView(R.id.divder_nft);
        nftCast.setVisibility(View.GONE);
        nftCast.setText(R.string.list_post_nft_cast);
        final View tvNft = getView(R.id.tv_nft);
        // The NFT badge opens the chain page for the bound post; before the final hide, only
        // status 2 shows it.
        tvNft.setOnClickListener(v -> {
            BlockchainActivity.startNFTChainActivity(mContext, mData);
        });
        nftCast.setText(R.string.list_post_nft_cast);
        if (mData.getNftStatus() == 2) {
            tvNft.setVisibility(View.VISIBLE);
            nftCast.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            tvNft.setVisibility(View.GONE);
        }

        // The cast button is shown only for the author's own non-forwarded post whose status is
        // neither 0 nor 2, and never for an illegal post.
        if (Session.isOwnerUser(mData.getAuthor()) && TextUtils.isEmpty(mData.getBlog())
                && mData.getNftStatus() != 0 && mData.getNftStatus() != 2) {
            if(mData.isIllegal()){
                nftCast.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }else{
                nftCast.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                nftCast.setEnabled(true);
            }
        } else {
            nftCast.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        switch (nftStatus) {
            case 0://审核中
                nftCast.setVisibility(View.VISIBLE);
                nftCast.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
                divider.setVisibility(View.VISIBLE);
                nftCast.setText("作品审核中，暂时无法铸造NFT");
                nftCast.setEnabled(false);
                nftCast.setSelected(false);
                break;
            case 1://可申请
                nftCast.setOnClickListener(v -> {
                    // safeClick throttles repeated taps. When the signed-in user's NFT status is 1
                    // the tap goes to the mint screen with a fade transition; otherwise it goes to
                    // the application screen. Each path logs its own event.
                    if (FastClickUtils.safeClick()) {
                        if (Session.tryToGetUserInfo().getNftStatus() == 1) {
                            mContext.startActivity(NftMintBlockChainActivity.getIntent(mContext, mData));
                            mContext.overridePendingTransition(android.R.anim.fade_in, 0);
                            AnalyticsUtils.getInstance().logEvent("nft_mint", "from", "work_detail");
                        } else {
                            NFtApplyActivity.launch(mContext);
                            AnalyticsUtils.getInstance().logEvent("nft_apply", "from", "work_detail");
                        }
                    }

                });
                nftCast.setSelected(false);
                nftCast.setEnabled(true);
                nftCast.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
                break;
            case 2://已铸造
                nftCast.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                break;
            case 3://铸造失败
                // Retry opens the mint-retry screen for this post, and the progress row shows the
                // retry text.
                nftCast.setOnClickListener(v -> {
                    if (FastClickUtils.safeClick()) {
                        mContext.startActivity(
                                NftMintRetryActivity.getIntent(mContext, mData));
                    }
                });
                setText(R.id.nft_cast_status, R.string.list_post_retry_cast);
                nftCast.setText(R.string.nft_cast_err_text);
                nftCast.setSelected(false);
                nftCast.setEnabled(true);
                nftCast.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
                nftCast.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                layoutNftProcess.setVisibility(View.VISIBLE);
                break;
            case 4://铸造中
                // While a cast is in progress, the button is selected, its text is yellow and its
                // listener is removed, so no action can start from it.
                layoutNftProcess.setVisibility(View.VISIBLE);
                setText(R.id.nft_cast_status, R.string.nft_cast_progress_text);
                nftCast.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                nftCast.setText(R.string.nft_cast_progress_text);
                nftCast.setSelected(true);
                nftCast.setTextColor(mContext.getResources().getColor(R.color.color_ffd712));
                nftCast.setOnClickListener(null);
                break;
            case 99:
                // 99 is the value nftCastSuccess stores; the button shows success text and is
                // disabled.
                nftCast.setText("铸造成功");
                layoutNftProcess.setVisibility(View.GONE);
                nftCast.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                nftCast.setSelected(true);
                nftCast.setEnabled(false);
                nftCast.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
                break;
            default:
                // Any other status opens the application screen on tap. The apply event is logged
                // when the row binds, not when the button is tapped.
                nftCast.setOnClickListener(v -> NFtApplyActivity.launch(mContext));
                nftCast.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
                AnalyticsUtils.getInstance().logEvent("nft_apply", "from", "work_detail");
                break;
        }
        //hide nft button
        nftCast.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        layoutNftProcess.setVisibility(View.GONE);
        tvNft.setVisibility(View.GONE);
    }

    /**
     * True only when the first group whose name equals groupName has mark 1. A matching group with
     * any other mark ends the search with false, and a null or empty group list also gives false.
     */
    private boolean isGroupMark(DiscoverHotspot discoverHotspot) {
        List<PostGroup> groups = discoverHotspot.getGroups();
        if (groups == null || discoverHotspot.getGroups().size() <= 0) {
            return false;
        }
        for (int i = 0; i < discoverHotspot.getGroups().size(); i++) {
            PostGroup postGroup = discoverHotspot.getGroups().get(i);
            if (postGroup.getGroup().equals(groupName)) {
                if (postGroup.getGroupMark() == 1) {
                    return true;
                } else {
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Double tap on the post container. Illegal posts ignore it. Otherwise the like is forwarded
     * to the listener, and the big animation and the share-prompt check run only for a signed-in
     * user liking someone else's not-yet-liked post that passes the power check.
     */
    private void doubleLike() {
        final PostContainer mPostLayout = (PostContainer) getView(R.id.post_container);
        mPostLayout.setDoubleClickListener(() -> {
            if (mData.isIllegal()) {
                return;
            }
            if (mItemListener != null) {
                mItemListener.onFavoriteBtnClick(mData, getAdapterPosition());

                if (Session.isSessionOpend() && !mData.isLike() &&
                        !mData.getAuthor().equals(Session.tryToGetAccount()) && !mData.isIllegal()) {
                    // This is the same gate as in checkShowShareItem: an unsettled work needs
                    // canConsumeUserPower(2), otherwise there is no animation.
                    if (!mData.workStatusIsSettled() &&
                            !UserPowerManager.getInstance(mContext).canConsumeUserPower(2)) {
                        return;
                    }
                    //双击点赞动画
                    final LottieAnimationView bigLikeView = (LottieAnimationView) getView(R.id.big_like_anim);
                    // A new listener is added for each play; bindData's removeAllAnimatorListeners
                    // clears them on the next bind.
                    bigLikeView.addAnimatorListener(new BigLikeAnimatorListener(ListPostsViewHolder.this, bigLikeView));
                    bigLikeView.playAnimation();
                    AnalyticsUtils.getInstance().logEvent("Interact_User", "Like");
                    // checkShowShareItem declares NullPointerException; it is caught here so the
                    // double-tap handler does not crash after the like was already sent.
                    try {
                        checkShowShareItem(getAdapterPosition());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Empty hook. initPostsActions calls it for the share action on digital-mint posts, so a
     * subclass overriding it supplies that share.
     */
    protected void shareClick() {
    }

    /**
     * Opens the in-app web view with the localized community convention page and its title.
     */
    private void jumpToCommunityConvention() {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("extra_link_url",
                PixgramUtils.urlLocalizable("https://www.app-community.example/community-convention"));
        intent.putExtra("extra_title",
                mContext.getString(R.string.user_setting_convention));
        mContext.startActivity(intent);
    }

    /**
     * Wires the share prompt's three share buttons and its close button. Each share button first
     * checks the config share ban, then whether the target app is installed, and then calls
     * showShare with share type 4, 1 or 2. The analytics label concatenates app, type and
     * permlink, for example "Wechat" + "picture" + permlink.
     */
    private void initShareItem() {
        final LinearLayout llShare =
                (LinearLayout) getView(R.id.induce_share);
        // postsType 0 is labelled "picture" and any other value "video"; the label is used only in
        // the analytics events.
        String type = "";
        if (mData.getPostsType() == 0) {
            type = "picture";
        } else {
            type = "video";
        }
        final String typeRef = type;
        final String permlink = mData.getPermlink();
        llShare.findViewById(R.id.guide_share_weibo).setOnClickListener(v -> {
            if (ConfigManager.getInstance(v.getContext()).forbiddenShare()) {
                PixbeToastUtils.showForbiddenShareLong();
                return;
            }
            if (WeiboAppManager.getInstance(v.getContext()).hasWbInstall()) {
                showShare(4, mData, llShare);
                AnalyticsUtils.getInstance()
                        .logEvent("Share_LikePost", "Like", "Weibo" + typeRef + permlink);
            } else {
                PixbeToastUtils.showShort(R.string.weibo_not_install);
            }
        });
        llShare.findViewById(R.id.guide_share_wechat).setOnClickListener(v -> {
            if (ConfigManager.getInstance(v.getContext()).forbiddenShare()) {
                PixbeToastUtils.showForbiddenShareLong();
                return;
            }
            if (WXManager.getInstance(v.getContext()).isWXAppInstalled()) {
                showShare(1, mData, llShare);
                AnalyticsUtils.getInstance()
                        .logEvent("Share_LikePost", "Like", "Wechat" + typeRef + permlink);
            } else {
                PixbeToastUtils.showShort(R.string.wexin_not_installed);
            }
        });
        llShare.findViewById(R.id.guide_share_moment).setOnClickListener(v -> {
            if (ConfigManager.getInstance(v.getContext()).forbiddenShare()) {
                PixbeToastUtils.showForbiddenShareLong();
                return;
            }
            if (WXManager.getInstance(v.getContext()).isWXAppInstalled()) {
                showShare(2, mData, llShare);
                AnalyticsUtils.getInstance()
                        .logEvent("Share_LikePost", "Like", "Wechat_Timeline" + typeRef + permlink);
            } else {
                PixbeToastUtils.showShort(R.string.wexin_not_installed);
            }
        });
        // Close hides the prompt, clears the item flag so a rebind keeps it hidden, and posts a
        // RefreshDetailEvent carrying the item.
        llShare.findViewById(R.id.guide_share_close).setOnClickListener(v -> {
            llShare.setVisibility(View.GONE);
            mData.setShowShareItem(false);
            EventBus.getDefault().post(new RefreshDetailEvent(mData));
        });
    }

    /**
     * A liked post shows the selected thumb. Otherwise, a like task still pending in
     * PhotoLikeManager replays the progress animation, and when none is pending updateLikeSuccess
     * decides from the stored like info.
     */
    private void checkFavoriteStatus() {
        final ImageView thumbsUp = (ImageView) getView(R.id.follow_favorite_status);// 大拇指
        thumbsUp.setOnClickListener(v -> {
            // safeClick rejects rapid repeat taps before anything is forwarded.
            if (!FastClickUtils.safeClick()) {
                return;
            }
            if (mItemListener != null) {
                mItemListener.onFavoriteBtnClick(mData, getAdapterPosition());
                try {
                    checkShowShareItem(getAdapterPosition());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

        });

        if (mData.isLike()) {
            getView(R.id.follow_favoriting).setVisibility(View.GONE);
            thumbsUp.setVisibility(View.VISIBLE);
            thumbsUp.setSelected(true);
        } else {
            if (PhotoLikeManager.getInstance(mContext).isTaskLoading(mData.getPermlink())) {
                updateProgressUI();
            } else {
                updateLikeSuccess();
            }
        }
    }

    /**
     * Counts a like toward the share prompt. It returns early when the user is signed out, the
     * post is already liked, the post is the user's own, or the power check fails. The stored
     * favourite count is incremented whether or not a trigger matches.
     */
    private void checkShowShareItem(int position) throws NullPointerException {
        if (!Session.isSessionOpend() || mData.isLike() ||
                mData.getAuthor().equals(Session.tryToGetAccount())) {
            return;
        }

        if (!mData.workStatusIsSettled() &&
                !UserPowerManager.getInstance(mContext).canConsumeUserPower(2)) {
            return;
        }

        String trigger = ConfigManager.getInstance(mContext).getConfigInfo().getAppConfigVo()
                .getLikeTriggers();
        // count is the total after the increment on the next line, so a stored count of 2 with
        // triggers "3,10" yields 3 and shows the prompt.
        int count = SharePreferenceUtils.getFavoriteCount(mContext) + 1;
        SharePreferenceUtils.plusFavoriteCount(mContext);

        // Each comma-separated entry must equal the count exactly, because split does not trim, so
        // " 10" never matches 10. An empty trigger string never shows the prompt.
        if (!TextUtils.isEmpty(trigger) &&
                Arrays.asList(trigger.split(",")).contains(String.valueOf(count))) {
            ((DiscoverHotspot) mData).setShowShareItem(true);
            final LinearLayout llShare =
                    (LinearLayout) getView(R.id.induce_share);
            llShare.setVisibility(View.VISIBLE);
            AnalyticsUtils.getInstance().logEvent("Share_LikePost", "Like", "Show");
        }
    }

    /**
     * Returns false here; a subclass returning true turns on the group mark and clears the group
     * chips.
     */
    protected boolean isGroupUse() {
        return false;
    }

    /**
     * Video posts go through ShareParamUtils, whose callback hides the prompt and clears the flag.
     * Other posts first render a share card with WorksTemplateTask under a non-cancelable progress
     * dialog. The card file and the short QR link are then shared through the platform made for
     * shareType.
     */
    private void showShare(int shareType, DiscoverHotspot info, ViewGroup shareView) {
        MaterialDialog finalProgress = new MaterialDialog.Builder(shareView.getContext())
                .progress(true, 0).canceledOnTouchOutside(false).cancelable(false).build();

        if (info.getViewType() == IPhotoType.TYPE_VIDEO_ITEM) {
            ShareParamUtils.INSTANCE.shareVideoPost(shareView.getContext(), info, shareType, new Runnable() {
                @Override
                public void run() {
                    shareView.setVisibility(View.GONE);
                    mData.setShowShareItem(false);
                    EventBus.getDefault().post(new RefreshDetailEvent(mData));
                }
            });
        } else {
            WorksTemplateTask worksTemplateTask = new WorksTemplateTask(shareView.getContext());
            worksTemplateTask.initParams(info.getAuthor(), info.getPermlink(), info.getCompilerMark() == 1, info.getImages(), info.getDescription(), info.getHotState());
            worksTemplateTask.execute(new BaseTemplateTask.CallBack() {
                @Override
                public void onPreExecute() {
                    finalProgress.show();
                }

                @Override
                public void onFailure(String error) {
                    finalProgress.dismiss();
                    PixbeToastUtils.showShort(R.string.card_create_fail);
                }

                @Override
                public void onSuccess(ShareCardInfo shareCardInfo) {
                    finalProgress.dismiss();
                    ShareParams shareParams = new ShareParams();
                    shareParams.setShareType(1);
                    shareParams.setWeiboContent(mContext.getString(R.string.post_work_weibo_other, info.getNickName()));
                    shareParams.setAuthor(info.getAuthor());

                    String qrUrl = worksTemplateTask.getShortQrLink();
                    shareParams.setWeiboUrl(qrUrl);

                    shareParams.setSharePath(
                            BitmapUtils.getRealFilePath(shareView.getContext(), shareCardInfo.getCardUrl()));
                    BaseSharePlatform platform = ShareContentFactory.createSharePlatform(shareView.getContext(),
                            shareParams, shareType);
                    // The prompt is hidden and the flag cleared only when a platform exists for
                    // the share type; otherwise nothing more happens after the card is built.
                    if (platform != null) {
                        platform.shareContent();
                        shareView.setVisibility(View.GONE);
                        mData.setShowShareItem(false);
                        EventBus.getDefault().post(new RefreshDetailEvent(mData));
                    }
                }
            }, shareView);
        }
    }

    /**
     * Plays the like animation unless it is already running. On start, it vibrates for 100 ms when
     * the user's vibration setting is 1, shows the selected thumb and marks mData liked before the
     * server answers.
     */
    public void updateProgressUI() {
        final LottieAnimationView lottie =
                (LottieAnimationView) getView(com.valvarel.pixbe.R.id.lottieview);
        lottie.setVisibility(View.VISIBLE);
        if (!lottie.isAnimating()) {
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && Session.tryToGetUserInfo() != null) {
                if (Session.tryToGetUserInfo().getVibration() == 1) {
                    vibrator.vibrate(100);
                }
            }
            lottie.playAnimation();
            final ImageView thumbsUp = (ImageView) getView(R.id.follow_favorite_status);// 大拇指
            thumbsUp.setVisibility(View.VISIBLE);
            thumbsUp.setSelected(true);

            if (mData != null) {
                mData.setLike(true);
            }
        }

        // Hides the Lottie view when the animation finishes, so it does not linger over the post.
        lottie.addAnimatorListener(new SimpleAnimatorCallback() {
            @Override
            public void onAnimationEnd(Animator animation) {
                lottie.setVisibility(View.GONE);
            }
        });
    }

    public void progressCast(String permlink) {
        // Cast callbacks match by permlink because the holder may now show another post. A
        // matching post gets status 4 and is redrawn through initNft.
        if (!TextUtils.equals(permlink, mData.getPermlink())) return;
        mData.setNftStatus(4);
        Log.d(TAG, "progressCast() called with: " + "permlink = [" + permlink + "]");
        initNft();
    }

    public void nftCastSuccess(String permlink) {
        // Stores 99, the status initNft treats as cast finished, then redraws.
        if (!TextUtils.equals(permlink, mData.getPermlink())) return;
        mData.setNftStatus(99);
        initNft();
    }

    public void nftCastFailed(String permlink) {
        // Stores 3 so initNft shows the retry state.
        if (!TextUtils.equals(permlink, mData.getPermlink())) return;
        mData.setNftStatus(3);
        initNft();
    }

    /**
     * Confirms a like from PhotoLikeManager's stored info. With no info it takes the failure path
     * with an empty code, which unselects the thumb and marks the item not liked.
     */
    public void updateLikeSuccess() {
        if (mData == null) {
            return;
        }
        if (PhotoLikeManager.getInstance(mContext).getLikeInfo(mData.getPermlink()) != null) {
            getView(R.id.follow_favoriting).setVisibility(View.GONE);
            final ImageView thumbsUp = (ImageView) getView(R.id.follow_favorite_status);// 大拇指
            thumbsUp.setVisibility(View.VISIBLE);
            thumbsUp.setSelected(true);
        } else {
            updateLikeFailure("");
        }
    }

    /**
     * The flag is stored on the item, so a later bindData shows loading again. The button animates
     * now only when it is visible.
     */
    public void updateFollowLoadingUI() {
        if (mData != null) {
            mData.setFollowLoading(true);
        }
        if (mFollowButton.getVisibility() == View.VISIBLE) {
            mFollowButton.loadingUI();
        }
    }

    /**
     * Clears the flag and restores the follow button right away.
     */
    public void resetFollowLoadingUI() {
        if (mData != null) {
            mData.setFollowLoading(false);
        }
        if (mFollowButton != null) {
            mFollowButton.resetButton();
        }
    }

    /**
     * Clears only the flag; the button keeps its current look until the next bind.
     */
    public void hideFollowLoadingUI() {
        if (mData != null) {
            mData.setFollowLoading(false);
        }
    }

    /**
     * Shows the actions popup at the anchor, screen width minus 20 dp wide, with forward-specific
     * items when the item is a forward. A share on a digital-mint post goes to shareClick after
     * the share-ban check; every other action goes to onActionClick.
     */
    private void initPostsActions(View anchor, DiscoverHotspot item) {
        PostsActionsSpinner mPostsActionsSpinner =
                new PostsActionsSpinner(mContext, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20) , ViewGroup.LayoutParams.WRAP_CONTENT);
        mPostsActionsSpinner.setPostsActionsWindow(item.isTransmit());
        mPostsActionsSpinner.show(anchor);
        mPostsActionsSpinner.setOnActionItemClickListener((action -> {
            mPostsActionsSpinner.dismiss();
            if(mData.isDigitalMint() && action instanceof ShareAction) {
                if (ConfigManager.getInstance(mContext).forbiddenShare()) {
                    PixbeToastUtils.showForbiddenShareLong();
                    return;
                }
                shareClick();
            }else{
                if (mItemListener != null) {
                    mItemListener.onActionClick(item, getAdapterPosition(), action);
                }
            }
        }));
    }

    public void updateLikeFailure(String errorCode) {
        // For that one code the like stands, so the thumb is selected and the item marked liked.
        // Any other code, including the empty one from updateLikeSuccess, hides the in-progress
        // view and reverts to not liked.
        if (TextUtils.equals(errorCode, "3040001")) {//已喜欢
            mData.setLike(true);
            final ImageView thumbsUp = (ImageView) getView(R.id.follow_favorite_status);// 大拇指
            thumbsUp.setVisibility(View.VISIBLE);
            thumbsUp.setSelected(true);
        } else {
            getView(R.id.follow_favoriting).setVisibility(View.GONE);
            mData.setLike(false);
            final ImageView thumbsUp = (ImageView) getView(R.id.follow_favorite_status);// 大拇指
            thumbsUp.setVisibility(View.VISIBLE);
            thumbsUp.setSelected(false);
        }
    }

    /**
     * Returns 0 when the tip banner is gone; otherwise its laid-out height, which is still 0
     * before layout.
     */
    public int getTipsHeight() {
        View linearLayout = getView(R.id.follow_tips_layout);
        if (linearLayout.getVisibility() == View.GONE) {
            return 0;
        }
        return linearLayout.getHeight();
    }

    /**
     * Looks up a tip for this row's list index (adapter position minus header count) and shows it.
     * With no controller or no tip for that index, the banner is hidden.
     */
    private void showTips() {
        if (mTipsController == null) {
            ((LinearLayout) getView(R.id.follow_tips_layout)).setVisibility(View.GONE);
            return;
        }

        final int position = getAdapterPosition() - mHeaderSize;
        final TipsContent item = mTipsController.getTipsContentByPosition(position);
        if (item == null) {
            ((LinearLayout) getView(R.id.follow_tips_layout)).setVisibility(View.GONE);
            return;
        }

        final LinearLayout content = (LinearLayout) getView(R.id.follow_tips_layout);
        content.setVisibility(View.VISIBLE);
        final TextView tips = (TextView) getView(R.id.tips_content);
        final ImageView close = (ImageView) getView(R.id.tips_close);

        // A banner tap opens the tip URL through JumpUtils and logs the tip id; an empty URL does
        // nothing.
        content.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getUrl())) {
                JumpUtils.jumpToTarget(mContext, item.getUrl());
                AnalyticsUtils.getInstance().logEvent("Tips_click", String.valueOf(item.getId()));
            }
        });
        close.setOnClickListener(v -> {
            // Close reports the position and item to the controller and hides the banner at once.
            mTipsController.closeTipsContent(position, item);
            content.setVisibility(View.GONE);
        });

        String allContent = item.getContent();// 拿到原始数据：eg：这里是{小蓝}，发现了一只神鸟，快去围观吧。
        if (allContent.contains("{") && allContent.contains("}")) {
            // Only the first "{" and the first "}" are used. Both braces become spaces, so the
            // offsets stay valid: "a{b}c" turns into "a b c", and the span runs from 1 to 4,
            // covering the name and its two padding spaces.
            int start = allContent.indexOf("{");
            int end = allContent.indexOf("}");

            allContent = allContent.replace("{", " ").replace("}", " ");
            final int end1 = end + 1;
            SpannableStringBuilder ssb = new SpannableStringBuilder(allContent);
            // The click does nothing; together with the underline span below, it only colours the
            // name.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }
            };
            //范围包含右括号所在位置
            ssb.setSpan(clickableSpan, start, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            UnderlineSpan underlineSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(mContext, R.color.color_459cfc));
                    ds.setUnderlineText(false);
                }
            };
            ssb.setSpan(underlineSpan, start, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tips.setText(ssb);
        } else {
            tips.setText(allContent);
        }
    }

    /**
     * Inflates a "#tag" chip with no parent and appends it to the row; a tap forwards the raw tag
     * without the "#".
     */
    private void addTag(final String context, FlexboxLayout flexboxLayout) {
        View itemTag = LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_follow_tag, null, false);
        TextView followTag = (TextView) itemTag.findViewById(R.id.home_follow_tag);
        followTag.setText("#" + context);
        followTag.setOnClickListener(v -> {
            if (mItemListener != null) {
                mItemListener.onTagItemClick(context);
            }
        });
        flexboxLayout.addView(itemTag);
    }

    /**
     * Renders one preview reply as "name  body ". The name is bold and opens the commenter's page,
     * mentions open their accounts, and getCloseTextDot truncates the text to two lines at
     * mTagWidth. Any exception falls back to plain "name  body" text without spans.
     */
    private void addComment(final Comment comment, LinearLayout linearLayout) {
        View itemComment =
                LayoutInflater.from(mContext).inflate(R.layout.item_home_follow_comment, null, false);
        TextViewFixTouchConsume followComment = (TextViewFixTouchConsume) itemComment.findViewById(R.id.home_follow_comment);
        followComment.setOnTouchListener(TextViewFixTouchConsume.LinkMovementMethodOverride.getInstance());

        try {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            final String title;
            // The remark replaces the nickname only for followed commenters that have one.
            if (comment.isFollow()) {
                if (TextUtils.isEmpty(comment.getFollowingRemark())) {
                    title = comment.getNickName() + "  ";
                } else {
                    title = comment.getFollowingRemark() + "  ";
                }
            } else {
                title = comment.getNickName() + "  ";
            }
            String commentStr = comment.getBody();
            ssb.append(title);
            ssb.append(commentStr);
            //尾部加一个空格
            ssb.append(" ");
            followComment.setMaxLines(2);
            followComment.initWidth(mTagWidth);
            // getCloseTextDot measures the text at two lines and mTagWidth.
            // getCommentContentOpen() is the text that gets displayed, and isCommentStatus()
            // switches on the end ellipsis below.
            EmojiconTextView.CommentBean commentHashMap = followComment.getCloseTextDot(ssb);

            SpannableStringBuilder spannableString =
                    new SpannableStringBuilder(commentHashMap.getCommentContentOpen());


            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // The title spans run from 0 to the title length, so they include the two trailing
            // spaces.
            spannableString.setSpan(boldSpan, 0, title.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (Session.isOwnerUser(comment.getAuthor())) {
                        ActivityHelper.launchHomePage(mContext);
                    } else {
                        ActivityHelper.launchGuestHomePage(mContext, comment.getAuthor(),
                                comment.getHeaderUrl(), comment.getHeaderDcSn(), comment.getNickName());
                    }
                }
            };
            spannableString.setSpan(span, 0, title.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            UnderlineSpan mUnderlineSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(mContext, R.color.color_323232));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(mUnderlineSpan, 0, title.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (comment.getSigns() != null && comment.getSigns().size() > 0) {
                for (final Mention mention : comment.getSigns()) {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (Session.isOwnerUser(mention.getAccount())) {
                                ActivityHelper.launchHomePage(mContext);
                            } else {
                                ActivityHelper.launchGuestHomePage(mContext, mention.getAccount(),
                                        null, null, null);
                            }
                        }
                    };
                    // Mention offsets are relative to the body, so the title length is added: with
                    // title "ann  " (5) and a mention at 2 of length 4, the span is 7 to 11. These
                    // offsets are not clamped, so one past the text makes setSpan throw, and the
                    // plain-text fallback is used.
                    spannableString.setSpan(clickableSpan, title.length() + mention.getStartIndex(),
                            title.length() + mention.getStartIndex() + mention.getLength(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    UnderlineSpan underlineSpan = new UnderlineSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(mContext, R.color.mention_color));
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableString.setSpan(underlineSpan, title.length() + mention.getStartIndex(),
                            title.length() + mention.getStartIndex() + mention.getLength(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableString.append(" ");
            }

            followComment.setText(spannableString);
            if (commentHashMap.isCommentStatus()) {
                followComment.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            }

        } catch (Exception e) {
            // Fallback: the same two-line truncation without any spans, so the reply still shows.
            followComment.setMaxLines(2);
            followComment.initWidth(mTagWidth);
            String commentStr = comment.getNickName() + "  " + comment.getBody();
            EmojiconTextView.CommentBean commentHashMap = followComment.getCloseTextDot(commentStr);
            followComment.setText(new SpannableStringBuilder(commentHashMap.getCommentContentOpen()));
            if (commentHashMap.isCommentStatus()) {
                followComment.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            }
        }

        if (comment.isStartAnimator()) {
            comment.setStartAnimator(false);
        }

        linearLayout.addView(itemComment);
    }

    /**
     * Opens the detail through onDescribeClick only for posts not reached through a forward tap,
     * not illegal, and not already inside RecordDetailActivity.
     */
    private void startToDetail(DiscoverHotspot discoverHotspot) {
        if (!discoverHotspot.isClickTransmit() && !discoverHotspot.isIllegal() &&
                !(mContext instanceof RecordDetailActivity)) {
            mItemListener.onDescribeClick(this);
        }
    }

    /**
     * 显示作品描述：互动通知列表与普通列表的显示方式不同
     */
    private void showPictureDetailContent(final DiscoverHotspot discoverHotspot) {
        EmojiconTextView tvDescribe = (EmojiconTextView) getView(R.id.picture_detail_title);//描述
        // The collapsed description is capped at four lines and measured at mTagWidth, the same
        // width used for the ellipsis check below.
        tvDescribe.setMaxLines(4);
        tvDescribe.initWidth(mTagWidth);
        QMUISpanTouchFixTextView tvDescribeDetail = (QMUISpanTouchFixTextView) getView(R.id.follow_production_title);//描述
        tvDescribe.setOnClickListener(v -> {
            startToDetail(discoverHotspot);
        });
        tvDescribeDetail.setOnClickListener(v -> {
            startToDetail(discoverHotspot);
        });
        // Both description views send long presses to this holder's onLongClick, which copies the
        // post text.
        tvDescribe.setOnLongClickListener(this);
        tvDescribeDetail.setOnLongClickListener(this);
        ConstraintLayout mLlDescribe = (ConstraintLayout) getView(R.id.follow_production_layout);//描述容器
        // Expanded items and the detail screen use the full text view with mention spans.
        // Otherwise the collapsed view is shown, with an "expand" link when the text is cut.
        if (discoverHotspot.getExpand() || mSourceType == ListSourceTypes.SOURCE_DETAIL) {
            mLlDescribe.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(discoverHotspot.getDescription())) {
                tvDescribeDetail.setVisibility(View.VISIBLE);
                if (discoverHotspot.getSigns() != null && discoverHotspot.getSigns().size() > 0) {
                    tvDescribeDetail.setMovementMethod(QMUILinkTouchMovementMethod.getInstance());
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(discoverHotspot.getDescription());
                    for (final Mention mention : discoverHotspot.getSigns()) {
                        int s = mention.getStartIndex();
                        int e = mention.getStartIndex() + mention.getLength();
                        // Offsets are clamped to the text length, so a mention past the end gives
                        // an empty or shortened span rather than an exception.
                        s = Math.min(s, ssb.length());
                        e = Math.min(e, ssb.length());
                        QMUITouchableSpan mentionSpan = new QMUITouchableSpan(ContextCompat.getColor(mContext, R.color.mention_color),
                                ContextCompat.getColor(mContext, R.color.mention_color),
                                ContextCompat.getColor(mContext, R.color.white),
                                ContextCompat.getColor(mContext, R.color.white)) {
                            @Override
                            public void onSpanClick(View widget) {
                                // Mentions open a user page. Tag-type entries pass getAccount() as
                                // the tag name to onTagItemClick.
                                if (mention.getType() == Mention.TYPE_MENTION) {
                                    if (Session.isOwnerUser(mention.getAccount())) {
                                        ActivityHelper.launchHomePage(mContext);
                                    } else {
                                        ActivityHelper.launchGuestHomePage(mContext, mention.getAccount(),
                                                null, null, null);
                                    }
                                } else if (mention.getType() == Mention.TYPE_TAG &&
                                        mItemListener != null) {
                                    mItemListener.onTagItemClick(mention.getAccount());
                                }
                            }
                        };
                        ssb.setSpan(mentionSpan, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    ssb.append(" ");
                    tvDescribeDetail.setText(ssb);
                } else {
                    tvDescribeDetail.setText(discoverHotspot.getDescription());
                }
            } else {
                tvDescribeDetail.setVisibility(View.GONE);
            }
        } else {
            tvDescribeDetail.setVisibility(View.GONE);
            mLlDescribe.setVisibility(View.VISIBLE);
            TextView tvExpand = (TextView) getView(R.id.picture_detail_expand);//展开
            if (!TextUtils.isEmpty(discoverHotspot.getDescription())) {//描述内容不为空
                tvDescribe.setVisibility(View.VISIBLE);
                if (discoverHotspot.getSigns() != null && discoverHotspot.getSigns().size() > 0) {
                    tvDescribe.setOnTouchListener(TextViewFixTouchConsume.LinkMovementMethodOverride.getInstance());
                    // The collapsed text drops everything between "<" and ">" before spans are
                    // placed, so mention offsets apply to the stripped text; for example,
                    // "<b>hi</b> @x" becomes "hi @x".
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    //去除HTML标签
                    ssb.append(discoverHotspot.getDescription().replaceAll("\\<.*?\\>", ""));
                    for (final Mention mention : discoverHotspot.getSigns()) {
                        int s = mention.getStartIndex();
                        int e = mention.getStartIndex() + mention.getLength();
                        //防止区间超出文本长度
                        s = Math.min(s, ssb.length());
                        e = Math.min(e, ssb.length());
                        QMUITouchableSpan mentionSpan = new QMUITouchableSpan(ContextCompat.getColor(mContext, R.color.mention_color),
                                ContextCompat.getColor(mContext, R.color.mention_color),
                                ContextCompat.getColor(mContext, R.color.white),
                                ContextCompat.getColor(mContext, R.color.white)) {
                            @Override
                            public void onSpanClick(View widget) {
                                if (mention.getType() == Mention.TYPE_MENTION) {
                                    if (Session.isOwnerUser(mention.getAccount())) {
                                        ActivityHelper.launchHomePage(mContext);
                                    } else {
                                        ActivityHelper.launchGuestHomePage(mContext, mention.getAccount(),
                                                null, null, null);
                                    }
                                } else if (mention.getType() == Mention.TYPE_TAG &&
                                        mItemListener != null) {
                                    mItemListener.onTagItemClick(mention.getAccount());
                                }
                            }
                        };
                        ssb.setSpan(mentionSpan, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    ssb.append(" ");
                    tvDescribe.setText(ssb);
                } else {
                    tvDescribe.setText(discoverHotspot.getDescription());
                }
                tvDescribe.setEllipsize(TextUtils.TruncateAt.valueOf("END")); //END 以省略号结尾

                //布局完成后根据行数和省略情况决定是否显示“展开”
                tvDescribe.post(() -> {
                    // Runs after layout through post(). "Expand" appears when the line count
                    // exceeds the 4-line cap or the last line is ellipsized, and a tap on it
                    // forwards onGroupTagClick. A null layout or zero lines hides it.
                    Layout layout = tvDescribe.getLayout();
                    if (layout != null) {
                        int lineCount = layout.getLineCount();
                        if (lineCount > 0) {
                            if ((lineCount > tvDescribe.getMaxLines()) || layout.getEllipsisCount(lineCount - 1) > 0) {
                                tvExpand.setVisibility(View.VISIBLE);
                                tvExpand.setOnClickListener(v -> {
                                    if (mItemListener != null) {
                                        mItemListener.onGroupTagClick(discoverHotspot, getAdapterPosition());
                                    }
                                });
                            } else {
                                tvExpand.setVisibility(View.GONE);
                            }
                        } else {
                            tvExpand.setVisibility(View.GONE);
                        }
                    } else {
                        tvExpand.setVisibility(View.GONE);
                    }
                });
            } else {
                // An empty description hides the whole collapsed block, including the expand link.
                tvDescribe.setVisibility(View.GONE);
                tvExpand.setVisibility(View.GONE);
                mLlDescribe.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Subclasses render the post's media into the container; bindData calls this for every item,
     * illegal ones included.
     */
    protected abstract void displayMediaContent(DiscoverHotspot discoverHotspot, FrameLayout container);

    /**
     * Returns true to consume the long press, so the description's click handler does not also
     * fire and open the detail.
     */
    @Override
    public boolean onLongClick(View v) {
        if (mItemListener != null) {
            mItemListener.onCopyContent(mData);
        }
        return true;
    }
}
